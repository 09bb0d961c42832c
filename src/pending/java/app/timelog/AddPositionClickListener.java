package app.timelog;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import app.recruitment.requisition.PositionInfo;
import app.recruitment.requisition.RequisitionFragment;

import java.util.ArrayList;

/** Adds the search field's text as a new position of a RequisitionFragment. */
public final class AddPositionClickListener implements View.OnClickListener {
    public final Object target;
    public final Object extra;

    public AddPositionClickListener(Object target, Object extra) {
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        ArrayList<PositionInfo> positions;
                // target is the search field, extra the RequisitionFragment.
                EditText searchText = (EditText) this.target;
                Intrinsics.checkNotNullParameter(searchText, "$searchTxt");
                RequisitionFragment fragment = (RequisitionFragment) this.extra;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String text = searchText.getText().toString();
                // The typed text becomes a new position with the fixed value 2000; empty or
                // repeated text is still added.
                PositionInfo position = new PositionInfo(2000, text);
                positions = fragment.positions;
                positions.add(position);
                Context context = fragment.context;
                fragment.positionAdapter.updateItems(context, positions);
                // The field is cleared and the add button hidden only after the adapter has the
                // grown list.
                searchText.setText("");
                fragment.getAddPositionsBtn().setVisibility(View.GONE);
                return;
    }
}
