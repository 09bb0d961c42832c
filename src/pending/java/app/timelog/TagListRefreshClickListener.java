package app.timelog;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModel;

import app.recruitment.requisition.RequisitionFragment;
import app.recruitment.requisition.TagInfo;

import java.util.ArrayList;

/** Re-sends a RequisitionFragment's tag list to its adapter and closes the dialog. */
public final class TagListRefreshClickListener implements View.OnClickListener {
    public final ViewModel owner;
    public final Dialog dialog;

    public TagListRefreshClickListener(ViewModel owner, Dialog d) {
        this.owner = owner;
        this.dialog = d;
    }

    @Override
    public final void onClick(View v) {
                RequisitionFragment fragment = (RequisitionFragment) this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Dialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "$d");
                ArrayList<TagInfo> tagInfoList = fragment.tagInfos;
                Context context = fragment.context;
                // Re-sends the current tag list to the adapter unchanged, then closes the dialog.
                fragment.tagAdapter.updateItems(context, tagInfoList);
                dialog.dismiss();
                return;
    }
}
