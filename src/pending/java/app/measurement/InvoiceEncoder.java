package app.measurement;

/**
 * Has no instance fields, so the one shared INSTANCE serves every call.
 */
public final class InvoiceEncoder implements com.google.firebase.encoders.ObjectEncoder {
  public static final InvoiceEncoder INSTANCE = new InvoiceEncoder();
  
  @java.lang.Override
  public final void encode(Object value, com.google.firebase.encoders.ObjectEncoderContext context) {
    // The value must be an InvoiceData and the context an ObjectEncoderContext, or the cast throws
    // ClassCastException.
    InvoiceData data = (InvoiceData) value;
    com.google.firebase.encoders.ObjectEncoderContext ctx = context;
    throw null;
  }
  
  static {
    // A single create call with argument 1 and no attach step.
    app.events.codec.CodecRegistry.register(app.measurement.RegistrationFactory.create(app.measurement.RegistrationKey.class, new app.measurement.RegistrationArgument(1)));
  }
}
