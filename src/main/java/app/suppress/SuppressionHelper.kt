/*
 * Looks up Throwable.addSuppressed(Throwable) once by reflection, on first use of the object, and
 * keeps null if no public method matches, so callers must check before invoking.
 */
package app.suppress

import java.lang.reflect.Method

internal object SuppressionHelper {
    @JvmField
    internal val addSuppressedMethod: Method?

    init {
        var m: Method? = null
        val methods = Throwable::class.java.methods

        for (method in methods) {
            if (method.name == "addSuppressed") {
                val params = method.parameterTypes
                // The parameter check selects only the single-Throwable overload, and the first
                // match ends the search.
                if (params.size == 1 && params[0] == Throwable::class.java) {
                    m = method
                    break
                }
            }
        }

        addSuppressedMethod = m

        // getSuppressed is looked up as well, but the result is not kept
        for (method in methods) {
            if (method.name == "getSuppressed") {
                break
            }
        }
    }
}
