package app.measurement;

/**
 * Has no instance fields, so the one shared INSTANCE serves every call.
 */
public final class ParcelEncoder implements a5.d_2 {
  public static final ParcelEncoder INSTANCE = new ParcelEncoder();
  
  @java.lang.Override
  public final void a(Object value, Object context) {
    // The value must be a ParcelData and the context an a5.e_2, or the cast throws
    // ClassCastException.
    ParcelData data = (ParcelData) value;
    a5.e_2 ctx = (a5.e_2) context;
    throw null;
  }
  
  static {
    // A single create call with argument 1 and no attach step.
    app.events.codec.CodecRegistry.register(app.measurement.RegistrationFactory.create(app.measurement.RegistrationKey.class, new app.measurement.RegistrationArgument(1)));
  }
}
