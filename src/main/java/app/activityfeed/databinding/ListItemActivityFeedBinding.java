/*
 * Holds direct references to the views of a feed post row, each found once by id under root when
 * the binding is made, so the adapter reads fields instead of searching the view tree on every
 * bind. findViewById returns null for an id absent from the inflated layout, so a field stays null
 * for any view the layout lacks.
 */
package app.activityfeed.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obladex.hcmv3.R;

import databinding.FeedItemBinding;

/** A feed post row (list_item_activity_feed) as ActivityFeedAdapter reads it; the mapper builds it as ListItemActivityFeedBinding2. */
public class ListItemActivityFeedBinding extends FeedItemBinding {
    public final View relativeLayout2, relativeLayout3, indicatorView, commentsContainer, cl;
    public final ImageView imageProfile, privacyIcon, imageFeed, reviewView;
    public final TextView titleTextView, dateView, headerText, content, reactionCount, comment;
    public final RecyclerView recyclerView;
    public final EditText commentInput;

    /**
     * super runs first, as Java requires, so the base binding is set up before the lookups; the
     * final fields keep exactly the views found here.
     */
    protected ListItemActivityFeedBinding(Object component, View root) {
        super(component, root);
        relativeLayout2 = root.findViewById(R.id.relativeLayout2);
        relativeLayout3 = root.findViewById(R.id.relativeLayout3);
        indicatorView = root.findViewById(R.id.indicatorView);
        reviewView = root.findViewById(R.id.reviewView);
        commentsContainer = root.findViewById(R.id.commentsContainer);
        cl = root.findViewById(R.id.cl);
        imageProfile = root.findViewById(R.id.imageProfile);
        privacyIcon = root.findViewById(R.id.privacyIcon);
        imageFeed = root.findViewById(R.id.imageFeed);
        titleTextView = root.findViewById(R.id.titleTextView);
        dateView = root.findViewById(R.id.dateView);
        headerText = root.findViewById(R.id.headerText);
        content = root.findViewById(R.id.content);
        reactionCount = root.findViewById(R.id.reactionCount);
        comment = root.findViewById(R.id.comment);
        recyclerView = root.findViewById(R.id.recyclerView);
        commentInput = root.findViewById(R.id.commentInput);
    }
}
