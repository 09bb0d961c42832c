/*
 * A birthday row binding: the constructor looks up the image, the container and three text views
 * by id in the inflated root, and inflate goes through DataBindingUtil for list_item_birthday.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.obladex.hcmv3.R;

import databinding.FeedItemBinding;

/** One birthday of a birthday row (list_item_birthday) as ReachListAdapter reads it; the mapper builds it as ListItemBirthdayBinding. */
public class ReachItemBinding extends FeedItemBinding {
    public final ImageView itemImage;
    public final View containerLayout;
    public final TextView nameText, reqCount, birthdayTxt;

    protected ReachItemBinding(Object component, View root) {
        super(component, root);
        // Each lookup is by id, so an id missing from the inflated layout leaves its field null.
        itemImage = root.findViewById(R.id.itemImage);
        containerLayout = root.findViewById(R.id.containerLayout);
        nameText = root.findViewById(R.id.nameText);
        reqCount = root.findViewById(R.id.reqCount);
        birthdayTxt = root.findViewById(R.id.birthdayTxt);
    }

    public static ReachItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflated binding is cast to ReachItemBinding, so a class built for this layout that
        // does not extend it throws ClassCastException here.
        return DataBindingUtil.inflate(inflater, R.layout.list_item_birthday, parent, attachToParent);
    }
}
