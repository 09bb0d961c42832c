package app.measurement;

/**
 * Has no instance fields, so the one shared INSTANCE serves every call.
 */
public final class InvoiceEncoder implements a5.d_2 {
  public static final InvoiceEncoder INSTANCE = new InvoiceEncoder();
  
  @java.lang.Override
  public final void a(Object value, Object context) {
    // The value must be an InvoiceData and the context an a5.e_2, or the cast throws
    // ClassCastException.
    InvoiceData data = (InvoiceData) value;
    a5.e_2 ctx = (a5.e_2) context;
    throw null;
  }
  
  static {
    // A single create call with argument 1 and no attach step.
    app.events.codec.CodecRegistry.register(app.measurement.RegistrationFactory.create(app.measurement.RegistrationKey.class, new app.measurement.RegistrationArgument(1)));
  }
}
