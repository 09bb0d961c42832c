/*
 * Reads the top-right rounded corner from window insets, null if unreported.
 */
package V3;

import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class b_2 {

    public static RoundedCorner b(WindowInsets insets) {
        return insets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    }
}
