package app.timelog;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import app.recruitment.requisition.RequisitionFragment;
import app.recruitment.requisition.TagInfo;

import java.util.ArrayList;

/** Adds the search field's text as a new tag of a RequisitionFragment; target is the field, extra the fragment. */
public final class AddTagClickListener implements View.OnClickListener {
    public final Object target;
    public final Object extra;

    public AddTagClickListener(Object target, Object extra) {
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
                EditText searchText = (EditText) this.target;
                Intrinsics.checkNotNullParameter(searchText, "$searchTxt");
                RequisitionFragment fragment = (RequisitionFragment) this.extra;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String text = searchText.getText().toString();
                // The typed text becomes a tag with 2000 and "NEW"; empty text is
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
