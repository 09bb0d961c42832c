/*
 * Keeps the fourteen views of one birthday post row as public final fields, each handed in by the
 * caller in constructor order. Nothing is looked up, observed or bound here. The superclass
 * receives only the component and the root, so any variables or rebinding come from it.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Binding of list_item_birthday_celebration (a birthday post): the views the feed module's mapper passes. */
public class ListItemBirthdayCelebrationBinding2 extends app.activityfeed.databinding.ListItemBirthdayCelebrationBinding {
    public final ImageView imageView17;
    public final RelativeLayout relativeLayout4;
    public final RecyclerView recyclerView3;
    public final TextView textView2;
    public final RecyclerView recyclerView12;
    public final TextView textView14;
    public final ImageView imageView15;
    public final TextView textView8;
    public final EditText editText16;
    public final ImageView imageView6;
    public final View view7;
    public final TextView textView10;
    public final TextView textView9;
    public final TextView textView1;

    /**
     * The arguments are stored purely by position. Swapping two views of the same type, such as
     * textView10 and textView9 or recyclerView3 and recyclerView12, still compiles but stores the
     * wrong view in each field.
     */
    public ListItemBirthdayCelebrationBinding2(Object component, View root, ImageView imageView17, RelativeLayout relativeLayout4,
            RecyclerView recyclerView3, TextView textView2, RecyclerView recyclerView12, TextView textView14, ImageView imageView15,
            TextView textView8, EditText editText16, ImageView imageView6, View view7, TextView textView10, TextView textView9,
            TextView textView1) {
        super(component, root);
        this.imageView17 = imageView17;
        this.relativeLayout4 = relativeLayout4;
        this.recyclerView3 = recyclerView3;
        this.textView2 = textView2;
        this.recyclerView12 = recyclerView12;
        this.textView14 = textView14;
        this.imageView15 = imageView15;
        this.textView8 = textView8;
        this.editText16 = editText16;
        this.imageView6 = imageView6;
        this.view7 = view7;
        this.textView10 = textView10;
        this.textView9 = textView9;
        this.textView1 = textView1;
    }
}
