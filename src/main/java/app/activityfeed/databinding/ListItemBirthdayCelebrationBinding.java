/*
 * Gives a birthday row's views as final fields, each looked up once by its id in root when the
 * binding is built, so binding code reads fields directly. A field is null when the inflated
 * layout has no view with that id, because findViewById returns null then.
 */
package app.activityfeed.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obladex.hcmv3.R;

import databinding.FeedItemBinding;

/** A birthday row (list_item_birthday_celebration) as ActivityFeedAdapter reads it; the mapper builds it as ListItemBirthdayCelebrationBinding2. */
public class ListItemBirthdayCelebrationBinding extends FeedItemBinding {
    public final TextView celebrate, date, friendsTV, reactionCount, comment, sayWishTV;
    public final RecyclerView birthdayRV, commentsRV;
    public final View celebrateWishCL, lInfo, shareToFeedCL, reviewView;
    public final ImageView selectedItemImage;
    public final EditText birthdayCommentInput;

    /**
     * The base binding is built from component and root first; the lookups below all search that
     * same root.
     */
    protected ListItemBirthdayCelebrationBinding(Object component, View root) {
        super(component, root);
        celebrate = root.findViewById(R.id.celebrate);
        date = root.findViewById(R.id.date);
        friendsTV = root.findViewById(R.id.friendsTV);
        reactionCount = root.findViewById(R.id.reactionCount);
        comment = root.findViewById(R.id.comment);
        sayWishTV = root.findViewById(R.id.sayWishTV);
        birthdayRV = root.findViewById(R.id.birthdayRV);
        commentsRV = root.findViewById(R.id.commentsRV);
        celebrateWishCL = root.findViewById(R.id.celebrateWishCL);
        lInfo = root.findViewById(R.id.lInfo);
        shareToFeedCL = root.findViewById(R.id.shareToFeedCL);
        reviewView = root.findViewById(R.id.reviewView);
        selectedItemImage = root.findViewById(R.id.selectedItemImage);
        birthdayCommentInput = root.findViewById(R.id.birthdayCommentInput);
    }
}
