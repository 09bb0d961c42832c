/*
 * Base for a row binding with an icon, a layout and a text view and no observed fields. Unlike the
 * other bindings here, its constructor takes the root view first and the binding component last.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class RowBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  public final ImageView iconImage;

  public final RelativeLayout rowLayout;

  public final TextView rowText;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public RowBinding(View _root, ImageView iconImage, RelativeLayout rowLayout, TextView rowText,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.iconImage = iconImage;
    this.rowLayout = rowLayout;
    this.rowText = rowText;
  }
}
