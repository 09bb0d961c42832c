/*
 * Checks the fragment's contact number, then either starts a messaging activity addressed to it
 * with an empty body or shows a status toast. A contact that is "-" or shorter than nine
 * characters gets the invalid-number toast; unlike the chat button, "0" is not rejected here. On
 * both API paths, when no activity handles the intent, the click ends without a toast.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import app.contact.MessengerContactFragment;
import app.util.ShapeDrawablesKt;

/** MessengerContactFragment's SMS button (variant 1): opens a message to the contact. */
public final class SmsClickListener implements View.OnClickListener {
    public final int variant;
    public final Object target;

    public SmsClickListener(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object target = this.target;
                // target must be the MessengerContactFragment, or this cast throws
                // ClassCastException.
                MessengerContactFragment messengerContactFragment = (MessengerContactFragment) target;
                Intrinsics.checkNotNullParameter(messengerContactFragment, "this$0");
                String contact = messengerContactFragment.contact;
                // A null contact ends in Intrinsics.throwUninitializedPropertyAccessException followed by throw null. The field is re-read and
                // re-checked before each use.
                if (contact == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contact");
                    throw null;
                }
                // For example, "12345678" has eight characters and falls through to the toast
                // below, while "123456789" goes on to build the intent.
                if (!Intrinsics.areEqual(contact, "-")) {
                    String contactForLengthCheck = messengerContactFragment.contact;
                    if (contactForLengthCheck == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contact");
                        throw null;
                    }
                    if (contactForLengthCheck.length() >= 9) {
                        // On API 26 and up, an ActivityNotFoundException from the
                        // start also ends the click with no message.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // setData below replaces this data with "smsto:" followed by the
                            // contact, which is the recipient the activity receives.
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("sms:"));
                            String recipient = messengerContactFragment.contact;
                            if (recipient == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("contact");
                                throw null;
                            }
                            intent.setData(Uri.parse("smsto:" + recipient));
                            // The sms_body extra is present but holds an empty string.
                            intent.putExtra("sms_body", "");
                            try {
                                messengerContactFragment.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                            }
                            return;
                        } else {
                            // Below API 26 the whole build and start sits inside the try, so a
                            // missing handler also returns here without the toast.
                            try {
                                Intent intent2 = new Intent("android.intent.action.VIEW");
                                intent2.setType("vnd.android-dir/mms-sms");
                                String recipient = messengerContactFragment.contact;
                                if (recipient == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("contact");
                                    throw null;
                                }
                                intent2.setData(Uri.parse("smsto:" + recipient));
                                intent2.putExtra("sms_body", "");
                                messengerContactFragment.startActivity(intent2);
                                return;
                            } catch (ActivityNotFoundException e) {
                                return;
                            }
                        }
                    }
                }
                // Reached only for "-" or a number shorter than nine characters. A failed start
                // never gets here, because both branches return first.
                Activity activity = messengerContactFragment.requireActivity();
                String invalidNumberMessage = messengerContactFragment.requireContext().getResources().getString(R.string.contact_no_valid_number);
                Intrinsics.checkNotNullExpressionValue(invalidNumberMessage, "getString(...)");
                // A null messageColor throws instead of showing the toast. A non-null value must
                // be a color that Color.parseColor accepts, or parseColor throws
                // IllegalArgumentException.
                String messageColor = messengerContactFragment.messageColor;
                if (messageColor != null) {
                    ShapeDrawablesKt.showStatusToast(activity, invalidNumberMessage, "w", Color.parseColor(messageColor));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("messageColor");
                    throw null;
                }
    }
}
