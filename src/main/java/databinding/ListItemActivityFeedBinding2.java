package databinding;

import android.view.View;

/** Binding of list_item_activity_feed (a feed post row): its views are looked up by id in ListItemActivityFeedBinding. */
public class ListItemActivityFeedBinding2 extends app.activityfeed.databinding.ListItemActivityFeedBinding {
    public ListItemActivityFeedBinding2(Object component, View root) {
        super(component, root);
        root.setTag(com.obladex.hcmv3.R.id.dataBinding, this);
    }
}
