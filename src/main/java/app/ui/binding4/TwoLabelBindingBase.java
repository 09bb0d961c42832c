/*
 * Holds two text views for a history row, exposes them through accessors, and inflates the row
 * layout through DataBindingUtil.
 */
package app.ui.binding4;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class TwoLabelBindingBase extends ViewDataBinding {

    public static final int INITIAL_STATE = 0;

    public final TextView tvSubItem1;

    public final TextView tvSubItem2;

    public TwoLabelBindingBase(Object obj, View view, TextView textView, TextView textView2) {
        // An observed field count of 0 means nothing in this row is tracked for changes.
        super(obj, view, 0);
        this.tvSubItem1 = textView;
        this.tvSubItem2 = textView2;
    }

    /** The two labels as ApprovalHistoryAdapter names them. */
    public TextView getStatusText() { return tvSubItem1; }

    public TextView getSummaryText() { return tvSubItem2; }

    public static TwoLabelBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The binding returned is the class registered for this layout, and it must extend this
        // class for the inferred cast to succeed.
        return DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.dialog_post_ot_rate_item, root, attachToRoot);
    }
}
