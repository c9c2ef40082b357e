/*
 * Serializable base whose helper returns a Failure's exception, or null for any other value.
 */
package core

import java.io.Serializable

abstract class Outcome<T> : Serializable {
    companion object {
        @JvmStatic
        fun exceptionOrNull(value: Any?): Throwable? = if (value is Failure) value.exception else null
    }
}
