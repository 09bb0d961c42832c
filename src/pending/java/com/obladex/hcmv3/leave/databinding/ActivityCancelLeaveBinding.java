/*
 * Declares the cancel-leave screen binding as fields for its app bar, tab layout, toolbar title,
 * toolbar, shadow container and view pager, plus two bindable variables for a CancelLeaveViewModel
 * and a CancelLeaveUIModel. The static inflate and bind methods build an instance for
 * R.layout.activity_cancel_leave and cast it to this type. The non-deprecated overloads pass the
 * default DataBindingUtil component. A concrete subclass supplies the two setters and fills the
 * view fields through the constructor.
 */
package com.obladex.hcmv3.leave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obladex.hcmv3.leave.R;

public abstract class ActivityCancelLeaveBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbar;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final android.widget.TextView textToolbar;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.RelativeLayout topShadow;
    @NonNull
    public final com.obladex.hcmv3.leave.utils.views.NonSwipeableViewPager viewPager;
    @Bindable
    protected com.obladex.hcmv3.leave.ui.model.CancelLeaveViewModel mViewmodel;
    @Bindable
    protected com.obladex.hcmv3.leave.ui.model.CancelLeaveUIModel mModel;

    /**
     * Subclasses pass the views they found in the layout, along with the number of observable
     * slots they track, in this fixed order.
     */
    protected ActivityCancelLeaveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appbar
        , com.google.android.material.tabs.TabLayout tabLayout
        , android.widget.TextView textToolbar
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.RelativeLayout topShadow
        , com.obladex.hcmv3.leave.utils.views.NonSwipeableViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.tabLayout = tabLayout;
        this.textToolbar = textToolbar;
        this.toolbar = toolbar;
        this.topShadow = topShadow;
        this.viewPager = viewPager;
    }
    /**
     * Implementations must store the value in mViewmodel, because getViewmodel returns that field.
     */
    public abstract void setViewmodel(@Nullable com.obladex.hcmv3.leave.ui.model.CancelLeaveViewModel Viewmodel);
    @Nullable
    public com.obladex.hcmv3.leave.ui.model.CancelLeaveViewModel getViewmodel() {
        return mViewmodel;
    }
    /**
     * Implementations must store the value in mModel, because getModel returns that field.
     */
    public abstract void setModel(@Nullable com.obladex.hcmv3.leave.ui.model.CancelLeaveUIModel Model);
    @Nullable
    public com.obladex.hcmv3.leave.ui.model.CancelLeaveUIModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityCancelLeaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, which may be null when none has been set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCancelLeaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes that inflating activity_cancel_leave yields a binding of this type.
        return (ActivityCancelLeaveBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_cancel_leave, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCancelLeaveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCancelLeaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (ActivityCancelLeaveBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_cancel_leave, null, false, bindingComponent);
    }
    public static ActivityCancelLeaveBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCancelLeaveBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Expects a view already inflated from activity_cancel_leave, since the layout id is given
        // here to bind it.
        return (ActivityCancelLeaveBinding)bind(bindingComponent, view, R.layout.activity_cancel_leave);
    }
}
