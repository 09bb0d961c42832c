/*
 * Runs the contact screen's e-mail action: when the fragment's contact is neither "-" nor two
 * characters or fewer, it offers a chooser for a SENDTO mailto intent carrying that address, a
 * fixed subject and an empty body. When no app can take it, a status toast with a resource string
 * in the fragment's message colour appears instead.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;
import app.dialog.AlertDialogBuilder;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import app.contact.ui.ContactActionsFragment;
import app.util.ShapeDrawablesKt;

/** ContactActionsFragment's e-mail action: opens a composer addressed to the contact. */
public final class EmailContactClickListener implements View.OnClickListener {
    public final Object target;

    public EmailContactClickListener(Object obj) {
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
                ContactActionsFragment contactActionsFragment = (ContactActionsFragment) this.target;
                Intrinsics.checkNotNullParameter(contactActionsFragment, "this$0");
                String str = contactActionsFragment.contact;
                // A null contact ends in Intrinsics.throwUninitializedPropertyAccessException followed by throw null. The field is re-read and
                // re-checked before each use.
                if (str == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contact");
                    throw null;
                }
                // "-" counts as no contact, so the tap does nothing.
                if (!Intrinsics.areEqual(str, "-")) {
                    String str2 = contactActionsFragment.contact;
                    if (str2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contact");
                        throw null;
                    }
                    // Values of two characters or fewer are skipped too; e.g. "ab" is ignored
                    // while "a@b" goes on.
                    if (str2.length() > 2) {
                        // Opens an e-mail composer addressed to the contact.
                        Intent intent = new Intent("android.intent.action.SENDTO");
                        // A bare mailto: URI with SENDTO limits the choice to e-mail apps; the
                        // address travels in EXTRA_EMAIL below.
                        intent.setData(Uri.parse("mailto:"));
                        String str3 = contactActionsFragment.contact;
                        if (str3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("contact");
                            throw null;
                        }
                        // EXTRA_EMAIL expects a String array, so the address is wrapped in a
                        // one-element array.
                        intent.putExtra("android.intent.extra.EMAIL", new String[]{str3});
                        intent.putExtra("android.intent.extra.SUBJECT", "Example HR Mobile App");
                        intent.putExtra("android.intent.extra.TEXT", "");
                        try {
                            contactActionsFragment.startActivity(Intent.createChooser(intent, "Send Email Using: "));
                        } catch (ActivityNotFoundException e) {
                            AlertDialogBuilder alertBuilder = contactActionsFragment.getAlertBuilder();
                            String string = contactActionsFragment.requireContext().getResources().getString(2131887602);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            String str4 = contactActionsFragment.messageColor;
                            // messageColor must be set by then or this path throws;
                            // Color.parseColor also throws on a string it cannot parse.
                            if (str4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("messageColor");
                                throw null;
                            }
                            ShapeDrawablesKt.showStatusToast(alertBuilder, string, "w", Color.parseColor(str4));
                        }
                    }
                }
                return;
    }
}
