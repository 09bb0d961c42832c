/*
 * Completes a report event's logging context when run, then hands the event to the logger's
 * transport. The constructor only stores the logger, the event, its event type and a session id.
 * run writes the event type into the event's ReportBuilder and derives an app id from the
 * builder's request. It then fills a new LogContextBuilder from the logger's settings and a
 * language tag list, attaches it and calls transport.send. The tag list is kept in the static
 * EventLogger.cachedLanguages, so tasks from every logger share it.
 */
package app.events.codec;

import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;

import gmscommon.Checks;
import gmscommon.ComponentLogger;
import localeutil.ConfigurationLocales;
import localeutil.LocaleListWrapper;
import localeutil.PlatformLocales;
import mlcommon.CommonLogging;

public final class ConfigLoadTask implements Runnable {
    public final EventLogger settings;
    public final LoggingEvent callback;
    public final EventType logEvent;
    public final String sessionId;


    public ConfigLoadTask(EventLogger settings, LoggingEvent callback, EventType logEvent, String sessionId) {
        this.settings = settings;
        this.callback = callback;
        this.logEvent = logEvent;
        this.sessionId = sessionId;

    }

    @Override
    public final void run() {
        EventLogger settings = this.settings;
        LoggingEvent callback = this.callback;
        EventType logEvent = this.logEvent;
        String sessionId = this.sessionId;
        // Fails with NullPointerException here when settings is null, before the event is touched.
        settings.getClass();

        // callback must be a ReportEvent; any other LoggingEvent stops run with
        // ClassCastException.
        ReportEvent event = (ReportEvent) callback;
        ReportBuilder builder = event.builder;
        builder.sessionInfo = logEvent;

        RequestInfo request = builder.request;
        // Worked cases: with no request, or with an appId that is null or "", the id is "NA"; a
        // non-empty appId is passed to Checks.checkText and then used unchanged.
        String appId;
        if (request != null) {
            appId = request.appId;
            int textMode = TextChecks.mode;
            if (appId != null && !appId.isEmpty()) {
                Checks.checkText(appId);
            } else {
                appId = "NA";
            }
        } else {
            appId = "NA";
        }

        LogContextBuilder context = new LogContextBuilder();
        context.appName = settings.appName;
        context.appVersion = settings.appVersion;
        LeaveBalanceFragment languages;
        // The language tag list is built once and shared by all loggers
        synchronized (EventLogger.class) {
            // The read and the store of cachedLanguages both happen under the EventLogger class
            // lock, so concurrent tasks cannot interleave between the check and the store.
            languages = EventLogger.cachedLanguages;
            if (languages == null) {
                LocaleList localeList = ConfigurationLocales.getLocales(Resources.getSystem().getConfiguration());
                LocaleListWrapper wrapper = new LocaleListWrapper(new PlatformLocales(localeList));
                ReportingPerson2 tags = new ReportingPerson2();
                for (int i = 0; i < wrapper.locales.size(); i++) {
                    Locale locale = wrapper.locales.get(i);
                    ComponentLogger logger = CommonLogging.LOGGER;
                    tags.add(locale.toLanguageTag());
                }
                languages = tags.build();
                EventLogger.cachedLanguages = languages;
            }
        }
        context.languages = languages;
        context.enabled = Boolean.TRUE;
        context.appId = appId;
        context.sessionId = sessionId;
        // A present versionOverride takes priority, and versionProvider is then not queried.
        context.sdkVersion = settings.versionOverride.isPresent() ? (String) settings.versionOverride.get() : settings.versionProvider.get();
        context.level = 10;
        context.moduleVersion = settings.moduleVersion;
        event.context = context;
        settings.transport.send(callback);
    }
}
