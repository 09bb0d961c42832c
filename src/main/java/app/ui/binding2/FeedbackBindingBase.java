/*
 * Declares the view references and two bindable variables for the goal feedback screen.
 * GoalFeedbackBinding fills the views from a single mapped array and implements both setters. The
 * click path reads feedState, while executeBindings and the text watchers read and write
 * goalState, so both stay null until a setter runs.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.feedback.FeedBackCommentViewModel;
import app.feedback.FeedbackCommentState;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.ViewDataBinding;

public abstract class FeedbackBindingBase extends ViewDataBinding {
    /**
     * Null until setViewModel runs. A click while it is null sends nothing and reports false.
     */
    public FeedBackCommentViewModel feedState;

    /**
     * Observed through local field slot 0 once setState registers it. The text watchers write user
     * edits back into it, so it is both a source and a target of the views.
     */
    public FeedbackCommentState goalState;

    public final EditText commentInput;

    public final RelativeLayout replyContainer;

    public final TextView titleText;

    public final RecyclerView itemList;

    public final CircleImageView avatarImage;

    public final TextView dateText;

    public final TextView statusText;

    public final Toolbar toolbar;

    public final RelativeLayout footerLayout;

    public final TextView footerText;

    public FeedbackBindingBase(Object obj, View view, EditText editText, RelativeLayout relativeLayout, TextView textView, RecyclerView recyclerView, CircleImageView circleImageView, TextView textView2, TextView textView3, Toolbar toolbar, RelativeLayout relativeLayout2, TextView textView4) {
        // The 1 makes ViewDataBinding keep one observed field slot, which setState fills with
        // goalState.
        super(obj, view, 1);
        this.commentInput = editText;
        this.replyContainer = relativeLayout;
        this.titleText = textView;
        this.itemList = recyclerView;
        this.avatarImage = circleImageView;
        this.dateText = textView2;
        this.statusText = textView3;
        this.toolbar = toolbar;
        this.footerLayout = relativeLayout2;
        this.footerText = textView4;
    }

    public abstract void setState(FeedbackCommentState feedbackCommentState);

    public abstract void setViewModel(FeedBackCommentViewModel feedBackCommentViewModel);
}
