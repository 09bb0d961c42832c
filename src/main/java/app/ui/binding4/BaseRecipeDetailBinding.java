/*
 * Holds, as public final fields, the views of a recipe detail layout and the observable state they
 * show, for a data binding subclass to fill and refresh. The constructor receives every view by
 * position and stores each in its field, and RecipeDetailBinding builds that argument list from
 * its bindings array. The recipeState field starts null and changes only through setState, which
 * this type leaves to the subclass, so the subclass decides how a new state is observed and
 * redrawn.
 */
package app.ui.binding4;

import app.requisition.OtRequestObservable;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseRecipeDetailBinding extends ViewDataBinding {
    public final View bottomSpacer;
    public final ConstraintLayout bottomPanel;
    public final ImageView actionIcon;
    public final RelativeLayout countLayout;
    public final TextView countView;
    public final TextView labelView;
    public final RelativeLayout imageLayout;
    public final TextView imageUrlView;
    public final ImageView imageView;
    public final ConstraintLayout servingsPanel;
    public final View separatorView;
    public final ImageView iconView;
    public final TextView iconLabelView;
    public final TextView servingsView;
    public final RelativeLayout stepLayout;
    public final TextView stepView;
    public final View dividerBottom;
    public final TextView dateView;
    public final RelativeLayout timeLayout;
    public final TextView timeView;
    public final View spacerView;
    public final RecyclerView listView;
    public final TextView sectionView;
    public final TextView noteView;
    public final TextView urlView;
    public final ConstraintLayout topPanel;
    public final RelativeLayout headerLayout;
    public final View dividerTop;
    public final TextView detailView;
    public final TextView summaryView;
    public final TextView extraView;
    public final TextView tagsView;
    public final TextView commentView;
    public final Toolbar toolbar;
    public final ConstraintLayout contentPanel;
    public final View footerDivider;
    /**
     * Read by the subclass on each rebind. While it is null, RecipeDetailBinding shows null text,
     * hides its state-driven views and passes resource id 0 to its images.
     */
    public OtRequestObservable recipeState;
    /**
     * Parameter order differs from field declaration order, and many parameters share a type, so a
     * swapped argument still compiles but binds the wrong view. For example, the second parameter
     * becomes titleView, fed map[11] by RecipeDetailBinding, and the third becomes sectionView,
     * fed map[20].
     */
    public BaseRecipeDetailBinding(Object dataBindingComponent, View view, RelativeLayout relativeLayout,
                                   TextView textView, TextView textView2, View view2, View view3, TextView textView3, TextView textView4,
                                   ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, RelativeLayout relativeLayout2, TextView textView5,
                                   ImageView imageView, TextView textView6, RelativeLayout relativeLayout3, TextView textView7, View view4,
                                   ConstraintLayout constraintLayout3, View view5, ImageView imageView2, TextView textView8, TextView textView9,
                                   RelativeLayout relativeLayout4, TextView textView10, RecyclerView recyclerView, ImageView imageView3,
                                   TextView textView11, RelativeLayout relativeLayout5, TextView textView12, TextView textView13,
                                   TextView textView14, TextView textView15, TextView textView16, Toolbar toolbar,
                                   ConstraintLayout constraintLayout4, View view6, TextView textView17, View view7) {
        // The count 1 reserves one local observable slot in ViewDataBinding, and the subclass uses
        // it as slot 0 when setState registers the state.
        super(dataBindingComponent, view, 1);
        this.headerLayout = relativeLayout;
        this.titleView = textView;
        this.sectionView = textView2;
        this.dividerTop = view2;
        this.dividerBottom = view3;
        this.noteView = textView3;
        this.urlView = textView4;
        this.topPanel = constraintLayout;
        this.bottomPanel = constraintLayout2;
        this.imageLayout = relativeLayout2;
        this.imageUrlView = textView5;
        this.imageView = imageView;
        this.dateView = textView6;
        this.timeLayout = relativeLayout3;
        this.timeView = textView7;
        this.spacerView = view4;
        this.servingsPanel = constraintLayout3;
        this.separatorView = view5;
        this.iconView = imageView2;
        this.iconLabelView = textView8;
        this.servingsView = textView9;
        this.countLayout = relativeLayout4;
        this.countView = textView10;
        this.listView = recyclerView;
        this.actionIcon = imageView3;
        this.labelView = textView11;
        this.stepLayout = relativeLayout5;
        this.stepView = textView12;
        this.detailView = textView13;
        this.summaryView = textView14;
        this.extraView = textView15;
        this.tagsView = textView16;
        this.toolbar = toolbar;
        this.contentPanel = constraintLayout4;
        this.footerDivider = view6;
        this.commentView = textView17;
        this.bottomSpacer = view7;
    }

    /**
     * An implementation must store the state and schedule a rebind. RecipeDetailBinding also moves
     * its change listener to the new object.
     */
    public abstract void setState(OtRequestObservable otRequestObservable);
    /**
     * Declared after the constructor but still a final field, so the constructor must assign it,
     * which it does from the second argument.
     */
    public final TextView titleView;
}
