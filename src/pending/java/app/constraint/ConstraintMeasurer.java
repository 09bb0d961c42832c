/*
 * Measures child widgets through a callback. measureChild fills the shared measureResult request
 * with dimension behaviours and biases, passes it with the child to the callback, and copies the
 * resulting size and baseline back onto the child. When this instance has no measurer it takes its
 * parent's. markChildrenDirty sets dirty on each non-null entry in widgets.
 */
package app.constraint;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.measure.MeasurePass;

public class ConstraintMeasurer extends DialogViewHelper {

    public int leftPadding = 0;
    public int topPadding = 0;
    public int rightPadding = 0;
    public int bottomPadding = 0;
    public int measuredWidth = 0;
    public int measuredHeight = 0;

    public boolean wrapContent = false;
    public int lastMeasureWidth = 0;
    public int lastMeasureHeight = 0;

    /**
     * One request object is reused by every measureChild call and its fields are overwritten each
     * time, so results must be read before the next call.
     */
    public final MeasurePass.Request measureResult = new MeasurePass.Request();
    public MeasurePass.Callback measurer = null;

    @Override
    public final void markChildrenDirty() {
        final int N = widgetsCount;
        for (int i = 0; i < N; i++) {
            // Only the first widgetsCount slots are visited, and empty slots are skipped.
            Attachment2 widget = widgets[i];
            if (widget != null) {
                widget.dirty = true;
            }
        }
    }

    public void measure(int widthMode, int widthSize, int heightMode, int heightSize) {}

    public final void measureChild(Attachment2 view, Attachment2.DimensionBehavior horizontalDimension, int horizontalBias, Attachment2.DimensionBehavior verticalDimension, int verticalBias) {
        MeasurePass.Callback callback;
        // Ends with callback holding this measurer, or the parent's once it has been copied into
        // measurer and the loop runs again; a parent without one returns without measuring.
        while (true) {
            callback = measurer;
            if (callback != null) {
                break;
            }

            final Attachment2 layout = parent;
            if (layout == null) {
                break;
            }

            // Take over the measurer of the enclosing container
            measurer = ((ApprovalPayloadBuilder) layout).measurer;
            if (measurer == null) {
                return;
            }
        }

        final MeasurePass.Request current = measureResult;
        current.horizontalDimension = horizontalDimension;
        current.horizontalBias = horizontalBias;
        current.verticalDimension = verticalDimension;
        current.verticalBias = verticalBias;
        ((ConstraintLayout.b_2) callback).b(view, current);
        view.setWidth(current.measuredWidth);
        view.setHeight(current.measuredHeight);
        view.hasBaseline = current.measuredHasBaseline;
        view.setBaselineDistance(current.measuredBaseline);
    }
}
