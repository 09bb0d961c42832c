/*
 * Holds a BottomSheetBehavior and a boolean flag as a q_2.a_2; it declares no methods of its own.
 */
package V3;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import g4.q_2;

public final class e_2 implements q_2.a_2 {
    public final BottomSheetBehavior b;
    public final boolean a;

    public e_2(BottomSheetBehavior bottomSheetBehavior, boolean animate) {
        this.b = bottomSheetBehavior;
        this.a = animate;
    }
}
