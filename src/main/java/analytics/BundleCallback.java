/*
 * Single-method callback that takes one Bundle; AppEngagementCallback implements it to log the
 * bundle.
 */
package analytics;

import android.os.Bundle;

public interface BundleCallback {
    public void accept(Bundle bundle);
}
