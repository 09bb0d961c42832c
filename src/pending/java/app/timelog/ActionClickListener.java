package app.timelog;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ValueCallback;
import app.timeline.GradientItemAdapter;

/**
 * Two click handlers chosen by kind; target and extra hold different objects in each case.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ActionClickListener(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                // Kind 0: target is a FaceCheckInViewModel, extra its success dialog.
                FaceCheckInViewModel owner = (FaceCheckInViewModel) this.target;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Dialog dialog = (Dialog) this.extra;
                Intrinsics.checkNotNullParameter(dialog, "$lSuccessDialog");
                ValueCallback navListener = owner.navigationListener;
                Intrinsics.checkNotNull(navListener);
                // The navigation result is sent before the dialog closes.
                navListener.onResult("locationsetting");
                dialog.dismiss();
                return;
            default:
                // Other kinds: target is a GradientItemAdapter, extra one of its view holders.
                RecyclerView.Adapter adapter = (GradientItemAdapter) this.target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                GradientItemAdapter.GradientViewHolder viewHolder = (GradientItemAdapter.GradientViewHolder) this.extra;
                Intrinsics.checkNotNullParameter(viewHolder, "$mealViewHolder");
                adapter.notifyDataSetChanged();
                // selectionListener is static, so every adapter shares it; nothing is called
                // unless it and the item are set.
                GradientItemAdapter.ItemActionListener selectionListener = GradientItemAdapter.selectionListener;
                if (selectionListener != null && viewHolder.item != null) {
                    selectionListener.onEditClick();
                }
                return;
        }
    }
}
