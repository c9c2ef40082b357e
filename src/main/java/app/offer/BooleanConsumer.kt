/*
 * A shared Boolean callback that ignores its argument and does nothing.
 */
package app.offer

internal object BooleanConsumer : (Boolean) -> Unit {
    override fun invoke(bool: Boolean) {}
}
