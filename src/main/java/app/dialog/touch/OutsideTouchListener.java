package app.dialog.touch;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int contentLeft, contentTop;
    public final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect contentBounds) {
        this.dialog = dialog;
        contentLeft = contentBounds.left;
        contentTop = contentBounds.top;
        // Read once here; the location offset used for forwarded events depends on it.
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        View contentView = v.findViewById(android.R.id.content);
        // The content rectangle is the content view's frame shifted by the left and top of
        // contentBounds.
        float left = contentView.getLeft() + contentLeft, right = contentView.getWidth() + left;
        float top = contentView.getTop() + contentTop, bottom = contentView.getHeight() + top;
        // RectF.contains includes the left and top edges and excludes the right and bottom ones.
        if (new RectF(left, top, right, bottom).contains(event.getX(), event.getY())) {
            // Touches inside the content bounds are left to the view.
            return false;
        }
        // If the event is outside our content view, we send it to the dialog.
        MotionEvent forwardEvent = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Remap ACTION_UP to ACTION_OUTSIDE, so it is handled as outside
            forwardEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        // Before API 28 every forwarded event becomes ACTION_DOWN, which overrides the
        // ACTION_OUTSIDE set above.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            forwardEvent.setAction(MotionEvent.ACTION_DOWN);
            // Setting the touching point just outside the window
            forwardEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
        }
        // Runs once per outside gesture, on its ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            v.performClick();
        }
        // Forward the mapped event to the dialog.
        boolean handled = dialog.onTouchEvent(forwardEvent);
        forwardEvent.recycle();
        return handled;
    }
}
