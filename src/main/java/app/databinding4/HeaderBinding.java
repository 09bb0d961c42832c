/*
 * Base for a header binding that exposes a single TextView with no observed fields, so
 * LOCAL_FIELD_COUNT and the count passed to ViewDataBinding are both 0.
 */
package app.databinding4;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  public final TextView titleText;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public HeaderBinding(Object _bindingComponent, View _root, TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
  }
}
