/*
 * Adapts an IndexLoader to a Kotlin one-argument function. Invoking it ignores the argument and
 * returns the loader's result for the index fixed at construction.
 */
package listeners;

import kotlin.jvm.functions.Function1;

public final class IndexedLoaderAdapter implements Function1 {

    public final IndexedLoaderAdapter.IndexLoader loader;
    public final int index;

    public IndexedLoaderAdapter(IndexedLoaderAdapter.IndexLoader loader, int index) {
        this.loader = loader;
        this.index = index;
    }

    @Override
    public final Object invoke(Object value) {
        return loader.load(index);
    }

    public interface IndexLoader {

        Object load(int index);
    }
}
