/*
 * Wraps a throwable as a serializable failure value. Equality and hash use the wrapped exception's
 * own equals and hashCode.
 */
package core

import java.io.Serializable

class Failure(@JvmField val exception: Throwable) : Serializable {
    override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception

    override fun hashCode(): Int = exception.hashCode()

    override fun toString(): String = "Failure($exception)"
}
