/*
 * Abstract base for a settings row layout that keeps six text views, four relative layouts and two
 * images, each assigned once from a constructor argument. It declares no variables, and the 0
 * passed to super means no observed fields, so the fields stay fixed after construction.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final ImageView arrowIcon;
    public final RelativeLayout bottomRow;
    public final RelativeLayout footerRow;
    public final TextView hintView;
    public final RelativeLayout headerRow;
    public final ImageView iconView;
    public final TextView labelView;
    public final RelativeLayout rightRow;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView unitView;
    public final TextView valueView;

    public SettingsBinding(Object dataBindingComponent, View view, TextView textView, RelativeLayout relativeLayout, TextView textView2, TextView textView3, TextView textView4, RelativeLayout relativeLayout2, ImageView imageView, TextView textView5, ImageView imageView2, TextView textView6, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4) {
        // The argument order differs from the field order, so match by position: for example, the
        // second argument becomes headerRow and the sixth becomes rightRow.
        super(dataBindingComponent, view, 0);
        this.titleView = textView;
        this.headerRow = relativeLayout;
        this.subtitleView = textView2;
        this.valueView = textView3;
        this.unitView = textView4;
        this.rightRow = relativeLayout2;
        this.iconView = imageView;
        this.labelView = textView5;
        this.arrowIcon = imageView2;
        this.hintView = textView6;
        this.footerRow = relativeLayout3;
        this.bottomRow = relativeLayout4;
    }
}
