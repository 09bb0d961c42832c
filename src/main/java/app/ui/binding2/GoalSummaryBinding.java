/*
 * Holds the views of one goal-summary row as final fields so code outside the binding can fill
 * them, and inflates that row through DataBindingUtil. DataBindingUtil returns whichever concrete
 * subclass the module's mapper builds for the layout. The base never binds data itself: the
 * subclass constructor hands in the views once, and they stay fixed for the binding's life.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obladex.hcmv3.R;

/**
 * Base of ListItemGoalSummaryBinding (list_item_goal_summary): one goal's row with its two progress
 * bars and their labels, the title, the achieved/pending label and value, and the date.
 */
public abstract class GoalSummaryBinding extends ViewDataBinding {
    public final ProgressBar progressPrimary;
    public final TextView progressPrimaryLabel;
    public final ProgressBar progressSecondary;
    public final TextView progressSecondaryLabel;
    public final TextView titleView;
    public final TextView typeLabel;
    public final TextView valueView;
    public final TextView dateView;

    /**
     * The views arrive in this fixed order from the subclass; swapping two arguments of the same
     * type still compiles but wires the wrong widget to a field.
     */
    protected GoalSummaryBinding(Object bindingComponent, View root, ProgressBar progressPrimary, TextView progressPrimaryLabel,
            ProgressBar progressSecondary, TextView progressSecondaryLabel, TextView titleView, TextView typeLabel,
            TextView valueView, TextView dateView) {
        // Zero local observable fields, so the row watches no observable data.
        super(bindingComponent, root, 0);
        this.progressPrimary = progressPrimary;
        this.progressPrimaryLabel = progressPrimaryLabel;
        this.progressSecondary = progressSecondary;
        this.progressSecondaryLabel = progressSecondaryLabel;
        this.titleView = titleView;
        this.typeLabel = typeLabel;
        this.valueView = valueView;
        this.dateView = dateView;
    }

    /**
     * With attachToParent true the inflated row is added to parent at once; pass false when a
     * caller such as a RecyclerView attaches the view itself.
     */
    public static GoalSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.list_item_goal_summary, parent, attachToParent);
    }
}
