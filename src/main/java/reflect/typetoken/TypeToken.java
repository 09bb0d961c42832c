/*
 * Captures a generic type at runtime, either from an explicit Type or from the type argument of an
 * anonymous subclass. The type is canonicalized with Gson's internal helpers. The raw class and
 * hash code are computed once in each constructor, and equality and toString work on the canonical
 * type.
 */
package reflect.typetoken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import com.google.gson.internal.$Gson$Types;

@SuppressWarnings("unchecked")
public class TypeToken<T> {

    public final Type type;
    public final Class<? super T> rawType;
    public final int hash;

    /**
     * Creates a new type token for the specified type.
     */
    public TypeToken(Type type) {
        // A null type fails fast with NullPointerException instead of inside canonicalize.
        Objects.requireNonNull(type);
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    /**
     * Constructs a new type literal. Derives represented class from type
     * parameter.
     */
    public TypeToken() {
        // For new TypeToken<List<String>>() {}, the anonymous class's generic superclass is
        // TypeToken<List<String>>, a ParameterizedType whose first argument is List<String>.
        Type superType = this.getClass().getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) superType;
            if (parameterized.getRawType() == TypeToken.class) {
                this.type = $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
                this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
                this.hash = this.type.hashCode();
                return;
            }
        } else if (superType == TypeToken.class) {
            throw new IllegalStateException(
                    "TypeToken must be created with a type argument: new TypeToken<...>() {}; " +
                            "When using code shrinkers (ProGuard, R8, ...) make sure that generic signatures are preserved.");
        }
        // Reached for deeper subclasses, whose superclass is some other class or a parameterized
        // type not based on TypeToken.
        throw new IllegalStateException("Must only create direct subclasses of TypeToken");
    }

    @Override
    public final boolean equals(Object o) {
        // Only the canonical types are compared, not the token classes, so an anonymous-subclass
        // token equals a constructor-built token for the same type.
        return o instanceof TypeToken
                &&
                $Gson$Types.equals(
                        type,
                        ((TypeToken<?>) o).type);
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(type);
    }
}
