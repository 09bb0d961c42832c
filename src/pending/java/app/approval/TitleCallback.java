package app.approval;

import app.overtime.ShiftRequestState;

/** Writes the text of the binding's empty text view back into its state. */
public final class TitleCallback implements F0.f_2 {
  public final CounterFormBinding b;

  public TitleCallback(final CounterFormBinding binding) {
    b = binding;
  }
  @Override
  public final void a() {
    final String v = G0.d_2.a(b.emptyText);
    final ShiftRequestState fm = b.firstModel;
    // With no state bound the edit is dropped; 229 matches the name bit in k().
    if ((fm != null)) {
      fm.employeeName = (v);
      fm.e(229);
    }
  }
}
