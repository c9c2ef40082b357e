/*
 * Abstract random source: subclasses supply nextBits, and nextInt and a non-negative int with
 * rejection sampling are built on it. The companion Default forwards every call to the generator
 * returned by PlatformRandom.defaultRandom().
 */
package app.util.random

import java.io.Serializable

import app.suppress.PlatformRandom

abstract class RandomGenerator {
    abstract fun nextBits(bitCount: Int): Int

    open fun nextInt(): Int {
        return nextBits(Int.SIZE_BITS)
    }

    internal open fun nextIntNonNegativeWrapper(): Int {
        return nextNonNegativeInt()
    }

    // Uniform value in [0, 2147418112); biased draws are rejected and retried
    internal open fun nextNonNegativeInt(): Int {
        while (true) {
            val bits = nextInt().ushr(1)
            val value = bits % 2147418112
            // Below the bound, value equals bits and the sum stays positive. For example, bits =
            // 2147418112 gives value 0 and a sum past Int.MAX_VALUE, which wraps negative, so the
            // top 65536 values are drawn again.
            if (bits - value + 2147418111 >= 0) return value
        }
    }

    companion object Default : RandomGenerator(), Serializable {
        private val default = PlatformRandom.defaultRandom()

        override fun nextBits(bitCount: Int): Int = default.nextBits(bitCount)
        override fun nextInt(): Int = default.nextInt()
        override fun nextIntNonNegativeWrapper(): Int = default.nextIntNonNegativeWrapper()
        override fun nextNonNegativeInt(): Int = default.nextNonNegativeInt()
    }
}
