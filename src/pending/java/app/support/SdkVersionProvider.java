package app.support;

import Z8.s_2;
import Z8.w_2;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;

/**
 * Provides the minimum SDK version of the application.
 */
public final class SdkVersionProvider implements q5.g_2.a_2 {

    /**
     * Returns the application's minimum SDK version, or an empty string when it is unknown.
     */
    @Override
    public String b(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // minSdkVersion is an int, so the only empty result comes from a null ApplicationInfo.
        return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }

    public static View findDialogView(Dialog dialog, int id, String message) {
        Intrinsics.checkNotNull(dialog);
        View v = dialog.findViewById(id);
        Intrinsics.checkNotNull(v, message);
        return v;
    }

    /**
     * Both sizes are set on the request object that the loader created for url, and that same
     * object is returned.
     */
    public static w_2 buildRequest(s_2 loader, String url, int width, int height) {
        w_2 request = loader.e(url);
        request.d(width);
        request.a(height);
        return request;
    }
}
