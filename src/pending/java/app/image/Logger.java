/*
 * Logging support for the image loader. It builds request descriptions and writes debug lines in
 * padded columns under the "Picasso" tag. It also makes background-priority threads and keeps two
 * header values built from "RIFF" and "WEBP".
 */
package app.image;

import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.ThreadFactory;

public final class Logger {
    public static final na.j riffHeader;
    public static final StringBuilder logBuilder = new StringBuilder();
    public static final na.j webpHeader;

    public static final class PriorityThread extends Thread {
        public PriorityThread(Runnable runnable) {
            super(runnable);
        }

        @Override
        public final void run() {
            // 10 is THREAD_PRIORITY_BACKGROUND.
            android.os.Process.setThreadPriority(10);
            super.run();
        }
    }

    public static final class PriorityThreadFactory implements ThreadFactory {
        @Override
        public final Thread newThread(Runnable runnable) {
            return new PriorityThread(runnable);
        }
    }

    static {
        na.j byteString = na.j.s;
        riffHeader = na.j.a_2.a("RIFF");
        webpHeader = na.j.a_2.a("WEBP");
    }

    /**
     * Appends the primary action's request name, then each queued action's name. ", " precedes
     * every name except a queued first name when there is no primary action. With primary A and
     * queued B and C, the result is str + "A, B, C"; without A it is str + "B, C".
     */
    public static String buildDescription(ImageRequest data, String str) {
        StringBuilder stringBuilder = new StringBuilder(str);
        Action action = data.action;
        if (action != null) {
            stringBuilder.append(action.request.getName());
        }
        ArrayList arrayList = data.actions;
        if (arrayList != null) {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                if (!(i <= 0 && action == null)) {
                    stringBuilder.append(", ");
                }
                stringBuilder.append(((Action) arrayList.get(i)).request.getName());
            }
        }
        return stringBuilder.toString();
    }

    public static void log(String str, String str2, String str3) {
        logFormatted(str, str2, str3, "");
    }

    public static void logFormatted(String str, String str2, String str3, String str4) {
        // The first column is left-aligned and padded to 11 characters, the second to 12. log
        // passes an empty fourth part, which leaves a trailing space.
        Log.d("Picasso", String.format("%1$-11s %2$-12s %3$s %4$s", new Object[]{str, str2, str3, str4}));
    }
}
