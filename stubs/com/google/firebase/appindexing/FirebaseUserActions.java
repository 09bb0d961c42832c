// Stand-in for com.google.firebase.appindexing.FirebaseUserActions of firebase-appindexing (not served):
// end(action) reports an action's outcome; here it keeps the last one reported.
package com.google.firebase.appindexing;

import android.content.Context;

public final class FirebaseUserActions {
    private static final FirebaseUserActions INSTANCE = new FirebaseUserActions();
    public volatile Action lastEnded;

    public static FirebaseUserActions getInstance(Context context) {
        return INSTANCE;
    }

    public void end(Action action) {
        lastEnded = action;
    }
}
