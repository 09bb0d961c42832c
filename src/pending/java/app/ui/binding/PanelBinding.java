package app.ui.binding;

import F0.j;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shared base holding a title and a vertical content container.
 */
public abstract class PanelBinding extends j {
   public final TextView titleView;
   public final LinearLayout contentLayout;

   public PanelBinding(Object component, View root, TextView titleView, LinearLayout contentLayout) {
      super(0, root, component);
      this.titleView = titleView;
      this.contentLayout = contentLayout;
   }
}
