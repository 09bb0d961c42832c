package app.measurement;

/**
 * Has no instance fields, so the one shared INSTANCE serves every call.
 */
public final class BadgeEncoder implements com.google.firebase.encoders.ObjectEncoder {
  public static final BadgeEncoder INSTANCE = new BadgeEncoder();
  
  @java.lang.Override
  public final void encode(Object value, com.google.firebase.encoders.ObjectEncoderContext context) {
    // The value must be a BadgeData and the context an ObjectEncoderContext, or the cast throws
    // ClassCastException.
    BadgeData data = (BadgeData) value;
    com.google.firebase.encoders.ObjectEncoderContext ctx = context;
    throw null;
  }
  
  static {
    // A single create call with argument 1 and no attach step.
    app.events.codec.CodecRegistry.register(app.measurement.RegistrationFactory.create(app.measurement.RegistrationKey.class, new app.measurement.RegistrationArgument(1)));
  }
}
