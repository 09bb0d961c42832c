/*
 * Exposes typed references to the views of the leave-application layout, along with two
 * independent bindable properties: an ApplyLeaveViewModel and an ApplyLeaveUIModel. A concrete
 * subclass passes every view to the constructor positionally, and each is stored in a final field.
 * The subclass must also implement setViewmodel and setModel, while the getters just return the
 * protected fields. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_apply_leave. When
 * no component is given, they pass DataBindingUtil.getDefaultComponent(). The class itself sets no
 * adapters, listeners or text on any view.
 */
package com.obladex.hcmv3.leave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.obladex.hcmv3.leave.R;
import com.obladex.hcmv3.leave.ui.model.ApplyLeaveUIModel;
import com.obladex.hcmv3.leave.ui.model.ApplyLeaveViewModel;

/**
 * DataBinding-ViewModel binding class for {@code R.layout.activity_apply_leave}.
 */
public abstract class ActivityApplyLeaveBinding extends ViewDataBinding {
    /**
     * Fields are declared in case-sensitive name order, which is why attachTitle precedes
     * attachmentList, and the constructor takes them in that same order. Because views arrive
     * positionally, adding or removing one shifts every later argument a subclass passes.
     */
    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final View attachDivider;

    @NonNull
    public final ImageView attachDoc;

    @NonNull
    public final TextView attachDocTitle;

    @NonNull
    public final ImageView attachImage;

    @NonNull
    public final TextView attachTitle;

    /**
     * attachmentList and leaveTypeList are the two RecyclerView fields. This class gives them no
     * adapter or layout manager, so that setup falls to the code using the binding.
     */
    @NonNull
    public final RecyclerView attachmentList;

    /**
     * buttonApply is the only Button field, and no click handling is attached to it here.
     */
    @NonNull
    public final Button buttonApply;

    /**
     * comment is the one EditText. Its text is not bound to either model by this class, so callers
     * read it from the view.
     */
    @NonNull
    public final EditText comment;

    @NonNull
    public final TextView commentTitle;

    /**
     * The ConstraintLayout, RelativeLayout and ScrollView fields are containers exposed the same
     * way as leaf views, so a caller can reach a whole section through one reference.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final ConstraintLayout contentLayBottom;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView coveringPerson;

    @NonNull
    public final TextView coveringTitle;

    @NonNull
    public final TextView endHr;

    @NonNull
    public final TextView endTitleHr;

    @NonNull
    public final TextView fromDateHr;

    @NonNull
    public final TextView fromHalf;

    @NonNull
    public final TextView fromHalfDay;

    /**
     * Guideline is an invisible constraint anchor with no content, so these four fields matter
     * only to code that moves guide positions at runtime.
     */
    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final Guideline guideline4;

    @NonNull
    public final Guideline guideline5;

    @NonNull
    public final Guideline guideline6;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ImageView imageView7;

    @NonNull
    public final TextView lastLeaveDate;

    @NonNull
    public final TextView lastLeaveTitle;

    @NonNull
    public final TextView leaveBalance;

    @NonNull
    public final TextView leaveBalanceTItle;

    @NonNull
    public final TextView leaveDateHr;

    @NonNull
    public final TextView leaveDateHrTitle;

    @NonNull
    public final RelativeLayout leaveTypeBackLay;

    @NonNull
    public final RecyclerView leaveTypeList;

    @NonNull
    public final TextView leaveTypeListTitle;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final TextView mealBrake;

    @NonNull
    public final TextView midNightTxt;

    @NonNull
    public final TextView noDaysTitle;

    @NonNull
    public final TextView noHoursTitle;

    @NonNull
    public final TextView noOFHours;

    @NonNull
    public final TextView numOfDays;

    @NonNull
    public final RelativeLayout reasonLay;

    /**
     * reasonSpinner is the only Spinner; neither its adapter nor a selection listener is set in
     * this class.
     */
    @NonNull
    public final Spinner reasonSpinner;

    @NonNull
    public final TextView reasonTitle;

    @NonNull
    public final RelativeLayout relativeLayout2;

    @NonNull
    public final RelativeLayout relativeLayout3;

    @NonNull
    public final ConstraintLayout scrolContent;

    @NonNull
    public final TextView startingDate;

    @NonNull
    public final TextView startingFromTitle;

