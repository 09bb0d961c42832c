/*
 * A callback on inset animation progress that holds the view to move. Its a method runs with the
 * current insets and the running animations, and it always returns the insets it received.
 */
package V3;

import android.view.View;

import java.util.Iterator;
import java.util.List;

import u0.W_2;
import u0.j0_2;

// Translates the view along with the first running insets animation whose type mask has bit 8 set.
public final class g_2 extends W_2.b_2 {
    public final int[] f = new int[2];
    public int d;
    public final View c;
    public int e;

    public g_2(View view) {
        this.c = view;
    }

    @Override
    public final j0_2 a(j0_2 insets, List<W_2> list) {
        Iterator<W_2> iterator = list.iterator();
        while (true) {
            if (iterator.hasNext()) {
                W_2 animation = iterator.next();
                if ((animation.a.c() & 8) != 0) {
                    // The offset is Q3.a_2.c of the animation's a.b(), the field e and 0; any
                    // later matching animations are ignored.
                    c.setTranslationY(Q3.a_2.c(animation.a.b(), e, 0));
                    break;
                }
            } else {
                break;
            }
        }
        return insets;
    }
}
