/*
 * Holds the circular progress bar, the three text views, the footer text and the scroll view of a
 * goal progress layout. It also keeps the GoalProgress value that a subclass stores through
 * setGoalDetail.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obladex.hcmv3.performance.utils.CircularSeekBar;

import app.feedback.GoalProgress;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the goal progress binding. Its only bindable variable is goalDetail, set through
 * setGoalDetail.
 */
public abstract class GoalProgressBindingBase extends ViewDataBinding {
    /**
     * Written by subclasses in setGoalDetail. getGoalDetail returns null until that runs.
     */
    protected GoalProgress goalDetail;

    public final TextView descriptionText;

    public final ScrollView scrollView;

    public final CircularSeekBar progressBar;

    public final TextView statusText;

    public final TextView titleText;

    public final TextView footerText;

    public GoalProgressBindingBase(Object obj, View view, CircularSeekBar circularSeekBar, TextView textView, TextView textView2, TextView textView3, ScrollView scrollView, TextView textView4) {
        // Keeps one observed field slot for the subclass to register.
        super(obj, view, 1);
        this.progressBar = circularSeekBar;
        this.titleText = textView;
        this.descriptionText = textView2;
        this.statusText = textView3;
        this.scrollView = scrollView;
        this.footerText = textView4;
    }

    public abstract void setGoalDetail(GoalProgress goalDetail);

    public GoalProgress getGoalDetail() { return goalDetail; }
}
