package app.adapter2;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public final class TextStyler {
    /**
     * colorRes is a colour resource id; unit is the TypedValue size unit applied to size.
     */
    public static void applyTextStyle(Context context, int colorRes, TextView textView, int unit, float size) {
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
        textView.setTextSize(unit, size);
    }

    /**
     * Highlighted text: the style's appearance, then the theme's primary colour and the size in
     * unit.
     */
    public static void applyThemedTextStyle(com.obladex.hcmv3.common.data.AuthDataHandler authDataHandler, TextView textView, int unit, float size, int style) {
        textView.setTextAppearance(style);
        textView.setTextColor(android.graphics.Color.parseColor(authDataHandler.getPrimaryColor()));
        textView.setTextSize(unit, size);
    }

    /** The names the leave lists give applyTextStyle. */
    public static void applyTextColor(Context context, int colorRes, TextView textView, int unit, float size) {
        applyTextStyle(context, colorRes, textView, unit, size);
    }

    public static void setTextScale(Context context, int colorRes, TextView textView, int unit, float size) {
        applyTextStyle(context, colorRes, textView, unit, size);
    }

    public static void textStyle(Context context, int colorRes, TextView textView, int unit, float size) {
        applyTextStyle(context, colorRes, textView, unit, size);
    }
}
