/*
 * Toggles the alarm flag of one TrainingScheduleAdapter row when its alarm icon is tapped, updates
 * the icon and its tint to match, and then passes the row's ProgramData to the adapter's listener.
 * The adapter, row position and icon are captured at construction, and the row's data is looked up
 * again by that position on each click. While the adapter has no listener, nothing changes, not
 * even the flag.
 */
package app.list2;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import app.attendance.ProgramData;
import com.obladex.hcmv3.R;

// TrainingScheduleAdapter's alarm toggle (branch 0); target is the alarm ImageView.
public final class AlarmToggleClickListener implements View.OnClickListener {
    public final int branch;
    public final Object owner;
    public final int position;
    public final Object target;

    public AlarmToggleClickListener(Object adapter, int itemPosition, Object clickTarget, int branchIndex) {
        super();
        this.branch = branchIndex;
        this.owner = adapter;
        this.position = itemPosition;
        this.target = clickTarget;
    }

    @Override
    public final void onClick(View view) {
                // The casts throw ClassCastException unless owner is a TrainingScheduleAdapter and
                // target is an ImageView; the checks below then throw NullPointerException if
                // either is null.
                TrainingScheduleAdapter scheduleAdapter = (TrainingScheduleAdapter) owner;
                ImageView alarm = (ImageView) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scheduleAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alarm, "$alarm");
                if (scheduleAdapter.listener != null) {
                    // items.get throws IndexOutOfBoundsException if position no longer fits the
                    // list.
                    ProgramData programData = scheduleAdapter.items.get(position);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(programData);
                    if (programData.getNotificationEnabled()) {
                        ProgramData disabledProgram = scheduleAdapter.items.get(position);
                        kotlin.jvm.internal.Intrinsics.checkNotNull(disabledProgram);
                        disabledProgram.setNotificationEnabled(false);
                        alarm.setImageResource(R.drawable.ic_alarm_off);
                        androidx.core.widget.ImageViewCompat.setImageTintList(alarm, ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(scheduleAdapter.context, R.color.warm_grey)));
                    } else {
                        ProgramData enabledProgram = scheduleAdapter.items.get(position);
                        kotlin.jvm.internal.Intrinsics.checkNotNull(enabledProgram);
                        enabledProgram.setNotificationEnabled(true);
                        alarm.setImageResource(R.drawable.ic_alarm_on);
                        // Color.parseColor throws IllegalArgumentException if the primary color
                        // string is not a parseable color.
                        androidx.core.widget.ImageViewCompat.setImageTintList(alarm, ColorStateList.valueOf(Color.parseColor(scheduleAdapter.getAuthDataHandler().getPrimaryColor())));
                    }
                    TrainingScheduleAdapter.ItemListener itemListener = scheduleAdapter.listener;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(itemListener);
                    ProgramData selectedProgram = scheduleAdapter.items.get(position);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(selectedProgram);
                    // The listener is called after the flip, so it receives the item with its new
                    // notificationEnabled value.
                    itemListener.onItemSelected(selectedProgram);
                    return;
                }
                return;
    }
}
