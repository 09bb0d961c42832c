package app.handlers2;

import app.util.ShapeDrawablesKt;

import android.content.Context;
import android.widget.RelativeLayout;


public final class DashBoardHelper implements androidx.activity.result.ActivityResultCallback<Boolean> {
    public static void applyBackground(Context context, int colorRes, int outlinedRadius, RelativeLayout layout) {
        // colorRes is a resource id and is resolved to a color value here.
        int color = androidx.core.content.ContextCompat.getColor(context, colorRes);
        layout.setBackground(ShapeDrawablesKt.pillOutlined(outlinedRadius, color));
    }

    @Override
    public void onActivityResult(Boolean o) {
        o.booleanValue();
    }
}
