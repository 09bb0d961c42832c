package app.services;

import com.google.android.gms.common.Feature;

/**
 * Lists the features supported by the telemetry module.
 */
public final class TelemetryFeatures {

   /**
    * Client telemetry feature.
    */
   public static final Feature clientTelemetry = new Feature("CLIENT_TELEMETRY", 1L);

   /**
    * Every feature this module supports; currently only clientTelemetry.
    */
   public static final Feature[] features = {clientTelemetry};
}
