/*
 * Singleton ObjectEncoder for OrderData values; class initialization builds INSTANCE, then
 * registers a chain of five create calls with CodecRegistry.
 */
package app.measurement;

public final class OrderEncoder implements com.google.firebase.encoders.ObjectEncoder {
  /**
   * Shared instance; static initializers run in text order, so it exists before the registration
   * below.
   */
  public static final OrderEncoder INSTANCE = new OrderEncoder();
  
  /**
   * Leaves only through the NullPointerException from throw null once both casts pass; ctx is
   * never used.
   */
  @java.lang.Override
  public final void encode(Object value, com.google.firebase.encoders.ObjectEncoderContext context) {
    // The value must be an OrderData and the context an ObjectEncoderContext, or the cast throws
    // ClassCastException; null passes both casts.
    OrderData data = (OrderData) value;
    com.google.firebase.encoders.ObjectEncoderContext ctx = context;
    throw null;
  }
  
  static {
    // Inside out: create(RegistrationArgument(1)), then attach values 2, 4, 5 and 6 from inner to
    // outer, each wrapped by another create, so no attach receives 3.
    app.events.codec.CodecRegistry.register(app.measurement.RegistrationFactory.create(app.measurement.RegistrationKey.class, app.measurement.RegistrationChain.attach(app.measurement.RegistrationFactory.create(app.measurement.RegistrationKey.class, app.measurement.RegistrationChain.attach(app.measurement.RegistrationFactory.create(app.measurement.RegistrationKey.class, app.measurement.RegistrationChain.attach(app.measurement.RegistrationFactory.create(app.measurement.RegistrationKey.class, app.measurement.RegistrationChain.attach(app.measurement.RegistrationFactory.create(app.measurement.RegistrationKey.class, new app.measurement.RegistrationArgument(1)), 2)), 4)), 5)), 6)));
  }
}
