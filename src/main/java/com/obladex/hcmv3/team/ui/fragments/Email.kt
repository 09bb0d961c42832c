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
 * Use the [Email.newInstance] factory method to
 * create an instance of this fragment.
 */
class Email : Fragment() {
    // TODO: Rename and change types of parameters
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

    /**
     * Reads the "email", "call" and "message" arguments, which newInstance does not put. The
     * caller must add them before the view is created, and arguments must be non-null or the !!
     * throws.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        contact = arguments!!.getString("email").toString()
        callColor = arguments!!.getString("call").toString()
        messageColor = arguments!!.getString("message").toString()

       return inflater.inflate(R.layout.email_layout, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Views are looked up through the activity, so the ids must resolve there once this
        // fragment's view is attached.
        val contactName = activity!!.findViewById<TextView>(R.id.textview_mail_name)
        val callBtn = activity!!.findViewById<Button>(R.id.button_mail_call)
        // An empty "message" keeps the layout's colour; any other must be a colour string that
        // Color.parseColor accepts, such as "#RRGGBB", or it throws IllegalArgumentException.
        if (messageColor != "") callBtn.setTextColor(Color.parseColor(messageColor))
        // An empty contact leaves the text the layout defines.
        if (contact != "") {
            contactName.text = contact
            // A marquee-ellipsized TextView only scrolls while it is selected.
            contactName.setSelected(true)
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment Email.
         */
        // TODO: Rename and change types and number of parameters
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            Email().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
