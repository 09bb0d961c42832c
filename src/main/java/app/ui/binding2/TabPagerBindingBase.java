/*
 * Holds the tab layout, toolbar, container and non-swipeable pager that TabPagerBinding maps from
 * its layout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;
import com.obladex.hcmv3.common.utils.views.NonSwipeableViewPager;
import androidx.databinding.ViewDataBinding;

public abstract class TabPagerBindingBase extends ViewDataBinding {
    public final RelativeLayout container;

    public final NonSwipeableViewPager pager;

    public final TabLayout tabs;

    public final Toolbar toolbar;

    public TabPagerBindingBase(Object obj, View view, TabLayout tabLayout, Toolbar toolbar, RelativeLayout relativeLayout, NonSwipeableViewPager nonSwipeableViewPager) {
        // Zero observed field slots, so this binding watches no observable object.
        // TabPagerBinding.onFieldChange always returns false to match.
        super(obj, view, 0);
        this.tabs = tabLayout;
        this.toolbar = toolbar;
        this.container = relativeLayout;
        this.pager = nonSwipeableViewPager;
    }
}
