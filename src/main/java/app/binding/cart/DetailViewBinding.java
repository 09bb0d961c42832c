/*
 * Concrete binding for the detail screen: it pushes the model's approval flag, errorMessage and
 * requestId into a hint view and two text fields, and routes the step and reset buttons to the
 * presenter. Setters and model property changes only OR bits into mDirtyFlags and call
 * requestRebind(). executeBindings() later takes and clears those bits under the lock and updates
 * only the views whose mask matches. Text edits flow back through the two InverseBindingListeners,
 * which write into the model and raise the same property ids that onFieldChange() turns into bits,
 * so a typed value is read back on the next pass.
 */
package app.binding.cart;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.comments.dialog.TimeSheetRequestState;
import app.comments.dialog.TimeSheetViewModel;
import app.ui.counter.WorkSheetSubmitClickListener;
import app.ui.helpers.SafeClickKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Dirty bits: 1 for a new model or all model fields, 2 for the presenter, 4 for field 568, 8 for
 * field 229, 16 for field 315, and 32 for the first pass. executeBindings() tests them with masks 61, 49, 41, 37
 * and 34.
 */
public final class DetailViewBinding extends DetailBinding implements WorkSheetSubmitClickListener.Owner {
	/**
	 * Holds only slots 10 to 22; slots 0 to 9 are the views whose tags the constructor clears.
	 */
	public static final SparseIntArray viewIds = new SparseIntArray();
	public final InverseBindingListener yearWatcher;
	public final InverseBindingListener titleWatcher;
	/**
	 * Built with this binding as its owner and attached to actionButton on the first pass only.
	 */
	public final WorkSheetSubmitClickListener callback;
	/**
	 * executeBindings() reads and clears this field in one synchronized step, while setters and
	 * onFieldChange() only OR bits into it.
	 */
	public long mDirtyFlags;
	/**
	 * Each of these five listeners is created on the first rebind that has a presenter and then
	 * reused, with only its presenter field reassigned.
	 */
	public DecreaseClickListener decreaseListener;
	public ResetClickListener resetListener;
	public IncreaseClickListener increaseListener;
	public AddClickListener addListener;
	public RemoveClickListener removeListener;

	public DetailViewBinding(DataBindingComponent bindings, View root) {
		// 23 is the slot count, covering indexes 0 to 22; mapBindings is given a null component
		// here, not the bindings argument.
		this(bindings, root, mapBindings(null, root, 23, null, viewIds));
	}

	// Maps the layout's views once and hands them to the base binding.
	private DetailViewBinding(DataBindingComponent bindings, View root, Object[] views) {
		// Slots 10, 12, 14, 15 and 20 are mapped but not passed on to the base binding.
		super(bindings, root, (ImageView) views[8], (RecyclerView) views[19], (RecyclerView) views[22], (ConstraintLayout) views[0], (ImageView) views[4], (ImageView) views[6], (TextView) views[17], (Button) views[9], (TextView) views[5], (TextView) views[2], (Toolbar) views[11], (RelativeLayout) views[21], (TextView) views[7], (View) views[16], (View) views[18], (ImageView) views[1], (ImageView) views[3], (TextView) views[13]);
		// Copies the name field's text into model.errorMessage and raises 229, the id onFieldChange() maps to
		// bit 8. With no model set, the edit is dropped.
		this.titleWatcher = new InverseBindingListener() {
			@Override
			public final void onChange() {
				String title = TextViewBindingAdapter.getTextString(DetailViewBinding.this.nameInput);
				TimeSheetRequestState timeSheetModel = DetailViewBinding.this.model;
				if (timeSheetModel != null) {
					timeSheetModel.errorMessage = title;
					timeSheetModel.notifyPropertyChanged(229);
				}

			}
		};
		// The year field's text goes to model.requestId under id 568, which onFieldChange() maps to bit 4. The
		// edit is dropped when no model is set.
		this.yearWatcher = new InverseBindingListener() {
			@Override
			public final void onChange() {
				String year = TextViewBindingAdapter.getTextString(DetailViewBinding.this.yearInput);
				TimeSheetRequestState timeSheetModel = DetailViewBinding.this.model;
				if (timeSheetModel != null) {
					timeSheetModel.requestId = year;
					timeSheetModel.notifyPropertyChanged(568);
				}

			}
		};
		// -1 is replaced by 32 before requestRebind(), so the first pass runs with bit 32 alone.
		this.mDirtyFlags = -1L;
		this.resetButton.setTag(null);
		this.contentLayout.setTag(null);
		this.removeButton.setTag(null);
		this.addButton.setTag(null);
		this.actionButton.setTag(null);
		this.nameInput.setTag(null);
		this.yearInput.setTag(null);
		this.hintText.setTag(null);
		this.decreaseButton.setTag(null);
		this.increaseButton.setTag(null);
		// Stores this binding as the root's tag so it can later be looked up from the root view.
		this.setRootTag(root);
		// Created after the views are in place so the listener's owner is fully set up when it is
		// attached.
		this.callback = new WorkSheetSubmitClickListener(this);
		synchronized (this) {
			this.mDirtyFlags = 32L;
		}

		// If no model or presenter has been set when the pass runs, flags 32 give null texts in
		// both fields, a GONE hint and no step or reset listeners.
		this.requestRebind();
	}

