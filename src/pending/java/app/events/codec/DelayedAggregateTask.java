/*
 * Records one event and its timestamp in the logger's collector for the aggregated
 * barcode-detection event type, then decides whether to log. run creates that collector on first
 * use, records the event, and calls shouldLog with the current elapsed realtime. When shouldLog
 * returns true, run stores that time in lastLogTimes before it queues an AggregateLogTask on
 * TaskExecutor with the same callback.
 */
package app.events.codec;

import android.os.SystemClock;

import java.util.HashMap;

import logging.LogCallback;
import mlcommon.TaskExecutor;

public final class DelayedAggregateTask implements Runnable {

    public final EventLogger aggregator;
    public final Object event;
    public final long timestamp;
    public final LogCallback callback;

    public DelayedAggregateTask(EventLogger aggregator, ReimbursementDetail event, long timestamp, LogCallback callback) {
        EventType unknownType = EventType.UNKNOWN_EVENT;
        this.aggregator = aggregator;
        this.event = event;
        this.timestamp = timestamp;
        this.callback = callback;
    }

    @Override
    public final void run() {
        EventLogger aggregator = this.aggregator;
        HashMap aggregators = aggregator.aggregators;
        EventType eventType = EventType.AGGREGATED_ON_DEVICE_BARCODE_DETECTION;
        // The MapCollector is created only when the key is missing, so later tasks for this logger
        // add to the same collector.
        if (!aggregators.containsKey(eventType)) {
            aggregators.put(eventType, new MapCollector(new ArrayBackedMap()));
        }
        ValueStore store = (ValueCollector) aggregators.get(eventType);
        Long time = this.timestamp;
        store.record(this.event, time);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (aggregator.shouldLog(eventType, elapsedRealtime)) {
            aggregator.lastLogTimes.put(eventType, elapsedRealtime);
            TaskExecutor.INSTANCE.execute(new AggregateLogTask(aggregator, eventType, this.callback));
        }
    }
}
