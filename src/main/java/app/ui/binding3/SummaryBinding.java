/*
 * Abstract base for a summary layout that keeps four text views and a RelativeLayout container,
 * assigned in argument order as the fifth, fourth, sixth and second labels, then the container.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final RelativeLayout container;
    public final TextView fifthLabel;
    public final TextView fourthLabel;
    public final TextView secondLabel;
    public final TextView sixthLabel;

    public SummaryBinding(Object dataBindingComponent, View view, TextView textView, TextView textView2, TextView textView3, TextView textView4, RelativeLayout relativeLayout) {
        // Zero observed fields; no variables are declared.
        super(dataBindingComponent, view, 0);
        this.fifthLabel = textView;
        this.fourthLabel = textView2;
        this.sixthLabel = textView3;
        this.secondLabel = textView4;
        this.container = relativeLayout;
    }
}
