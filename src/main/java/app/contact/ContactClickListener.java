/*
 * Places a phone call to a fragment's contact number when a view is tapped. The listener stores a
 * kind and an untyped target; for kind 0 the target is cast to MessengerContactFragment, and that
 * fragment's contact and messageColor fields decide the outcome. A usable number starts a direct
 * CALL intent once CALL_PHONE is granted. Otherwise a warning status toast is shown through
 * showStatusToast.
 */
package app.contact;


import android.content.pm.PackageManager;
import app.util.ShapeDrawablesKt;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import com.obladex.hcmv3.R;

/* Shared click listener; kind 0 places a phone call, any other kind refreshes an adapter. */
public final class ContactClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0 has a case, so for any other value a tap does nothing.
     */
    public final int kind;
    /**
     * Cast in onClick to the type that kind expects; a mismatched pair throws ClassCastException
     * on the first tap.
     */
    public final Object target;

    public ContactClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    MessengerContactFragment fragment = (MessengerContactFragment) this.target;
                    // The literal "-" marks a missing contact, and the contact must be non-null
                    // because length() is read next.
                    if (!"-".equals(fragment.contact)) {
                        // Nine characters is the minimum: "12345678" falls through to the warning
                        // toast, while "123456789" becomes the URI tel:123456789.
                        if (fragment.contact.length() >= 9) {
                            Uri uri = Uri.parse("tel:".concat(fragment.contact));
                            Intent intent = new Intent("android.intent.action.CALL", uri);
                            // Any result other than a grant requests CALL_PHONE and returns. The call is
                            // not retried, so the user must tap again after granting.
                            if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
                                fragment.requestPermissions(new String[]{"android.permission.CALL_PHONE"}, 1);
                                return;
                            }
                            try {
                                fragment.startActivity(intent);
                                return;
                            } catch (SecurityException | ActivityNotFoundException e) {
                                e.printStackTrace();
                                return;
                            }
                        }
                    }
                    // Reached for "-" or a number shorter than nine characters; messageColor must
                    // parse as a color, or Color.parseColor throws IllegalArgumentException.
                    Activity dialogBuilder = fragment.requireActivity();
                    String string = fragment.requireContext().getResources().getString(R.string.contact_no_valid_number);
                    ShapeDrawablesKt.showStatusToast(dialogBuilder, string, "w", Color.parseColor(fragment.messageColor));
                    return;
                }
        }
    }
}
