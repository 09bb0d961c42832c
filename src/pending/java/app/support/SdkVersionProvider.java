package app.support;


import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;

/**
 * Provides the minimum SDK version of the application.
 */
public final class SdkVersionProvider implements com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor<Context> {

    /**
     * Returns the application's minimum SDK version, or an empty string when it is unknown.
     */
    @Override
    public String extract(Context context) {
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
     * The placeholder (width) and error (height) images are set on the request the loader created
     * for url, and that same object is returned.
     */
    public static RequestCreator buildRequest(Picasso loader, String url, int width, int height) {
        RequestCreator request = loader.load(url);
        request.placeholder(width);
        request.error(height);
        return request;
    }
}
