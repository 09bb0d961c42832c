/*
 * Opens a Skype chat with the fragment's contact ID when a view is tapped, following the same gate
 * as the call listener. The contact must not be "-" and must be longer than three characters. The
 * Skype package must be found and the fragment's isSkypeInstalled check must pass. Then every
 * activity accepting a SEND of any type whose package starts with the Skype package name is sent a
 * VIEW of skype:<id>?chat. Each rejection path shows a warning status toast in the fragment's
 * messageColor.
 */
package app.contact;

import app.util.ShapeDrawablesKt;

import android.app.Activity;


import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.obladex.hcmv3.R;
import java.util.List;

public final class SkypeChatClickListener implements View.OnClickListener {
    public final SkypeContactFragment fragment;

    public SkypeChatClickListener(SkypeContactFragment skypeContactFragment) {
        this.fragment = skypeContactFragment;
    }

    @Override
    public final void onClick(View view) {
        if (!"-".equals(this.fragment.contact)) {
            // Four characters is the minimum: "abc" gets the invalid-ID toast, while "abcd"
            // continues to the install checks.
            if (this.fragment.contact.length() > 3) {
                boolean isAppInstalled;
                PackageManager packageManager = this.fragment.requireContext().getPackageManager();
                // A missing package makes getPackageInfo throw NameNotFoundException, which sets
                // isAppInstalled to false.
                try {
                    packageManager.getPackageInfo("com.skype.raider", PackageManager.GET_ACTIVITIES);
                    isAppInstalled = true;
                } catch (PackageManager.NameNotFoundException ignored) {
                    isAppInstalled = false;
                }
                boolean isSkypeVisible = this.fragment.isSkypeInstalled();
                // The package lookup and the fragment's own check must both succeed, or the
                // not-installed toast is shown.
                if (isAppInstalled && isSkypeVisible) {
                    PackageManager packageManager2 = this.fragment.requireContext().getPackageManager();
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("*/*");
                    List<ResolveInfo> list = packageManager2.queryIntentActivities(intent, 0);
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ResolveInfo resInfo = list.get(i);
                        String packageName = resInfo.activityInfo.packageName;
                        // Every matching activity gets its own chooser launch; with no match, the
                        // method returns silently.
                        if (packageName.startsWith("com.skype.raider")) {
                            Intent sendIntent = new Intent("android.intent.action.VIEW");
                            sendIntent.setComponent(new ComponentName(resInfo.activityInfo.packageName, resInfo.activityInfo.name));
                            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // For contact "alice.b" the data becomes skype:alice.b?chat, with the
                            // ID inserted unencoded.
                            sendIntent.setData(Uri.parse("skype:" + this.fragment.contact + "?chat"));
                            try {
                                this.fragment.startActivity(Intent.createChooser(sendIntent, "Call Using: "));
                            } catch (ActivityNotFoundException e) {
                                Activity dialogBuilder = this.fragment.requireActivity();
                                String string = this.fragment.requireContext().getResources().getString(R.string.contact_skype_not_installed);
                                ShapeDrawablesKt.showStatusToast(dialogBuilder, string, "w", Color.parseColor(this.fragment.messageColor));
                            }
                        }
                    }
                    return;
                }
                Activity dialogBuilder2 = this.fragment.requireActivity();
                String string2 = this.fragment.requireContext().getResources().getString(R.string.contact_skype_not_installed);
                ShapeDrawablesKt.showStatusToast(dialogBuilder2, string2, "w", Color.parseColor(this.fragment.messageColor));
                return;
            }
        }
        // Reached for "-" or an ID of three characters or fewer.
        Activity dialogBuilder3 = this.fragment.requireActivity();
        String string3 = this.fragment.requireContext().getResources().getString(R.string.contact_no_valid_skype_id);
        ShapeDrawablesKt.showStatusToast(dialogBuilder3, string3, "w", Color.parseColor(this.fragment.messageColor));
    }
}
