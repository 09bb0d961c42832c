package app.services;

import app.features.Feature;

/**
 * Lists the features supported by the telemetry module.
 */
public final class TelemetryFeatures {

   /**
    * Client telemetry feature.
    */
   public static final Feature clientTelemetry = new Feature(1L, "CLIENT_TELEMETRY");

   /**
    * Every feature this module supports; currently only clientTelemetry.
    */
   public static final Feature[] features = {clientTelemetry};
}
