/*
 * Handles two buttons by kind. Kind 0 sends "finish" to the face check-in navigation listener and
 * closes the success dialog. Any other kind takes the typed text, appends it to the requisition's
 * tag list as a new TagInfo, pushes the list to both tag adapters, clears the field and hides the
 * add-tag button.
 */
package app.timelog;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.view.View;

import android.content.Context;
import android.widget.EditText;

import app.callbacks.ValueCallback;
import app.recruitment.requisition.RecruitmentRequisitionViewModel;
import app.recruitment.requisition.TagInfo;

import java.util.ArrayList;

/**
 * The face check-in success dialog's finish button (kind 0); other kinds add the requisition tag
 * dialog's typed tag. target and extra change meaning per case.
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
                FaceCheckInViewModel owner = (FaceCheckInViewModel) this.target;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Dialog dialog = (Dialog) this.extra;
                Intrinsics.checkNotNullParameter(dialog, "$successDialog");
                ValueCallback navListener = owner.navigationListener;
                Intrinsics.checkNotNull(navListener);
                navListener.onResult("finish");
                dialog.dismiss();
                return;
            default:
                // For non-zero kinds target is the search field and extra the requisition's view
                // model; the opposite pairing throws ClassCastException.
                EditText searchText = (EditText) this.target;
                Intrinsics.checkNotNullParameter(searchText, "$searchTxt");
                RecruitmentRequisitionViewModel fragment = (RecruitmentRequisitionViewModel) this.extra;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String text = searchText.getText().toString();
                // 2000 and "NEW" are the same for every tag added here, and the text is used as
                // typed, so an empty field or a repeated name still adds an entry.
                TagInfo tagInfo = new TagInfo(2000, text, "NEW");
                ArrayList<TagInfo> tagInfoList = fragment.getTagItems();
                // The list returned by getTagItems is changed in place before the adapters are
                // refreshed from it.
                tagInfoList.add(tagInfo);

                Context context = fragment.getContext();
                // The form's tag list and the dialog's chosen tags are both refreshed from the
                // same list.
                fragment.getPosTagAdapter().updateItems(context, tagInfoList);
                fragment.getRrfTagAdapter().setItems(context, tagInfoList);
                searchText.setText("");
                fragment.getAddTagBtn().setVisibility(View.GONE);
                return;
        }
    }
}
