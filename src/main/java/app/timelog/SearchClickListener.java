/*
 * Handles two buttons by kind. Kind 0 sends "finish" to the face check-in navigation listener and
 * closes the success dialog. Any other kind appends the typed text to the requisition's position
 * list as a PositionInfo, refreshes the position adapter, clears the field and hides the
 * add-positions button.
 */
package app.timelog;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import android.widget.EditText;

import app.callbacks.ValueCallback;
import app.recruitment.requisition.PositionInfo;
import app.recruitment.requisition.RecruitmentRequisitionViewModel;

import java.util.ArrayList;

public final class SearchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public SearchClickListener(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        ArrayList<PositionInfo> positions;
        switch (this.kind) {
            case 0:
                // Kind 0 expects target to be the FaceCheckInViewModel and extra the Dialog;
                // navigationListener must be set, or checkNotNull throws before the dismissal.
                FaceCheckInViewModel owner = (FaceCheckInViewModel) this.target;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Dialog dialog = (Dialog) this.extra;
                Intrinsics.checkNotNullParameter(dialog, "$lSuccessDialog");
                ValueCallback navListener = owner.navigationListener;
                Intrinsics.checkNotNull(navListener);
                navListener.onResult("finish");
                dialog.dismiss();
                return;
            default:
                // Other kinds: target is the search field, extra the requisition's view model.
                EditText searchText = (EditText) this.target;
                Intrinsics.checkNotNullParameter(searchText, "$searchTxt");
                RecruitmentRequisitionViewModel fragment = (RecruitmentRequisitionViewModel) this.extra;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String text = searchText.getText().toString();
                // 2000 is the same for every position added here, and the text is taken as typed,
                // so an empty field still adds an entry.
                PositionInfo position = new PositionInfo(2000, text);
                positions = fragment.getPositionList();
                // The list from getPositionList is changed in place, and that same list is then
                // handed to the adapter.
                positions.add(position);
                Context context = fragment.getContext();
                fragment.getPositionAdapter().updateItems(context, positions);
                searchText.setText("");
                fragment.getAddPositionsBtn().setVisibility(View.GONE);
                return;
        }
    }
}
