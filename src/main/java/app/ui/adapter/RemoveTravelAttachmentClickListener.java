/*
 * On a click, removes the item at the stored position from the target TravelAttachmentAdapter's
 * items and calls its refresh.
 */
package app.ui.adapter;

import app.adapter3.TravelAttachmentAdapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/** Removes the row at position from the TravelAttachmentAdapter it is given. */
public final class RemoveTravelAttachmentClickListener implements View.OnClickListener {
  public final int position;
  public final Object target;

  public RemoveTravelAttachmentClickListener(int position, Object target) {
    this.target = target;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
        TravelAttachmentAdapter colorListAdapter = (TravelAttachmentAdapter)
        this.target;
        Intrinsics.checkNotNullParameter(colorListAdapter, "this$0");
        // The position is fixed when the listener is built. If the list has since shrunk so that
        // the position is no longer below its size, remove(int) throws.
        colorListAdapter.items.remove(this.position);
        colorListAdapter.refresh();
        return;
  }
}
