/*
 * Kotlin Function1 that ignores its argument and returns provider.valueAt(index) for the index
 * fixed at construction; for example, index 3 always yields valueAt(3).
 */
package app.ui.callbacks2;

import kotlin.jvm.functions.Function1;

public final class IndexedFunction implements Function1 {
    public final ValueProvider provider;
    public final int index;

    public IndexedFunction(ValueProvider valueProvider, int index) {
        this.provider = valueProvider;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object ignored) {
        return this.provider.valueAt(this.index);
    }

    public interface ValueProvider {
        Object valueAt(int i);
    }
}
