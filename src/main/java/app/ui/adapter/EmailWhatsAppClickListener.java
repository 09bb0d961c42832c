/*
 * Checks the fragment's contact number, then either starts a chat intent restricted to one app
 * package or shows a status toast. A number that is "-", "0" or shorter than nine characters gets
 * the invalid-number toast. A valid number whose intent no activity resolves gets a not-installed
 * toast. Otherwise the activity starts. Both toasts take their color from the fragment's
 * messageColor string.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import app.contact.MobileContactFragment;
import app.util.ShapeDrawablesKt;

/** MobileContactFragment's chat button (variant 1): opens a chat in the com.whatsapp app. */
public final class EmailWhatsAppClickListener implements View.OnClickListener {
    public final int variant;
    public final Object target;

    public EmailWhatsAppClickListener(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int variant = this.variant;
        Object target = this.target;
                // target must be the MobileContactFragment; any other object makes this cast throw
                // ClassCastException.
                MobileContactFragment mobileContactFragment = (MobileContactFragment) target;
                Intrinsics.checkNotNullParameter(mobileContactFragment, "this$0");
                String contact = mobileContactFragment.contact;
                // A null contact ends in Intrinsics.throwUninitializedPropertyAccessException followed by throw null. The field is re-read and
                // re-checked before each use.
                if (contact == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contact");
                    throw null;
                }
                // Failing any of the three nested checks drops to the invalid-number toast after
                // the ifs. For example, "12345678" passes the "-" and "0" tests but has only eight
                // characters, so it gets the toast; "123456789" goes on to the intent.
                if (!Intrinsics.areEqual(contact, "-")) {
                    String contactForZeroCheck = mobileContactFragment.contact;
                    if (contactForZeroCheck == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contact");
                        throw null;
                    }
                    if (!Intrinsics.areEqual(contactForZeroCheck, "0")) {
                        String contactForLengthCheck = mobileContactFragment.contact;
                        if (contactForLengthCheck == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("contact");
                            throw null;
                        }
                        if (contactForLengthCheck.length() >= 9) {
                            // The package manager is needed below to ask whether any activity can
                            // handle the intent.
                            PackageManager packageManager = mobileContactFragment.requireContext().getPackageManager();
                            Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
                            Intent intent = new Intent("android.intent.action.VIEW");
                            String phone = mobileContactFragment.contact;
                            if (phone == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("contact");
                                throw null;
                            }
                            // The number goes into the query string exactly as read, followed by
                            // an empty text parameter.
                            String chatUrl = "https://api.whatsapp.com/send?phone=" + phone + "&text=";
                            // Setting the package limits resolution to that one app, so
                            // resolveActivity returns null when the app is not installed.
                            intent.setPackage("com.whatsapp");
                            intent.setData(Uri.parse(chatUrl));
                            if (intent.resolveActivity(packageManager) == null) {
                                Activity activity = mobileContactFragment.requireActivity();
                                String notInstalledMessage = mobileContactFragment.requireContext().getResources().getString(R.string.contact_whatsapp_not_installed);
                                Intrinsics.checkNotNullExpressionValue(notInstalledMessage, "getString(...)");
                                // messageColor must be a string that Color.parseColor accepts,
                                // such as "#FF0000"; otherwise parseColor throws
                                // IllegalArgumentException.
                                String messageColor = mobileContactFragment.messageColor;
                                if (messageColor == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("messageColor");
                                    throw null;
                                }
                                ShapeDrawablesKt.showStatusToast(activity, notInstalledMessage, "w", Color.parseColor(messageColor));
                                return;
                            }
                            mobileContactFragment.startActivity(intent);
                            return;
                        }
                    }
                }
                // Reached for "-", "0" or a number shorter than nine characters. This toast uses
                // the same "w" argument as the not-installed case.
                Activity activity = mobileContactFragment.requireActivity();
                String invalidNumberMessage = mobileContactFragment.requireContext().getResources().getString(R.string.contact_no_valid_number);
                Intrinsics.checkNotNullExpressionValue(invalidNumberMessage, "getString(...)");
                String messageColor = mobileContactFragment.messageColor;
                if (messageColor != null) {
                    ShapeDrawablesKt.showStatusToast(activity, invalidNumberMessage, "w", Color.parseColor(messageColor));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("messageColor");
                    throw null;
                }
    }
}
