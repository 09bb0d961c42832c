/*
 * Small static helpers for adapters: two overloads turn a failed read or write into a flag on a
 * ProfileActionCallback, and one fills a TextView from a string resource.
 */
package app.adapter2;

import android.content.Context;
import android.widget.TextView;

import app.callbacks.ProfileActionCallback;
import app.util.DataReadException;

public final class MessageHelper {
    public static void showErrorMessage(DataReadException dataReadException, ProfileActionCallback profileActionCallback, boolean showMessage) {
        // String.valueOf turns a null exception message into the text "null" rather than passing
        // null to setFlag; showMessage is passed through unchanged.
        profileActionCallback.setFlag(String.valueOf(dataReadException.getMessage()), showMessage);
    }

    /** The same for a failed write (the server's message, as for a failed read). */
    public static void showErrorMessage(app.util.DataWriteException dataWriteException, ProfileActionCallback profileActionCallback, boolean showMessage) {
        profileActionCallback.setFlag(String.valueOf(dataWriteException.getMessage()), showMessage);
    }

    /**
     * i is a string resource id; an unknown id makes getString throw Resources.NotFoundException.
     */
    public static void setTextFromResource(Context context, int i, TextView textView) {
        textView.setText(context.getResources().getString(i));
    }
}
