/*
 * Opens a WhatsApp chat with the fragment's mobile number when a view is tapped. The number is
 * rejected, with the invalid-number toast, when it is "-", "0" or shorter than nine characters. A
 * valid number goes into a send link bound to the WhatsApp package. If no activity in that package
 * resolves the link, a not-installed toast is shown instead.
 */
package app.contact;

import app.util.ShapeDrawablesKt;

import android.app.Activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import com.obladex.hcmv3.R;

public final class WhatsAppClickListener implements View.OnClickListener {

    public final MobileContactFragment fragment;

    public WhatsAppClickListener(MobileContactFragment mobileContactFragment) {
        this.fragment = mobileContactFragment;
    }

    @Override
    public final void onClick(View view) {
        if (!"-".equals(this.fragment.contact)) {
            // "0" is rejected just like "-", so both act as empty values.
            if (!"0".equals(this.fragment.contact)) {
                // Nine characters is the minimum: "12345678" is rejected, while "123456789" builds
                // the link.
                if (this.fragment.contact.length() >= 9) {
                    PackageManager packageManager = this.fragment.requireContext().getPackageManager();
                    Intent sendIntent = new Intent("android.intent.action.VIEW");
                    // The number goes unencoded into the phone query parameter, and the text
                    // parameter is left empty, so no message is prefilled.
                    String url = "https://api.whatsapp.com/send?phone=" + this.fragment.contact + "&text=";
                    sendIntent.setPackage("com.whatsapp");
                    sendIntent.setData(Uri.parse(url));
                    // resolveActivity returns null when nothing in the pinned package handles the
                    // link.
                    if (sendIntent.resolveActivity(packageManager) != null) {
                        this.fragment.startActivity(sendIntent);
                        return;
                    }
                    Activity dialogBuilder = this.fragment.requireActivity();
                    String string = this.fragment.requireContext().getResources().getString(R.string.contact_whatsapp_not_installed);
                    ShapeDrawablesKt.showStatusToast(dialogBuilder, string, "w", Color.parseColor(this.fragment.messageColor));
                    return;
                }
            }
        }
        Activity dialogBuilder2 = this.fragment.requireActivity();
        String string2 = this.fragment.requireContext().getResources().getString(R.string.contact_no_valid_number);
        ShapeDrawablesKt.showStatusToast(dialogBuilder2, string2, "w", Color.parseColor(this.fragment.messageColor));
    }
}
