/*
 * Sets the video frame rate on a TrackChangeEvent builder through one static call.
 */
package app.timelog;

import android.media.metrics.TrackChangeEvent;

public final class MediaMetricsHelper {
    public static void applyVideoFrameRate(TrackChangeEvent.Builder builder, float videoFrameRate) {
        builder.setVideoFrameRate(videoFrameRate);
    }
}
