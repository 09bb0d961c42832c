package app.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.recruitment.requisition.EmployeeEntry;
import app.team.TeamContactAdapter;

import com.obladex.hcmv3.team.ui.activity.TeamProfileActivity;
import com.obladex.hcmv3.team.ui.model.TeamContactModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callback wrapper for list item clicked
 * Kind 0 refreshes the search list and invokes its listener; any other kind opens the contact's team profile.
 */
public final class ContactClickListener implements View.OnClickListener {

    public final int kind;

    /**
     * kind decides how owner and data are read. With 0 they must be a SearchEmpAdapter and its
     * view holder; otherwise a TeamContactAdapter and a TeamContactModel. A mismatch throws
     * ClassCastException.
     */
    public ContactClickListener(RecyclerView.Adapter owner, Object data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    public final RecyclerView.Adapter owner;
    public final Object data;

    @Override
    public final void onClick(View view) {
        switch(kind) {
            case 0:
                {
                    SearchEmpAdapter this$0 = (SearchEmpAdapter) owner;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    SearchEmpAdapter.SearchEmpViewHolder searchEmpViewHolder = (SearchEmpAdapter.SearchEmpViewHolder) data;
                    Intrinsics.checkNotNullParameter(searchEmpViewHolder, "$searchEmpViewHolder");
                    this$0.notifyDataSetChanged();
                    // The listener is static and shared by all SearchEmpAdapter instances. A null
                    // listener leaves only the refresh.
                    SearchEmpAdapter.SearchEmpListener listener = SearchEmpAdapter.listener;
                    if (listener == null) {
                        return;
                    }
                    // A holder without a bound employee skips the callback.
                    EmployeeEntry itemRecord = searchEmpViewHolder.item;
                    if (itemRecord == null) {
                        return;
                    }
                    listener.onItemSelected(itemRecord);
                    break;
                }
            default:
                {
                    TeamContactAdapter this$0 = (TeamContactAdapter) owner;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Intent intent = new Intent(this$0.context.getApplicationContext(), TeamProfileActivity.class);
                    // Required because the activity is started from the application context rather
                    // than from an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("employeeId", ((TeamContactModel) data).getEmployeeId());
                    // Marks the profile as opened from the team list.
                    intent.putExtra("team", true);
                    this$0.context.getApplicationContext().startActivity(intent);
                }
        }
    }
}
