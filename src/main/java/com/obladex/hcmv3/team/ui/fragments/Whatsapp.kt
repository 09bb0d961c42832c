package com.obladex.hcmv3.team.ui.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.obladex.hcmv3.team.R

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Shows a contact name with call and message buttons, set from arguments "mobile", "call" and
 * "message".
 */
class Whatsapp : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    private lateinit var contact: String
    private lateinit var callColor: String
    private lateinit var messageColor: String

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
        // Throws without arguments; a missing key yields the text "null", not an empty string.
        contact=arguments!!.getString("mobile").toString()
        callColor=arguments!!.getString("call").toString()
        messageColor=arguments!!.getString("message").toString()
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.whatsapp_layout, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Looked up on the activity, so this layout must be attached there already.
        val whatsappContact=activity!!.findViewById<TextView>(R.id.textview_whatsapp_name)
        val whatsappCall=activity!!.findViewById<Button>(R.id.button_whatsapp_call)
        val whatsappMessage=activity!!.findViewById<Button>(R.id.button_whatsapp_message)
        // An empty colour keeps the layout's; parseColor throws on any other string it cannot parse.
        if (messageColor != "") whatsappCall.setTextColor(Color.parseColor(messageColor))
        if (callColor != "") whatsappMessage.setTextColor(Color.parseColor(callColor))
        // An empty contact keeps the layout's default text.
        if(contact !=""){
            whatsappContact.text=contact
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment Whatsapp.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            Whatsapp().apply {
                // Stores only param1 and param2; callers must add the keys onCreateView reads.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
