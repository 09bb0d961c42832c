/*
 * Singleton MessageEncoder registered for LogMessage14; encode casts its arguments to LogMessage14
 * and EncodingContext. Class initialization, which the first read of INSTANCE triggers, calls
 * Attachment3.accept once with six nested PickerScreen binders. PickerModel(1) sits at the core,
 * and each inner binder is tagged with the next number from 2 to 6 before it is wrapped.
 */
package app.events.codec;

import encoders.EncodingContext;
import encoders.MessageEncoder;

public final class Encoder2Config implements MessageEncoder {
    public static final Encoder2Config INSTANCE = new Encoder2Config();

    static {
        Class<PickerScreen> screenClass = PickerScreen.class;
        Class<PickerScreen> screenClass1 = PickerScreen.class;
        Class<PickerScreen> screenClass2 = PickerScreen.class;
        Class<PickerScreen> screenClass3 = PickerScreen.class;
        Class<PickerScreen> screenClass4 = PickerScreen.class;
        Attachment3.accept(PropertyBinder.of(PickerScreen.class, TagStep.tag(PropertyBinder.of(screenClass4, TagStep.tag(PropertyBinder.of(screenClass3, TagStep.tag(PropertyBinder.of(screenClass2, TagStep.tag(PropertyBinder.of(screenClass1, TagStep.tag(PropertyBinder.of(screenClass, new PickerModel(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        LogMessage14 message = (LogMessage14) obj;
        EncodingContext encoderContext = (EncodingContext) obj2;
        throw null;
    }
}
