/*
 * Shows a team contact with one pill-shaped action button, styled from the fragment arguments in
 * the same way as the mobile contact screen. onCreateView inflates the layout and stores the
 * "teams", "call" and "message" arguments. onActivityCreated, which must follow it, applies the
 * colours and the contact text. It also attaches TeamsClickListener with this fragment and 0.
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
import app.databinding.AbstractSingleButtonBinding
import app.util.pillOutlined

class TeamContactFragment : Fragment() {

    private lateinit var binding: AbstractSingleButtonBinding
    /**
     * These fields are only assigned in onCreateView, so onActivityCreated relies on that callback
     * having run first.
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
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_teams, container, false)
        // A missing "teams" argument turns into the text "null", because toString is called on the
        // nullable result.
        contact = requireArguments().getString("teams").toString()
        callColor = requireArguments().getString("call").toString()
        messageColor = requireArguments().getString("message").toString()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val contact_ = requireView().findViewById(R.id.teamsContact) as TextView
        val popupMessage = requireView().findViewById(R.id.teamsPopupDescription) as TextView
        val buttonText = requireView().findViewById(R.id.teamsCallBtn) as Button
        // Only messageColor is checked for emptiness, and it alone sets the button's outlined
        // background.
        if (messageColor != "") {
            val bg: StateListDrawable = pillOutlined(Color.parseColor(messageColor), Color.parseColor(messageColor))
            binding.mActionButton.background = bg
        }
        // The button's icon and its text use callColor, while the description text uses
        // messageColor.
        TextViewCompat.setCompoundDrawableTintList(
            binding.mActionButton,
            ColorStateList.valueOf(Color.parseColor(callColor))
        )
        popupMessage.setTextColor(Color.parseColor(messageColor))
        buttonText.setTextColor(Color.parseColor(callColor))
        // An empty contact string leaves the layout's placeholder text unchanged.
        if (contact != "") {
            contact_.text = contact
        }
        binding.mActionButton.setOnClickListener(TeamsClickListener(this, 0))
    }
}
