/*
 * Shows a contact value from the "skype" argument with two colour strings, and wires a call button
 * and a chat button. onCreateView fills the lateinit fields from the arguments, and
 * onActivityCreated reads them afterwards to colour and label the views, so that order must hold.
 * The class also offers a public check of whether one fixed package is present on the device and
 * enabled.
 */
package app.contact

import androidx.core.widget.TextViewCompat
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.R
import app.databinding.AbstractDualButtonBinding
import app.util.pillOutlined
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

class SkypeContactFragment : Fragment() {

    lateinit var contact: String
    lateinit var callColor: String
    lateinit var messageColor: String
    lateinit var binding: AbstractDualButtonBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_skype,
            container, false, null
        )

        contact = "${requireArguments().getString("skype")}"
        callColor = "${requireArguments().getString("call")}"
        messageColor = "${requireArguments().getString("message")}"

        return binding.root
    }

    // Whether the Skype app is installed and enabled.
    fun isSkypeInstalled(): Boolean {
        // getApplicationInfo with flags 0 throws NameNotFoundException when the package is absent,
        // and that is turned into false. A present package answers with its enabled flag, so a
        // package that is installed but disabled also gives false.
        return try {
            requireContext().packageManager.getApplicationInfo("com.skype.raider", 0).enabled
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            false
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val contactTv: TextView = requireActivity().findViewById(R.id.abstract_dual_title)
        val contactContext: TextView = requireActivity().findViewById(R.id.abstract_dual_context)
        val actionFirst: Button = requireActivity().findViewById(R.id.action_dual_first)
        val actionSecond: Button = requireActivity().findViewById(R.id.action_dual_second)

        // These parseColor calls run before any empty check, so both colour strings must already
        // be valid when this method starts.
        actionFirst.setTextColor(Color.parseColor(messageColor))
        actionSecond.setTextColor(Color.parseColor(callColor))
        contactContext.setTextColor(Color.parseColor(messageColor))

        // Backgrounds are crossed with the icon tints below. The first button's background uses
        // callColor while its tint uses messageColor, and the second button is the reverse.
        if (callColor != "") {
            val whiteColor: StateListDrawable = pillOutlined(
                Color.parseColor(callColor), Color.parseColor(callColor)
            )

            binding.mFirstButton.background = whiteColor
        }

        if (messageColor != "") {
            val blackColor: StateListDrawable = pillOutlined(
                Color.parseColor(messageColor), Color.parseColor(messageColor)
            )

            binding.mSecondButton.background = blackColor
        }

        TextViewCompat.setCompoundDrawableTintList(
            binding.mFirstButton,
            ColorStateList.valueOf(Color.parseColor(messageColor))
        )

        TextViewCompat.setCompoundDrawableTintList(
            binding.mSecondButton,
            ColorStateList.valueOf(Color.parseColor(callColor))
        )

        actionFirst.setTextColor(Color.parseColor(messageColor))
        actionSecond.setTextColor(Color.parseColor(callColor))

        // An absent argument becomes the text "null" in onCreateView, so this check only skips a
        // stored empty string. In that case the layout's own title text remains.
        if (contact != "") {
            contactTv.text = contact
        }

        binding.mFirstButton.setOnClickListener(SkypeCallClickListener(this))
        binding.mSecondButton.setOnClickListener(SkypeChatClickListener(this))
    }
}
