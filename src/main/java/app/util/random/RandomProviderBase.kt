package app.util.random

import java.util.Random

/** A [RandomGenerator] that draws from a [java.util.Random]. */
internal abstract class RandomProviderBase(@Suppress("UNUSED_PARAMETER") flag: Int) : RandomGenerator() {
    abstract val random: Random

    /**
     * bitCount 8 keeps the top 8 bits, 0..255. For 0 the mask (-0 shr 31) is 0, so it returns 0.
     */
    override fun nextBits(bitCount: Int): Int = (random.nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)

    override fun nextInt(): Int = random.nextInt()
}

/** One [java.util.Random] per thread. */
internal class RandomHolder(@Suppress("UNUSED_PARAMETER") flag: Int) : ThreadLocal<Random>() {
    /**
     * Each thread gets its own Random on its first get().
     */
    override fun initialValue(): Random = Random()
}
