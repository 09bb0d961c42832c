/*
 * Holds a panel, title, toolbar and list view plus one ListUiState input, detail.
 * ItemStatusBinding implements setDetail by storing detail and observing it as local field 0, then
 * shows titleText only while detail's empty flag is set.
 */
package app.binding2;

import app.rating.ListUiState;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerToolbarBinding extends ViewDataBinding {

    public final RelativeLayout panel;
    public final RecyclerView recycler;

    public final TextView titleText;
    public final Toolbar toolbar;
    public ListUiState detail;

    public RecyclerToolbarBinding(View root, RelativeLayout panel, TextView titleText, Toolbar toolbar, RecyclerView recycler, Object dataBindingComponent) {
        // 1 reserves the single observed field slot that setDetail registers.
        super(dataBindingComponent, root, 1);
        this.panel = panel;
        this.recycler = recycler;
        this.titleText = titleText;

        this.toolbar = toolbar;
    }

    public abstract void setDetail(ListUiState detail);
}
