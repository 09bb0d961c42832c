/*
 * Call-button handler for ContactActionFragment. It dials the fragment's contact only when the
 * contact is not "-" and has at least nine characters; otherwise it shows a warning toast built
 * from fail_alert and the fragment's messageColor. Without the CALL_PHONE permission it requests
 * the permission and returns, so the user must tap again once it is granted.
 */
package app.leave.viewmodel;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import com.obladex.hcmv3.R;

import app.contact.ui.ContactActionFragment;
import androidx.core.content.ContextCompat;
import app.util.ShapeDrawablesKt;
import dialog.AlertDialogBuilder;

import kotlin.jvm.internal.Intrinsics;

/** ContactActionFragment's call button ($r8$classId 1): tries to call the fragment's contact. */
public final class ContactCallClickListener implements android.view.View.OnClickListener {
    public final int $r8$classId;
    /**
     * Declared as a context-menu listener but cast to ContactActionFragment on each click; any
     * other object given to the constructor fails there with ClassCastException.
     */
    public final android.view.View.OnCreateContextMenuListener f$0;

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
                ContactActionFragment contactActionFragment = (ContactActionFragment) this.f$0;
                Intrinsics.checkNotNullParameter(contactActionFragment, "this$0");
                String str = contactActionFragment.contact;
                // A null contact throws UninitializedPropertyAccessException instead of falling
                // through to the toast.
                if (str == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contact");
                    throw null;
                } else if (!Intrinsics.areEqual(str, "-")) {
                    String str3 = contactActionFragment.contact;
                    if (str3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contact");
                        throw null;
                    } else if (str3.length() >= 9) {
                        String str4 = contactActionFragment.contact;
                        if (str4 != null) {
                            // The contact is appended to "tel:" with no encoding, so it reaches
                            // the call intent exactly as stored.
                            Uri parse = Uri.parse("tel:".concat(str4));
                            Intent intent = new Intent("android.intent.action.CALL", parse);
                            // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the
                            // permission is held; any other result requests it and returns without
                            // calling.
                            if (ContextCompat.checkSelfPermission(contactActionFragment.requireContext(), "android.permission.CALL_PHONE") != 0) {
                                contactActionFragment.requestPermissions(new String[]{"android.permission.CALL_PHONE"});
                                return;
                            }
                            try {
                                contactActionFragment.startActivity(intent);
                                return;
                            } catch (SecurityException e) {
                                e.printStackTrace();
                                return;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("contact");
                            throw null;
                        }
                    }
                }
                // Reached only when the contact is "-" or shorter than nine characters.
                AlertDialogBuilder alertDialogBuilder = contactActionFragment.getDialogBuilder();
                String string = contactActionFragment.requireContext().getResources().getString(R.string.fail_alert);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String str5 = contactActionFragment.messageColor;
                if (str5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("messageColor");
                    throw null;
                }
                // "w" is passed as the toast type; messageColor must be a colour string that
                // Color.parseColor accepts, otherwise it throws IllegalArgumentException.
                ShapeDrawablesKt.showStatusToast(alertDialogBuilder, string, "w", Color.parseColor(str5));
                return;
    }

    public ContactCallClickListener(android.view.View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
        this.$r8$classId = i;
        this.f$0 = onCreateContextMenuListener;
    }
}
