// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x, y;
    private final int stackIndex;

    public Highlight(float x, float y, int stackIndex) {
        this.x = x;
        this.y = y;
        this.stackIndex = stackIndex;
    }

    public float getX() { return x; }
    public float getY() { return y; }
    public int getStackIndex() { return stackIndex; }
}
