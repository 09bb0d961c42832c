package app.adapter2;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public final class TextStyler {
    /**
     * i is a colour resource id; i2 is the TypedValue size unit applied to f.
     */
    public static void applyTextStyle(Context context, int i, TextView textView, int i2, float f) {
        textView.setTextColor(ContextCompat.getColor(context, i));
        textView.setTextSize(i2, f);
    }

    /**
     * Highlighted text: the style's appearance, then the theme's primary colour and the size f in
     * unit i.
     */
    public static void applyThemedTextStyle(com.obladex.hcmv3.common.data.AuthDataHandler authDataHandler, TextView textView, int i, float f, int style) {
        textView.setTextAppearance(style);
        textView.setTextColor(android.graphics.Color.parseColor(authDataHandler.getPrimaryColor()));
        textView.setTextSize(i, f);
    }

    /** The names the leave lists give applyTextStyle. */
    public static void applyTextColor(Context context, int i, TextView textView, int i2, float f) {
        applyTextStyle(context, i, textView, i2, f);
    }

    public static void setTextScale(Context context, int i, TextView textView, int i2, float f) {
        applyTextStyle(context, i, textView, i2, f);
    }

    public static void textStyle(Context context, int i, TextView textView, int i2, float f) {
        applyTextStyle(context, i, textView, i2, f);
    }
}
