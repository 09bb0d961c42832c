package app.approval;

import app.overtime.ShiftRequestState;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/** Writes the text of the binding's empty text view back into its state. */
public final class TitleCallback implements InverseBindingListener {
  public final CounterFormBinding b;

  public TitleCallback(final CounterFormBinding binding) {
    b = binding;
  }
  @Override
  public final void onChange() {
    final String v = TextViewBindingAdapter.getTextString(b.emptyText);
    final ShiftRequestState fm = b.firstModel;
    // With no state bound the edit is dropped; 229 matches the name bit in onFieldChange().
    if ((fm != null)) {
      fm.employeeName = (v);
      fm.notifyPropertyChanged(229);
    }
  }
}
