/*
 * Abstract binding base that exposes a relative-layout container, a tab strip, a toolbar and a
 * non-swipeable pager from a tabbed layout. It passes 0 local fields to ViewDataBinding, and
 * ApprovalChainItem fills all four fields from its mapped views.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;
import com.obladex.hcmv3.common.utils.views.NonSwipeableViewPager;
import androidx.databinding.ViewDataBinding;

public abstract class MainTabsBinding extends ViewDataBinding {
    public final RelativeLayout container;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final NonSwipeableViewPager viewPager;

    public MainTabsBinding(Object _bindingComponent, View _root
        , TabLayout tabLayout, Toolbar toolbar, RelativeLayout container, NonSwipeableViewPager viewPager) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
