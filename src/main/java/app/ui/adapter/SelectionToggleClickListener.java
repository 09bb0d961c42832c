/*
 * On a tap, updates the host adapter's selection fields and then calls refresh.
 */
package app.ui.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionToggleClickListener implements View.OnClickListener {
    public final RequestAdapter host;
    public final int position;

    public SelectionToggleClickListener(RequestAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        RequestAdapter host = this.host;
        Intrinsics.checkNotNullParameter(host, "this$0");
        int i = host.selectedPosition;
        int clicked = this.position;
        // Only a second tap on the already selected row flips showSelection, and a tap on another
        // row clears it. For example, with row 2 selected and showSelection false, tapping 2 gives
        // true, tapping 2 again gives false, and tapping 5 gives false with 5 selected.
        host.showSelection = i == clicked && !host.showSelection;
        host.selectedPosition = clicked;
        host.refresh();
    }
}
