package app.list2;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import adapters.SelectableListAdapter;

import app.attendance.ProgramData;

import androidx.recyclerview.widget.RecyclerView;

// Click handler shared by two adapters; branch selects which one it serves.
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
        // Branch 0 expects a TrainingScheduleAdapter with an ImageView target. Any other value
        // expects a SelectableListAdapter with a StringViewHolder target.
        switch (branch) {
            case 0:
                TrainingScheduleAdapter scheduleAdapter = (TrainingScheduleAdapter) owner;
                ImageView alarm = (ImageView) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scheduleAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alarm, "$alarm");
                // Without a listener nothing changes, not even the stored alarm flag or the icon.
                if (TrainingScheduleAdapter.listener != null) {
                    ProgramData programData = scheduleAdapter.items.get(position);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(programData);
                    // Flips the item's alarm flag and swaps the icon and tint to match. The
                    // enabled tint comes from the color scheme; the disabled tint comes from a
                    // fixed color resource.
                    if (programData.getNotificationEnabled()) {
                        ProgramData disabledProgram = scheduleAdapter.items.get(position);
                        kotlin.jvm.internal.Intrinsics.checkNotNull(disabledProgram);
                        disabledProgram.setNotificationEnabled(false);
                        alarm.setImageResource(2131230855);
                        androidx.core.widget.ImageViewCompat.setImageTintList(alarm, ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(scheduleAdapter.context, 2131100494)));
                    } else {
                        ProgramData enabledProgram = scheduleAdapter.items.get(position);
                        kotlin.jvm.internal.Intrinsics.checkNotNull(enabledProgram);
                        enabledProgram.setNotificationEnabled(true);
                        alarm.setImageResource(2131230856);
                        // parseColor throws IllegalArgumentException if the scheme's primary color
                        // is not a parsable color string.
                        androidx.core.widget.ImageViewCompat.setImageTintList(alarm, ColorStateList.valueOf(Color.parseColor(scheduleAdapter.getAuthDataHandler().getPrimaryColor())));
                    }
                    TrainingScheduleAdapter.ItemListener itemListener = TrainingScheduleAdapter.listener;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(itemListener);
                    // The listener receives the item after its flag has been flipped.
                    ProgramData selectedProgram = scheduleAdapter.items.get(position);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(selectedProgram);
                    itemListener.onItemSelected(selectedProgram);
                    return;
                }
                return;
            default:
                SelectableListAdapter listAdapter = (SelectableListAdapter) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listAdapter, "this$0");
                SelectableListAdapter.StringViewHolder yearViewHolder = (SelectableListAdapter.StringViewHolder) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(yearViewHolder, "$yearViewHolder");
                // The selection is stored before d is called, so that call already sees the new
                // position.
                listAdapter.selectedPosition = position;
                listAdapter.notifyDataSetChanged();
                // The static listener is shared by all instances, and it is skipped when absent.
                SelectableListAdapter.OnValueClickListener clickListener = SelectableListAdapter.clickListener;
                if (clickListener != null) {
                    // The reported value comes from the holder, not from the adapter's data at
                    // this position.
                    String value = yearViewHolder.value;
                    if (value != null) {
                        clickListener.onItemClick(value);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
