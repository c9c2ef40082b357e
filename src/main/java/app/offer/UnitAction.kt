/*
 * A no-argument callback that does nothing whatever its id; two shared instances exist.
 */
package app.offer

internal class UnitAction private constructor(val id: Int): () -> Unit {
    override fun invoke() = when(id) {
        0 -> {}
        else -> {}
    }
    companion object {
        val NOOP = UnitAction(0)
        val NOOP_ALTERNATE = UnitAction(1)
    }
}
