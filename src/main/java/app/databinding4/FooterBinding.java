/*
 * Base for a binding that exposes one TextView and observes no fields; LOCAL_FIELD_COUNT is 0,
 * matching the count passed to ViewDataBinding.
 */
package app.databinding4;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class FooterBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  public final TextView messageText;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public FooterBinding(Object _bindingComponent, View _root, TextView messageText) {
    super(_bindingComponent, _root, 0);
    this.messageText = messageText;
  }
}
