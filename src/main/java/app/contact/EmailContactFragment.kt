/*
 * Shows one contact value, passed in the fragment arguments under "email", together with two
 * colour strings under "call" and "message", and wires a single action button. onCreateView
 * inflates the layout through data binding and copies the three arguments into the lateinit
 * fields. onActivityCreated runs later and reads those fields to colour the views and fill the
 * title, so onCreateView must have run first. Views are found through the host activity's
 * hierarchy, while the button that gets the listener is reached through the binding.
 */
package app.contact

import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.R
import app.databinding.AbstractButtonBinding
import app.util.pillOutlined
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

class EmailContactFragment : Fragment() {

    lateinit var contact: String
    lateinit var callColor: String
    lateinit var messageColor: String
    lateinit var binding: AbstractButtonBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_email,
            container, false, null
        )

        // The string template always yields a non-null String. An absent key becomes the text
        // "null", so only an argument stored as an empty string reaches the empty checks below.
        contact = "${requireArguments().getString("email")}"
        callColor = "${requireArguments().getString("call")}"
        messageColor = "${requireArguments().getString("message")}"

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val contactTv: TextView = requireActivity().findViewById(R.id.abstract_title)
        val contactContext: TextView = requireActivity().findViewById(R.id.abstract_context)
        val action: Button = requireActivity().findViewById(R.id.action_button)

        // parseColor throws IllegalArgumentException on an empty string, so the pill background is
        // built only when a call colour was given. Otherwise the layout's own background stays.
        if (callColor != "") {
            val backgroundColor: StateListDrawable = pillOutlined(
                Color.parseColor(callColor), Color.parseColor(callColor)
            )

            binding.mActionButton.background = backgroundColor
        }

        contactContext.setTextColor(Color.parseColor(messageColor))
        action.setTextColor(Color.parseColor(messageColor))

        if (contact != "") {
            contactTv.text = contact
            // A TextView set to marquee ellipsizing scrolls its text only while it is in the
            // selected state.
            contactTv.isSelected = true
        }


        binding.mActionButton.setOnClickListener(EmailClickListener(this))
    }
}
