/*
 * Handles two kinds of tap in one class. With kind 0 the target is a TeamContactFragment, and its
 * contact opens a chat through an msteams deep link bound to the Teams package, with warning
 * toasts as fallbacks. With any other kind the target is a Dialog, which is dismissed. The target
 * is typed as View.OnCreateContextMenuListener, which both fragments and dialogs implement, so the
 * caller must pair each kind with the matching object.
 */
package app.contact;

import app.util.ShapeDrawablesKt;

import android.app.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import com.obladex.hcmv3.R;

/* Shared click listener; kind 0 opens a Teams chat, any other kind dismisses the edit dialog. */
public final class TeamsClickListener implements View.OnClickListener {
    /**
     * 0 selects the chat path; every other value selects the dismiss path.
     */
    public final int kind;
    /**
     * Cast in onClick to TeamContactFragment or Dialog depending on kind.
     */
    public final View.OnCreateContextMenuListener target;

    public TeamsClickListener(View.OnCreateContextMenuListener target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                {
                    TeamContactFragment fragment = (TeamContactFragment) this.target;
                    if (!"-".equals(fragment.contact)) {
                        // Three characters is the minimum: "ab" and "-" both get the invalid-ID
                        // toast.
                        if (fragment.contact.length() > 2) {
                            PackageManager packageManager = fragment.requireContext().getPackageManager();
                            Intent sendIntent = new Intent("android.intent.action.VIEW");
                            // The contact is appended encoded as the users parameter.
                            String url = "msteams://teams.microsoft.com/l/chat/0/0?users=" + Uri.encode(fragment.contact);
                            // Pinning the package makes resolveActivity return null unless that
                            // app can handle the link, so the tap goes to the not-installed toast
                            // instead of another handler.
                            sendIntent.setPackage("com.microsoft.teams");
                            sendIntent.setData(Uri.parse(url));
                            if (sendIntent.resolveActivity(packageManager) != null) {
                                fragment.startActivity(sendIntent);
                                return;
                            }
                            Activity dialogBuilder = fragment.requireActivity();
                            String string = fragment.requireContext().getResources().getString(R.string.contact_teams_not_installed);
                            ShapeDrawablesKt.showStatusToast(dialogBuilder, string, "w", Color.parseColor(fragment.messageColor));
                            return;
                        }
                    }
                    Activity dialogBuilder2 = fragment.requireActivity();
                    String string2 = fragment.requireContext().getResources().getString(R.string.contact_no_valid_teams_id);
                    ShapeDrawablesKt.showStatusToast(dialogBuilder2, string2, "w", Color.parseColor(fragment.messageColor));
                    return;
                }
            default:
                {
                    // Throws ClassCastException if a non-Dialog target was paired with a non-zero
                    // kind.
                    Dialog editDialog = (Dialog) this.target;
                    editDialog.dismiss();
                    return;
                }
        }
    }
}
