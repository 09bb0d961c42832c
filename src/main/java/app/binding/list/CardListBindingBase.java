/*
 * Base for a layout with two image cards, a title, a subtitle, a toolbar and a footer, bound to an
 * AttendanceObservable (model) and a ScanDashboardViewModel (state). The views are final fields;
 * the two variables stay mutable, with abstract setters that a subclass must implement.
 */
package app.binding.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.attendance.AttendanceObservable;
import app.attendance.ScanDashboardViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class CardListBindingBase extends ViewDataBinding {

    public final ImageView leftImage;

    public final ImageView rightImage;

    public final CardView leftCard;

    public final CardView rightCard;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Mutable, unlike the views; setModel and setState are the declared way to change model and
     * state.
     */
    public AttendanceObservable model;

    public final Toolbar toolbar;

    public final RelativeLayout footerLayout;

    public ScanDashboardViewModel state;

    public CardListBindingBase(
            Object bindingComponent,
            View rootView,
            ImageView leftImage,
            ImageView rightImage,
            CardView leftCard,
            CardView rightCard,
            TextView titleText,
            TextView subtitleText,
            Toolbar toolbar,
            RelativeLayout footerLayout
    ) {
        // Reserves one local field slot, enough for the binding to observe one object through
        // updateRegistration.
        super(bindingComponent, rootView, 1);

        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.leftCard = leftCard;
        this.rightCard = rightCard;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        this.footerLayout = footerLayout;
    }

    /** The module's mapper and the subclass look the views up through here. */
    public static Object[] mapBindings(View root, int count, android.util.SparseIntArray ids) {
        // Passes a null component and null included-layout info, so callers supply only the root,
        // the slot count and the id map.
        return mapBindings(null, root, count, null, ids);
    }

    public abstract void setModel(AttendanceObservable model);

    public abstract void setState(ScanDashboardViewModel state);
}
