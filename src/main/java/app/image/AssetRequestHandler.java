/*
 * Lets the image library load images bundled as app assets. Requests with the file scheme and
 * android_asset as the first path segment are accepted. load opens the rest of the path through
 * the context's AssetManager and returns it as a stream marked as loaded from disk.
 */
package app.image;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;
import okio.Okio;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

public final class AssetRequestHandler extends RequestHandler {
    public AssetManager assetManager;
    public final Object lock = new Object();
    public final Context context;

    public AssetRequestHandler(Context context) {
        this.context = context;
    }

    @Override
    public final boolean canHandleRequest(Request request) {
        Uri uri = request.uri;
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
    }

    @Override
    public final Result load(Request request, int i) throws IOException {
        // The AssetManager is fetched from the context on the first load and reused after that.
        if (this.assetManager == null) {
            synchronized (this.lock) {
                if (this.assetManager == null) {
                    this.assetManager = this.context.getAssets();
                }
            }
        }
        // Strips the "file:///android_asset/" prefix.
        return new Result(Okio.source(this.assetManager.open(request.uri.toString().substring(22))), Picasso.LoadedFrom.DISK);
    }
}
