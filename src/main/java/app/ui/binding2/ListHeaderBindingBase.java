/*
 * Holds the header's nine views as final fields and the GoalSummaryUiState as a mutable field that
 * setItem replaces. ListHeaderBinding resolves the views from its bindings array, passes them here
 * in parameter order, and then renders from item.
 */
package app.ui.binding2;

import app.feedback.GoalSummaryUiState;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obladex.hcmv3.performance.utils.CircularProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ListHeaderBindingBase extends ViewDataBinding {
    public GoalSummaryUiState item;
    public final CircularProgressBar progressBar;
    public final CircleImageView imageView;
    public final TextView titleView;
    public final RelativeLayout layoutRoot;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final TextView subtitleView;
    public final TextView timeView;
    public final TextView durationView;


    public ListHeaderBindingBase(Object obj, View view,
                                    CircularProgressBar circularProgressBar, CircleImageView circleImageView, TextView textView,
                                    RelativeLayout relativeLayout, RecyclerView recyclerView, RecyclerView recyclerView2,
                                    TextView textView2, TextView textView3, TextView textView4) {
        // The 1 reserves one observed-field slot, index 0, which ListHeaderBinding.setItem passes
        // to updateRegistration and its onFieldChange checks for.
        super(obj, view, 1);
        this.progressBar = circularProgressBar;
        this.imageView = circleImageView;
        this.titleView = textView;
        this.layoutRoot = relativeLayout;
        this.firstList = recyclerView;
        this.secondList = recyclerView2;
        this.subtitleView = textView2;
        this.timeView = textView3;
        this.durationView = textView4;
    }

    /**
     * ListHeaderBinding implements this by registering the model in slot 0, storing it in item and
     * raising bit 0x1 before requesting a rebind.
     */
    public abstract void setItem(GoalSummaryUiState goalsummaryuistate);
}
