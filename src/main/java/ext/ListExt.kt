package ext

/**
 * This list, or an empty one for null.
 */
fun <T> List<T>?.escapeNull(): List<T> = this ?: emptyList()
