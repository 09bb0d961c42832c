/*
 * Holds a tabbed screen's tab layout, toolbar, header, title and non-swipeable pager as public
 * final fields, each set once by its subclass's constructor.
 */
package app.binding.list;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;
import com.obladex.hcmv3.common.utils.views.NonSwipeableViewPager;
import androidx.databinding.ViewDataBinding;

public abstract class TabLayoutBindingBase extends ViewDataBinding {

    public final TabLayout tabLayout;

    public final Toolbar toolbar;

    public final RelativeLayout headerLayout;

    public final TextView titleText;

    public final NonSwipeableViewPager pager;

    public TabLayoutBindingBase(View view, RelativeLayout relativeLayout, TextView textView, Toolbar toolbar, TabLayout tabLayout, NonSwipeableViewPager nonSwipeableViewPager, Object obj) {
        // Passes 0 as the local field count, so this binding observes no objects; the component is
        // the last parameter here but the first argument to ViewDataBinding.
        super(obj, view, 0);
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.headerLayout = relativeLayout;
        this.titleText = textView;
        this.pager = nonSwipeableViewPager;
    }
}
