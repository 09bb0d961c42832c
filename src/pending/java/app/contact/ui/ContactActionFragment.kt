/*
 * Presents a call button and a message button for one contact, styled with colours passed as
 * arguments. onCreateView reads the contact and the two colour strings and inflates the binding.
 * onActivityCreated colours the buttons and several views in the hosting activity and attaches
 * click listeners. The call listener is built with request code 1, and onRequestPermissionsResult
 * answers that same code by dialling the contact once the permission is granted.
 */
package app.contact.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding3.AbstractDualButtonBinding
import app.leave.viewmodel.ContactCallClickListener
import app.util.pillOutlined
import app.util.showStatusToast

class ContactActionFragment : Fragment() {
    lateinit var contact: String
    lateinit var callColor: String
    lateinit var messageColor: String
    lateinit var binding : AbstractDualButtonBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // getString(...).toString() turns a missing key into the text "null", not an empty string,
        // so the empty-string checks in onActivityCreated only skip values passed as "".
        contact = requireArguments().getString("messenger").toString()
        callColor = requireArguments().getString("call").toString()
        messageColor = requireArguments().getString("message").toString()
         binding = DataBindingUtil.inflate(inflater,R.layout.abstract_dual_button,container,false)
        return binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Code 1 matches the request code given to ContactCallClickListener in onActivityCreated;
        // other codes are ignored.
        if (requestCode == 1) {
            // An empty result array, as when the request is interrupted, counts as not granted and
            // nothing happens.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // Only numbers with at least 9 digits can be dialled
                if (contact == "-" || contact.length < 9) {
                    // A placeholder "-" or an 8-character number such as "12345678" shows a
                    // warning toast tinted with the message colour instead of dialling.
                    val list = resources.getString(R.string.error)
                    showStatusToast(requireActivity(), list, "w", Color.parseColor(messageColor))
                } else {
                    val uri = Uri.parse("tel:$contact")
                    val intent = Intent(Intent.ACTION_CALL, uri)
                    // ACTION_CALL needs the call permission when it launches; a SecurityException
                    // is logged instead of crashing the fragment.
                    try {
                        startActivity(intent)
                    } catch (security_exception: SecurityException) {
                        security_exception.printStackTrace()
                    }


                }
            }
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // These views are looked up in the activity's hierarchy rather than the binding, so they
        // must exist in the hosting activity's layout.
        val contactText = requireActivity().findViewById<TextView>(R.id.contact_text)
        val text = requireActivity().findViewById<TextView>(R.id.text)
        val message = requireActivity().findViewById<Button>(R.id.message)
        val call = requireActivity().findViewById<Button>(R.id.call)


        // An empty colour string leaves the layout's default styling in place.
        if (callColor != "") {
            val shape = pillOutlined(Color.parseColor(callColor), Color.parseColor(callColor))
            binding.mPositiveButton.background = shape
        }
        if (messageColor != "") {
            val shape = pillOutlined(Color.parseColor(messageColor), Color.parseColor(messageColor))
            binding.mNegativeButton.background = shape
        }
        if (messageColor != "") {
            val fillStateList = ColorStateList.valueOf(Color.parseColor(messageColor))
            androidx.core.widget.TextViewCompat.setCompoundDrawableTintList(binding.mPositiveButton, fillStateList)
        }
        if (callColor != "") {
            val fillStateList = ColorStateList.valueOf(Color.parseColor(callColor))
            androidx.core.widget.TextViewCompat.setCompoundDrawableTintList(binding.mNegativeButton, fillStateList)
        }

        if (messageColor != "") {
            text.setTextColor((Color.parseColor(messageColor)))
            message.setTextColor((Color.parseColor(messageColor)))
        }
        if (callColor != "") {
            call.setTextColor((Color.parseColor(callColor)))
        }

        // An empty contact keeps whatever text the layout already shows.
        if (contact != "") {
            contactText.text = contact
        }
        val positiveClickListener = ContactCallClickListener(this, 1)
        binding.mPositiveButton.setOnClickListener(positiveClickListener)

        val negativeClickListener = ContactMessageClickListener(this)

        binding.mNegativeButton.setOnClickListener(negativeClickListener)



    }


}
