/*
 * Reads the installed versionCode of the package com.android.vending through the owner's A service
 * and reports whether it is at least 80837300. If no package helper is available or the lookup
 * throws, the failure is logged and the version stays 0, so the result is false.
 */
package app.core;

import K3.B1_2;
import K3.Q0_2;
import K3.j4_2;

public final class ThingsToDoItem {

    public final B1_2 service;

    public ThingsToDoItem(j4_2 owner) {
        this.service = owner.A;
    }

    // Install Referrer needs a sufficiently recent Play Store build.
    public final boolean isPlayStoreCompatible() {
        B1_2 service = this.service;
        int versionCode = 0;
        try {
            p3.d_2 packageHelper = p3.e_2.a(service.p);
            if (packageHelper != null) {
                versionCode = packageHelper.b(128, "com.android.vending").versionCode;
            } else {
                Q0_2 logger = service.x;
                B1_2.f(logger);
                logger.D.c("Failed to get PackageManager for Install Referrer Play Store compatibility check");
            }
        } catch (Exception e) {
            Q0_2 logger2 = service.x;
            B1_2.f(logger2);
            logger2.D.b(e, "Failed to retrieve Play Store version for Install Referrer");
        }
        return versionCode >= 80837300;
    }
}
