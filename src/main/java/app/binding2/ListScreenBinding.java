/*
 * Abstract holder for the views of an HR inquiry row, which a subclass looks up and passes in. It
 * keeps one nested RecyclerView, two layout containers and fifteen TextViews. No variables or
 * observable fields are bound here, so callers write to the views directly. Several field names
 * are only numbered text slots, so the constructor's argument order is the only link between a
 * field and its view.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Views of R.layout.list_item_reach_hr_request (an HR inquiry row) by id; the layout binds no variables. */
public abstract class ListScreenBinding extends ViewDataBinding {
    /**
     * The nested list that sits inside the row.
     */
    public final RecyclerView itemsList;
    public final TextView text13;
    /**
     * The two container views sit between the list and the texts in the argument order.
     */
    public final RelativeLayout mainLayout;
    public final LinearLayout linearLayout;
    public final TextView dateLabel;
    public final TextView nameText;
    public final TextView text11;
    public final TextView text4;
    public final TextView typeText;
    public final TextView text5;
    public final TextView labelView;
    public final TextView text17;
    public final TextView text18;
    public final TextView quantityText;
    public final TextView text10;
    public final TextView text9;
    public final TextView summaryView;
    public final TextView text14;

    /**
     * Arguments are assigned strictly by position. Most of them share the TextView type, so a
     * subclass that passes two of them in the wrong order still compiles but fills the wrong
     * fields.
     */
    protected ListScreenBinding(Object component, View root, RecyclerView itemsList, TextView text13, RelativeLayout mainLayout,
            LinearLayout linearLayout, TextView dateLabel, TextView nameText, TextView text11, TextView text4, TextView typeText,
            TextView text5, TextView labelView, TextView text17, TextView text18, TextView quantityText, TextView text10,
            TextView text9, TextView summaryView, TextView text14) {
        // A field count of 0 means nothing is registered for change callbacks, which is why there
        // is no onFieldChange to override.
        super(component, root, 0);
        this.itemsList = itemsList;
        this.text13 = text13;
        this.mainLayout = mainLayout;
        this.linearLayout = linearLayout;
        this.dateLabel = dateLabel;
        this.nameText = nameText;
        this.text11 = text11;
        this.text4 = text4;
        this.typeText = typeText;
        this.text5 = text5;
        this.labelView = labelView;
        this.text17 = text17;
        this.text18 = text18;
        this.quantityText = quantityText;
        this.text10 = text10;
        this.text9 = text9;
        this.summaryView = summaryView;
        this.text14 = text14;
    }
}
