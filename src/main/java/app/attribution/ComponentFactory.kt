/*
 * Invoking an instance builds a component chosen by its kind: 0 gives a RewardTracker on the
 * application context, 3 a PackageInstallReceiver, and any other kind returns Unit. So the before,
 * after and no-op blocks do nothing.
 */
package app.attribution

import app.context.AppContextHolder
import app.offer.RewardTracker
import com.app.rewardreef.receiver.PackageInstallReceiver

class ComponentFactory(
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> {
                val context = AppContextHolder.context()
                RewardTracker(context)
            }
            3 -> PackageInstallReceiver()
            else -> Unit
        }

    companion object {
        val trackerFactory = ComponentFactory(0)

        val receiverFactory = ComponentFactory(3)

        val beforeBlock = ComponentFactory(1)

        val afterBlock = ComponentFactory(2)

        val noOpBlock = ComponentFactory(4)
    }
}
