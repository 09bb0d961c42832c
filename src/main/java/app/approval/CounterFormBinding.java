package app.approval;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.overtime.PostOverTimeViewModel;
import app.overtime.ShiftRequestState;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.R;

/**
 * Binds a ShiftRequestState and a PostOverTimeViewModel to the counter form views. Each bit of
 * dirtyFlags records one pending change, and executeBindings() updates only the views those bits touch.
 */
public final class CounterFormBinding extends ScreenBaseBinding {

  // The module's mapper builds this binding from the views found here.
  public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
    return mapBindings(null, root, count, null, ids);
  }

  /**
   * Static, so it is filled once at class load and shared by every instance.
   */
  public static final SparseIntArray idIndexMap = new SparseIntArray();

  public CounterFormBinding(Object component,View root,Button actionButton,ConstraintLayout rootLayout,ImageView closeIcon,ImageView logoImage,TextView tipText,RecyclerView itemsList,TextView emptyText,TextView loadingText,Toolbar topBar,RelativeLayout bottomLayout,TextView captionText,View overlayView,View backdropView,ImageView sideIcon,ImageView extraIcon,TextView footerText) {
    super(component, root, actionButton, rootLayout, closeIcon, logoImage, tipText, itemsList, emptyText, loadingText, topBar, bottomLayout, captionText, overlayView, backdropView, sideIcon, extraIcon, footerText);
  }

  /**
   * Applies pending changes to the views. Bits: 0x1 whole state, 0x2 view model, 0x4 date, 0x8
   * employee name, 0x10 enabled, 0x20 submitted, 0x40 approved. 0x80 is in every mask, so it
   * forces a full rebind.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Flags are read and cleared in one locked step, so a change arriving mid-pass sets a fresh
    // bit for the next pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final ShiftRequestState firstModel = this.firstModel;
    final PostOverTimeViewModel secondModel = this.secondModel;
    int captionVisibility = 0;
    Boolean enabled = null;
    boolean actionButtonEnabled = false;
    boolean approved = false;
    String employeeName = null;
    String date = null;
    int actionButtonVisibility;
    // 0xfd is every bit up to 0x80 except 0x2, so a view-model-only change skips reading the
    // state.
    if ((dirtyFlags & 0xfdL) != 0) {
      if ((dirtyFlags & 0x91L) != 0) {
        if (firstModel != null) {
          enabled = firstModel.getEnabled();
        }
        actionButtonEnabled = safeUnbox(enabled);
      }
      if ((dirtyFlags & 0xc1L) != 0) {
        Boolean nullableBoolean = null;
        if (firstModel != null) {
          nullableBoolean = firstModel.approved;
        }
        approved = safeUnbox(nullableBoolean);
        if ((dirtyFlags & 0xc1L) != 0) {
          if (approved) {
            dirtyFlags |= 0x800L;
          } else {
            dirtyFlags |= 0x400L;
          }
        }
        // The caption shows only when approved.
        captionVisibility = (approved) ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0xa1L) != 0) {
        Boolean submittedValue = null;
        if (firstModel != null) {
          submittedValue = firstModel.submitted;
        }
        boolean submitted = safeUnbox(submittedValue);
        if ((dirtyFlags & 0xa1L) != 0) {
          if (submitted) {
            dirtyFlags |= 0x200L;
          } else {
            dirtyFlags |= 0x100L;
          }
        }
        // Same rule for the action button, keyed to submitted. The 0 defaults below never reach
        // the view, because its visibility is written only under this same 0xa1 mask.
        actionButtonVisibility = (submitted) ? View.VISIBLE : View.GONE;
      } else {
        actionButtonVisibility = 0;
      }
      if ((dirtyFlags & 0x89L) != 0) {
        if (firstModel != null) {
          employeeName = firstModel.employeeName;
        }
      }
      if ((dirtyFlags & 0x85L) != 0) {
        if (firstModel != null) {
          date = firstModel.date;
        }
      }
    }else {
      actionButtonVisibility = 0;
    }
    DecrementListener secondModelDecrementListenerAndDecrementListenerSetValueSecondModel;
    IncrementListener secondModelIncrementListenerAndIncrementListenerSetValueSecondModel;
    YearIncrementListener secondModelYearIncrementListenerAndSecondModelYearIncrementListener;
    YearDecrementListener secondModelYearDecrementListenerAndSecondModelYearDecrementListener;
    ResetListener secondModelResetListenerAndSecondModelResetListener;
    // With no view model the listeners stay null, and the nulls are still pushed below, so the
    // views stop reacting to clicks.
    if((dirtyFlags & 0x82L) != 0 && secondModel != null) {
      // listeners are created once and reused, only their view model is updated
      secondModelDecrementListenerAndDecrementListenerSetValueSecondModel = this.decrementListener;
      if (secondModelDecrementListenerAndDecrementListenerSetValueSecondModel == null) {
        secondModelDecrementListenerAndDecrementListenerSetValueSecondModel = new DecrementListener();
        this.decrementListener = secondModelDecrementListenerAndDecrementListenerSetValueSecondModel;
      }
      // value is set before the listener is attached, since onClick reads it without a null check.
      secondModelDecrementListenerAndDecrementListenerSetValueSecondModel.value = secondModel;
      secondModelIncrementListenerAndIncrementListenerSetValueSecondModel = this.incrementListener;
      if (secondModelIncrementListenerAndIncrementListenerSetValueSecondModel == null) {
        secondModelIncrementListenerAndIncrementListenerSetValueSecondModel = new IncrementListener();
        this.incrementListener = secondModelIncrementListenerAndIncrementListenerSetValueSecondModel;
      }
      secondModelIncrementListenerAndIncrementListenerSetValueSecondModel.value = secondModel;
      secondModelYearIncrementListenerAndSecondModelYearIncrementListener = this.yearIncrementListener;
      if (secondModelYearIncrementListenerAndSecondModelYearIncrementListener == null) {
        secondModelYearIncrementListenerAndSecondModelYearIncrementListener = new YearIncrementListener();
        this.yearIncrementListener = secondModelYearIncrementListenerAndSecondModelYearIncrementListener;
      }
      secondModelYearIncrementListenerAndSecondModelYearIncrementListener.value = secondModel;
      secondModelYearDecrementListenerAndSecondModelYearDecrementListener = this.yearDecrementListener;
      if (secondModelYearDecrementListenerAndSecondModelYearDecrementListener == null) {
        secondModelYearDecrementListenerAndSecondModelYearDecrementListener = new YearDecrementListener();
        this.yearDecrementListener = secondModelYearDecrementListenerAndSecondModelYearDecrementListener;
      }
      secondModelYearDecrementListenerAndSecondModelYearDecrementListener.value = secondModel;
      secondModelResetListenerAndSecondModelResetListener = this.resetListener;
      if (secondModelResetListenerAndSecondModelResetListener == null) {
        secondModelResetListenerAndSecondModelResetListener = new ResetListener();
        this.resetListener = secondModelResetListenerAndSecondModelResetListener;
      }
      secondModelResetListenerAndSecondModelResetListener.value = secondModel;
    } else {
      secondModelDecrementListenerAndDecrementListenerSetValueSecondModel = null;
      secondModelIncrementListenerAndIncrementListenerSetValueSecondModel = null;
      secondModelYearIncrementListenerAndSecondModelYearIncrementListener = null;
      secondModelYearDecrementListenerAndSecondModelYearDecrementListener = null;
      secondModelResetListenerAndSecondModelResetListener = null;
    }
    // Action button resets. Close and logo icons step the year down and up. Side and extra icons
    // step the value down and up.
    if((dirtyFlags & 0x82L) != 0) {
      this.actionButton.setOnClickListener(secondModelResetListenerAndSecondModelResetListener);
      this.closeIcon.setOnClickListener(secondModelYearDecrementListenerAndSecondModelYearDecrementListener);
      this.logoImage.setOnClickListener(secondModelYearIncrementListenerAndSecondModelYearIncrementListener);
      this.sideIcon.setOnClickListener(secondModelDecrementListenerAndDecrementListenerSetValueSecondModel);
      this.extraIcon.setOnClickListener(secondModelIncrementListenerAndIncrementListenerSetValueSecondModel);
    }
    if ((dirtyFlags & 0x91L) != 0) {
      this.actionButton.setEnabled(actionButtonEnabled);
    }
    if ((dirtyFlags & 0xa1L) != 0) {
      this.actionButton.setVisibility(actionButtonVisibility);
    }
    if ((dirtyFlags & 0x89L) != 0) {
      TextViewBindingAdapter.setText(this.emptyText, employeeName);
    }
    // The write-back callbacks are attached only on a full rebind, not on each text change.
    if ((dirtyFlags & 0x80L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.emptyText, null, null, null, titleCallback);
      TextViewBindingAdapter.setTextWatcher(this.loadingText, null, null, null, yearCallback);
    }
    if ((dirtyFlags & 0x85L) != 0) {
      TextViewBindingAdapter.setText(this.loadingText, date);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
      this.captionText.setVisibility(captionVisibility);
    }
  }
  /**
   * True while any change is pending. Reads under the same lock executeBindings() uses to clear the flags.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 128L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == 228) {
      setFirstModel((ShiftRequestState) variable);
    } else if (variableId == 561) {
      setSecondModel((PostOverTimeViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  // Marks the changed property of the bound state as dirty.
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, the state, is observed. Any other slot is reported as unhandled.
    if (localFieldId != 0) {
      return false;
    }
    // Field id 0 marks the whole state dirty, and each known id sets the one bit its view reads in
    // executeBindings(). An unknown id returns false and schedules nothing.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
    } else if (fieldId == 568) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
    } else if (fieldId == 229) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
    } else if (fieldId == 137) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
    } else if (fieldId == 27) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
    } else {
      if (fieldId != 315) {
        return false;
      }
      synchronized(this) {
        dirtyFlags |= 0x40L;
      }
    }
    return true;
  }

  /**
   * The model is assigned before 0x1 is set, so the next pass reads the new state. 0x1 is in every
   * state mask, so all state-derived views refresh.
   */
  @Override
  public final void setFirstModel(ShiftRequestState firstModel) {
    updateRegistration(0, firstModel);
    this.firstModel = firstModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(228);
    requestRebind();
  }

  /**
   * 0x2 gates only the click listeners, so swapping the view model leaves texts and visibility
   * untouched.
   */
  @Override
  public final void setSecondModel(PostOverTimeViewModel secondModel) {
    this.secondModel = secondModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(561);
    requestRebind();
  }

  /**
   * Each listener acts on whichever view model was assigned at the last rebind.
   */
  public static final class DecrementListener implements View.OnClickListener{
    public PostOverTimeViewModel value;
    @Override
    public void onClick(View view) {
      PostOverTimeViewModel value = this.value;
      value.changeMonth("-");
    }
  }
  public static final class IncrementListener implements View.OnClickListener{
    public PostOverTimeViewModel value;
    @Override
    public void onClick(View view) {
      PostOverTimeViewModel value = this.value;
      value.changeMonth("+");
    }
  }
  public static final class ResetListener implements View.OnClickListener{
    public PostOverTimeViewModel value;
    @Override
    public void onClick(View view) {
      PostOverTimeViewModel value = this.value;
      value.getFormState().setEnabled(Boolean.FALSE);
      value.validateSelections();
    }
  }
  public static final class YearDecrementListener implements View.OnClickListener{
    public PostOverTimeViewModel value;
    @Override
    public void onClick(View view) {
      PostOverTimeViewModel value = this.value;
      value.changeYear("-");
    }
  }
  public static final class YearIncrementListener implements View.OnClickListener{
    public PostOverTimeViewModel value;
    @Override
    public void onClick(View view) {
      PostOverTimeViewModel value = this.value;
      value.changeYear("+");
    }
  }
  static {
    idIndexMap.put(R.id.btnNext, 9);
    idIndexMap.put(R.id.topBar, 10);
    idIndexMap.put(R.id.txtTitle, 11);
    idIndexMap.put(R.id.txt_enter_01, 12);
    idIndexMap.put(R.id.btnBack, 13);
    idIndexMap.put(R.id.back, 14);
    idIndexMap.put(R.id.imgLeft, 15);
    idIndexMap.put(R.id.imgRight, 16);
    idIndexMap.put(R.id.txtBottom, 17);
    idIndexMap.put(R.id.edtText, 18);
    idIndexMap.put(R.id.txt_enter_02, 19);
    idIndexMap.put(R.id.btnCancel, 20);
  }

  /**
   * Kept across passes, and null until the first pass with a view model.
   */
  public DecrementListener decrementListener;
  public IncrementListener incrementListener;
  public YearIncrementListener yearIncrementListener;
  public YearDecrementListener yearDecrementListener;
  public ResetListener resetListener;
  public TitleCallback titleCallback;
  public YearCallback yearCallback;
  /**
   * Every read and write shown here happens under this instance's lock.
   */
  public long dirtyFlags;

}
