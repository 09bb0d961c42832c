/*
 * Supplies a pager with five contact fragments, one per position. Each fragment gets a Bundle
 * holding one contact id and two colors from authDataHandler. getItem picks the fragment by
 * position and fills in the id with findContactId, which scans contacts. contacts is lateinit, so
 * it must be assigned before the pager asks for any page.
 */
package app.contact2

import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import androidx.fragment.app.FragmentPagerAdapter
import android.content.Context
import android.os.Bundle
import app.contact.EmailContactFragment
import app.contact.MessengerContactFragment
import app.contact.MobileContactFragment
import app.contact.SkypeContactFragment
import app.contact.TeamContactFragment
import org.kodein.di.DI
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment
import app.prefs.AuthDataHandler
import com.obladex.hcmv3.directory.ui.model.Contact

class ContactPagerAdapter(fm: FragmentManager, context: Context): FragmentPagerAdapter(fm),DIAware {
    override val di: DI by closestDI(context)
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and getItem
     * reads it through findContactId.
     */
    lateinit var contacts: List<Contact>
    @Suppress("UNCHECKED_CAST")
    val authDataHandler: AuthDataHandler by instance()

    /**
     * Fixed at five pages, matching positions 0 to 4 in getItem.
     */
    override fun getCount(): Int = 5

    /**
     * Every page puts the primary color under "call" and the secondary color under "message". The
     * key that holds the id differs per page: "skype", "mobile", "messenger", "email" or "teams".
     */
    override fun getItem(position: Int): Fragment {
        when (position) {
            0 -> {
                val fragment = SkypeContactFragment()
                val arguments = Bundle()
                arguments.putString("skype", findContactId("skype"))
                arguments.putString("call", authDataHandler.getPrimaryColor())
                arguments.putString("message", authDataHandler.getSecondaryColor())
                fragment.arguments = arguments
                return fragment
            }
            1 -> {
                val fragment = MobileContactFragment()
                val arguments = Bundle()
                arguments.putString("mobile", findContactId("mobile"))
                arguments.putString("call", authDataHandler.getPrimaryColor())
                arguments.putString("message", authDataHandler.getSecondaryColor())
                fragment.arguments = arguments
                return fragment
            }
            2 -> {
                val fragment = MessengerContactFragment()
                val arguments = Bundle()
                // The messenger page receives the id of the contact whose type is "mobile".
                arguments.putString("messenger", findContactId("mobile"))
                arguments.putString("call", authDataHandler.getPrimaryColor())
                arguments.putString("message", authDataHandler.getSecondaryColor())
                fragment.arguments = arguments
                return fragment
            }
            3 -> {
                val fragment = EmailContactFragment()
                val arguments = Bundle()
                arguments.putString("email", findContactId("email"))
                arguments.putString("call", authDataHandler.getPrimaryColor())
                arguments.putString("message", authDataHandler.getSecondaryColor())
                fragment.arguments = arguments
                return fragment
            }
            4 -> {
                val fragment = TeamContactFragment()
                val arguments = Bundle()
                // The teams page receives the id of the contact whose type is "email".
                arguments.putString("teams", findContactId("email"))
                arguments.putString("call", authDataHandler.getPrimaryColor())
                arguments.putString("message", authDataHandler.getSecondaryColor())
                fragment.arguments = arguments
                return fragment
            }
            else -> {
                // Same as position 0. getCount is 5, so this branch runs only if getItem is called
                // with a position outside 0 to 4.
                val fragment = SkypeContactFragment()
                val arguments = Bundle()
                arguments.putString("skype", findContactId("skype"))
                arguments.putString("call", authDataHandler.getPrimaryColor())
                arguments.putString("message", authDataHandler.getSecondaryColor())
                fragment.arguments = arguments
                return fragment
            }
        }
    }

    // Id of the last contact of the given type, "-" when there is none
    fun findContactId(contactType: String) = run {
        var foundId = "-"
        // The loop never stops early, so a later match overwrites an earlier one:
        // [("mobile","a"),("email","c"),("mobile","b")] with "mobile" gives "b". Types are
        // compared with exact, case-sensitive equality.
        contacts.forEach { contact ->
            if (contact.type == contactType) {
                foundId = contact.id
            }
        }
        foundId
    }
}
