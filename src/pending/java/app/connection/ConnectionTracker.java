/*
 * Process-wide tracker that wraps Context.bindService and unbindService and records each bound
 * ServiceConnection, except an UntrackedServiceConnection, in connectionMap, keyed and valued by
 * the connection itself. A bind is refused for a package whose application info carries the
 * stopped flag. Otherwise the connection is recorded before the platform call and removed again
 * when the call returns false or throws. Unbinding a recorded connection unbinds the stored value
 * and drops the record in a finally block, and exceptions the platform throws on unbind are
 * swallowed.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import app.shared.CommentItem;
import app.shared.UntrackedServiceConnection;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import app.wrappers.PackageManagerWrapper;

public final class ConnectionTracker {
    public static volatile ConnectionTracker instance;
    public static final Object lock = new Object();
    public final ConcurrentHashMap connectionMap = new ConcurrentHashMap();

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to other
     * threads, and lock ensures only one is created.
     */
    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker connectionTracker = instance;
        CommentItem.checkNotNull(connectionTracker);
        return connectionTracker;
    }

    @ResultIgnorabilityUnspecified
    public final boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int flags) {
        // Uses the context's class name as the caller label and passes no executor, so the classic
        // bindService overload is used.
        return bindServiceInternal(context, context.getClass().getName(), intent, serviceConnection, flags, null);
    }

    public final void unbindService(Context context, ServiceConnection serviceConnection) {
        if (!(serviceConnection instanceof UntrackedServiceConnection)) {
            ConcurrentHashMap concurrentHashMap = this.connectionMap;
            if (concurrentHashMap.containsKey(serviceConnection)) {
                try {
                    Object obj = concurrentHashMap.get(serviceConnection);
                    try {
                        context.unbindService((ServiceConnection) obj);
                    } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
                    }
                    // Returning here skips the direct unbind below; the finally block removes the
                    // record even if unbinding failed.
                    return;
                } finally {
                    concurrentHashMap.remove(serviceConnection);
                }
            }
        }
        // Untracked connections and ones never recorded go straight to the platform.
        try {
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
        }
    }

    public final boolean bindServiceInternal(Context context, String callerName, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            // Binding to a stopped package returns false without calling bindService.
            try {
                // 0x200000 is ApplicationInfo.FLAG_STOPPED
                if ((PackageManagerWrapper.get(context).getApplicationInfo(0, packageName).flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // Unknown package: go on and try to bind
            }
        }
        if (!(serviceConnection instanceof UntrackedServiceConnection)) {
            ConcurrentHashMap concurrentHashMap = this.connectionMap;
            // Key and value are the same object, so the warning fires only when an equal but
            // distinct connection is already stored; the existing entry is kept either way.
            ServiceConnection existing = (ServiceConnection) concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
            if (existing != null && serviceConnection != existing) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, callerName, intent.getAction()));
            }
            try {
                boolean bindService = false;
                // The executor overload of bindService exists from API 29, so older devices fall
                // back to the classic call.
                if (executor != null && Build.VERSION.SDK_INT >= 29) {
                    bindService = context.bindService(intent, flags, executor, serviceConnection);
                } else {
                    bindService = context.bindService(intent, serviceConnection, flags);
                }
                if (!bindService) {
                    // Two-argument remove deletes the entry only while it still maps to this
                    // connection.
                    concurrentHashMap.remove(serviceConnection, serviceConnection);
                    return false;
                }
                return bindService;
            } catch (Throwable t) {
                // Cleans up the record before rethrowing, so a failed bind leaves no entry behind.
                concurrentHashMap.remove(serviceConnection, serviceConnection);
                throw t;
            }
        }
        // Untracked connections skip all bookkeeping and only pick the overload by executor and
        // API level.
        return (executor == null || Build.VERSION.SDK_INT < 29) ? context.bindService(intent, serviceConnection, flags) : context.bindService(intent, flags, executor, serviceConnection);
    }
}
