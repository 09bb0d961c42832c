/*
 * Shows a contact's email next to a call button, styled with colours passed in the arguments.
 * onCreateView reads the "email", "call" and "message" strings and inflates the layout.
 * onActivityCreated runs once the view exists; it colours the views, shows the email and attaches
 * an EmailContactClickListener, which is given this fragment, to the call button.
 */
package app.contact.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding3.AbstractDialogButtonBinding
import app.ui.adapter.EmailContactClickListener
import app.util.pillOutlined
import com.obladex.hcmv3.R

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class ContactActionsFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * These lateinit fields are assigned in onCreateView; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contact:String
    lateinit var callColor : String
    lateinit var messageColor : String
    lateinit var binding: AbstractDialogButtonBinding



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

        // A missing key gives null, and toString() turns that into the text "null", not an empty
        // string.
        contact = requireArguments().getString("email").toString()
        callColor = requireArguments().getString("call").toString()
        messageColor = requireArguments().getString("message").toString()

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact_actions, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val emailTxt = requireView().findViewById<TextView>(R.id.email_text)
        val callTxt = requireView().findViewById<TextView>(R.id.call_text)
        val sendButton = requireView().findViewById<Button>(R.id.btndelete)



        // Color.parseColor throws on an empty string, so with no call colour the button keeps its
        // layout background.
        if(callColor!=""){
            val drawable1 = pillOutlined(Color.parseColor(callColor), Color.parseColor(callColor)
            )
            binding.callButton.background = drawable1


        }

        // messageColor colours both the send button and the call text; parseColor throws
        // IllegalArgumentException if it is not a colour string.
        sendButton.setTextColor(android.graphics.Color.parseColor(messageColor))

        callTxt.setTextColor(android.graphics.Color.parseColor(messageColor))


        if(contact!=""){
            emailTxt.setText(contact)
            // Selecting the TextView lets a marquee ellipsize, if the layout sets one, start
            // scrolling long addresses.
            emailTxt.setSelected(true)
        }


        val apprx = EmailContactClickListener(this)
        binding.callButton.setOnClickListener(apprx)
    }
}
