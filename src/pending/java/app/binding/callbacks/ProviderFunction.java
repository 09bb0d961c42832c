package app.binding.callbacks;

import kotlin.jvm.functions.Function1;

/** Function callback that asks its provider for the value with id 1, ignoring the argument. */
public final class ProviderFunction implements Function1 {
    public final ValueProvider provider;

    public ProviderFunction(ValueProvider value) {
        provider = value;
    }

    @Override
    public final Object invoke(Object arg) {
        // The argument is never read, so every call makes the same fetch of id 1 whatever input it
        // gets.
        return provider.fetch(1);
    }

    /** Supplies a value for the given id. */
    public interface ValueProvider {
        Object fetch(int id);
    }
}
