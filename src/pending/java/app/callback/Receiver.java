package app.callback;

public interface Receiver<T> {

    /**
     * Callback that is handed a Response carrying a result of type T.
     */
    public interface Consumer<T> {
        void accept(Response<T> response);
    }
}
