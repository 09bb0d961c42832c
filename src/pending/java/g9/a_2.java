package g9;

/**
 * A set of disposables. Callers choose whether removing an item also disposes it.
 */
public interface a_2 {
    // adds the item; disposes it instead when the container is already disposed
    boolean b(d9.b_2 disposable);

    // removes the item without disposing it
    boolean a(d9.b_2 disposable);

    // removes the item and disposes it
    boolean c(d9.b_2 disposable);
}
