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

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [Messenger.newInstance] factory method to
 * create an instance of this fragment.
 */
class Messenger : Fragment() {
    // TODO: Rename and change types of parameters
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var contact: String
    private lateinit var callColor: String
    private lateinit var messageColor: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only param1 and param2 come from here. The contact and colours are read separately in
        // onCreateView.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    /**
     * Reads "messenger", "call" and "message" from arguments, which newInstance does not put. The
     * caller must add them, and arguments must be non-null for the !! calls.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        contact = arguments!!.getString("messenger").toString()
        callColor = arguments!!.getString("call").toString()
        messageColor = arguments!!.getString("message").toString()

       return inflater.inflate(R.layout.messenger_layout, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Looked up through the activity, so these ids must be found there once this fragment's
        // view is attached.
        val contactName = activity!!.findViewById<TextView>(R.id.textview_messenger_name)
        val callBtn = activity!!.findViewById<Button>(R.id.button_messenger_call)
        val callmessageBtn = activity!!.findViewById<Button>(R.id.button_messenger_message)
        // Non-empty colours go through Color.parseColor, which throws IllegalArgumentException on a
        // string it cannot parse. The call button takes "message" and the message button takes
        // "call".
        if (messageColor != "") callBtn.setTextColor(Color.parseColor(messageColor))
        if (callColor != "") callmessageBtn.setTextColor(Color.parseColor(callColor))
        // An empty contact keeps the layout's own text.
        if (contact != "") {
            contactName.text = contact
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment Messenger.
         */
        // TODO: Rename and change types and number of parameters
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            Messenger().apply {
                // The Bundle is kept across recreation, so onCreate reads both params again.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
