package app.measurement;

/**
 * Has no instance fields, so the one shared INSTANCE serves every call.
 */
public final class RemarkEncoder implements a5.d_2 {
  public static final RemarkEncoder INSTANCE = new RemarkEncoder();
  
  @java.lang.Override
  public final void a(Object value, Object context) {
    // The value must be a RemarkData and the context an a5.e_2, or the cast throws
    // ClassCastException; null passes both casts.
    RemarkData data = (RemarkData) value;
    a5.e_2 ctx = (a5.e_2) context;
    throw null;
  }
  
  static {
    // Runs once, at class initialization, after INSTANCE is set. Four create calls nest, numbered
    // 1, 2, 3, 4 from the innermost out.
    app.events.codec.CodecRegistry.register(app.measurement.RegistrationFactory.create(app.measurement.RegistrationKey.class, app.measurement.RegistrationChain.attach(app.measurement.RegistrationFactory.create(app.measurement.RegistrationKey.class, app.measurement.RegistrationChain.attach(app.measurement.RegistrationFactory.create(app.measurement.RegistrationKey.class, app.measurement.RegistrationChain.attach(app.measurement.RegistrationFactory.create(app.measurement.RegistrationKey.class, new app.measurement.RegistrationArgument(1)), 2)), 3)), 4)));
  }
}
