/*
 * Holds the views of a checkbox list row (a CheckBox, three text views and a RelativeLayout),
 * which the constructor sets once. The accessors give those views role names. inflate builds the
 * concrete ItemCheckBoxDetailBinding around a freshly inflated row.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class CheckRowBindingBase extends ViewDataBinding {

    public static final int INITIAL_STATE = 0;

    public final CheckBox checkBox;

    public final TextView subItem1;

    public final TextView subItem2;

    public final TextView tvBalance;

    public final RelativeLayout userChecked;

    public CheckRowBindingBase(
            Object obj, View view, CheckBox checkBox, TextView textView, TextView textView2,
            TextView textView3, RelativeLayout relativeLayout) {
        // The 0 tells ViewDataBinding that this binding observes no fields, so it has no
        // updateRegistration slot to fill.
        super(obj, view, 0);
        this.checkBox = checkBox;
        this.subItem1 = textView;
        this.subItem2 = textView2;
        this.tvBalance = textView3;
        this.userChecked = relativeLayout;
    }

    /** The rows' views under the names the reimbursement item adapter uses. */
    public TextView getValueView() { return subItem1; }
    public TextView getSubtitleView() { return tvBalance; }
    public TextView getTitleView() { return subItem2; }
    public RelativeLayout getRowLayout() { return userChecked; }

    /** Inflates list_item_reimbursement_request, the row this binding holds. */
    public static CheckRowBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // No binding component is passed. parent and attachToParent go straight to LayoutInflater,
        // so the row is added to parent here only when attachToParent is true.
        return new ItemCheckBoxDetailBinding(null, inflater.inflate(com.obladex.hcmv3.R.layout.list_item_reimbursement_request, parent, attachToParent));
    }
}
