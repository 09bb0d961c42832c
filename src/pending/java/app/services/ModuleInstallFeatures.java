package app.services;

import app.features.Feature;

/** The features for module installation. */
public final class ModuleInstallFeatures {

  /** Allows the client to request module installation */
  public static final Feature moduleInstall = new Feature(7L, "moduleinstall");

  /**
   * Every feature this module supports; currently only moduleInstall.
   */
  public static final Feature[] features = {moduleInstall};
}
