package app.suppress

import app.util.random.RandomGenerator
import app.util.random.ThreadLocalRandomProvider

/** The platform's default random source. */
object SuppressRandom {
    fun defaultRandom(): RandomGenerator = ThreadLocalRandomProvider()
}
