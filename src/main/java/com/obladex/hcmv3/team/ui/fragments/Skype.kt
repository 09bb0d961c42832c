/*
 * Shows a Skype contact name with call and message buttons, using fragment argument keys "skype",
 * "call" and "message". onCreateView reads these into three strings, and onActivityCreated then
 * fills the name and colours the buttons, skipping any value that is empty. newInstance stores
 * only param1 and param2, so whoever builds the fragment must add the other three keys to its
 * arguments.
 */
package com.obladex.hcmv3.team.ui.fragments

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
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

class Skype : Fragment() {

    private var param1: String? = null
    private var param2: String? = null
    /**
     * Filled in onCreateView and read in onActivityCreated, so the lateinit fields are set before
     * they are used.
     */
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
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The template always yields a String. The !! operator requires an arguments bundle to be
        // set.
        contact = "${arguments!!.getString("skype")}"
        callColor = "${arguments!!.getString("call")}"
        messageColor = "${arguments!!.getString("message")}"
        return inflater.inflate(R.layout.skype_layout, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Looks up views across the whole activity rather than only this fragment's view, so the
        // first view with each id is the one used.
        val textViewSkype: TextView = activity!!.findViewById(R.id.textview_skype_name)
        val buttonCall: Button = activity!!.findViewById(R.id.button_skype_call)
        val buttonMessage: Button = activity!!.findViewById(R.id.button_skype_message)
        // Text of each button takes the other button's colour
        if (messageColor != "") buttonCall.setTextColor(Color.parseColor(messageColor))
        if (callColor != "") buttonMessage.setTextColor(Color.parseColor(callColor))
        // Requires both buttons' backgrounds in skype_layout to be GradientDrawable shapes, or the
        // cast throws.
        val drawableCall: GradientDrawable = buttonCall.background as GradientDrawable
        val drawableMessage: GradientDrawable = buttonMessage.background as GradientDrawable
        if (callColor != "") {
            // Color.parseColor accepts forms such as "#00AFF0" or "#8000AFF0" and throws
            // IllegalArgumentException for text it cannot parse.
            drawableCall.setColor(Color.parseColor(callColor))
        }
        if (messageColor != "") {
            drawableMessage.setColor(Color.parseColor(messageColor))
        }
        if (messageColor != "") buttonCall.setTextColor(Color.parseColor(messageColor))
        if (callColor != "") buttonMessage.setTextColor(Color.parseColor(callColor))
        // When contact is empty, the layout's own text stays.
        if (contact != "") {
            textViewSkype.text = contact
        }

    }

    companion object {

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            Skype().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
