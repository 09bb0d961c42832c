package app.ui.adapter;

import app.adapter3.ColorListAdapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/** Removes the row at position from the ColorListAdapter it is given. */
public final class RemoveColorItemClickListener implements View.OnClickListener {
  public final int position;
  public final Object target;

  public RemoveColorItemClickListener(int position, Object target) {
    this.target = target;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
        ColorListAdapter colorListAdapter = (ColorListAdapter)
        this.target;
        Intrinsics.checkNotNullParameter(colorListAdapter, "this$0");
        // The list is changed first, then refresh() runs; the position is the one captured at
        // creation.
        colorListAdapter.items.remove(this.position);
        colorListAdapter.refresh();
        return;
  }
}
