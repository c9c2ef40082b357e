package core

/** [throwOnFailure] for Kotlin callers that call it on an object, as Java calls ResultUtil. */
object ResultCalls {
    fun throwOnFailure(value: Any?) = core.throwOnFailure(value)
}
