package app.approval;

import app.overtime.ShiftRequestState;

/** Writes the text of the binding's loading text view back into its state. */
public final class YearCallback implements F0.f_2 {
  public final CounterFormBinding b;

  public YearCallback(final CounterFormBinding binding) {
    b = binding;
  }
  @Override
  public final void a() {
    final String v = G0.d_2.a(b.loadingText);
    final ShiftRequestState fm = b.firstModel;
    // With no state bound the edit is dropped; 568 matches the date bit in k().
    if ((fm != null)) {
      fm.date = (v);
      fm.e(568);
    }
  }
}
