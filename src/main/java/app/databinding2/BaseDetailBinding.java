/*
 * Abstract binding base for a layout with a toolbar, a RelativeLayout and five rows, each made of
 * a CardView, an ImageView and a TextView kept in separate fields. Subclasses supply every view
 * through the constructor, in its parameter order, and fill the activity, view model and presenter
 * slots through the three abstract setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.obladex.hcmv3.leave.ui.activity.LeaveDashboardActivity;

import app.leave.viewmodel.ApproverViewModel;
import app.leave.viewmodel.SubmitButtonState;
import androidx.databinding.ViewDataBinding;

public abstract class BaseDetailBinding extends ViewDataBinding {
    public final ImageView iconFifth;
    public final ImageView iconFirst;
    public final ImageView iconFourth;
    public final ImageView iconSecond;
    public final ImageView iconThird;
    public final CardView cardFifth;
    public final CardView cardFirst;
    public final CardView cardFourth;
    public final CardView cardSecond;
    public final CardView cardThird;
    public final TextView labelFifth;
    public final TextView labelFirst;
    public final TextView labelFourth;
    public final TextView labelSecond;
    public final TextView labelThird;
    public final Toolbar toolbar;
    /**
     * This RelativeLayout is separate from the _root view passed to the superclass; a subclass
     * decides which view goes into each.
     */
    public final RelativeLayout root;

    public BaseDetailBinding(Object _bindingComponent, View _root
        , ImageView iconFifth, ImageView iconFirst, ImageView iconFourth, ImageView iconSecond, ImageView iconThird, CardView cardFifth, CardView cardFirst, CardView cardFourth, CardView cardSecond, CardView cardThird, TextView labelFifth, TextView labelFirst, TextView labelFourth, TextView labelSecond, TextView labelThird, Toolbar toolbar, RelativeLayout root) {
        // The count 1 sizes ViewDataBinding's table of observed fields, so 0 is the only valid
        // local field index a subclass can register.
        super(_bindingComponent, _root, 1);
        // Fields are assigned by name, not by position, so each constructor argument must be the
        // view meant for the matching field.
        this.iconFifth = iconFifth;
        this.iconFirst = iconFirst;
        this.iconFourth = iconFourth;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.cardFifth = cardFifth;
        this.cardFirst = cardFirst;
        this.cardFourth = cardFourth;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.labelFifth = labelFifth;
        this.labelFirst = labelFirst;
        this.labelFourth = labelFourth;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.toolbar = toolbar;
        this.root = root;
    }

    public abstract void setActivity(LeaveDashboardActivity Activity);

    public abstract void setViewModel(ApproverViewModel ViewModel);

    public abstract void setPresenter(SubmitButtonState presenter);

    public LeaveDashboardActivity mActivity;
    public ApproverViewModel mViewModel;
    public SubmitButtonState mPresenter;
}
