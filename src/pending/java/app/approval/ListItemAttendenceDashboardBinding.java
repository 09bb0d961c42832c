package app.approval;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.cardview.widget.CardView;
import com.obladex.hcmv3.R;

/**
 * Binding of list_item_attendence_dashboard: one request-type tile of the attendance dashboard.
 */
public class ListItemAttendenceDashboardBinding extends ViewDataBinding {
    public final CardView attendanceCard;
    public final TextView attendanceTitle;
    public final TextView attendanceLabel;
    public final ImageView attendanceIcon;

    public ListItemAttendenceDashboardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        attendanceCard = root.findViewById(R.id.attendanceCard);
        attendanceTitle = root.findViewById(R.id.attendanceTitle);
        attendanceLabel = root.findViewById(R.id.attendanceLabel);
        attendanceIcon = root.findViewById(R.id.attendanceIcon);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
