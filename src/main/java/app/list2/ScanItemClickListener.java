/*
 * Opens ScanDashboardActivity for one TrainingScheduleAdapter row and passes it that row's
 * ProgramData. Only branch 0 does this; any other branch value makes the click do nothing.
 */
package app.list2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obladex.hcmv3.learning.ui.activity.ScanDashboardActivity;

import java.io.Serializable;
import java.util.ArrayList;

import app.attendance.ProgramData;

import androidx.recyclerview.widget.RecyclerView;

// Click handler shared by two adapters; branch selects which one it serves.
public final class ScanItemClickListener implements View.OnClickListener {
    public final int branch;
    public final Object owner;
    public final int position;

    public ScanItemClickListener(Object adapter, int itemPosition, int branchIndex) {
        super();
        this.branch = branchIndex;
        this.owner = adapter;
        this.position = itemPosition;
    }

    @Override
    public final void onClick(View view) {
        switch (branch) {
            case 0:
                TrainingScheduleAdapter trainingScheduleAdapter = (TrainingScheduleAdapter) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trainingScheduleAdapter, "this$0");
                Context context = trainingScheduleAdapter.context;
                // The activity is started from the application context, which is not an activity,
                // so FLAG_ACTIVITY_NEW_TASK is needed for startActivity to accept it.
                Intent intent = new Intent(context.getApplicationContext(), ScanDashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ArrayList<ProgramData> items = trainingScheduleAdapter.items;
                int i = position;
                // position is fixed at construction, so get throws IndexOutOfBoundsException if
                // the list has since shrunk below it.
                ProgramData programData = items.get(i);
                kotlin.jvm.internal.Intrinsics.checkNotNull(programData);
                // The cast selects the Serializable overload of putExtra and throws
                // ClassCastException if ProgramData does not implement Serializable.
                intent.putExtra("programData", (Serializable) programData);
                context.getApplicationContext().startActivity(intent);
                return;
        }
    }
}
