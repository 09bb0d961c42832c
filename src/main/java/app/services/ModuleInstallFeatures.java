package app.services;

import com.google.android.gms.common.Feature;

/** The features for module installation. */
public final class ModuleInstallFeatures {

  /** Allows the client to request module installation */
  public static final Feature moduleInstall = new Feature("moduleinstall", 7L);

  /**
   * Every feature this module supports; currently only moduleInstall.
   */
  public static final Feature[] features = {moduleInstall};
}