    @NonNull
    public final TextView startingFromTitleHr;

    @NonNull
    public final RelativeLayout tabBackLay;

    @NonNull
    public final TextView tabDays;

    @NonNull
    public final TextView tabHours;

    @NonNull
    public final TextView textToolbar;

    @NonNull
    public final TextView textViewYear;

    @NonNull
    public final TextView toDate;

    @NonNull
    public final TextView toDateTitle;

    @NonNull
    public final TextView toHalf;

    @NonNull
    public final TextView toHalfDay;

    /**
     * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, which is the type
     * AppCompatActivity.setSupportActionBar accepts.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ConstraintLayout topConstraintLay;

    /**
     * Typed as ScrollView, so code holding it can scroll the form without a cast.
     */
    @NonNull
    public final ScrollView topContentLayout;

    @NonNull
    public final View topDivider;

    /**
     * view, view2, view3, view5, view6 and view7 are typed as bare View, like attachDivider and
     * topDivider, and offer only the base View API.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    @NonNull
    public final View view5;

    @NonNull
    public final View view6;

    @NonNull
    public final View view7;

    /**
     * yearBackArrow and yearForwardArrow are ImageViews with no listeners attached by this class.
     */
    @NonNull
    public final ImageView yearBackArrow;

    @NonNull
    public final ImageView yearForwardArrow;

    @NonNull
    public final TextView yearTitle;

    /**
     * Null until setViewmodel assigns it. It is separate from mModel, so setting one leaves the
     * other unchanged here.
     */
    @Bindable
    protected ApplyLeaveViewModel mViewmodel;

    /**
     * Second bindable property, with its own abstract setter. A layout can read both it and
     * mViewmodel at once.
     */
    @Bindable
    protected ApplyLeaveUIModel mModel;

