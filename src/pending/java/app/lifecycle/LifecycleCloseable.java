package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import f3.f_2;

import java.io.Closeable;

public interface LifecycleCloseable extends Closeable, LifecycleObserver, f_2 {
    /**
     * Once registered as an observer, close() also runs when the lifecycle is destroyed.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();
}
