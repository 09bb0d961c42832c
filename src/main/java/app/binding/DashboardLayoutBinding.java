/*
 * Abstract base for the dashboard binding. It holds the activity, the view model and eleven views
 * handed over by the subclass, with no observed slots. The two abstract setters let a subclass
 * store the variables and react to them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obladex.hcmv3.ui.activity.DashBoardActivity;
import com.obladex.hcmv3.utils.views.GridRecyclerView;

import dashboard.DashboardViewModel;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.ViewDataBinding;

public abstract class DashboardLayoutBinding extends ViewDataBinding {
    /**
     * Mutable field that DashboardContentBinding reads when a click happens; null until
     * setActivity runs.
     */
    public DashBoardActivity activity;
    public final ImageView badgeImage;
    public final TextView countView;
    public final GridRecyclerView gridView;
    public final ImageView iconView;
    public final ImageView imageView;
    public final RelativeLayout mainLayout;
    public final CircleImageView profileImage;
    public final View rootView;
    public final TextView statusView;
    public final TextView subtitleView;
    public final TextView titleView;
    public DashboardViewModel viewModel;

    /**
     * Views are stored by position: reportTitle becomes titleView, reportDesc subtitleView,
     * tvTimeC statusView, mySetting badgeImage and text countView.
     */
    public DashboardLayoutBinding(Object bindingComponent, View root, View rootView, RelativeLayout linearLayout, ImageView imageView, TextView reportTitle, TextView reportDesc, ImageView refresh, TextView tvTimeC, GridRecyclerView gridRecyclerView, ImageView mySetting, TextView text, CircleImageView profileImage) {
        // With 0 observed slots, neither variable is watched for property changes.
        super(bindingComponent, root, 0);
        this.rootView = rootView;
        this.mainLayout = linearLayout;
        this.imageView = imageView;
        this.titleView = reportTitle;
        this.subtitleView = reportDesc;
        this.iconView = refresh;
        this.statusView = tvTimeC;
        this.gridView = gridRecyclerView;
        this.badgeImage = mySetting;
        this.countView = text;
        this.profileImage = profileImage;
    }

    public abstract void setActivity(DashBoardActivity activity);

    public abstract void setViewModel(DashboardViewModel viewModel);
}
