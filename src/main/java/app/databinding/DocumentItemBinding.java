/*
 * A row binding that finds its four views by id in the inflated root instead of through
 * mapBindings. Its static inflate goes through DataBindingUtil for the comment row layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.obladex.hcmv3.R;

import databinding.FeedItemBinding;

/** One comment (list_item_activity_feed_comment) as DocumentListAdapter reads it; the mapper builds it as ListItemActivityFeedCommentBinding. */
public class DocumentItemBinding extends FeedItemBinding {
    public final View row, mDevider;
    public final TextView typeTxt, valueTxt;

    protected DocumentItemBinding(Object component, View root) {
        super(component, root);
        // findViewById returns null for an id that is not in the layout, which leaves that field
        // null.
        row = root.findViewById(R.id.row);
        mDevider = root.findViewById(R.id.mDevider);
        typeTxt = root.findViewById(R.id.typeTxt);
        valueTxt = root.findViewById(R.id.valueTxt);
    }

    public static DocumentItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The result is cast to DocumentItemBinding, so the binding class built for this layout
        // must extend it.
        return DataBindingUtil.inflate(inflater, R.layout.list_item_activity_feed_comment, parent, attachToParent);
    }
}
