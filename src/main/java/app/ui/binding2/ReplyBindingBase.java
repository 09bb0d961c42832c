/*
 * Holds the reply screen's container, input and list views, plus the view model and state
 * variables that ReplyBinding binds. The subclass passes its mapped views in and implements both
 * setters.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.feedback.FeedbackDialogState;
import app.feedback.FeedbackViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class ReplyBindingBase extends ViewDataBinding {
    public FeedbackViewModel feedState;

    public FeedbackDialogState goalState;

    public final RelativeLayout replyContainer;

    public final EditText replyInput;

    public final RecyclerView replyList;

    public ReplyBindingBase(Object obj, View view, EditText editText, RelativeLayout relativeLayout, RecyclerView recyclerView) {
        // One observed field slot, which setState fills with goalState.
        super(obj, view, 1);
        this.replyInput = editText;
        this.replyContainer = relativeLayout;
        this.replyList = recyclerView;
    }

    public abstract void setState(FeedbackDialogState feedbackDialogState);

    public abstract void setViewModel(FeedbackViewModel feedbackViewModel);
}
