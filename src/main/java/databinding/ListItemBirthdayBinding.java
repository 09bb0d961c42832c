package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Binding of list_item_birthday (one birthday in a birthday post): the views the feed module's mapper passes. */
public class ListItemBirthdayBinding extends app.databinding.ReachItemBinding {
    public final TextView textView3;
    public final ImageView imageView1;
    public final View view2;
    public final TextView textView5;
    public final TextView textView4;

    public ListItemBirthdayBinding(Object component, View root, TextView textView3, ImageView imageView1, View view2, TextView textView5, TextView textView4) {
        super(component, root);
        this.textView3 = textView3;
        this.imageView1 = imageView1;
        this.view2 = view2;
        this.textView5 = textView5;
        this.textView4 = textView4;
    }
}
