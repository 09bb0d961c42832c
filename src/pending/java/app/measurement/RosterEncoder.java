package app.measurement;

/**
 * Has no instance fields, so the one shared INSTANCE serves every call.
 */
public final class RosterEncoder implements com.google.firebase.encoders.ObjectEncoder {
  public static final RosterEncoder INSTANCE = new RosterEncoder();
  
  @java.lang.Override
  public final void encode(Object value, com.google.firebase.encoders.ObjectEncoderContext context) {
    // The value must be a RosterData and the context an ObjectEncoderContext, or the cast throws
    // ClassCastException; null passes both casts.
    RosterData data = (RosterData) value;
    com.google.firebase.encoders.ObjectEncoderContext ctx = context;
    throw null;
  }
  
  static {
    // Runs once, at class initialization, after INSTANCE is set. Numbers run 1, 2, 3 from the
    // innermost argument out.
    app.events.codec.CodecRegistry.register(app.measurement.RegistrationFactory.create(app.measurement.RegistrationKey.class, app.measurement.RegistrationChain.attach(app.measurement.RegistrationFactory.create(app.measurement.RegistrationKey.class, app.measurement.RegistrationChain.attach(app.measurement.RegistrationFactory.create(app.measurement.RegistrationKey.class, new app.measurement.RegistrationArgument(1)), 2)), 3)));
  }
}