	static {
		viewIds.put(2131361935, 10);
		viewIds.put(2131364130, 11);
		viewIds.put(2131363982, 12);
		viewIds.put(2131364395, 13);
		viewIds.put(2131362648, 14);
		viewIds.put(2131362649, 15);
		viewIds.put(2131364313, 16);
		viewIds.put(2131363052, 17);
		viewIds.put(2131364345, 18);
		viewIds.put(2131362344, 19);
		viewIds.put(2131362029, 20);
		viewIds.put(2131364148, 21);
		viewIds.put(2131362807, 22);
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Copying and clearing together means a bit raised while this pass runs schedules
			// another rebind instead of being lost.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

		// Reads the fields once, so every view in this pass uses the same model and presenter.
		TimeSheetRequestState timeSheetModel = this.model;
		TimeSheetViewModel presenterClick = this.presenter;
		ResetClickListener presenterResetListener;
		IncreaseClickListener increaseClickListener;
		AddClickListener presenterAddClickListener;
		RemoveClickListener presenterRemoveListener;
		DecreaseClickListener presenterDecreaseListener;
		int hintVisibility = View.VISIBLE;
		String yearId = null;
		String getError = null;
		// 61 is 1+4+8+16+32; with only the presenter bit, flags 2 give 2 & 61 = 0 and no model
		// fields are read.
		if ((dirtyFlags & 61L) != 0L) {
			if ((dirtyFlags & 49L) != 0L) {
				// safeUnbox turns a null model or a null isApproved into false, so the hint is
				// GONE until approval is known.
				boolean isApprove = safeUnbox(timeSheetModel != null ? timeSheetModel.isApproved : null);
				if ((dirtyFlags & 49L) != 0L) {
					dirtyFlags |= isApprove ? 128L : 64L;
				}

				// The hint shows only for an approved model and stays VISIBLE
				// otherwise.
				if (!isApprove) {
					hintVisibility = View.GONE;
				}
			}

			// 41 is 1+8+32; a year edit alone (flags 4) gives 4 & 41 = 0, so the name field is not
			// rewritten.
			if ((dirtyFlags & 41L) != 0L && timeSheetModel != null) {
				getError = timeSheetModel.errorMessage;
			}

			// 37 is 1+4+32, the same pattern for requestId and bit 4.
			if ((dirtyFlags & 37L) != 0L && timeSheetModel != null) {
				yearId = timeSheetModel.requestId;
			}
		}

		// 34 is 2+32, so a model change alone (flags 1) leaves the button listeners in place.
		if ((dirtyFlags & 34L) != 0L && presenterClick != null) {
			presenterDecreaseListener = this.decreaseListener;
			if (this.decreaseListener == null) {
				presenterDecreaseListener = new DecreaseClickListener();
				this.decreaseListener = presenterDecreaseListener;
			}

			presenterDecreaseListener.presenter = presenterClick;
			presenterResetListener = this.resetListener;
			if (this.resetListener == null) {
				presenterResetListener = new ResetClickListener();
				this.resetListener = presenterResetListener;
			}

			presenterResetListener.presenter = presenterClick;
			increaseClickListener = this.increaseListener;
			if (this.increaseListener == null) {
				increaseClickListener = new IncreaseClickListener();
				this.increaseListener = increaseClickListener;
			}

			increaseClickListener.presenter = presenterClick;
			presenterAddClickListener = this.addListener;
			if (this.addListener == null) {
				presenterAddClickListener = new AddClickListener();
				this.addListener = presenterAddClickListener;
			}

			presenterAddClickListener.presenter = presenterClick;
			presenterRemoveListener = this.removeListener;
			if (this.removeListener == null) {
				presenterRemoveListener = new RemoveClickListener();
				this.removeListener = presenterRemoveListener;
			}

			presenterRemoveListener.presenter = presenterClick;
		} else {
			// With no presenter all five stay null, so the buttons lose their listeners in the
			// next block.
			increaseClickListener = null;
			presenterAddClickListener = null;
			presenterRemoveListener = null;
			presenterDecreaseListener = null;
			presenterResetListener = null;
		}

		if ((dirtyFlags & 34L) != 0L) {
			this.resetButton.setOnClickListener(presenterResetListener);
			this.removeButton.setOnClickListener(presenterRemoveListener);
			this.addButton.setOnClickListener(presenterAddClickListener);
			this.decreaseButton.setOnClickListener(presenterDecreaseListener);
			this.increaseButton.setOnClickListener(increaseClickListener);
		}

		// Bit 32 is only set by the constructor, so these are installed on the first pass.
		if ((dirtyFlags & 32L) != 0L) {
			SafeClickKt.setOnSafeClickListener(this.actionButton, this.callback);
			// Only the InverseBindingListener slot is filled; the adapter calls it on each text
			// change, which is how edits reach the model.
			TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, titleWatcher);
			TextViewBindingAdapter.setTextWatcher(this.yearInput, null, null, null, yearWatcher);
		}

