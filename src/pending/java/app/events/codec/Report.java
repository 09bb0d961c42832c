/*
 * Immutable copy of a ReportBuilder's request, sessionInfo, deviceInfo, appInfo, userInfo and
 * eventInfo, taken at construction; reassigning builder fields afterward does not change it.
 * extras is always null.
 */
package app.events.codec;

public final class Report {
    public final RequestInfo request;
    public final EventType sessionInfo;
    public final DeviceInfo deviceInfo;
    public final AppInfo appInfo;
    public final UserInfo userInfo;
    public final ReplacementEmployee eventInfo;
    public final ExtraInfo extras;

    public Report(ReportBuilder reportBuilder) {
        this.request = reportBuilder.request;
        this.sessionInfo = reportBuilder.sessionInfo;
        this.deviceInfo = reportBuilder.deviceInfo;
        this.appInfo = reportBuilder.appInfo;
        this.userInfo = reportBuilder.userInfo;
        this.eventInfo = reportBuilder.eventInfo;
        reportBuilder.getClass();
        this.extras = null;
    }
}
