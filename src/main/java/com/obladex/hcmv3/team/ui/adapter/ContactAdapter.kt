/*
 * Feeds a four-page pager with one contact channel per page: Skype, WhatsApp, Messenger and email.
 * changeContactDetails stores the contact list and calls notifyDataSetChanged. Because
 * getItemPosition reports every page as gone, the pager then rebuilds each fragment through
 * getItem. getItem looks up that channel's id with getIdFromContact and bundles it with two
 * colours from the injected AuthDataHandler. changeContactDetails must run before the first page
 * is built.
 */
package com.obladex.hcmv3.team.ui.adapter

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.team.ui.fragments.Email
import com.obladex.hcmv3.team.ui.fragments.Messenger
import com.obladex.hcmv3.team.ui.fragments.Skype
import com.obladex.hcmv3.team.ui.fragments.Whatsapp
import com.obladex.hcmv3.team.ui.model.Contact
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class ContactAdapter(var fragmentManager: FragmentManager, var context: Context) :
    FragmentStatePagerAdapter(fragmentManager,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT),DIAware {
     /**
      * Set only by changeContactDetails; reading it earlier throws
      * UninitializedPropertyAccessException, so getItem depends on that call having happened.
      */
     private lateinit var contacts: List<Contact>
    override val di by closestDI(context)
    private val authDataHandler: AuthDataHandler by instance()

    override fun getItem(position: Int): Fragment {

        // Every page's bundle carries its id under the channel name, plus customColor4 as "call"
        // and customColor1 as "message"; only that key and the fragment class differ per position.
        when (position) {

            //send ID here
            0 -> {
                val bundle = Bundle()
                bundle.putString("skype", getIdFromContact("skype"))
                bundle.putString("call", authDataHandler.customColor4)
                bundle.putString("message", authDataHandler.customColor1)
                var fragmentObj = Skype()
                fragmentObj.arguments = bundle
                return fragmentObj
            }

            1 -> {
                val bundle = Bundle()
                bundle.putString("mobile", getIdFromContact("mobile"))
                bundle.putString("call", authDataHandler.customColor4)
                bundle.putString("message", authDataHandler.customColor1)
                var fragmentObj = Whatsapp()
                fragmentObj.arguments = bundle
                return fragmentObj
            }
            2 -> {
                val bundle = Bundle()
                bundle.putString("messenger", getIdFromContact("messenger"))
                bundle.putString("call", authDataHandler.customColor4)
                bundle.putString("message", authDataHandler.customColor1)
                var fragmentObj = Messenger()
                fragmentObj.arguments = bundle
                return fragmentObj
            }
            3 -> {
                val bundle = Bundle()
                bundle.putString("email", getIdFromContact("email"))
                bundle.putString("call", authDataHandler.customColor4)
                bundle.putString("message", authDataHandler.customColor1)
                var fragmentObj = Email()
                fragmentObj.arguments = bundle
                return fragmentObj
            }
            else -> {
                // Positions outside 0 to 3 fall back to the Skype page; with getCount fixed at 4
                // the pager does not request them.
                val bundle = Bundle()
                bundle.putString("skype", getIdFromContact("skype"))
                bundle.putString("call", authDataHandler.customColor4)
                bundle.putString("message", authDataHandler.customColor1)
                var fragmentObj = Skype()
                fragmentObj.arguments = bundle
                return fragmentObj
            }
        }
    }

    override fun getCount(): Int {
        return 4
    }

    override fun getItemPosition(`object`: Any): Int {
        // Marks every existing page stale, so notifyDataSetChanged after new contacts recreates
        // all fragments instead of keeping ones built from the old list.
        return POSITION_NONE
    }

    fun changeContactDetails(contacts: List<Contact>, fragmentManager: FragmentManager, context: Context) {
        this.contacts = contacts
        this.context = context
        this.fragmentManager = fragmentManager
        notifyDataSetChanged()
    }

    /**
     * Scans the whole list and keeps the last match, returning "not defined" when none has the
     * type; e.g. entries skype:a then skype:b yield "b".
     */
    fun getIdFromContact(type: String): String {
        var id = "not defined"
        for (contact in contacts) {
            if (contact.type == type) {
                id = contact.id
            }
        }
        return id
    }

}
