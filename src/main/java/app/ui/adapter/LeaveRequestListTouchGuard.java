/*
 * Blocks parent interception for every touch on the view, then returns false so the event is not
 * consumed here and the view still handles it.
 */
package app.ui.adapter;

import android.view.MotionEvent;
import android.view.View;

public final class LeaveRequestListTouchGuard implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        view.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
