/*
 * Abstract pairing of a batch's feed items with its encoded payload bytes.
 */
package app.transport;

import app.feed.ActivityFeedItem;

public abstract class EventBatch {
   public abstract Iterable<ActivityFeedItem> getEvents();

   public abstract byte[] getPayload();
}
