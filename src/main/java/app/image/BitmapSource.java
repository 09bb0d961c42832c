/*
 * Pairs a bitmap with a string key that identifies it.
 */
package app.image;

import android.graphics.Bitmap;

public interface BitmapSource {
    Bitmap getBitmap();

    String getKey();
}
