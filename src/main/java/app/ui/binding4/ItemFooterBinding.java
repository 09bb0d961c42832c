package app.ui.binding4;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds two text views. It passes 0 to the superclass, and its only implementation's k always
 * returns false.
 */
public abstract class ItemFooterBinding extends ViewDataBinding {
   public static final int sLayoutVersion;
   public final TextView mFirstText;
   public final TextView mSecondText;

   static {
      sLayoutVersion = 0;
   }

   public ItemFooterBinding(Object bindingComponent, View root, TextView mFirstText, TextView mSecondText) {
      super(bindingComponent, root, 0);
      this.mFirstText = mFirstText;
      this.mSecondText = mSecondText;
   }
}
