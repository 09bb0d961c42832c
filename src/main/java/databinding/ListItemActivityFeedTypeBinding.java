package databinding;

import android.view.View;
import android.widget.TextView;

/** Binding of list_item_activity_feed_type (a feed type chip): its label. */
public class ListItemActivityFeedTypeBinding extends FeedItemBinding {
    public final TextView textView1;

    public ListItemActivityFeedTypeBinding(Object component, View root, TextView textView1) {
        super(component, root);
        this.textView1 = textView1;
    }
}
