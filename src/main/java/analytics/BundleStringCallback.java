/*
 * Single-method callback that takes a Bundle and a String together through acceptWithKey.
 */
package analytics;

import android.os.Bundle;

public interface BundleStringCallback {
    public void acceptWithKey(Bundle bundle, String string);
}
