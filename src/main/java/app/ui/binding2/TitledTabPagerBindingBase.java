/*
 * Holds the container, title text, toolbar, tabs and non-swipeable pager of the titled tab layout,
 * all set once by TitledTabPagerBinding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;
import com.obladex.hcmv3.common.utils.views.NonSwipeableViewPager;
import androidx.databinding.ViewDataBinding;

public abstract class TitledTabPagerBindingBase extends ViewDataBinding {
    public final RelativeLayout container;

    public final NonSwipeableViewPager pager;

    public final TabLayout tabs;

    public final TextView titleText;

    public final Toolbar toolbar;

    public TitledTabPagerBindingBase(View view, RelativeLayout relativeLayout, TextView textView, Toolbar toolbar, TabLayout tabLayout, NonSwipeableViewPager nonSwipeableViewPager, Object obj) {
        // The binding component arrives last but goes first to ViewDataBinding. The 1 keeps one
        // observed field slot, which TitledTabPagerBinding.onFieldChange handles as slot 0.
        super(obj, view, 1);
        this.tabs = tabLayout;
        this.titleText = textView;
        this.toolbar = toolbar;
        this.container = relativeLayout;
        this.pager = nonSwipeableViewPager;
    }
}
