package app.measurement;

/**
 * Has no instance fields, so the one shared INSTANCE serves every call.
 */
public final class OrderEncoder implements a5.d_2 {
  public static final OrderEncoder INSTANCE = new OrderEncoder();
  
  @java.lang.Override
  public final void a(Object value, Object context) {
    // The value must be an OrderData and the context an a5.e_2, or the cast throws
    // ClassCastException; null passes both casts.
    OrderData data = (OrderData) value;
    a5.e_2 ctx = (a5.e_2) context;
    throw null;
  }
  
  static {
    // Five create calls nest. The numbers from the innermost out are 1, 2, 4, 5, 6; 3 does not
    // appear, so renumbering changes every outer step.
    app.events.codec.CodecRegistry.register(app.measurement.RegistrationFactory.create(app.measurement.RegistrationKey.class, app.measurement.RegistrationChain.attach(app.measurement.RegistrationFactory.create(app.measurement.RegistrationKey.class, app.measurement.RegistrationChain.attach(app.measurement.RegistrationFactory.create(app.measurement.RegistrationKey.class, app.measurement.RegistrationChain.attach(app.measurement.RegistrationFactory.create(app.measurement.RegistrationKey.class, app.measurement.RegistrationChain.attach(app.measurement.RegistrationFactory.create(app.measurement.RegistrationKey.class, new app.measurement.RegistrationArgument(1)), 2)), 4)), 5)), 6)));
  }
}
