/*
 * Extras that copy another instance's entries when constructed, then read values by key with an
 * unchecked cast to the key's type.
 */
package app.viewmodel

public class MutableExtras : CreationExtras {

    constructor() : this(CreationExtras.Empty)

    constructor(initialExtras: CreationExtras) : super() {
        map.putAll(initialExtras.map)
    }

    public override operator fun <T : Any> get(key: CreationExtras.Key<T>): T? {
        return map[key] as T?
    }
}
