package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Row binding with no variables. The 0 passed to super matches ItemRowBindingImpl.onFieldChange, which accepts
 * no observed field.
 */
public abstract class ItemRowBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final LinearLayout container;
    public final View dividerView;
    public final TextView valueView;

    public ItemRowBinding(Object dataBindingComponent, View view, LinearLayout linearLayout, View view2, TextView textView) {
        super(dataBindingComponent, view, 0);
        this.container = linearLayout;
        this.dividerView = view2;
        this.valueView = textView;
    }
}
