package app.approval;

import app.overtime.ShiftRequestState;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/** Writes the text of the binding's loading text view back into its state. */
public final class YearCallback implements InverseBindingListener {
  public final CounterFormBinding b;

  public YearCallback(final CounterFormBinding binding) {
    b = binding;
  }
  @Override
  public final void onChange() {
    final String v = TextViewBindingAdapter.getTextString(b.loadingText);
    final ShiftRequestState fm = b.firstModel;
    // With no state bound the edit is dropped; 568 matches the date bit in onFieldChange().
    if ((fm != null)) {
      fm.date = (v);
      fm.notifyPropertyChanged(568);
    }
  }
}
