/*
 * Singleton ObjectEncoder registered with CodecRegistry during class initialization; its encode
 * takes ReplacementData values and its registration nests five create calls.
 */
package app.measurement;

public final class ReplacementEmployee implements com.google.firebase.encoders.ObjectEncoder {
  /**
   * Shared instance; static initializers run in text order, so it exists before the registration
   * below.
   */
  public static final ReplacementEmployee INSTANCE = new ReplacementEmployee();
  
  /**
   * Leaves only through the NullPointerException from throw null once both casts pass; ctx is
   * never used.
   */
  @java.lang.Override
  public final void encode(Object value, com.google.firebase.encoders.ObjectEncoderContext context) {
    // The value must be a ReplacementData, not a ReplacementEmployee, and the context an ObjectEncoderContext,
    // or the cast throws ClassCastException.
    ReplacementData data = (ReplacementData) value;
    com.google.firebase.encoders.ObjectEncoderContext ctx = context;
    throw null;
  }
  
  static {
    // Inside out: create(RegistrationArgument(1)), attach 2, create, attach 3, create, attach 4,
    // create, attach 5, create; every create passes RegistrationKey.class.
    app.events.codec.CodecRegistry.register(app.measurement.RegistrationFactory.create(app.measurement.RegistrationKey.class, app.measurement.RegistrationChain.attach(app.measurement.RegistrationFactory.create(app.measurement.RegistrationKey.class, app.measurement.RegistrationChain.attach(app.measurement.RegistrationFactory.create(app.measurement.RegistrationKey.class, app.measurement.RegistrationChain.attach(app.measurement.RegistrationFactory.create(app.measurement.RegistrationKey.class, app.measurement.RegistrationChain.attach(app.measurement.RegistrationFactory.create(app.measurement.RegistrationKey.class, new app.measurement.RegistrationArgument(1)), 2)), 3)), 4)), 5)));
  }
}
