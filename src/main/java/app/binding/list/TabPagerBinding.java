/*
 * Abstract binding holding a TabLayout, a title TextView and a NonSwipeableViewPager for one
 * layout. It stores them in that order and passes 0, so no observable model is registered.
 */
package app.binding.list;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.obladex.hcmv3.common.utils.views.NonSwipeableViewPager;
import androidx.databinding.ViewDataBinding;

public abstract class TabPagerBinding extends ViewDataBinding {
   public final TabLayout tabLayout;
   public final TextView titleText;
   public final NonSwipeableViewPager viewPager;

   public TabPagerBinding(Object bindingComponent, View root, TabLayout tabLayout, TextView titleText, NonSwipeableViewPager viewPager) {
      super(bindingComponent, root, 0);
      this.tabLayout = tabLayout;
      this.titleText = titleText;
      this.viewPager = viewPager;
   }
}
