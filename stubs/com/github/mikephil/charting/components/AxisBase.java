// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    /**
     * Unset limits read as NaN here, whereas the library's getters return the computed range.
     */
    private float granularity = 1f, axisMaximum = Float.NaN, axisMinimum = Float.NaN;
    private int labelCount = 6;
    private boolean drawGridLines = true, drawAxisLine = true, centerAxisLabels, granularityEnabled;
    /** The values the axis draws labels at, as the chart sets them. */
    public float[] mEntries = new float[] {};
    public int mEntryCount;
    private ValueFormatter valueFormatter = new ValueFormatter() { };

    public float getGranularity() { return granularity; }
    public void setGranularity(float granularity) { this.granularity = granularity; granularityEnabled = true; }
    public boolean isGranularityEnabled() { return granularityEnabled; }
    public void setGranularityEnabled(boolean enabled) { granularityEnabled = enabled; }
    public int getLabelCount() { return labelCount; }
    /**
     * No clamping here, unlike the library, which keeps the count between 2 and 25.
     */
    public void setLabelCount(int labelCount) { this.labelCount = labelCount; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(ValueFormatter valueFormatter) { this.valueFormatter = valueFormatter; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }
    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }
    public float getAxisMaximum() { return axisMaximum; }
    public void setAxisMaximum(float max) { axisMaximum = max; }
    public float getAxisMinimum() { return axisMinimum; }
    public void setAxisMinimum(float min) { axisMinimum = min; }
    public void setCenterAxisLabels(boolean enabled) { centerAxisLabels = enabled; }
}
