/*
 * Abstract holder for the seven views of the tabbed screen, stored from constructor arguments,
 * with no observed slots.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;
import com.obladex.hcmv3.common.utils.views.NonSwipeableViewPager;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.ViewDataBinding;

public abstract class TabsLayoutBinding extends ViewDataBinding {
    public final CircleImageView avatarImage;
    public final LinearLayout contentLayout;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final TextView titleView;
    public final TextView subtitleView;
    public final NonSwipeableViewPager viewPager;

    /**
     * Views are stored by position, whatever the names: linearLayout2 becomes subtitleView,
     * textView3 avatarImage, appBarLayout tabLayout, coordinatorLayout viewPager, sz contentLayout
     * and relativeLayout toolbar.
     */
    public TabsLayoutBinding(Object bindingComponent, View root, TextView textView, TextView linearLayout2, CircleImageView textView3, TabLayout appBarLayout, NonSwipeableViewPager coordinatorLayout, LinearLayout sz, Toolbar relativeLayout) {
        // With 0 observed slots, subclasses' onFieldChange never receives a change.
        super(bindingComponent, root, 0);
        this.titleView = textView;
        this.subtitleView = linearLayout2;
        this.avatarImage = textView3;
        this.tabLayout = appBarLayout;
        this.viewPager = coordinatorLayout;
        this.contentLayout = sz;
        this.toolbar = relativeLayout;
    }
}
