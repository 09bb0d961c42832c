// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
