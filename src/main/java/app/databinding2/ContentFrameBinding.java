/*
 * Holds a frame layout's RecyclerView and title TextView as final fields fixed at construction;
 * the zero passed to ViewDataBinding means no observable fields are tracked.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class ContentFrameBinding extends ViewDataBinding {

  public ContentFrameBinding(Object _bindingComponent, View _root
      , RecyclerView recyclerView, TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  public final RecyclerView recyclerView;

  public final TextView titleText;

}
