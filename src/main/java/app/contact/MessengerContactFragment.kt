/*
 * Shows a contact value from the "messenger" argument with two colour strings and wires two
 * buttons. It can also place a phone call to that value once a permission request with code 1
 * comes back granted. onCreateView inflates the binding and fills the lateinit fields.
 * onActivityCreated later uses those fields to style both buttons and set the title, and
 * onRequestPermissionsResult reads contact and messageColor, so both callbacks rely on
 * onCreateView having run. The two colours are crossed: each button's background takes one colour
 * and its icon tint takes the other.
 */
package app.contact

import androidx.core.widget.TextViewCompat
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.R
import app.databinding.AbstractTwoButtonBinding
import app.ui.adapter.SmsClickListener
import app.util.pillOutlined
import app.util.showStatusToast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

class MessengerContactFragment : Fragment() {

    lateinit var contact: String
    lateinit var callColor: String
    lateinit var messageColor: String
    lateinit var binding: AbstractTwoButtonBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_messenger,
            container, false, null
        )

        // The template turns an absent key into the text "null", which passes the empty check on
        // the title below.
        contact = "${requireArguments().getString("messenger")}"
        callColor = "${requireArguments().getString("call")}"
        messageColor = "${requireArguments().getString("message")}"

        return binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only request code 1 is handled; any other code falls through and does nothing.
        when (requestCode) {
            1 -> {
                // An empty result array means the request was interrupted. That case and a denial
                // both leave the method without any action or message.
                if ((grantResults.isNotEmpty()) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {

                    // A contact of "-", or one shorter than nine characters, is treated as having
                    // no number. For example, "-" and "12345678" show the warning toast, while
                    // "123456789" builds tel:123456789.
                    if ((contact != "-") && (contact.length >= 9)) {
                        val numberCall = Uri.parse("tel:$contact")
                        val callIntent = Intent(Intent.ACTION_CALL, numberCall)

                        // ACTION_CALL is checked against the call permission at the moment it
                        // starts. A SecurityException is printed and a missing handler is ignored,
                        // so a failed call shows nothing to the user.
                        try {
                            startActivity(callIntent)
                        } catch (e: SecurityException) {
                            e.printStackTrace()
                        } catch (e: ActivityNotFoundException) {
                        }
                    } else {
                        val attentionMessage = requireContext().resources.getString(
                            R.string.message_call_toast
                        )

                        showStatusToast(
                            requireActivity(),
                            attentionMessage, "w",
                            Color.parseColor(messageColor)
                        )
                    }
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val contactTv: TextView = requireActivity().findViewById(R.id.abstract_two_title)
        val contactContext: TextView = requireActivity().findViewById(R.id.abstract_two_context)
        val actionFirst: Button = requireActivity().findViewById(R.id.action_first)
        val actionSecond: Button = requireActivity().findViewById(R.id.action_second)

        if (callColor != "") {
            // The left background uses callColor and the right one below uses messageColor. Each
            // is skipped when its string is empty, because parseColor rejects an empty string.
            val whiteColor: StateListDrawable = pillOutlined(
                Color.parseColor(callColor), Color.parseColor(callColor)
            )

            binding.mLeftButton.background = whiteColor
        }

        if (messageColor != "") {
            val blackColor: StateListDrawable = pillOutlined(
                Color.parseColor(messageColor), Color.parseColor(messageColor)
            )

            binding.mRightButton.background = blackColor
        }

        // Icon tints are crossed against the backgrounds: the left icon takes messageColor and the
        // right icon takes callColor.
        TextViewCompat.setCompoundDrawableTintList(
            binding.mLeftButton,
            ColorStateList.valueOf(Color.parseColor(messageColor))
        )

        TextViewCompat.setCompoundDrawableTintList(
            binding.mRightButton,
            ColorStateList.valueOf(Color.parseColor(callColor))
        )

        contactContext.setTextColor(Color.parseColor(messageColor))
        actionFirst.setTextColor(Color.parseColor(messageColor))
        actionSecond.setTextColor(Color.parseColor(callColor))

        if (contact != "") {
            contactTv.text = contact
        }

        binding.mLeftButton.setOnClickListener(ContactClickListener(0, this))
        binding.mRightButton.setOnClickListener(SmsClickListener(1, this))
    }
}
