/*
 * An update listener bound to one BottomSheetBehavior: on each frame it writes the animated float
 * into the state of the behavior's field i.
 */
package V3;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

// Pushes the animated value into the sheet's shape drawable and redraws it when it changes.
public final class d_2 implements ValueAnimator.AnimatorUpdateListener {

    public final BottomSheetBehavior a;

    public d_2(BottomSheetBehavior bottomSheetBehavior) {
        this.a = bottomSheetBehavior;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The cast requires the animator to produce Float values; any other value type throws
        // ClassCastException.
        float animatedValue = (float) animator.getAnimatedValue();
        o4.f_2 shape = a.i;
        // With no shape in i, the frame is ignored.
        if (shape != null) {
            o4.f_2.b_2 shapeState = shape.p;
            // Equal values skip the write, so repeated frames do not trigger redraws.
            if (shapeState.j != animatedValue) {
                shapeState.j = animatedValue;
                shape.t = true;
                shape.invalidateSelf();
            }
        }
    }
}
