package V3;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

// Moves the sheet to the stored state when the view command is performed.
public final class f_2 implements AccessibilityViewCommand {
    public final BottomSheetBehavior b;
    public final int a;

    /**
     * The state is fixed at construction, so each command needs its own instance.
     */
    public f_2(BottomSheetBehavior bottomSheetBehavior, int state) {
        this.b = bottomSheetBehavior;
        this.a = state;
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        b.setState(a);
        // Always reports the command as handled, whatever state was requested.
        return true;
    }
}
