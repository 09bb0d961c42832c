/*
 * Abstract data binding base exposing a RelativeLayout content area and a title TextView as final
 * fields. The constructor takes the layout before the title.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeBaseBinding extends ViewDataBinding {
   public static final int DEFAULT_VALUE;
   public final RelativeLayout contentLayout;
   public final TextView titleView;

   static {
      DEFAULT_VALUE = 0;
   }

   public RelativeBaseBinding(Object component, View root, RelativeLayout contentLayout, TextView titleView) {
      super(component, root, 0);
      this.contentLayout = contentLayout;
      this.titleView = titleView;
   }
}
