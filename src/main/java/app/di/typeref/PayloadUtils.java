package app.di.typeref;

import com.obladex.hcmv3.common.data.CommonDataHandler;

import com.obladex.hcmv3.common.data.AuthDataHandler;

import java.util.HashMap;

public final class PayloadUtils {

    /**
     * Creates a map holding a single entry.
     */
    public static HashMap singletonMap(Class key, javax.inject.Provider value) {
        // Returns a mutable HashMap, unlike Collections.singletonMap, so callers may add further
        // entries.
        HashMap map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * Returns the value of {@code prefs.getServiceProvider()} with {@code extension} appended.
     */
    public static String buildPath(AuthDataHandler prefs, String query, CommonDataHandler handler, String id, String extension) {
        // query and id are only passed to these calls and never reach the returned path.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(prefs, query);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, id);
        // concat throws NullPointerException when extension is null.
        return prefs.getServiceProvider().concat(extension);
    }
}
