package app.callback;

import com.google.firebase.inject.Provider;

public interface Receiver<T> {

    /**
     * Callback that is handed a Provider of a result of type T.
     */
    public interface Consumer<T> {
        void accept(Provider<T> response);
    }
}
