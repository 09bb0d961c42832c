/*
 * Declares the typed binding for the activity_cancel_leave_detail layout. It holds one final
 * reference per view, two bindable variables (a UI model and a view model), and static factories
 * that inflate or bind that layout through ViewDataBinding. A caller gets an instance from inflate
 * or bind, then passes the variables to the abstract setters. A concrete subclass implements those
 * setters and pushes values into the views. The getters return whatever was last stored.
 */
package com.obladex.hcmv3.leave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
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
import com.obladex.hcmv3.leave.ui.model.CancelLeaveDetailUIModel;
import com.obladex.hcmv3.leave.ui.model.CancelLeaveDetailViewModel;

/**
 * The view fields are assigned once in the constructor and never reassigned, so each keeps
 * pointing at the same view for the life of the binding.
 */
public abstract class ActivityCancelLeaveDetailBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final ConstraintLayout back;

    @NonNull
    public final ConstraintLayout botConstraintLayback;

    @NonNull
    public final TextView comTitle;

    @NonNull
    public final EditText comment;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView covering;

    @NonNull
    public final TextView coveringTitle;

    @NonNull
    public final TextView dateTitle;

    @NonNull
    public final TextView from;

    @NonNull
    public final TextView fromTitle;

    @NonNull
    public final TextView fstHalf;

    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final RecyclerView leaveDayList;

    @NonNull
    public final TextView leaveType;

    @NonNull
    public final TextView leaveTypeTitle;

    @NonNull
    public final TextView reason;

    @NonNull
    public final TextView reasonTitle;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView sndHalf;

    @NonNull
    public final Button submitBtn;

    @NonNull
    public final TextView textToolbar;

    @NonNull
    public final TextView to;

    @NonNull
    public final TextView toTitle;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView totalDays;

    @NonNull
    public final TextView totalTitle;

    @NonNull
    public final View view;

    @NonNull
    public final View view4;

    /**
     * Null until setModel stores a value. getModel returns this same reference, not a copy.
     */
    @Bindable
    protected CancelLeaveDetailUIModel mModel;

    /**
     * Null until setViewmodel stores a value. It is read back unchanged by getViewmodel.
     */
    @Bindable
    protected CancelLeaveDetailViewModel mViewmodel;

    /**
     * The views arrive in alphabetical order by field name, not in layout order, so a subclass
     * must pass them in exactly this sequence. _localFieldCount tells ViewDataBinding how many
     * observable objects the subclass will register.
     */
    protected ActivityCancelLeaveDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appbar, ConstraintLayout back, ConstraintLayout botConstraintLayback
        , TextView comTitle, EditText comment, ConstraintLayout contentLayout
        , TextView covering, TextView coveringTitle, TextView dateTitle
        , TextView from, TextView fromTitle, TextView fstHalf
        , Guideline guideline1, Guideline guideline2, RecyclerView leaveDayList
        , TextView leaveType, TextView leaveTypeTitle, TextView reason
        , TextView reasonTitle, ScrollView scrollView, TextView sndHalf
        , Button submitBtn, TextView textToolbar, TextView to
        , TextView toTitle, Toolbar toolbar, TextView totalDays
        , TextView totalTitle, View view, View view4
    ) {
        // The base state must be set up before the view fields, because ViewDataBinding keeps the
        // root and component that later rebinding relies on.
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.back = back;
        this.botConstraintLayback = botConstraintLayback;
        this.comTitle = comTitle;
        this.comment = comment;
        this.contentLayout = contentLayout;
        this.covering = covering;
        this.coveringTitle = coveringTitle;
        this.dateTitle = dateTitle;
        this.from = from;
        this.fromTitle = fromTitle;
        this.fstHalf = fstHalf;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.leaveDayList = leaveDayList;
        this.leaveType = leaveType;
        this.leaveTypeTitle = leaveTypeTitle;
        this.reason = reason;
        this.reasonTitle = reasonTitle;
        this.scrollView = scrollView;
        this.sndHalf = sndHalf;
        this.submitBtn = submitBtn;
        this.textToolbar = textToolbar;
        this.to = to;
        this.toTitle = toTitle;
        this.toolbar = toolbar;
        this.totalDays = totalDays;
        this.totalTitle = totalTitle;
        this.view = view;
        this.view4 = view4;
    }

    public abstract void setModel(@Nullable CancelLeaveDetailUIModel Model);

    @Nullable
    public CancelLeaveDetailUIModel getModel() {
        return mModel;
    }

    public abstract void setViewmodel(@Nullable CancelLeaveDetailViewModel Viewmodel);

    @Nullable
    public CancelLeaveDetailViewModel getViewmodel() {
        return mViewmodel;
    }



    @NonNull
    public static ActivityCancelLeaveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCancelLeaveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaching only if attachToRoot is true.
        // The cast assumes the layout resolves to a subclass of this type.
        return (ActivityCancelLeaveDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_cancel_leave_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCancelLeaveDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, no layout params from a container are applied and the view is left
        // unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCancelLeaveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false means the returned root view has no parent until the caller adds
        // it somewhere.
        return (ActivityCancelLeaveDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_cancel_leave_detail, null, false, component);
    }
    /**
     * For a view that is already inflated from this layout; no new views are created.
     */
    public static ActivityCancelLeaveDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCancelLeaveDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The protected ViewDataBinding.bind looks up the binding registered for this layout id
        // and attaches it to the existing view.
        return (ActivityCancelLeaveDetailBinding)bind(component, view, R.layout.activity_cancel_leave_detail);
    }
}
