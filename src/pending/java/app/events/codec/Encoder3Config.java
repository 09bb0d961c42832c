/*
 * Singleton MessageEncoder for LogMessage117; its static block hands Attachment3.accept a single
 * PickerScreen binder around PickerModel(1), with no tags.
 */
package app.events.codec;

import encoders.EncodingContext;
import encoders.MessageEncoder;

public final class Encoder3Config implements MessageEncoder {
    public static final Encoder3Config INSTANCE = new Encoder3Config();

    static {
        Attachment3.accept(PropertyBinder.of(PickerScreen.class, new PickerModel(1)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        LogMessage117 message = (LogMessage117) obj;
        EncodingContext terminal = (EncodingContext) obj2;
        throw null;
    }
}
