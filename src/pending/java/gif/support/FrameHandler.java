/*
 * Main-thread handler for a weakly held b_2. A message with what equal to -1 calls invalidateSelf
 * on it, and any other message calls a() on each entry in its w collection.
 */
package gif.support;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import pl.droidsonroids.gif.a_2;
import pl.droidsonroids.gif.b_2;

public final class FrameHandler extends Handler {
    public final WeakReference<b_2> drawableRef;

    public FrameHandler(b_2 drawable) {
        // Binding to the main looper makes handleMessage run on the UI thread.
        super(Looper.getMainLooper());
        this.drawableRef = new WeakReference<>(drawable);
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        b_2 drawable = this.drawableRef.get();
        // Once the b_2 has been collected, queued messages are ignored.
        if (drawable == null) {
            return;
        }
        if (message.what == -1) {
            drawable.invalidateSelf();
            return;
        }
        Iterator<a_2> it = drawable.w.iterator();
        while (it.hasNext()) {
            it.next().a();
        }
    }
}
