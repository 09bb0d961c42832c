package app.measurement;

/**
 * Has no instance fields, so the one shared INSTANCE serves every call.
 */
public final class SurveyEncoder implements com.google.firebase.encoders.ObjectEncoder {
  public static final SurveyEncoder INSTANCE = new SurveyEncoder();
  
  @java.lang.Override
  public final void encode(Object value, com.google.firebase.encoders.ObjectEncoderContext context) {
    // The value must be a SurveyData and the context an ObjectEncoderContext, or the cast throws
    // ClassCastException.
    SurveyData data = (SurveyData) value;
    com.google.firebase.encoders.ObjectEncoderContext ctx = context;
    throw null;
  }
  
  static {
    // Runs once, at class initialization. Two nested create calls, numbered 1 then 2.
    app.events.codec.CodecRegistry.register(app.measurement.RegistrationFactory.create(app.measurement.RegistrationKey.class, app.measurement.RegistrationChain.attach(app.measurement.RegistrationFactory.create(app.measurement.RegistrationKey.class, new app.measurement.RegistrationArgument(1)), 2)));
  }
}
