package app.approval;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the title's root layout and its header text, both fixed at construction.
 */
public abstract class DialogTitleBaseBinding extends F0.j {
    public static final int initialFlags = 0;
    public final RelativeLayout rootLayout;
    public final TextView headerText;

    public DialogTitleBaseBinding(Object bindingComponent, View view, RelativeLayout rootLayout, TextView headerText) {
        super(0, view, bindingComponent);
        this.rootLayout = rootLayout;
        this.headerText = headerText;
    }

}
