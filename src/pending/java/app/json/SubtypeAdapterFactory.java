package app.json;

import com.google.gson.stream.JsonWriter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

/**
 * Wraps one adapter for every type assignable to baseType. On reading, it checks that the decoded
 * value really has the requested type.
 */
public final class SubtypeAdapterFactory implements TypeAdapterFactory {
    public final Class baseType;
    public final TypeAdapter delegateAdapter;

    public SubtypeAdapterFactory(Class baseClass, TypeAdapter adapter) {
        this.baseType = baseClass;
        this.delegateAdapter = adapter;
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, com.google.gson.reflect.TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        if (!baseType.isAssignableFrom(rawType)) {
            // Returning null declines the type, so types outside baseType's hierarchy are left to
            // other factories.
            return null; // only types within the base type's hierarchy are handled
        }
        final TypeAdapter<T> delegate = (TypeAdapter<T>) this.delegateAdapter;

        return (TypeAdapter<T>) new TypeAdapter<T>() {
            @Override
            public T read(com.google.gson.stream.JsonReader in) throws java.io.IOException {
                T attachment = delegate.read(in);
                // A null result passes through unchecked. For example, with base Number and
                // requested Integer, a delegate that returns a Long throws here.
                if (attachment != null && !rawType.isInstance(attachment)) {
                    throw new JsonSyntaxException("Expected a " + rawType.getName() +
                            " but was " + attachment.getClass().getName() +
                            "; at path " + in.getPreviousPath());
                }
                return attachment;
            }

            @Override
            public void write(JsonWriter out, T value) throws java.io.IOException {
                // Writing is not checked; the value goes straight to the delegate.
                delegate.write(out, value);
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
