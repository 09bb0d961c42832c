/*
 * Mutable report parts that the Report constructor copies; ConfigLoadTask sets sessionInfo and
 * reads request.
 */
package app.events.codec;

public final class ReportBuilder {
    public RequestInfo request;
    public EventType sessionInfo;
    public DeviceInfo deviceInfo;
    public AppInfo appInfo;
    public UserInfo userInfo;
    public ReplacementEmployee eventInfo;
}
