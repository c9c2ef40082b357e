package app.suppress

import app.util.random.RandomGenerator
import app.util.random.ThreadLocalRandomProvider

/** The platform's default random source. */
object PlatformRandom {
    /**
     * Each call builds a new provider.
     */
    fun defaultRandom(): RandomGenerator = ThreadLocalRandomProvider()
}
