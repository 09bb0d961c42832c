/*
 * Singleton ObjectEncoder for VoucherData; class loading creates INSTANCE, then registers a
 * two-level chain with CodecRegistry.
 */
package app.measurement;

public final class VoucherEncoder implements com.google.firebase.encoders.ObjectEncoder {
  public static final VoucherEncoder INSTANCE = new VoucherEncoder();
  
  /**
   * Ends by throwing NullPointerException after the casts, leaving ctx untouched.
   */
  @java.lang.Override
  public final void encode(Object value, com.google.firebase.encoders.ObjectEncoderContext context) {
    // The value must be a VoucherData and the context an ObjectEncoderContext, or the cast throws
    // ClassCastException.
    VoucherData data = (VoucherData) value;
    com.google.firebase.encoders.ObjectEncoderContext ctx = context;
    throw null;
  }
  
  static {
    // create wraps RegistrationArgument(1), attach adds 2, and an outer create wraps that before
    // register.
    app.events.codec.CodecRegistry.register(app.measurement.RegistrationFactory.create(app.measurement.RegistrationKey.class, app.measurement.RegistrationChain.attach(app.measurement.RegistrationFactory.create(app.measurement.RegistrationKey.class, new app.measurement.RegistrationArgument(1)), 2)));
  }
}
