package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModel;

import activityfeed.model.FeedState;

import com.obladex.hcmv3.R;

/**
 * Binding of activity_activity_feed (ActivityFeedActivity). pendingState is observed: its
 * commented flag (the role may post, state 347) shows the action button.
 */
public class ActivityFeedBinding extends FeedItemBinding {
    public final Toolbar toolbar;
    public final LinearLayout headerLayout, pillLayout;
    public final RecyclerView filterList, feedList;
    public final ImageView actionButton;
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
        root.setTag(R.id.dataBinding, this);
    }

    public ViewModel getViewModel() { return mViewModel; }
    public void setViewModel(ViewModel viewModel) { mViewModel = viewModel; }
    public FeedState getPendingState() { return mPendingState; }

    public void setPendingState(FeedState pendingState) {
        updateRegistration(0, pendingState);
        mPendingState = pendingState;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        invalidateAll();
        return true;
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        if (mPendingState != null) actionButton.setVisibility(mPendingState.getCommented() ? View.VISIBLE : View.GONE);
    }
}
