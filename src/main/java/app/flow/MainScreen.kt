package app.flow

import app.offer.RewardTracker
import app.reward.payment.PaymentViewModel
import app.ui.home.OffersSurveysFragment
import app.ui.home.ShopFragment
import com.app.rewardreef.ui.activity.MainActivity

/** The main screen's parts as its state handlers name them. */
val MainActivity.viewModel: PaymentViewModel
    get() = getViewModel()

val MainActivity.taskManager: RewardTracker
    get() = getRewardTracker()

/** The offers tab's page. */
val MainActivity.offersFragment: Lazy<OffersSurveysFragment>
    get() = offersSurveysFragment

/** The page of the offers the user started, with their tasks. */
val MainActivity.taskListFragment: Lazy<ShopFragment>
    get() = shopFragment
