/*
 * Dependency-injection factory that builds an AutoCreationContext from an injected application
 * context plus shared uptime and wall clock instances. Each get() call pulls fresh values from all
 * three providers and returns a new object.
 */
package app.transport;

import android.content.Context;

import app.core.AppModule;
import app.di.Factory;
import app.di.Provider;
import app.time.Clock;
import app.time.UptimeClockSource;
import app.time.WallClockSource;

public final class CreationContextFactory implements Factory {

    public final Provider<Context> contextProvider;
    public final Provider<Clock> uptimeClockProvider;
    public final Provider<Clock> wallClockProvider;

    public CreationContextFactory(AppModule applicationContext) {
        // The clocks come from fixed singleton holders rather than constructor arguments, so only
        // the context source differs between factories.
        UptimeClockSource uptimeClock = UptimeClockSource.InstanceHolder.INSTANCE;
        WallClockSource wallClock = WallClockSource.InstanceHolder.INSTANCE;
        this.contextProvider = applicationContext;
        this.uptimeClockProvider = uptimeClock;
        this.wallClockProvider = wallClock;
    }

    @Override
    public final Object get() {
        Context applicationContext = contextProvider.get();
        Clock uptimeClock = uptimeClockProvider.get();
        Clock wallClock = wallClockProvider.get();
        return new AutoCreationContext(applicationContext, uptimeClock, wallClock);
    }
}
