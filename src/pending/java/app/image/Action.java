/*
 * Base for a pending image load that holds its request, error resource, tag and an optional
 * target. The target is held only weakly, through a reference registered with the loader's
 * reference queue. When the target is collected, the queued reference still names its action.
 * Subclasses handle the loaded bitmap or the failure.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public abstract class Action<T> {
    public boolean retryable;
    public boolean complete;
    public final ImageLoader picasso;
    public final Request request;
    public final ActionReference target;
    public final int memoryPolicy;
    public final int placeholderResId;
    public final boolean noFade;
    public final int errorResId;
    public final Drawable errorDrawable;
    public final String tag;
    public final Object self;

    public static final class ActionReference<M> extends WeakReference<M> {
        public final Action action;

        public ActionReference(Action action, M m, ReferenceQueue<? super M> referenceQueue) {
            super(m, referenceQueue);
            this.action = action;
        }
    }

    public abstract void onBitmapFailed();

    public abstract void onBitmapLoaded(int i, Bitmap bitmap);

    public Action(ImageLoader picasso, Object t, Request request, int errorResId, String str) {
        this.picasso = picasso;
        this.request = request;
        this.target = t == null ? null : new ActionReference<>(this, t, picasso.referenceQueue);
        // Memory policy, placeholder, fade and error drawable are fixed to zero, false or null
        // here; only errorResId and the tag vary.
        this.memoryPolicy = 0;
        this.placeholderResId = 0;
        this.noFade = false;
        this.errorResId = errorResId;
        this.errorDrawable = null;
        this.tag = str;
        this.self = this;
    }

    public void cancel() {
        // Cancelling only marks the action complete; no other state is cleared.
        this.complete = true;
    }

    public final T getTarget() {
        ActionReference actionReference = this.target;
        // Returns null when no target was given or the target has been collected.
        return actionReference == null ? null : (T) actionReference.get();
    }
}
