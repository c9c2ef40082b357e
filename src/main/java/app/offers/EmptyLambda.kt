/*
 * Provides a shared zero-argument callback that does nothing when invoked.
 */
package app.offers

import kotlin.jvm.internal.Lambda

class EmptyLambda(arity: Int) : Lambda<Unit>(arity), Function0<Unit> {
    override fun invoke() {
    }

    companion object {
        @JvmField
        val instance = EmptyLambda(0)
    }
}
