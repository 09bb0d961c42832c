package app.timelog;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ValueCallback;
import app.documents.InquireTypeAdapter;
import app.rating.StatusItem;
import app.recruitment.requisition.RequisitionFragment;
import app.recruitment.requisition.TagInfo;

import java.util.ArrayList;

/**
 * Three click handlers chosen by kind; target and extra change meaning per case.
 */
public final class SearchAddClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public SearchAddClickListener(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                // Kind 0: the same success exit as elsewhere, "finish" first, then dismiss.
                FaceCheckInViewModel owner = (FaceCheckInViewModel) this.target;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Dialog dialog = (Dialog) this.extra;
                Intrinsics.checkNotNullParameter(dialog, "$successDialog");
                ValueCallback navListener = owner.navigationListener;
                Intrinsics.checkNotNull(navListener);
                navListener.onResult("finish");
                dialog.dismiss();
                return;
            case 1:
                // Kind 1: extra is one of this adapter's view holders.
                RecyclerView.Adapter adapter = (InquireTypeAdapter) this.target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                InquireTypeAdapter.InquireTypeViewHolder viewHolder = (InquireTypeAdapter.InquireTypeViewHolder) this.extra;
                Intrinsics.checkNotNullParameter(viewHolder, "$coveringPersonViewHolder");
                adapter.notifyDataSetChanged();
                // itemClickListener is static and shared by every InquireTypeAdapter; the click is
                // dropped when it or the item is unset.
                InquireTypeAdapter.OnItemClickListener listener = InquireTypeAdapter.itemClickListener;
                if (listener != null) {
                    StatusItem item = viewHolder.item;
                    if (item != null) {
                        listener.onItemClick(item);
                    }
                }
                return;
            default:
                EditText searchText = (EditText) this.target;
                Intrinsics.checkNotNullParameter(searchText, "$searchTxt");
                RequisitionFragment fragment = (RequisitionFragment) this.extra;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String text = searchText.getText().toString();
                // Other kinds: the typed text becomes a tag with 2000 and "NEW"; empty text is
                // added too.
                TagInfo tagInfo = new TagInfo(2000, text, "NEW");
                ArrayList<TagInfo> tagInfoList = fragment.tagInfos;
                tagInfoList.add(tagInfo);

                Context context = fragment.context;
                fragment.tagAdapter.updateItems(context, tagInfoList);
                // The tag and position-tag adapters are both refreshed from the same list.
                fragment.posTagAdapter.updateItems(context, tagInfoList);
                searchText.setText("");
                // 8 is View.GONE.
                fragment.getAddTagBtn().setVisibility(8);
                return;
        }
    }
}
