/*
 * Supplies a Random by calling randomHolder.get() on each read of random instead of keeping one in
 * a field.
 */
package app.util.random

import java.util.Random

internal class ThreadLocalRandomProvider : RandomProviderBase(0) {
    private val randomHolder = RandomHolder(0)
    
    override val random: Random
        get() = randomHolder.get()
}
