/*
 * Singleton MessageEncoder registered for LogMessage56; encode casts its arguments to LogMessage56
 * and EncodingContext. Loading the class calls Attachment3.accept once with three nested
 * PickerScreen binders around PickerModel(1), tagged 2 and then 3 from the inside out.
 */
package app.events.codec;

import encoders.EncodingContext;
import encoders.MessageEncoder;

public final class Encoder1Config implements MessageEncoder {
    public static final Encoder1Config INSTANCE = new Encoder1Config();

    static {
        Class<PickerScreen> screenClass = PickerScreen.class;
        Class<PickerScreen> screenClass1 = PickerScreen.class;
        Attachment3.accept(PropertyBinder.of(PickerScreen.class, TagStep.tag(PropertyBinder.of(screenClass1, TagStep.tag(PropertyBinder.of(screenClass, new PickerModel(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        LogMessage56 message = (LogMessage56) obj;
        EncodingContext encoderContext = (EncodingContext) obj2;
        throw null;
    }
}
