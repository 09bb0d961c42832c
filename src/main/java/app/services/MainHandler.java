/*
 * Handler whose constructors pass the given looper, and optionally a callback, to Handler, so
 * posted work runs on that looper's thread.
 */
package app.services;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler bound to the given looper.
 */
public class MainHandler extends Handler {

  public MainHandler(Looper mainLooper) {
    super(mainLooper);
    Looper.getMainLooper();
  }

  public MainHandler(Looper mainLooper, Callback callback) {
    super(mainLooper, callback);
  }
}
