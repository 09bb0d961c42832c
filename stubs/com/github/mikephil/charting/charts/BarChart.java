// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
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

/** A bar chart that draws its (stacked) bars, their labels and the x labels; a tap selects a bar segment. */
public class BarChart extends View {
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private OnChartValueSelectedListener listener;
    private IMarker marker;
    private Highlight[] highlighted;
    private boolean touchEnabled = true;
    private final float[] extraOffsets = new float[4];

    public BarChart(Context context) { super(context); }
    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public Description getDescription() { return description; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public BarData getData() { return data; }
    public void setData(BarData data) { this.data = data; invalidate(); }
    public void setDrawGridBackground(boolean enabled) { }
    public void setDrawBarShadow(boolean enabled) { }
    public void setPinchZoom(boolean enabled) { }
    public void setScaleEnabled(boolean enabled) { }
    public void setDrawValueAboveBar(boolean enabled) { }
    public void setFitBars(boolean enabled) { }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left; extraOffsets[1] = top; extraOffsets[2] = right; extraOffsets[3] = bottom;
    }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { listener = l; }
    public void setMarkerView(IMarker marker) { this.marker = marker; }
    public void highlightValues(Highlight[] highs) { highlighted = highs; invalidate(); }
    public Highlight[] getHighlighted() { return highlighted; }
    public void notifyDataSetChanged() { invalidate(); }

    private BarDataSet set() { return data == null || data.getDataSets().isEmpty() ? null : data.getDataSets().get(0); }

    private float maxY(BarDataSet set) {
        if (!Float.isNaN(axisLeft.getAxisMaximum())) return axisLeft.getAxisMaximum();
        float max = 1f;
        for (BarEntry e : set.getEntries()) max = Math.max(max, e.getY());
        return max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        BarDataSet set = set();
        if (set == null || set.getEntries().isEmpty()) return;
        int n = set.getEntries().size();
        float slot = getWidth() / (float) n, bottom = getHeight() - 40f, scale = (bottom - extraOffsets[1]) / maxY(set);
        paint.setTextSize(set.getValueTextSize());
        paint.setTextAlign(Paint.Align.CENTER);
        for (BarEntry e : set.getEntries()) {
            float cx = (e.getX() + 0.5f) * slot, half = data.getBarWidth() * slot / 2f, top = bottom;
            float[] vals = e.isStacked() ? e.getYVals() : new float[] {e.getY()};
            for (int k = 0; k < vals.length; k++) {
                float h = vals[k] * scale;
                paint.setColor(set.getColor(k));
                canvas.drawRect(cx - half, top - h, cx + half, top, paint);
                paint.setColor(set.getValueTextColor());
                canvas.drawText(set.getValueFormatter().getBarStackedLabel(vals[k], e), cx, top - h / 2f, paint);
                top -= h;
            }
            canvas.drawText(xAxis.getValueFormatter().getAxisLabel(e.getX(), xAxis), cx, getHeight() - 10f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        BarDataSet set = set();
        if (!touchEnabled || set == null || event.getAction() != MotionEvent.ACTION_UP) return touchEnabled;
        int i = (int) (event.getX() / (getWidth() / (float) set.getEntries().size()));
        if (i < 0 || i >= set.getEntries().size()) { if (listener != null) listener.onNothingSelected(); return true; }
        BarEntry e = set.getEntries().get(i);
        float scale = (getHeight() - 40f - extraOffsets[1]) / maxY(set), y = (getHeight() - 40f - event.getY()) / scale;
        int stack = 0;
        if (e.isStacked()) for (float acc = 0f; stack < e.getYVals().length - 1 && (acc += e.getYVals()[stack]) < y; ) stack++;
        Highlight h = new Highlight(e.getX(), e.getY(), stack);
        highlightValues(new Highlight[] {h});
        if (marker != null) marker.refreshContent(e, h);
        if (listener != null) listener.onValueSelected(e, h);
        return true;
    }
}
