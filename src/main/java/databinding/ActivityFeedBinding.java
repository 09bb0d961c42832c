/*
 * A binding for the feed screen that finds its views by id and registers one observable, the
 * pending FeedState, under local id 0. It also feeds the user's typing back into that state.
 * Setting either variable, or any change the registered state reports, invalidates the binding.
 * executeBindings then rewires the action button's click and, when a state is set, copies the
 * state's flag into the visibility of both views and its message into the input.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModel;

import activityfeed.model.ActivityFeedViewModel;
import activityfeed.model.FeedState;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obladex.hcmv3.R;

/**
 * Binding of activity_activity_feed (ActivityFeedActivity). pendingState is observed: its
 * commented flag (the role may post, state 347) shows the action button and the message input, two-way bound to
 * pendingState.message; the action button calls viewModel.onAddNewClick.
 */
public class ActivityFeedBinding extends FeedItemBinding {
    public final Toolbar toolbar;
    public final LinearLayout headerLayout, pillLayout;
    public final RecyclerView filterList, feedList;
    public final ImageView actionButton;
    public final EditText messageInput;
    private ViewModel mViewModel;
    private FeedState mPendingState;

    public ActivityFeedBinding(Object component, View root) {
        super(component, root, 1);
        toolbar = root.findViewById(R.id.toolbar);
        headerLayout = root.findViewById(R.id.headerLayout);
        pillLayout = root.findViewById(R.id.pillLayout);
        filterList = root.findViewById(R.id.filterList);
        feedList = root.findViewById(R.id.feedList);
        actionButton = root.findViewById(R.id.actionButton);
        messageInput = root.findViewById(R.id.messageInput);
        // This is the reverse direction of the two-way binding. After each text change the input's
        // text is written to the pending state if there is one; with no state set, typing is not
        // recorded.
        TextViewBindingAdapter.setTextWatcher(messageInput, null, null, null, () -> {
            if (mPendingState != null) mPendingState.setMessage(TextViewBindingAdapter.getTextString(messageInput));
        });
        // Tagging the root with R.id.dataBinding lets the data-binding runtime find this binding
        // from its view.
        root.setTag(R.id.dataBinding, this);
    }

    public ViewModel getViewModel() { return mViewModel; }
    public void setViewModel(ViewModel viewModel) { mViewModel = viewModel; invalidateAll(); }
    public FeedState getPendingState() { return mPendingState; }

    public void setPendingState(FeedState pendingState) {
        // Registering under local id 0 routes the state's change notifications to onFieldChange;
        // the constructor reserved exactly one such slot.
        updateRegistration(0, pendingState);
        mPendingState = pendingState;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any reported change, whatever the field, triggers a full rebind.
        invalidateAll();
        return true;
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        // With no view model the click listener is removed. The cast requires the view model to be
        // an ActivityFeedViewModel.
        actionButton.setOnClickListener(mViewModel == null ? null : v -> ((ActivityFeedViewModel) mViewModel).onAddNewClick(v));
        if (mPendingState == null) return;
        actionButton.setVisibility(mPendingState.getCommented() ? View.VISIBLE : View.GONE);
        // The input copies the visibility just set on the button, so after each rebind with a
        // state the two views share one visibility.
        messageInput.setVisibility(actionButton.getVisibility());
        // The adapter's setText skips text that already matches, so echoing the user's own typing
        // back through the state does not reset the input.
        TextViewBindingAdapter.setText(messageInput, mPendingState.getMessage());
    }
}
