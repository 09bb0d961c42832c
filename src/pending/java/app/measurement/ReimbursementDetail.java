package app.measurement;

/**
 * Has no instance fields, so the one shared INSTANCE serves every call.
 */
public final class ReimbursementDetail implements a5.d_2 {
  public static final ReimbursementDetail INSTANCE = new ReimbursementDetail();
  
  @java.lang.Override
  public final void a(Object value, Object context) {
    // The value must be a ReimbursementData and the context an a5.e_2, or the cast throws
    // ClassCastException.
    ReimbursementData data = (ReimbursementData) value;
    a5.e_2 ctx = (a5.e_2) context;
    throw null;
  }
  
  static {
    // Runs once, at class initialization. Two nested create calls, numbered 1 then 2.
    app.events.codec.CodecRegistry.register(app.measurement.RegistrationFactory.create(app.measurement.RegistrationKey.class, app.measurement.RegistrationChain.attach(app.measurement.RegistrationFactory.create(app.measurement.RegistrationKey.class, new app.measurement.RegistrationArgument(1)), 2)));
  }
}
