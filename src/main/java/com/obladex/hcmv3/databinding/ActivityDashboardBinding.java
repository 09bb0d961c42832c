/*
 * Holds typed references to the thirteen views of the dashboard layout, plus one bindable
 * DashboardViewModel slot, and offers static factories that create or attach the binding. Each
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_dashboard. When no binding component is given, DataBindingUtil's default
 * component is used. A concrete subclass supplies the views through the constructor and implements
 * setViewmodel, and getViewmodel returns whatever has been stored in mViewmodel.
 */
package com.obladex.hcmv3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obladex.hcmv3.R;
import com.obladex.hcmv3.ui.model.DashboardViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * DataBinding-ViewModel binding class for {@code R.layout.activity_dashboard}.
 */
public abstract class ActivityDashboardBinding extends ViewDataBinding {
    @NonNull
    public final View bottomLine;

    @NonNull
    public final RelativeLayout btnBack;

    @NonNull
    public final TextView btnMyInfo;

    @NonNull
    public final ImageView btnNotification;

    @NonNull
    public final TextView btnProfile;

    @NonNull
    public final ImageView btnSetting;

    @NonNull
    public final TextView btnSignout;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView imgSignout;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView notificationCount;

    /**
     * Typed as CircleImageView from the de.hdodenhof library rather than plain ImageView, so that
     * class's own methods are reachable without a cast.
     */
    @NonNull
    public final CircleImageView profileImg;

    @Bindable
    protected DashboardViewModel mViewmodel;

    /**
     * The view parameters come in name-sorted order, the same order the fields are declared in. A
     * subclass must pass its views positionally in exactly this order, because each is stored
     * as-is in the field of that position.
     */
    protected ActivityDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View bottomLine, RelativeLayout btnBack, TextView btnMyInfo, ImageView btnNotification,
        TextView btnProfile, ImageView btnSetting, TextView btnSignout, Guideline guideline,
        ImageView imgSignout, RecyclerView itemList, ImageView logo, TextView notificationCount,
        CircleImageView profileImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLine = bottomLine;
        this.btnBack = btnBack;
        this.btnMyInfo = btnMyInfo;
        this.btnNotification = btnNotification;
        this.btnProfile = btnProfile;
        this.btnSetting = btnSetting;
        this.btnSignout = btnSignout;
        this.guideline = guideline;
        this.imgSignout = imgSignout;
        this.itemList = itemList;
        this.logo = logo;
        this.notificationCount = notificationCount;
        this.profileImg = profileImg;
    }

    /**
     * Implementations decide what storing the view model does beyond assigning mViewmodel, which
     * getViewmodel then returns.
     */
    public abstract void setViewmodel(@Nullable DashboardViewModel viewmodel);

    @Nullable
    public DashboardViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * With a non-null root and attachToRoot true, the inflated layout is added to root. With
     * attachToRoot false, root only serves as the parent context during inflation.
     */
    @NonNull
    public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload taking an explicit component; the non-deprecated overloads pass
     * DataBindingUtil.getDefaultComponent() into it.
     */
    @NonNull
    @Deprecated
    public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, the same as passing a null root and attachToRoot false, as the
     * overload below does.
     */
    @NonNull
    public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from activity_dashboard instead of inflating a new
     * one. The cast assumes the view came from that layout.
     */
    public static ActivityDashboardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDashboardBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDashboardBinding)bind(component, view, R.layout.activity_dashboard);
    }
}