    protected ActivityApplyLeaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appbar, View attachDivider, ImageView attachDoc, TextView attachDocTitle,
        ImageView attachImage, TextView attachTitle, RecyclerView attachmentList, Button buttonApply,
        EditText comment, TextView commentTitle, ConstraintLayout constraintLayout,
        ConstraintLayout constraintLayout2, ConstraintLayout contentLayBottom,
        RelativeLayout contentLayout, TextView coveringPerson, TextView coveringTitle,
        TextView endHr, TextView endTitleHr, TextView fromDateHr, TextView fromHalf,
        TextView fromHalfDay, Guideline guideline3, Guideline guideline4, Guideline guideline5,
        Guideline guideline6, ImageView imageView, ImageView imageView3, ImageView imageView4,
        ImageView imageView5, ImageView imageView7, TextView lastLeaveDate,
        TextView lastLeaveTitle, TextView leaveBalance, TextView leaveBalanceTItle,
        TextView leaveDateHr, TextView leaveDateHrTitle, RelativeLayout leaveTypeBackLay,
        RecyclerView leaveTypeList, TextView leaveTypeListTitle, ConstraintLayout mainLayout,
        TextView mealBrake, TextView midNightTxt, TextView noDaysTitle, TextView noHoursTitle,
        TextView noOFHours, TextView numOfDays, RelativeLayout reasonLay, Spinner reasonSpinner,
        TextView reasonTitle, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3,
        ConstraintLayout scrolContent, TextView startingDate, TextView startingFromTitle,
        TextView startingFromTitleHr, RelativeLayout tabBackLay, TextView tabDays,
        TextView tabHours, TextView textToolbar, TextView textViewYear, TextView toDate,
        TextView toDateTitle, TextView toHalf, TextView toHalfDay, Toolbar toolbar,
        ConstraintLayout topConstraintLay, ScrollView topContentLayout, View topDivider, View view,
        View view2, View view3, View view5, View view6, View view7, ImageView yearBackArrow,
        ImageView yearForwardArrow, TextView yearTitle) {
        // The parent must be built first, as Java requires, so it receives the component and root
        // before any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.attachDivider = attachDivider;
        this.attachDoc = attachDoc;
        this.attachDocTitle = attachDocTitle;
        this.attachImage = attachImage;
        this.attachTitle = attachTitle;
        this.attachmentList = attachmentList;
        this.buttonApply = buttonApply;
        this.comment = comment;
        this.commentTitle = commentTitle;
        this.constraintLayout = constraintLayout;
        this.constraintLayout2 = constraintLayout2;
        this.contentLayBottom = contentLayBottom;
        this.contentLayout = contentLayout;
        this.coveringPerson = coveringPerson;
        this.coveringTitle = coveringTitle;
        this.endHr = endHr;
        this.endTitleHr = endTitleHr;
        this.fromDateHr = fromDateHr;
        this.fromHalf = fromHalf;
        this.fromHalfDay = fromHalfDay;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.guideline5 = guideline5;
        this.guideline6 = guideline6;
        this.imageView = imageView;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView7 = imageView7;
        this.lastLeaveDate = lastLeaveDate;
        this.lastLeaveTitle = lastLeaveTitle;
        this.leaveBalance = leaveBalance;
        this.leaveBalanceTItle = leaveBalanceTItle;
        this.leaveDateHr = leaveDateHr;
        this.leaveDateHrTitle = leaveDateHrTitle;
        this.leaveTypeBackLay = leaveTypeBackLay;
        this.leaveTypeList = leaveTypeList;
        this.leaveTypeListTitle = leaveTypeListTitle;
        this.mainLayout = mainLayout;
        this.mealBrake = mealBrake;
        this.midNightTxt = midNightTxt;
        this.noDaysTitle = noDaysTitle;
        this.noHoursTitle = noHoursTitle;
        this.noOFHours = noOFHours;
        this.numOfDays = numOfDays;
        this.reasonLay = reasonLay;
        this.reasonSpinner = reasonSpinner;
        this.reasonTitle = reasonTitle;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.scrolContent = scrolContent;
        this.startingDate = startingDate;
        this.startingFromTitle = startingFromTitle;
        this.startingFromTitleHr = startingFromTitleHr;
        this.tabBackLay = tabBackLay;
        this.tabDays = tabDays;
        this.tabHours = tabHours;
        this.textToolbar = textToolbar;
        this.textViewYear = textViewYear;
        this.toDate = toDate;
        this.toDateTitle = toDateTitle;
        this.toHalf = toHalf;
        this.toHalfDay = toHalfDay;
        this.toolbar = toolbar;
        this.topConstraintLay = topConstraintLay;
        this.topContentLayout = topContentLayout;
        this.topDivider = topDivider;
        this.view = view;
        this.view2 = view2;
        this.view3 = view3;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.yearBackArrow = yearBackArrow;
        this.yearForwardArrow = yearForwardArrow;
        this.yearTitle = yearTitle;
    }

    /**
     * Concrete bindings implement this; whatever they store in mViewmodel is what getViewmodel
     * returns.
     */
    public abstract void setViewmodel(@Nullable ApplyLeaveViewModel viewmodel);

    /**
     * Returns null until a view model has been set.
     */
    @Nullable
    public ApplyLeaveViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Concrete bindings implement this; whatever they store in mModel is what getModel returns.
     */
    public abstract void setModel(@Nullable ApplyLeaveUIModel model);

    /**
     * Returns null until a model has been set.
     */
    @Nullable
    public ApplyLeaveUIModel getModel() {
        return mModel;
    }

    /**
     * With a non-null root and attachToRoot true, the inflated layout is added to root. A null
     * root means the layout gets no parent-derived layout params.
     */
    @NonNull
    public static ActivityApplyLeaveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload taking an explicit component; the non-deprecated overloads pass
     * DataBindingUtil.getDefaultComponent() into it.
     */
    @NonNull
    @Deprecated
    public static ActivityApplyLeaveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityApplyLeaveBinding>inflateInternal(inflater, R.layout.activity_apply_leave, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent by way of the overload below.
     */
    @NonNull
    public static ActivityApplyLeaveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityApplyLeaveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null root and attachToRoot false, so the returned binding's root is detached
        // and must be attached by the caller.
        return ViewDataBinding.<ActivityApplyLeaveBinding>inflateInternal(inflater, R.layout.activity_apply_leave, null, false, component);
    }

    /**
     * Wraps an already-inflated view instead of inflating a new one, using the default component.
     */
    public static ActivityApplyLeaveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated form taking an explicit component. The cast assumes the view was inflated from
     * activity_apply_leave.
     */
    @Deprecated
    public static ActivityApplyLeaveBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityApplyLeaveBinding)bind(component, view, R.layout.activity_apply_leave);
    }
}
