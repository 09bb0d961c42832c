/*
 * Singleton MessageEncoder registered for LogMessage119, casting encode's arguments to
 * LogMessage119 and EncodingContext. Its static block calls Attachment3.accept once with five
 * nested PickerScreen binders around PickerModel(1), tagged 2, 4, 5 and 6 from the inside out,
 * with no tag 3.
 */
package app.events.codec;

import encoders.EncodingContext;
import encoders.MessageEncoder;

public final class Encoder6Config implements MessageEncoder {
    public static final Encoder6Config INSTANCE = new Encoder6Config();

    static {
        Class<PickerScreen> screenClass = PickerScreen.class;
        Class<PickerScreen> screenClass1 = PickerScreen.class;
        Class<PickerScreen> screenClass2 = PickerScreen.class;
        Class<PickerScreen> screenClass3 = PickerScreen.class;
        Attachment3.accept(PropertyBinder.of(PickerScreen.class, TagStep.tag(PropertyBinder.of(screenClass3, TagStep.tag(PropertyBinder.of(screenClass2, TagStep.tag(PropertyBinder.of(screenClass1, TagStep.tag(PropertyBinder.of(screenClass, new PickerModel(1)), 2)), 4)), 5)), 6)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        LogMessage119 message = (LogMessage119) obj;
        EncodingContext e = (EncodingContext) obj2;
        throw null;
    }
}
