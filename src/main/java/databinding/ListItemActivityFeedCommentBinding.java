/*
 * Holds the four views of a comment row as final fields. The caller that builds the binding passes
 * them in; nothing is looked up or bound here.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Binding of list_item_activity_feed_comment (a comment row): the views the feed module's mapper passes. */
public class ListItemActivityFeedCommentBinding extends app.databinding.DocumentItemBinding {
    public final ImageView imageView6;
    public final TextView textView3;
    public final View view8;
    public final TextView textView7;

    /**
     * The superclass receives only the component and the root.
     */
    public ListItemActivityFeedCommentBinding(Object component, View root, ImageView imageView6, TextView textView3, View view8, TextView textView7) {
        super(component, root);
        this.imageView6 = imageView6;
        this.textView3 = textView3;
        this.view8 = view8;
        this.textView7 = textView7;
    }
}
