/*
 * Supplies four pager pages of contact actions for one member: Skype, mobile, messenger and email.
 * Each page is a fragment whose arguments carry a contact id, plus the profile background color
 * under "call" and the accent color under "message". The ids come from the contacts list, which
 * must be assigned before the pager asks for pages or ids. getItemId mixes in the list's hash, so
 * pages built for one contact list are not reused for another.
 */
package app.team

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Bundle
import app.contact.MessengerContactFragment as ContactActionFragment
import app.contact.EmailContactFragment as ContactActionsFragment
import app.contact.MobileContactFragment
import app.contact.SkypeContactFragment
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.team.ui.model.Contact
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class ContactActionsSheet(fragmentManager: FragmentManager, context: Context)
    : FragmentPagerAdapter(fragmentManager), DIAware {

    override val di by closestDI(context)


    private val authDataHandler : AuthDataHandler by instance()

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, so getItem and
     * getItemId need it set first.
     */
    lateinit var contacts : List<Contact>


    /**
     * Four pages, indexes 0 to 3, each built in getItem.
     */
    override fun getCount(): Int {
        return 4
    }

    override fun getItem(index: Int): Fragment {

        val fragment= when (index) {
            0 ->{
                val args = Bundle()
                args.putString("skype", getContactId("skype"))
                args.putString("call", getProfile().backgroundColor)
                args.putString("message", getProfile().accentColor)

                SkypeContactFragment().apply {
                    arguments = args
                }
            }

            1 ->{
                val args = Bundle()
                args.putString("mobile", getContactId("mobile"))
                args.putString("call", getProfile().backgroundColor)
                args.putString("message", getProfile().accentColor)
                MobileContactFragment().apply {
                    arguments = args
                }
            }

            2 ->{
                val args = Bundle()
                args.putString("messenger", getContactId("mobile"))
                args.putString("call", getProfile().backgroundColor)
                args.putString("message", getProfile().accentColor)
                // ContactActionFragment is an import alias for MessengerContactFragment, and
                // ContactActionsFragment below is one for EmailContactFragment.
                ContactActionFragment().apply {
                    arguments = args
                }
            }

            3 ->{
                val args = Bundle()
                args.putString("email", getContactId("email"))
                args.putString("call", getProfile().backgroundColor)
                args.putString("message", getProfile().accentColor)
                ContactActionsFragment().apply {
                    arguments = args
                }
            }

            else ->{

                // Reached only for an index outside 0 to 3, and builds the same Skype page as
                // index 0.
                val args = Bundle()
                args.putString("skype", getContactId("skype"))
                args.putString("call", getProfile().backgroundColor)
                args.putString("message", getProfile().accentColor)
                SkypeContactFragment().apply {
                    arguments = args
                }
            }
        }

        return fragment
    }

    /** The sheet's pages are tagged by the member's contacts, so another member's sheet builds its own pages. */
    override fun getItemId(position: Int): Long = contacts.hashCode() * 4L + position

    fun getProfile() = authDataHandler

    /**
     * Returns the id of the last contact whose type matches, or "-" when none matches or the list
     * is empty.
     */
    fun getContactId(type : String) : String {
        var id = "-"
        contacts.forEach{ contact ->
            if(contact.type == type)
                id = contact.id
        }
        return id
    }


}
