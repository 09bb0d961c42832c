package forms

object FormDataBuilder {
    /** The header map that carries the encoded form: [key] → [value]. */
    fun build(encoded: String, key: String, value: String): LinkedHashMap<String, String> = linkedMapOf(key to value)
}
