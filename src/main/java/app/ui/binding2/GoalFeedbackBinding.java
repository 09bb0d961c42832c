/*
 * Binds a goal feedback layout to a FeedbackCommentState in both directions and sends a new
 * comment when the action image is clicked. Setters and property changes of the state OR bits into
 * mDirtyFlags. executeBindings then takes a snapshot, clears the flags and updates only the views
 * whose masks match, while four InverseBindingListener objects copy edited text back into the
 * state. Bit 1 (state replaced, or field 0) and bit 256 (setup) are in every mask, so either one
 * rebinds all views. onClick reads the view model, checks the trimmed message and stores the
 * request payload before asking for a token refresh.
 */
package app.ui.binding2;

import callback.ClickHandler;
import app.callbacks.ProfileActionCallback;
import app.callbacks.PairCallback;
import app.feedback.CommentTarget;
import app.feedback.FeedBackCommentViewModel;
import app.feedback.FeedbackCommentState;
import app.feedback.SaveCommentListener;
import app.ui.helpers.SafeClickKt;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class GoalFeedbackBinding extends FeedbackBindingBase implements ClickHandler.ClickListener {
    /**
     * Views found by these ids fill slots 8 to 14 of the 15-entry array built by mapBindings. The
     * lower slots come from the layout's binding tags.
     */
    public static final SparseIntArray viewIds;
    public final InverseBindingListener bodyWatcher;
    public final ClickHandler clickHandle;
    public final InverseBindingListener commentWatcher;
    public final ImageView commentWatcher2;
    public final InverseBindingListener footerWatcher;
    /**
     * One bit per pending update: 1 state, 2 view model, 4 status, 8 title, 16 subtitle, 32 hint,
     * 64 empty, 128 message, 256 setup. Always read and written under the instance lock.
     */
    public long mDirtyFlags;
    public final InverseBindingListener titleWatcher;
    public final TextView watcher2;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(2131361935, 8);
        sparseIntArray.put(2131364130, 9);
        sparseIntArray.put(2131363982, 10);
        sparseIntArray.put(2131364148, 11);
        sparseIntArray.put(2131362938, 12);
        sparseIntArray.put(2131362808, 13);
        sparseIntArray.put(2131361902, 14);
    }

    public GoalFeedbackBinding(DataBindingComponent dataBindingComponent, View root) {
        // 15 is the slot count, which must cover index 14, the highest index used by viewIds and
        // by the casts below.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 15, null, viewIds));
    }

    // Takes the views mapped once from the root view
    private GoalFeedbackBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Slot order is fixed by the layout. If a view's type does not match its cast, a
        // ClassCastException is thrown while the binding is built.
        super(dataBindingComponent, root, (EditText) bindings[6], (RelativeLayout) bindings[14], (TextView) bindings[2], (RecyclerView) bindings[13], (CircleImageView) bindings[1], (TextView) bindings[10], (TextView) bindings[3], (Toolbar) bindings[9], (RelativeLayout) bindings[11], (TextView) bindings[4]);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[8];
        LinearLayout linearLayout = (LinearLayout) bindings[12];
        // Copies the typed comment into goalState.message and notifies field 3, which onFieldChange maps to
        // dirty bit 128. With no state bound, the edit is dropped.
        this.commentWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String text = TextViewBindingAdapter.getTextString(GoalFeedbackBinding.this.commentInput);
                FeedbackCommentState feedbackCommentState = GoalFeedbackBinding.this.goalState;
                if (feedbackCommentState != null) {
                    feedbackCommentState.setMessage(text);
                    feedbackCommentState.notifyPropertyChanged(3);
                }
            }
        };
        // The title goes to field 127, which onFieldChange maps to bit 8.
        this.titleWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String text = TextViewBindingAdapter.getTextString(GoalFeedbackBinding.this.titleText);
                FeedbackCommentState feedbackCommentState = GoalFeedbackBinding.this.goalState;
                if (feedbackCommentState != null) {
                    feedbackCommentState.setTitle(text);
                    feedbackCommentState.notifyPropertyChanged(127);
                }
            }
        };
        // statusText feeds subtitle through field 506, which onFieldChange maps to bit 16.
        this.bodyWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String text = TextViewBindingAdapter.getTextString(GoalFeedbackBinding.this.statusText);
                FeedbackCommentState feedbackCommentState = GoalFeedbackBinding.this.goalState;
                if (feedbackCommentState != null) {
                    feedbackCommentState.setSubtitle(text);
                    feedbackCommentState.notifyPropertyChanged(506);
                }
            }
        };
        // The hint goes to field 114, which onFieldChange maps to bit 32.
        this.footerWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String text = TextViewBindingAdapter.getTextString(GoalFeedbackBinding.this.footerText);
                FeedbackCommentState feedbackCommentState = GoalFeedbackBinding.this.goalState;
                if (feedbackCommentState != null) {
                    feedbackCommentState.setHint(text);
                    feedbackCommentState.notifyPropertyChanged(114);
                }
            }
        };
        this.mDirtyFlags = -1L;
        // Clears the binding tags that mapBindings read, now that each view is held in a field.
        this.commentInput.setTag(null);
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        TextView textView = (TextView) bindings[5];
        this.watcher2 = textView;
        textView.setTag(null);
        ImageView imageView = (ImageView) bindings[7];
        this.commentWatcher2 = imageView;
        imageView.setTag(null);
        this.avatarImage.setTag(null);
        this.statusText.setTag(null);
        this.footerText.setTag(null);
        // Stores this binding as the root view's tag so it can be looked up again from the view.
        setRootTag(root);
        // Must exist before the first executeBindings() runs, because bit 256 hands it to the image view.
        this.clickHandle = new ClickHandler(this);
        // Leaves only bit 256, the one-time setup bit, so the first executeBindings() binds everything and hands
        // out the listeners once.
        synchronized (this) {
            this.mDirtyFlags = 256L;
        }
        // Schedules the first executeBindings instead of binding views inside the constructor.
        requestRebind();
    }

    /**
     * Runs when the action image is clicked and returns true whenever a view model is set. The
     * message is trimmed, so "  hi  " is sent as "hi", while null or "   " becomes empty. An empty
     * message makes the navigator receive "e" and a string resource instead of a request being
     * built. The navigator and the target must be non-null on their paths, or requireNonNull
     * throws NullPointerException.
     */
    @Override
    public final Object onClick(int sourceId) {
        FeedBackCommentViewModel viewModel = this.feedState;
        boolean z = false;
        if (viewModel != null) {
            String text = viewModel.getState().getMessage();
            String comment;
            if (text != null) {
                comment = kotlin.text.StringsKt.trim(text).toString();
            } else {
                comment = "";
            }
            if (comment.equals("")) {
                PairCallback messageHost = viewModel.getNavigator();
                Objects.requireNonNull(messageHost);
                messageHost.onPair("e", viewModel.getContext().getString(2131886638));
            } else {
                // The view is optional here. Without one, the payload is still built and the token
                // refresh still starts.
                ProfileActionCallback loadingDialog = viewModel.getView();
                if (loadingDialog != null) {
                    loadingDialog.refresh();
                }
                // The payload holds feedbackId 0, the trimmed text, the goal id and parent
                // feedback id from the target, and refType "goal". For a target with goalId 12 and
                // feedbackId 5, it holds refGoalId 12 and replyFeedbackId 5.
                JSONObject object = new JSONObject();
                try {
                    object.put("feedbackId", 0);
                    object.put("feedbackText", comment);
                    CommentTarget goalTarget = viewModel.getTarget();
                    Objects.requireNonNull(goalTarget);
                    object.put("refGoalId", goalTarget.goalId);
                    CommentTarget replyTarget = viewModel.getTarget();
                    Objects.requireNonNull(replyTarget);
                    object.put("replyFeedbackId", replyTarget.feedbackId);
                    object.put("refType", "goal");
                    // Round-trips through the JSON string so the view model receives a Gson
                    // JsonObject rather than an org.json one.
                    viewModel.setCommentInput(com.google.gson.JsonParser.parseString(object.toString()).getAsJsonObject());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Nothing is sent in this method. SaveCommentListener, built on the same view
                // model that now holds the payload, is handed to refreshAccessToken.
                SaveCommentListener listener = new SaveCommentListener(viewModel);
                viewModel.getAuthSettings().refreshAccessToken(listener);
            }
            z = true;
        }
        return z;
    }

    /**
     * Snapshots and clears mDirtyFlags under the lock, so bits that a watcher or setter sets while
     * views update start a new pass instead of being lost. It reads only the state values whose
     * masks match and writes only those views. Typing into commentInput sets bit 128, so mask 385
     * matches and only commentInput is updated. Replacing the state sets bit 1, which matches all
     * six state masks.
     */
    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int i = 0;
        FeedbackCommentState feedbackCommentState = this.goalState;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str5 = null;
        String str6 = null;

        // 509 joins every state-reading mask, so the getter block is skipped when only bit 2 is
        // dirty.
        if ((j & 509) != 0) {
            if ((j & 261) != 0) {
                if (feedbackCommentState != null) {
                    str6 = feedbackCommentState.getStatus();
                }
            }
            if ((j & 273) != 0) {
                if (feedbackCommentState != null) {
                    str5 = feedbackCommentState.getSubtitle();
                }
            }
            if ((j & 289) != 0) {
                if (feedbackCommentState != null) {
                    str2 = feedbackCommentState.getHint();
                }
            }

            if ((j & 321) != 0) {
                // A null state passes null. The result picks VISIBLE or GONE for watcher2.
                boolean o = safeUnbox(feedbackCommentState != null ? feedbackCommentState.getEmpty() : null);
                if ((j & 321) != 0) {
                    j |= o ? 1024L : 512L;
                }
                // safeUnbox turns a null Boolean into false, so a missing state or a null value
                // hides watcher2.
                i = o ? View.VISIBLE : View.GONE;
            }

            if ((j & 385) != 0) {
                if (feedbackCommentState != null) {
                    str3 = feedbackCommentState.getMessage();
                }
            }
            if ((j & 265) != 0) {
                if (feedbackCommentState != null) {
                    str = feedbackCommentState.getTitle();
                }
            }
        }

        if ((j & 385) != 0) {
            // setText leaves the view alone when its text already matches. The echo from
            // commentWatcher (edit, setMessage, bit 128, this line) therefore does not reset the
            // text or the cursor.
            TextViewBindingAdapter.setText(this.commentInput, str3);
        }
        if ((j & 256) != 0) {
            // Only the after-change callback is used. The watchers are attached once, on the setup
            // bit, not on every state change.
            TextViewBindingAdapter.setTextWatcher(this.commentInput, null, null, null, this.commentWatcher);
            TextViewBindingAdapter.setTextWatcher(this.titleText, null, null, null, this.titleWatcher);
            // Clicks on the image reach onClick through clickHandle. onClick never reads the
            // source id.
            SafeClickKt.setOnSafeClickListener(this.commentWatcher2, this.clickHandle);
            TextViewBindingAdapter.setTextWatcher(this.statusText, null, null, null, this.bodyWatcher);
            TextViewBindingAdapter.setTextWatcher(this.footerText, null, null, null, this.footerWatcher);
        }

        if ((j & 265) != 0) {
            TextViewBindingAdapter.setText(this.titleText, str);
        }

        if ((j & 321) != 0) {
            this.watcher2.setVisibility(i);
        }

        if ((j & 261) != 0) {
            CircleImageView imageView = this.avatarImage;
            // An empty string skips the load and leaves whatever the image already shows. Null is
            // not equal to "", so it is still passed to Picasso.
            if (!"".equals(str6)) {
                com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(str6);
                // The same drawable serves as the placeholder while loading and as the error
                // image. noFade drops the fade-in.
                request.placeholder(2131231178);
                request.error(2131231178);
                request.noFade();
                request.into(imageView);
            }
        }

        if ((j & 273) != 0) {
            TextViewBindingAdapter.setText(this.statusText, str5);
        }

        if ((j & 289) != 0) {
            TextViewBindingAdapter.setText(this.footerText, str2);
        }
    }

    /**
     * Any set bit, including the setup bit alone, counts as a pending binding.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Drops any other pending bits. Bit 256 alone is enough for a full rebind because it appears
     * in every mask in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256L;
        }
        requestRebind();
    }

    /**
     * Routes variable id 228 to setState and 561 to setViewModel, and returns false for any other
     * id. A value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 228) {
            setState((FeedbackCommentState) variable);
        } else if (variableId == 561) {
            setViewModel((FeedBackCommentViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    // Marks the bit of the changed property of the bound state dirty
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0, the state registered in setState, is observed.
        if (localFieldId != 0) return false;
        FeedbackCommentState obj = (FeedbackCommentState) object;
        // Field 0 signals that any property may have changed. Bit 1 is in every mask, so every
        // value is read again.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 184) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 127) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 506) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 114) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        } else if (fieldId == 332) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        } else if (fieldId == 3) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void setState(FeedbackCommentState goalInfo) {
        // Moves observation to the new state, so the old state's property changes stop reaching
        // onFieldChange. Passing null stops observing altogether.
        updateRegistration(0, goalInfo);
        this.goalState = goalInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Tells observers of this binding that variable 228 changed.
        notifyPropertyChanged(228);
        requestRebind();
    }

    @Override
    public final void setViewModel(FeedBackCommentViewModel feedBackCommentViewModel) {
        // Only bit 2 is set, and executeBindings() binds nothing from it. The view model is read when the image
        // is clicked.
        this.feedState = feedBackCommentViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(561);
        requestRebind();
    }

}
