/*
 * Handler bound to the given looper; one sent message starts a loop that lasts until its messages
 * are removed.
 */
package app.image;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class TickHandler extends Handler {
    // Re-posts a message to itself every second.
    @Override
    public final void handleMessage(Message message) {
        sendMessageDelayed(obtainMessage(), 1000L);
    }

    public TickHandler(Looper looper) {
        super(looper);
    }
}
