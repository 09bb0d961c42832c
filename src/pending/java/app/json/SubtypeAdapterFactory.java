package app.json;

import E5.c_2;
import w5.h_2;
import w5.s_2;
import w5.x_2;
import w5.y_2;

/**
 * Wraps one adapter for every type assignable to baseType. On reading, it checks that the decoded
 * value really has the requested type.
 */
public final class SubtypeAdapterFactory implements y_2 {
    public final Class baseType;
    public final x_2 delegateAdapter;

    public SubtypeAdapterFactory(Class baseClass, x_2 adapter) {
        this.baseType = baseClass;
        this.delegateAdapter = adapter;
    }

    @Override
    public final <T> x_2<T> a(h_2 gson, D5.a_2<T> type) {
        Class<? super T> rawType = type.a;
        if (!baseType.isAssignableFrom(rawType)) {
            // Returning null declines the type, so types outside baseType's hierarchy are left to
            // other factories.
            return null; // only types within the base type's hierarchy are handled
        }
        final x_2<T> delegate = (x_2<T>) this.delegateAdapter;

        return (x_2<T>) new x_2<T>() {
            @Override
            public T a(E5.a_2 in) {
                T attachment = delegate.a(in);
                // A null result passes through unchecked. For example, with base Number and
                // requested Integer, a delegate that returns a Long throws here.
                if (attachment != null && !rawType.isInstance(attachment)) {
                    throw new s_2("Expected a " + rawType.getName() +
                            " but was " + attachment.getClass().getName() +
                            "; at path " + in.F());
                }
                return attachment;
            }

            @Override
            public void b(c_2 out, T value) {
                // Writing is not checked; the value goes straight to the delegate.
                delegate.b(out, value);
            }
        };
    }

    @Override
    public final String toString() {
        return "Factory[typeHierarchy=" + baseType.getName()
                + ",adapter=" + delegateAdapter
                + "]";
    }
}
