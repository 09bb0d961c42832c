package app.measurement;

/**
 * Has no instance fields, so the one shared INSTANCE serves every call.
 */
public final class LevelItem implements com.google.firebase.encoders.ObjectEncoder {
  public static final LevelItem INSTANCE = new LevelItem();
  
  @java.lang.Override
  public final void encode(Object value, com.google.firebase.encoders.ObjectEncoderContext context) {
    // The value must be a LevelItemData and the context an ObjectEncoderContext, or the cast throws
    // ClassCastException; null passes both casts.
    LevelItemData data = (LevelItemData) value;
    com.google.firebase.encoders.ObjectEncoderContext ctx = context;
    throw null;
  }
  
  static {
    // Runs once, when the class is initialized, after INSTANCE is assigned because static
    // initializers run in textual order. Numbers run 1, 2, 3 from the innermost argument out.
    app.events.codec.CodecRegistry.register(app.measurement.RegistrationFactory.create(app.measurement.RegistrationKey.class, app.measurement.RegistrationChain.attach(app.measurement.RegistrationFactory.create(app.measurement.RegistrationKey.class, app.measurement.RegistrationChain.attach(app.measurement.RegistrationFactory.create(app.measurement.RegistrationKey.class, new app.measurement.RegistrationArgument(1)), 2)), 3)));
  }
}
