/*
 * Shows a mobile contact number with two pill-shaped buttons whose colours and number come from
 * the fragment arguments. onCreateView inflates the layout and copies the "mobile", "call" and
 * "message" arguments into the three public fields. onActivityCreated then reads those fields to
 * style the buttons and texts, so it depends on onCreateView having run first. Views fetched with
 * findViewById and those reached through binding belong to the same inflated hierarchy, because
 * requireView returns binding.root.
 */
package app.contact

import androidx.core.widget.TextViewCompat
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.R
import app.databinding.AbstractPairButtonBinding
import app.ui.adapter.EmailWhatsAppClickListener
import app.util.pillOutlined

class MobileContactFragment : Fragment() {

    private lateinit var binding: AbstractPairButtonBinding
    /**
     * These three fields are set only in onCreateView, and reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contact: String
    lateinit var callColor: String
    lateinit var messageColor: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_whatsapp, container, false)
        // A missing key gives a null String?, and toString turns that into the text "null", so the
        // field is never null and also never empty for a missing key.
        contact = requireArguments().getString("mobile").toString()
        callColor = requireArguments().getString("call").toString()
        messageColor = requireArguments().getString("message").toString()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val contact_ = requireView().findViewById(R.id.contactNumber) as TextView
        val popupMessage = requireView().findViewById(R.id.contactPopupDescription) as TextView
        val whatsAppText = requireView().findViewById(R.id.contactWhatsAppBtn) as Button
        val callText = requireView().findViewById(R.id.contactCallBtn) as Button
        // The same colour is passed as both pillOutlined arguments, and an empty colour string
        // leaves the layout's own background in place.
        if (callColor != "") {
            val bg: StateListDrawable = pillOutlined(Color.parseColor(callColor), Color.parseColor(callColor))
            binding.mPrimaryButton.background = bg
        }
        if (messageColor != "") {
            val bg: StateListDrawable = pillOutlined(Color.parseColor(messageColor), Color.parseColor(messageColor))
            binding.mSecondaryButton.background = bg
        }
        // The tints cross over: the primary button's background uses callColor but its icon uses
        // messageColor, and the secondary button is the reverse.
        TextViewCompat.setCompoundDrawableTintList(
            binding.mPrimaryButton,
            ColorStateList.valueOf(Color.parseColor(messageColor))
        )
        TextViewCompat.setCompoundDrawableTintList(
            binding.mSecondaryButton,
            ColorStateList.valueOf(Color.parseColor(callColor))
        )
        whatsAppText.setTextColor(Color.parseColor(messageColor))
        popupMessage.setTextColor(Color.parseColor(messageColor))
        callText.setTextColor(Color.parseColor(callColor))
        // An empty number keeps whatever text the layout already shows.
        if (contact != "") {
            contact_.text = contact
        }
        // The primary button gets EmailWhatsAppClickListener with 1 and the secondary gets
        // WhatsAppClickListener, and both listeners receive this fragment.
        binding.mPrimaryButton.setOnClickListener(EmailWhatsAppClickListener(1,this))
        binding.mSecondaryButton.setOnClickListener(WhatsAppClickListener(this))

    }
}
