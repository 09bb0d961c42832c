package app.ui.binding;

import F0.j;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class RelativeBaseBinding extends j {
   /**
    * Always 0. It is set once in the static block.
    */
   public static final int DEFAULT_VALUE;
   public final RelativeLayout contentLayout;
   public final TextView titleView;

   static {
      DEFAULT_VALUE = 0;
   }

   public RelativeBaseBinding(Object component, View root, RelativeLayout contentLayout, TextView titleView) {
      super(0, root, component);
      this.contentLayout = contentLayout;
      this.titleView = titleView;
   }
}
