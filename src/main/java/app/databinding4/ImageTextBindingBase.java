/*
 * Abstract base that keeps three view references and reserves no observer slots with
 * ViewDataBinding.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBindingBase extends ViewDataBinding {
  /**
   * Set to 0 in the static block below.
   */
  public static final int DEFAULT_VALUE;

  public final ImageView imageView;

  public final RelativeLayout container;

  public final TextView titleText;

  static {
    DEFAULT_VALUE = 0;
  }

  public ImageTextBindingBase(View _root, ImageView imageView, RelativeLayout container,
      TextView titleText, Object _bindingComponent) {
    // Takes the root first and the component last, the reverse of ViewDataBinding's order, so
    // callers must follow this class's order.
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.container = container;
    this.titleText = titleText;
  }
}
