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
}
