/*
 * Holds one report manager reference, set once at construction.
 */
package app.analytics;

import P4.D_2;

public final class ReportManagerHolder {
    public final D_2 reportManager;

    public ReportManagerHolder(D_2 reportManager) {
        this.reportManager = reportManager;
    }
}
