/*
 * Singleton ObjectEncoder for TimesheetData values; initializing the class first builds INSTANCE,
 * then registers with CodecRegistry the deepest chain here, ten nested create calls.
 */
package app.measurement;

public final class TimesheetEncoder implements com.google.firebase.encoders.ObjectEncoder {
  /**
   * Shared instance; static initializers run in text order, so it exists before the registration
   * below.
   */
  public static final TimesheetEncoder INSTANCE = new TimesheetEncoder();
  
  /**
   * Returns only by exception: once both casts pass, throw null raises NullPointerException.
   */
  @java.lang.Override
  public final void encode(Object value, com.google.firebase.encoders.ObjectEncoderContext context) {
    // The value must be a TimesheetData and the context an ObjectEncoderContext, or the cast throws
    // ClassCastException; null passes both casts.
    TimesheetData data = (TimesheetData) value;
    // A local copy of the context; it is neither read nor written before the throw.
    com.google.firebase.encoders.ObjectEncoderContext ctx = context;
    throw null;
  }
  
  static {
    // Inside out: create(RegistrationArgument(1)), then attach 2, create, attach 3, and so on up
    // to attach 10 and a tenth create; each create passes RegistrationKey.class and register
    // receives the outermost one, so one more level means one more attach and create pair at the
    // outside.
    app.events.codec.CodecRegistry.register(app.measurement.RegistrationFactory.create(app.measurement.RegistrationKey.class, app.measurement.RegistrationChain.attach(app.measurement.RegistrationFactory.create(app.measurement.RegistrationKey.class, app.measurement.RegistrationChain.attach(app.measurement.RegistrationFactory.create(app.measurement.RegistrationKey.class, app.measurement.RegistrationChain.attach(app.measurement.RegistrationFactory.create(app.measurement.RegistrationKey.class, app.measurement.RegistrationChain.attach(app.measurement.RegistrationFactory.create(app.measurement.RegistrationKey.class, app.measurement.RegistrationChain.attach(app.measurement.RegistrationFactory.create(app.measurement.RegistrationKey.class, app.measurement.RegistrationChain.attach(app.measurement.RegistrationFactory.create(app.measurement.RegistrationKey.class, app.measurement.RegistrationChain.attach(app.measurement.RegistrationFactory.create(app.measurement.RegistrationKey.class, app.measurement.RegistrationChain.attach(app.measurement.RegistrationFactory.create(app.measurement.RegistrationKey.class, app.measurement.RegistrationChain.attach(app.measurement.RegistrationFactory.create(app.measurement.RegistrationKey.class, new app.measurement.RegistrationArgument(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)));
  }
}
