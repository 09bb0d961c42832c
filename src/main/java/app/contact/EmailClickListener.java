/*
 * Opens an email composer addressed to the fragment's contact when a view is tapped. A contact of
 * "-", or of two characters or fewer, is ignored with no feedback. Otherwise a SENDTO chooser is
 * started, and if no app can take it, a warning toast is shown in the fragment's messageColor.
 */
package app.contact;

import app.util.ShapeDrawablesKt;

import android.app.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import com.obladex.hcmv3.R;

public final class EmailClickListener implements View.OnClickListener {

    public final EmailContactFragment fragment;

    public EmailClickListener(EmailContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (!"-".equals(this.fragment.contact)) {
            // Three characters is the minimum: "a@b" passes, while "ab" returns silently without a
            // toast.
            if (this.fragment.contact.length() > 2) {
                Intent intent = new Intent("android.intent.action.SENDTO");
                // A bare mailto: URI limits the candidates to email apps; the address itself
                // travels in EXTRA_EMAIL as a one-element array.
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", new String[]{this.fragment.contact});
                intent.putExtra("android.intent.extra.SUBJECT", "Acme Workforce Mobile App");
                intent.putExtra("android.intent.extra.TEXT", "");
                try {
                    this.fragment.startActivity(Intent.createChooser(intent, "Send Email Using: "));
                } catch (ActivityNotFoundException e) {
                    Activity dialogBuilder = this.fragment.requireActivity();
                    String string = this.fragment.requireContext().getResources().getString(R.string.contact_no_email_app);
                    ShapeDrawablesKt.showStatusToast(dialogBuilder, string, "w", Color.parseColor(this.fragment.messageColor));
                }
            }
        }
    }
}
