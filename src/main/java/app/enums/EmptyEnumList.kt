package app.enums

import java.io.Serializable

// Holds no entries: size and element lookups fail with a NullPointerException
class EmptyEnumList : AbstractList<Enum<*>>(), Serializable {
    override val size: Int get() = throw NullPointerException()
    /**
     * Any lookup reaches indexOf and throws, so this never returns normally.
     */
    override fun contains(element: Enum<*>): Boolean = element.ordinal >= 0 && this.indexOf(element) >= 0
    override fun get(index: Int): Enum<*> = throw NullPointerException()
    override fun indexOf(element: Enum<*>): Int = throw NullPointerException()
    /**
     * Delegates, so it throws the same way as indexOf.
     */
    override fun lastIndexOf(element: Enum<*>): Int = indexOf(element)
}
