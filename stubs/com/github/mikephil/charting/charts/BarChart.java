// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A bar chart that draws its (stacked) bars and their labels inside the viewport, placed by its transformer, and the
 * x labels through its x-axis renderer; a tap selects a bar segment.
 */
public class BarChart extends ViewGroup {
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private OnChartValueSelectedListener listener;
    private IMarker marker;
    private Highlight[] highlighted;
    private Highlight lastHighlighted;
    private boolean touchEnabled = true;
    private final float[] extraOffsets = new float[4];
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Transformer transformer = new Transformer(viewPortHandler);
    private XAxisRenderer xAxisRenderer = new XAxisRenderer(viewPortHandler, xAxis, transformer);

    public BarChart(Context context) { super(context); setWillNotDraw(false); }
    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); setWillNotDraw(false); }

    public ViewPortHandler getViewPortHandler() { return viewPortHandler; }
    /** One transformer: both axes share the value range. */
    public Transformer getTransformer(YAxis.AxisDependency which) { return transformer; }
    public void setXAxisRenderer(XAxisRenderer renderer) { xAxisRenderer = renderer; }
    /** Drops the data and the selection. */
    public void clear() { data = null; highlighted = null; invalidate(); }
    /** This chart never zooms, so the viewport already shows everything. */
    public void fitScreen() { invalidate(); }
    /** The content rectangle: the view less the extra offsets and room for the x labels. */
    public void resetViewPortOffsets() {
        // The 40 px kept for labels is fixed and the offsets are raw pixels here, whereas the
        // library measures the labels and converts extra offsets from dp.
        viewPortHandler.restrainViewPort(extraOffsets[0], extraOffsets[1], extraOffsets[2], extraOffsets[3] + 40f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewPortHandler.setChartDimens(w, h);
        resetViewPortOffsets();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) { }

    public Description getDescription() { return description; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public BarData getData() { return data; }
    public void setData(BarData data) { this.data = data; invalidate(); }
    /**
     * These six setters do nothing in this stub; in the library they change the grid background,
     * bar shadows, zoom, value placement and bar fitting.
     */
    public void setDrawGridBackground(boolean enabled) { }
    public void setDrawBarShadow(boolean enabled) { }
    public void setPinchZoom(boolean enabled) { }
    public void setScaleEnabled(boolean enabled) { }
    public void setDrawValueAboveBar(boolean enabled) { }
    public void setFitBars(boolean enabled) { }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left; extraOffsets[1] = top; extraOffsets[2] = right; extraOffsets[3] = bottom;
        resetViewPortOffsets();
    }
    public void setExtraLeftOffset(float offset) { extraOffsets[0] = offset; resetViewPortOffsets(); }
    public void setExtraTopOffset(float offset) { extraOffsets[1] = offset; resetViewPortOffsets(); }
    public void setExtraRightOffset(float offset) { extraOffsets[2] = offset; resetViewPortOffsets(); }
    public void setExtraBottomOffset(float offset) { extraOffsets[3] = offset; resetViewPortOffsets(); }
    /** The selection a tap last made (the tap handler keeps it). */
    public void setLastHighlighted(Highlight[] highs) { lastHighlighted = highs == null || highs.length == 0 ? null : highs[0]; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { listener = l; }
    public void setMarkerView(IMarker marker) { this.marker = marker; }
    public void highlightValues(Highlight[] highs) { highlighted = highs; invalidate(); }
    public Highlight[] getHighlighted() { return highlighted; }
    public void notifyDataSetChanged() { invalidate(); }

    private BarDataSet set() { return data == null || data.getDataSets().isEmpty() ? null : data.getDataSets().get(0); }

    /**
     * Only the left axis maximum counts and the y minimum is always 0, unlike the library, which
     * honours both axes' limits.
     */
    private float maxY(BarDataSet set) {
        if (!Float.isNaN(axisLeft.getAxisMaximum())) return axisLeft.getAxisMaximum();
        float max = 1f;
        for (BarEntry e : set.getEntries()) max = Math.max(max, e.getY());
        return max;
    }

    private void prepare(BarDataSet set) {
        transformer.prepareMatrixValuePx(-0.5f, set.getEntries().size(), maxY(set), 0f);
    }

    /**
     * Only the first data set is drawn, with no legend, description, grid, y labels, highlight or
     * marker, all of which the library draws.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        BarDataSet set = set();
        if (set == null || set.getEntries().isEmpty()) return;
        prepare(set);
        paint.setTextSize(set.getValueTextSize());
        paint.setTextAlign(Paint.Align.CENTER);
        int n = set.getEntries().size();
        xAxis.mEntries = new float[n];
        xAxis.mEntryCount = n;
        for (int i = 0; i < n; i++) {
            BarEntry e = set.getEntries().get(i);
            xAxis.mEntries[i] = e.getX();
            float[] vals = e.isStacked() ? e.getYVals() : new float[] {e.getY()};
            float base = 0f;
            for (int k = 0; k < vals.length; k++) {
                float[] r = {e.getX() - data.getBarWidth() / 2f, base + vals[k], e.getX() + data.getBarWidth() / 2f, base};
                transformer.pointValuesToPixel(r);
                paint.setColor(set.getColor(k));
                canvas.drawRect(r[0], r[1], r[2], r[3], paint);
                paint.setColor(set.getValueTextColor());
                canvas.drawText(set.getValueFormatter().getBarStackedLabel(vals[k], e), (r[0] + r[2]) / 2f, (r[1] + r[3]) / 2f, paint);
                base += vals[k];
            }
        }
        xAxisRenderer.renderAxisLabels(canvas);
    }

    /**
     * Any finger-up selects, even one that ends a drag, and the marker is refreshed but never
     * drawn, unlike the library's tap handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        BarDataSet set = set();
        if (!touchEnabled || set == null || event.getAction() != MotionEvent.ACTION_UP) return touchEnabled;
        prepare(set);
        float[] v = {event.getX(), event.getY()};
        transformer.pixelsToValue(v);
        int i = Math.round(v[0]);
        if (i < 0 || i >= set.getEntries().size()) { if (listener != null) listener.onNothingSelected(); return true; }
        BarEntry e = set.getEntries().get(i);
        float y = v[1];
        int stack = 0;
        if (e.isStacked()) for (float acc = 0f; stack < e.getYVals().length - 1 && (acc += e.getYVals()[stack]) < y; ) stack++;
        Highlight h = new Highlight(e.getX(), e.getY(), stack);
        highlightValues(new Highlight[] {h});
        setLastHighlighted(new Highlight[] {h});
        if (marker != null) marker.refreshContent(e, h);
        if (listener != null) listener.onValueSelected(e, h);
        return true;
    }
}
