/*
 * Shows a phone contact card with two pill-shaped buttons whose colors come from fragment
 * arguments. onCreateView reads the number and two color strings from the arguments and inflates
 * the data-bound layout. onActivityCreated then styles the buttons and text and attaches the click
 * listeners. The lateinit fields can be read there because the fragment lifecycle always runs
 * onCreateView before onActivityCreated.
 */
package app.contact.ui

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
import app.databinding3.MobileContactBinding

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 */
class MobileContactFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Set in onCreateView from the "mobile" argument; because it is lateinit, reading it before
     * that throws.
     */
    private lateinit var contact: String
    /**
     * Holds a string that Color.parseColor accepts, such as "#RRGGBB". callColor sets the positive
     * button's background and messageColor tints its icon.
     */
    private lateinit var callColor: String
    private lateinit var messageColor: String
    lateinit var binding : MobileContactBinding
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
        // requireArguments throws IllegalStateException when the fragment was created without a
        // Bundle, so callers must supply one that holds the "mobile", "call" and "message" keys.
        contact=requireArguments().getString("mobile").toString()
        callColor=requireArguments().getString("call").toString()
        messageColor=requireArguments().getString("message").toString()

        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.mobile_contact, container, false, null)
        return binding.getRoot()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val name= requireView().findViewById<TextView>(R.id.numbertxt)
        val number= requireView().findViewById<TextView>(R.id.number)
        val messagebtn= requireView().findViewById<Button>(R.id.messagebtn)
        val callbtn= requireView().findViewById<Button>(R.id.callbtn)
        // The background is replaced only when a call color was given; otherwise the layout's own
        // background stays.
        if(callColor!="") {
            var stateListDrawable =pillOutlined(Color.parseColor(callColor), Color.parseColor(callColor))
            binding.mPositiveButton.background = stateListDrawable
        }
        if(messageColor!="") {
            var stateListDrawable =pillOutlined(Color.parseColor(messageColor), Color.parseColor(messageColor))
            binding.mNegativeButton.background = stateListDrawable
        }
        // Each button's icon takes the other button's color: the positive one gets messageColor
        // and the negative one gets callColor.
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

        messagebtn.setTextColor(Color.parseColor(messageColor))
        number.setTextColor(Color.parseColor(messageColor))
        callbtn.setTextColor(Color.parseColor(callColor))
        // An empty contact leaves whatever text the layout gave the name view.
        if(contact!="") {
            name.text = contact
        }

        // The listeners are attached after all styling, and each one is constructed with this
        // fragment.
        binding.mPositiveButton.setOnClickListener(MobileCallClickListener(this))
        binding.mNegativeButton.setOnClickListener(MobileMessageClickListener(this))
    }
}
