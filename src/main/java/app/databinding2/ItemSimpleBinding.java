package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obladex.hcmv3.R;

/**
 * The binding of list_item_year_text_leave (the year and selectable-string rows of the leave screens): the row's
 * layout and its text. The adapters also call them container and itemText.
 */
public abstract class ItemSimpleBinding extends ViewDataBinding {

    public final RelativeLayout itemLayout;

    public final TextView titleView;

    protected ItemSimpleBinding(Object obj, View view, RelativeLayout itemLayout, TextView titleView) {
        super(obj, view, 0);
        this.itemLayout = itemLayout;
        this.titleView = titleView;
    }

    public RelativeLayout getContainer() {
        return itemLayout;
    }

    public TextView getItemText() {
        return titleView;
    }

    public static ItemSimpleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.list_item_year_text_leave, parent, attachToParent);
    }
}
