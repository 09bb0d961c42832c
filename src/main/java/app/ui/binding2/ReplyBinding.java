/*
 * Binds a reply input to a FeedbackDialogState in both directions and sends a new goal comment
 * when the action image is clicked. Setters and property changes OR bits into mDirtyFlags: 1
 * state, 2 view model, 4 visible, 8 message, 16 setup. executeBindings snapshots and clears these
 * bits and updates only the matching views. commentWatcher writes typed text into the state.
 * onClick reads the message from the view model's progress state, picks the goal id by owner type,
 * stores the payload and starts a token refresh.
 */
package app.ui.binding2;

import callback.ClickHandler;
import app.callbacks.ProfileActionCallback;
import app.callbacks.PairCallback;
import app.feedback.FeedbackDialogState;
import app.feedback.FeedbackViewModel;
import app.feedback.GoalTarget;
import app.feedback.ReplyGoalTarget;
import app.feedback.SaveFeedbackCallback;
import app.ui.helpers.SafeClickKt;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ReplyBinding extends ReplyBindingBase implements ClickHandler.ClickListener {
    /**
     * Views found by these ids fill slots 4 and 5 of the 6-entry array built by mapBindings.
     */
    public static final SparseIntArray viewIds;
    public final ImageView actionImage;
    public final ClickHandler clickHandle;
    public final InverseBindingListener commentWatcher;
    public long mDirtyFlags;
    public final TextView watcher2;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(2131362807, 4);
        sparseIntArray.put(2131361902, 5);
    }

    public ReplyBinding(DataBindingComponent dataBindingComponent, View root) {
        // 6 slots cover index 5, the highest index used by the casts and by viewIds.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 6, null, viewIds));
    }

    // Takes the views mapped once from the root view
    private ReplyBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, (EditText) bindings[2], (RelativeLayout) bindings[5], (RecyclerView) bindings[4]);
        // Copies the typed reply into goalState.message and notifies field 3, which onFieldChange maps to bit
        // 8. With no state bound, the edit is dropped.
        this.commentWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String text = TextViewBindingAdapter.getTextString(ReplyBinding.this.replyInput);
                FeedbackDialogState feedbackDialogState = ReplyBinding.this.goalState;
                if (feedbackDialogState != null) {
                    feedbackDialogState.setMessage(text);
                    feedbackDialogState.notifyPropertyChanged(3);
                }
            }
        };
        this.mDirtyFlags = -1L;
        this.replyInput.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        TextView textView = (TextView) bindings[1];
        this.watcher2 = textView;
        textView.setTag(null);
        ImageView imageView = (ImageView) bindings[3];
        this.actionImage = imageView;
        imageView.setTag(null);
        // Stores this binding as the root view's tag so it can be found again from the view.
        setRootTag(root);
        this.clickHandle = new ClickHandler(this);
        synchronized (this) {
            // Only the setup bit remains. The first pass therefore attaches commentWatcher and the
            // click listener, and through masks 21 and 25 reads visible and message.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * Returns true whenever a view model is set, whether or not a request is built. A null or
     * whitespace-only message becomes empty and sends "e" and a string resource to the dialog
     * handler. Any other message is sent trimmed.
     */
    @Override
    public final Object onClick(int sourceId) {
        FeedbackViewModel viewModel = this.feedState;
        boolean z = false;
        if (viewModel != null) {
            String text = viewModel.getProgressState().getMessage();
            String comment;
            if (text != null) {
                comment = kotlin.text.StringsKt.trim(text).toString();
            } else {
                comment = "";
            }
            if (comment.equals("")) {
                PairCallback messageHost = viewModel.getDialogHandler();
                Objects.requireNonNull(messageHost);
                messageHost.onPair("e", viewModel.getContext().getString(2131886639));
            } else {
                ProfileActionCallback loadingDialog = viewModel.getView();
                if (loadingDialog != null) {
                    loadingDialog.refresh();
                }
                // Own goals and others' goals keep the goal id in different targets
                int goalId;
                // "SELF".equals also accepts a null owner type, which then takes the team path.
                if ("SELF".equals(viewModel.getOwnerType())) {
                    GoalTarget goalTarget = viewModel.getSelfProfile();
                    Objects.requireNonNull(goalTarget);
                    goalId = goalTarget.goalId;
                } else {
                    ReplyGoalTarget replyGoalTarget = viewModel.getTeamProfile();
                    Objects.requireNonNull(replyGoalTarget);
                    goalId = replyGoalTarget.goalId;
                }
                // feedbackId and replyFeedbackId are fixed at 0 here, unlike the goal feedback
                // binding, which takes the parent id from its target. With owner "SELF" and goal
                // 7, refGoalId is 7.
                JSONObject object = new JSONObject();
                try {
                    object.put("feedbackId", 0);
                    object.put("feedbackText", comment);
                    object.put("refGoalId", goalId);
                    object.put("replyFeedbackId", 0);
                    object.put("refType", "goal");
                    viewModel.setGoalItem(com.google.gson.JsonParser.parseString(object.toString()).getAsJsonObject());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Sending is left to SaveFeedbackCallback, which reaches the refresh with the same
                // view model that holds the stored payload.
                SaveFeedbackCallback callback = new SaveFeedbackCallback(viewModel);
                viewModel.getAuthSettings().refreshAccessToken(callback);
            }
            z = true;
        }
        return z;
    }

    /**
     * Snapshots and clears the flags under the lock, then reads only what the dirty bits require.
     * Typing sets bit 8 through field 3, so mask 25 matches and only replyInput is refreshed;
     * setText skips it if the text already matches. A new state sets bit 1 and refreshes both
     * views.
     */
    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int i = 0;
        String str = null;
        FeedbackDialogState feedbackDialogState = this.goalState;
        // 29 joins masks 21 and 25, so nothing is read when only bit 2 is dirty.
        if ((j & 29) != 0) {
            // 21 = 16+4+1. A null state passes null, and the result picks VISIBLE or GONE
            // for watcher2.
            if ((j & 21) != 0) {
                boolean o = safeUnbox(feedbackDialogState != null ? feedbackDialogState.getVisible() : null);
                if ((j & 21) != 0) {
                    j |= o ? 64L : 32L;
                }
                // A null state or a null value unboxes to false and hides watcher2.
                i = o ? View.VISIBLE : View.GONE;
            }

            if ((j & 25) != 0) {
                if (feedbackDialogState != null) {
                    str = feedbackDialogState.getMessage();
                }
            }
        }

        if ((j & 25) != 0) {
            TextViewBindingAdapter.setText(this.replyInput, str);
        }

        // Attached once, on the setup bit, not on each state change.
        if ((j & 16) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.replyInput, null, null, null, this.commentWatcher);
            SafeClickKt.setOnSafeClickListener(this.actionImage, this.clickHandle);
        }

        if ((j & 21) != 0) {
            this.watcher2.setVisibility(i);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes 561 to setViewModel and 228 to setState, and returns false for any other id. A
        // value of the wrong type throws ClassCastException.
        if (variableId == 561) {
            setViewModel((FeedbackViewModel) variable);
        } else if (variableId == 228) {
            setState((FeedbackDialogState) variable);
        } else {
            return false;
        }
        return true;
    }

    // Marks the bit of the changed property of the bound state dirty
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) return false;
        FeedbackDialogState obj = (FeedbackDialogState) object;
        // Field 0 means any property changed. Bit 1 lies in both masks, so visible and message are
        // both read again.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 332) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 3) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void setViewModel(FeedbackViewModel feedbackViewModel) {
        // Bit 2 is set, but executeBindings() binds nothing from it. The view model is read on click.
        this.feedState = feedbackViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(561);
        requestRebind();
    }

    @Override
    public final void setState(FeedbackDialogState feedbackDialogState) {
        // Sets bit 1 so the next executeBindings() rereads visible and message from the new state.
        updateRegistration(0, feedbackDialogState);
        this.goalState = feedbackDialogState;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(228);
        requestRebind();
    }

}
