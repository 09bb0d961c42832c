/*
 * Collects session settings at startup and stores the application context rather than the context
 * passed in. launchId is kept as given. When initParams is non-null, its name, id, instance id,
 * collection flag, start time and version are copied. Without initParams, collectionEnabled stays
 * true and the other fields stay null or 0.
 */
package app.core;

import android.content.Context;
import android.os.BaseBundle;

import com.google.android.gms.internal.measurement.u0_2;

public final class SessionConfig {
    public final Long launchId;
    public boolean collectionEnabled = true;

    public final Context appContext;
    public String appId;
    public String appName;

    public String appInstanceId;

    public u0_2 config;

    public long startTime;
    public Boolean dataCollectionDefault;

    public String appVersion;

    public SessionConfig(Context context, u0_2 initParams, Long l) {
        h3.o_2.j(context);
        Context applicationContext = context.getApplicationContext();
        h3.o_2.j(applicationContext);
        this.appContext = applicationContext;
        this.launchId = l;
        if (initParams != null) {
            this.config = initParams;
            this.appName = initParams.u;
            this.appId = initParams.t;
            this.appInstanceId = initParams.s;
            this.collectionEnabled = initParams.r;
            this.startTime = initParams.q;
            this.appVersion = initParams.w;
            BaseBundle bundle = initParams.v;
            // dataCollectionDefault stays null when initParams carries no bundle. With a bundle
            // that lacks the key, it becomes true.
            if (bundle != null) {
                this.dataCollectionDefault = Boolean.valueOf(bundle.getBoolean("dataCollectionDefaultEnabled", true));
            }
        }
    }
}
