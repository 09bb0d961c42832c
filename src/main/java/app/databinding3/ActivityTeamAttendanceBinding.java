/*
 * Binds the team attendance screen. The year, month and no-data texts follow a CalendarState, and
 * the four arrow images step the year and month through the TeamAttendanceViewModel. Edits to the
 * year text are written back into the state. Dirty bits come from the setters, from onFieldChange
 * for the title state's properties, and from invalidateAll. The listener fields must hold their
 * instances before the first pass, because only a pass with the first-pass bit set installs them.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.team.ui.CalendarState;
import app.team.ui.TeamAttendanceViewModel;

/**
 * Binds activity_team_attendance. The team mapper finds the views, builds this binding and its two
 * listeners, and sets the flags. Dirty bits: 0x1 title state, 0x2 view model, 0x4 year (568),
 * 0x8 month name (229), 0x10 no data (315), 0x20 the first pass.
 */
public final class ActivityTeamAttendanceBinding extends AttendanceBinding {
	// The layout tags every view the mapper reads, so none is found by its id alone.
	public static final SparseIntArray sViewsWithIds = null;

	/**
	 * Shortcut for the library's mapBindings with no binding component and no included layouts.
	 * With sViewsWithIds null, views are found only through their tags.
	 */
	public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
		return mapBindings(null, root, count, null, ids);
	}

	/**
	 * Every bit set marks every part dirty until the flags are overwritten.
	 */
	public long dirtyFlags = -1L;
	public final Button firstButton;
	public final ConstraintLayout rootLayout;
	public final Button secondButton;
	public final ImageView firstImage;
	public final ImageView secondImage;
	public final ImageView thirdImage;
	public final ImageView fourthImage;
	public final TextView firstText;
	public final TextView secondText;
	public final TextView thirdText;
	/**
	 * Stays null until assigned from outside; executeBindings installs whatever it holds when the
	 * first-pass bit is set.
	 */
	public ActivityTeamAttendanceCheckedListener checkedListener;
	public ActivityTeamAttendanceClickListener clickListener;

	public ActivityTeamAttendanceBinding(DataBindingComponent bindingComponent, View root, RecyclerView firstList,
			RecyclerView secondList, Button firstButton, ConstraintLayout rootLayout, Button secondButton,
			ImageView thirdImage, ImageView fourthImage, TextView sixthText, TextView secondText, TextView firstText,
			Toolbar toolbar, RelativeLayout relativeLayout, TextView thirdText, View firstView, View secondView,
			ImageView firstImage, ImageView secondImage, TextView fifthText) {
		// The base fields are filled by position: sixthText becomes subtitleText and fifthText
		// becomes titleText. firstButton, rootLayout and secondButton are also kept here under
		// their own names.
		super(bindingComponent, root, firstList, secondList, firstButton, rootLayout, secondButton, sixthText, toolbar,
				relativeLayout, fifthText);
		this.firstButton = firstButton;
		this.rootLayout = rootLayout;
		this.secondButton = secondButton;
		this.firstImage = firstImage;
		this.secondImage = secondImage;
		this.thirdImage = thirdImage;
		this.fourthImage = fourthImage;
		this.firstText = firstText;
		this.secondText = secondText;
		this.thirdText = thirdText;
	}

	@Override
	public final void executeBindings() {
		long flags;
		synchronized (this) {
			flags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// Read once so the three updates use the same state. A null state clears both texts and
		// hides the no-data text.
		CalendarState titleModel = this.mTitleModel;
		// 0x25 means the state was replaced (0x1), the year changed (0x4) or this is the first
		// pass (0x20). Example: a 568 change sets only 0x4, which matches this mask but not 0x29
		// or 0x31, so only the year text is rewritten.
		if ((flags & 0x25L) != 0) {
			TextViewBindingAdapter.setText(this.firstText, titleModel != null ? titleModel.getYear() : null);
		}
		// 0x29 means the state was replaced, the month name changed (0x8) or this is the first
		// pass.
		if ((flags & 0x29L) != 0) {
			TextViewBindingAdapter.setText(this.secondText, titleModel != null ? titleModel.getMonthName() : null);
		}
		// The no-data text shows only while the loaded day has no rows.
		if ((flags & 0x31L) != 0) {
			// safeUnbox maps a null state or a null flag to false, which hides the text.
			boolean noData = safeUnbox(titleModel != null ? titleModel.getNoData() : null);
			this.thirdText.setVisibility(noData ? View.VISIBLE : View.GONE);
		}
		// The listeners read the current view model when they run, so they are installed once.
		if ((flags & 0x20L) != 0) {
			// One click listener serves all four arrows and tells them apart by the clicked view.
			this.firstImage.setOnClickListener(this.clickListener);
			this.secondImage.setOnClickListener(this.clickListener);
			this.thirdImage.setOnClickListener(this.clickListener);
			this.fourthImage.setOnClickListener(this.clickListener);
			// The fifth argument is the inverse-binding listener, called on each text change, so
			// edits to the year text reach checkedListener.onChange; the three plain watchers are
			// left empty.
			TextViewBindingAdapter.setTextWatcher(this.firstText, null, null, null, this.checkedListener);
		}
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only the title state is registered, as local field 0, so changes from any other source
		// are ignored.
		if (localFieldId != 0) {
			return false;
		}
		// A property id outside the four known ones yields 0, so the method returns false and the
		// library schedules no pass for it.
		long bit = fieldId == 0 ? 0x1L : fieldId == 568 ? 0x4L : fieldId == 229 ? 0x8L : fieldId == 315 ? 0x10L : 0L;
		if (bit == 0L) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= bit;
		}
		return true;
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Only the first-pass bit is set, and it matches every mask in executeBindings, so the
			// texts, the visibility and the listeners are all written again.
			this.dirtyFlags = 0x20L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// 561 is the view model and 228 the title state; these must match the ids the setters pass
		// to notifyPropertyChanged.
		if (variableId == 561) {
			setViewModel((TeamAttendanceViewModel) variable);
		} else if (variableId == 228) {
			setTitleModel((CalendarState) variable);
		} else {
			return false;
		}
		return true;
	}

	@Override
	public final void setViewModel(TeamAttendanceViewModel viewModel) {
		// The click listener reads mViewModel at click time, so a new view model takes effect on
		// the next click without any view being rewritten.
		this.mViewModel = viewModel;
		synchronized (this) {
			this.dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(561);
		requestRebind();
	}

	@Override
	public final void setTitleModel(CalendarState titleModel) {
		// Moves the observation in local field 0 to the new state, so its property changes reach
		// onFieldChange.
		updateRegistration(0, titleModel);
		this.mTitleModel = titleModel;
		synchronized (this) {
			this.dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(228);
		requestRebind();
	}

	/** The year text's edits go back to the title state under 568. */
	public static final class ActivityTeamAttendanceCheckedListener implements InverseBindingListener {
		private final ActivityTeamAttendanceBinding binding;

		public ActivityTeamAttendanceCheckedListener(ActivityTeamAttendanceBinding binding) {
			this.binding = binding;
		}

		@Override
		public void onChange() {
			// Writes into whichever state is current when the text changes; with none set, the
			// edit is dropped.
			CalendarState titleModel = binding.mTitleModel;
			if (titleModel != null) {
				titleModel.setYear(TextViewBindingAdapter.getTextString(binding.firstText));
				// The 568 notification sets the year bit, so the next pass writes the year back
				// into firstText. The adapter's setText leaves the view alone when the text is
				// unchanged, so this does not loop.
				titleModel.notifyPropertyChanged(568);
			}
		}
	}

	/** The arrows step the year (first and second image) and the month (third and fourth). */
	public static final class ActivityTeamAttendanceClickListener implements View.OnClickListener {
		private final ActivityTeamAttendanceBinding binding;

		public ActivityTeamAttendanceClickListener(ActivityTeamAttendanceBinding binding) {
			this.binding = binding;
		}

		@Override
		public void onClick(View view) {
			// Read at click time, so a view model set after the listener was installed is used;
			// with none set, the click does nothing.
			TeamAttendanceViewModel viewModel = binding.mViewModel;
			if (viewModel == null) {
				return;
			}
			// Compares the view by identity against the binding's four images; any other view is
			// ignored.
			if (view == binding.firstImage) {
				viewModel.changeYear("-");
			} else if (view == binding.secondImage) {
				viewModel.changeYear("+");
			} else if (view == binding.thirdImage) {
				viewModel.changeMonth("-");
			} else if (view == binding.fourthImage) {
				viewModel.changeMonth("+");
			}
		}
	}
}
