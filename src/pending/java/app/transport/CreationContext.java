/*
 * Abstract holder that supplies the application context, a backend name, and uptime and wall
 * clocks.
 */
package app.transport;

import android.content.Context;

import app.time.Clock;

public abstract class CreationContext {

    public abstract Context getApplicationContext();

    public abstract String getBackendName();

    public abstract Clock getUptimeClock();

    public abstract Clock getWallClock();
}
