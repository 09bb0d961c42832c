/*
 * Abstract binding for a dashboard layout. It stores eight views passed in by a subclass and two
 * public variables, model and activity. setActivity and setModel have no body here.
 * DashboardBindingImpl supplies them and reads both fields when a card is tapped.
 */
package app.approval.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.recruitment.requisition.AccountViewModel;
import com.obladex.hcmv3.recruitment.ui.activity.RecruitmentDashboardActivity;
import androidx.databinding.ViewDataBinding;

public abstract class DashboardBinding extends ViewDataBinding {
    public final ImageView avatar;

    public final ImageView logo;

    public final CardView cardRequisition;

    public final CardView cardHrPlan;

    public final TextView titleText;

    public final TextView subtitleText;

    public final Toolbar toolbar;

    public final RelativeLayout header;

    /**
     * Public and non-final, so a tap sees whatever value was last assigned, whether through
     * setModel or directly.
     */
    public AccountViewModel model;

    /**
     * Serves as the Context that starts the next screen.
     */
    public RecruitmentDashboardActivity activity;

    public DashboardBinding(Object _bindingComponent, View _root, ImageView avatar, ImageView logo, CardView cardRequisition, CardView cardHrPlan, TextView titleText, TextView subtitleText, Toolbar toolbar, RelativeLayout header) {
        super(_bindingComponent, _root, 0);
        this.avatar = avatar;
        this.logo = logo;
        this.cardRequisition = cardRequisition;
        this.cardHrPlan = cardHrPlan;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        this.header = header;
    }

    public abstract void setActivity(RecruitmentDashboardActivity v);

    public abstract void setModel(AccountViewModel v);
}
