/*
 * Mutable holder of a sink config, a ReimbursementDetail and a nullable priority.
 */
package app.events.codec;

public final class ConfigHolder {
    public SinkConfig sink;
    public ReimbursementDetail encoder;
    public Integer priority;
}
