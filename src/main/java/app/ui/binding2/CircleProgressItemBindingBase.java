package app.ui.binding2;

import app.feedback.GoalSummaryUiState;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obladex.hcmv3.performance.utils.CircularProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views for CircleProgressItemBinding, in the order its constructor passes them, plus
 * the GoalSummaryUiState it renders. The views are final and assigned once; item stays mutable so that
 * setItem can replace it.
 */
public abstract class CircleProgressItemBindingBase extends ViewDataBinding {
    public GoalSummaryUiState item;
    public final CircularProgressBar progressBar;
    public final CircleImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final RelativeLayout layoutRoot;
    public final RecyclerView recyclerView;
    public final TextView timeView;


    public CircleProgressItemBindingBase(Object obj, View view,
                                            CircularProgressBar circularProgressBar, CircleImageView circleImageView, TextView textView, TextView textView2,
                                            RelativeLayout relativeLayout, RecyclerView recyclerView, TextView textView3) {
        super(obj, view, 1);
        this.progressBar = circularProgressBar;
        this.imageView = circleImageView;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.layoutRoot = relativeLayout;
        this.recyclerView = recyclerView;
        this.timeView = textView3;
    }

    /**
     * CircleProgressItemBinding stores the model here and sets dirty bit 0x1.
     */
    public abstract void setItem(GoalSummaryUiState item);
}
