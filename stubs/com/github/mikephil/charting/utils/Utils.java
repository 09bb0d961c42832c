// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls.
package com.github.mikephil.charting.utils;

import java.text.NumberFormat;
import java.util.Locale;

public abstract class Utils {
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
        format.setMaximumFractionDigits(digitCount);
        format.setGroupingUsed(separateThousands);
        return format.format(number);
    }
}
