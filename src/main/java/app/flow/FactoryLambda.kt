/*
 * Supplies objects on demand through a single zero-argument lambda class. variant decides what
 * invoke returns, and the companion keeps one shared instance for each variant for callers to pass
 * around. The fragment and dialog variants build a new object on every call, while the database
 * variants ask the application context for its database.
 */
package app.flow

import app.attribution.ComponentFactory
import app.reward.dialog.LoadingDialog
import app.ui.home.MenuFragment
import app.ui.home.OffersSurveysFragment
import app.ui.home.ShopFragment
import app.ui.home.ShopFragment2
import com.app.rewardreef.RewardReefContext
import kotlin.jvm.internal.Lambda

class FactoryLambda(arity: Int, @JvmField val variant: Int) : Lambda<Any>(arity), () -> Any {
    override fun invoke(): Any = when (variant) {
        0 -> MenuFragment()
        1 -> RewardReefContext.getInstance().getDatabase()
        2 -> LoadingDialog()
        3 -> ShopFragment()
        4 -> OffersSurveysFragment()
        5 -> ShopFragment2()
        6 -> Unit
        7 -> Unit
        else -> RewardReefContext.getInstance().getDatabase()
    }

    companion object {
        @JvmField val menuFragmentFactory = FactoryLambda(0, 0)
        @JvmField val databaseFactory = FactoryLambda(0, 1)
        @JvmField val loadingDialogFactory = FactoryLambda(0, 2)
        @JvmField val shopFragmentFactory = FactoryLambda(0, 3)
        @JvmField val offersSurveysFragmentFactory = FactoryLambda(0, 4)
        @JvmField val shopFragment2Factory = FactoryLambda(0, 5)
        @JvmField val unitFactory = FactoryLambda(0, 6)
        @JvmField val secondUnitFactory = FactoryLambda(0, 7)
        @JvmField val fallbackDatabaseFactory = FactoryLambda(0, 8)

        /** The reward tracker, as the task detail screen takes it (rewardTracker). */
        @JvmField val trackerFactory: () -> Any = ComponentFactory.trackerFactory
    }
}
