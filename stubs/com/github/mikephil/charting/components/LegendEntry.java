// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls.
package com.github.mikephil.charting.components;

public class LegendEntry {
    public String label;
    public Legend.LegendForm form = Legend.LegendForm.DEFAULT;
    public float formSize = Float.NaN;
    public int formColor;
}
