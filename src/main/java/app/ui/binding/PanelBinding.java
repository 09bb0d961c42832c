/*
 * Abstract data binding base exposing a panel's title TextView and LinearLayout content area as
 * final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class PanelBinding extends ViewDataBinding {
   public final TextView titleView;
   public final LinearLayout contentLayout;

   public PanelBinding(Object component, View root, TextView titleView, LinearLayout contentLayout) {
      // Passing 0 tells the base class that no observable fields are tracked.
      super(component, root, 0);
      this.titleView = titleView;
      this.contentLayout = contentLayout;
   }
}