		if ((dirtyFlags & 41L) != 0L) {
			// TextViewBindingAdapter.setText skips unchanged text, so echoing the user's own edit
			// back after a 229 change does not overwrite the field.
			TextViewBindingAdapter.setText(this.nameInput, getError);
		}

		if ((dirtyFlags & 37L) != 0L) {
			TextViewBindingAdapter.setText(this.yearInput, yearId);
		}

		if ((dirtyFlags & 49L) != 0L) {
			// Flags 16 from a 315 change give 16 & 49 = 16, so only this visibility is recomputed.
			this.hintText.setVisibility(hintVisibility);
		}

	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Every mask includes 32, so this reruns every block, including reattaching the text
			// watchers and the submit listener.
			this.mDirtyFlags = 32L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Only 561 is accepted; any other id, including the 228 that setModel() announces, returns
		// false and the model must be set directly.
		if (variableId == 561) {
			setPresenter((TimeSheetViewModel) variable);
		} else {
			return false;
		}
		return true;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Returning true makes ViewDataBinding schedule a rebind; false leaves the change ignored.
		if (localFieldId != 0) {
			return false;
		} else {
			TimeSheetRequestState model = (TimeSheetRequestState) object;
			// 0 is the all-properties id, so a whole-model change sets bit 1 and rereads every
			// model-driven view.
			if (fieldId == 0) {
				synchronized (this) {
					this.mDirtyFlags |= 1L;
					return true;
				}
			} else if (fieldId == 568) {
				synchronized (this) {
					this.mDirtyFlags |= 4L;
					return true;
				}
			} else if (fieldId == 229) {
				synchronized (this) {
					this.mDirtyFlags |= 8L;
					return true;
				}
			} else if (fieldId == 315) {
				synchronized (this) {
					this.mDirtyFlags |= 16L;
					return true;
				}
			} else {
				return false;
			}
		}
	}

	@Override
	public final void setModel(TimeSheetRequestState timeSheetModel) {
		// Moves the slot-0 observer from the old model to the new one, so only the current model
		// reaches onFieldChange(); null removes the observer.
		this.updateRegistration(0, timeSheetModel);
		this.model = timeSheetModel;
		synchronized (this) {
			this.mDirtyFlags |= 1L;
		}

		this.notifyPropertyChanged(228);
		this.requestRebind();
	}

	@Override
	public final void setPresenter(TimeSheetViewModel presenterPrint) {
		// Not registered for changes; bit 2 is raised only here.
		this.presenter = presenterPrint;
		synchronized (this) {
			this.mDirtyFlags |= 2L;
		}

		this.notifyPropertyChanged(561);
		this.requestRebind();
	}

	public static final class DecreaseClickListener implements View.OnClickListener {
		public TimeSheetViewModel presenter;

		@Override
		public void onClick(View view) {
			// Within this class the presenter field is assigned only a non-null value, and that
			// happens before the listener is attached to a button.
			this.presenter.changeYear("-");
		}
	}

	public static final class ResetClickListener implements View.OnClickListener {
		public TimeSheetViewModel presenter;

		@Override
		public void onClick(View view) {
			// Does nothing while the presenter's category list is empty.
			if (this.presenter.getCategories().size() > 0) {
				// Called with a null second argument and false.
				this.presenter.gotoAddItem(view, null, false);
			}
		}
	}

	public static final class IncreaseClickListener implements View.OnClickListener {
		public TimeSheetViewModel presenter;

		@Override
		public void onClick(View view) {
			// Sends "+" to changeYear, the counterpart of the decrease listener's "-".
			this.presenter.changeYear("+");
		}
	}

	/**
	 * Sends "+" to changeMonth, and RemoveClickListener sends "-". The year pair is the increase
	 * and decrease listeners.
	 */
	public static final class AddClickListener implements View.OnClickListener {
		public TimeSheetViewModel presenter;

		@Override
		public void onClick(View view) {
			this.presenter.changeMonth("+");
		}
	}

	public static final class RemoveClickListener implements View.OnClickListener {
		public TimeSheetViewModel presenter;

		@Override
		public void onClick(View view) {
			this.presenter.changeMonth("-");
		}
	}
}
