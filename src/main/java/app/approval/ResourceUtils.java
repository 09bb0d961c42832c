package app.approval;

import android.content.Context;

import app.callbacks.PairCallback;

public final class ResourceUtils {
    /** Concatenates num between prefix and suffix. */
    public static String concatWithInt(int num, String prefix, String suffix) {
	// concatWithInt(-3, "a", "b") gives "a-3b". A null prefix throws NullPointerException.
	return new StringBuilder(prefix).append(num).append(suffix).toString();
    }

    /** Fetches the string resource {@code nameRes} from the context's resources
     *  and delivers it to the callback under {@code key}. */
    public static void setResourceText(int nameRes, PairCallback callback, Context context, String id, String key) {
	kotlin.jvm.internal.Intrinsics.checkNotNull(callback);
	// Throws Resources.NotFoundException if nameRes is not a string resource.
	String nameStr = context.getResources().getString(nameRes);
	callback.onPair(key, nameStr);
    }
}
