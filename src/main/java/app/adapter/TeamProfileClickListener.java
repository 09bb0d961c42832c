/*
 * Click handler for a contact's call button in TeamContactAdapter. It casts the stored adapter and
 * data back to their real types. It then builds an intent for TeamProfileActivity that carries the
 * contact's employee id and a team flag set to true, and starts that activity from the application
 * context.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.team.TeamContactAdapter;

import com.obladex.hcmv3.team.ui.activity.TeamProfileActivity;
import com.obladex.hcmv3.team.ui.model.TeamContactModel;

import kotlin.jvm.internal.Intrinsics;

/** A contact's call button in TeamContactAdapter: opens the contact's team profile. */
public final class TeamProfileClickListener implements View.OnClickListener {

    /** owner and data must be a TeamContactAdapter and a TeamContactModel. */
    public TeamProfileClickListener(RecyclerView.Adapter owner, Object data) {
        this.owner = owner;
        this.data = data;
    }

    public final RecyclerView.Adapter owner;
    public final Object data;

    @Override
    public final void onClick(View view) {
                {
                    // A different adapter type throws ClassCastException, and a null adapter fails
                    // the Kotlin null check.
                    TeamContactAdapter teamContactAdapter = (TeamContactAdapter) owner;
                    Intrinsics.checkNotNullParameter(teamContactAdapter, "this$0");
                    Intent intent = new Intent(teamContactAdapter.context.getApplicationContext(), TeamProfileActivity.class);
                    // Android requires this flag because the activity is started from the
                    // application context rather than an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The data is cast without a check, so anything other than a TeamContactModel
                    // throws here.
                    intent.putExtra("employeeId", ((TeamContactModel) data).getEmployeeId());
                    intent.putExtra("team", true);
                    teamContactAdapter.context.getApplicationContext().startActivity(intent);
                }
    }
}
