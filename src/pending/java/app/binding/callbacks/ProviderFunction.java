package app.binding.callbacks;

import D9.l_2;

/** Function callback that asks its provider for the value with id 1, ignoring the argument. */
public final class ProviderFunction implements l_2 {
    public final ValueProvider provider;

    public ProviderFunction(ValueProvider value) {
        provider = value;
    }

    @Override
    public final Object i(Object arg) {
        // The argument is never read, so every call makes the same fetch of id 1 whatever input it
        // gets.
        return provider.fetch(1);
    }

    /** Supplies a value for the given id. */
    public interface ValueProvider {
        Object fetch(int id);
    }
}
