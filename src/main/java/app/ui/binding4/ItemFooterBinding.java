package app.ui.binding4;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds two text views. It passes 0 to the superclass, and its only implementation's onFieldChange always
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

    /** Inflates list_item_transfer_status through the app's binding mapper. */
    public static ItemFooterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.list_item_transfer_status, root, attachToRoot);
    }
}
