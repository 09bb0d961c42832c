/*
 * Shows a contact card for the value passed under the "skype" argument, with call and message
 * buttons whose colors come from arguments. It follows the same flow as the mobile card:
 * onCreateView reads the contact and two color strings and inflates the layout, and
 * onActivityCreated styles the views and attaches listeners built with this fragment.
 * isSkypeInstalled is a separate package-manager check that touches no other state.
 */
package app.contact.ui

import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.util.pillOutlined
import app.databinding3.AbstractDualButtonBase

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 */
class SkypeContactFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * These lateinit fields are set in onCreateView and read only in onActivityCreated, which the
     * fragment lifecycle runs later.
     */
    private lateinit var contact: String
    private lateinit var callColor: String
    private lateinit var messageColor: String
    lateinit var binding : AbstractDualButtonBase
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requireArguments throws IllegalStateException when no Bundle was supplied when the
        // fragment was created.
        contact=requireArguments().getString("skype").toString()
        callColor=requireArguments().getString("call").toString()
        messageColor=requireArguments().getString("message").toString()
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.skype_contact, container, false, null)
        return binding.getRoot()
    }
    /**
     * Returns true only when the package is present and its ApplicationInfo.enabled flag is set,
     * so an installed but disabled app counts as not installed.
     */
    fun isSkypeInstalled(): Boolean {
        var isInstalled = false
        try {
            val packageManager = requireContext().packageManager
            // getApplicationInfo throws NameNotFoundException when the package is absent, and the
            // catch below turns that into false.
            val appInfo = packageManager.getApplicationInfo("com.skype.raider", 0)
            isInstalled = appInfo.enabled
        } catch (e: PackageManager.NameNotFoundException) {
            isInstalled = false
            e.printStackTrace()
        }
        return isInstalled
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val name=requireView().findViewById<TextView>(R.id.name)
        val skype=requireView().findViewById<TextView>(R.id.skype)
        val callbtn=requireView().findViewById<Button>(R.id.callbtn)
        val messagebtn=requireView().findViewById<Button>(R.id.messagebtn)
        // The text colors cross over here: the view with id callbtn gets messageColor and
        // messagebtn gets callColor.
        callbtn.setTextColor(Color.parseColor(messageColor))
        messagebtn.setTextColor(Color.parseColor(callColor))
        skype.setTextColor(Color.parseColor(messageColor))
        // The positive button keeps its layout background unless a non-empty call color was
        // passed.
        if(callColor!="") {
            var stateListDrawable =pillOutlined(Color.parseColor(callColor), Color.parseColor(callColor))
            binding.mPositiveButton.background = stateListDrawable
        }
        if(messageColor!="") {
            var stateListDrawable =pillOutlined(Color.parseColor(messageColor), Color.parseColor(messageColor))
            binding.mNegativeButton.background = stateListDrawable
        }
        // The icons take the opposite colors: the positive button gets messageColor and the
        // negative one gets callColor.
        TextViewCompat.setCompoundDrawableTintList(
            binding.mPositiveButton,
            ColorStateList.valueOf(
                Color.parseColor(
                    messageColor
                )
            )
        )
        TextViewCompat.setCompoundDrawableTintList(
            binding.mNegativeButton,
            ColorStateList.valueOf(
                Color.parseColor(
                    callColor
                )
            )
        )

        callbtn.setTextColor(Color.parseColor(messageColor))
        messagebtn.setTextColor(Color.parseColor(callColor))
        // An empty contact leaves whatever text the layout set on the name view.
        if(contact!="") {
            name.text = contact
        }
        // The listeners are attached last, and each one is constructed with this fragment.
        binding.mPositiveButton.setOnClickListener(SkypeCallClickListener(this))
        binding.mNegativeButton.setOnClickListener(SkypeMessageClickListener(this))
    }
}
