package app.flow

import app.offer.RewardTracker
import app.reward.payment.PaymentViewModel
import com.app.rewardreef.ui.activity.MainActivity

/** The main screen's parts as its state handlers name them. */
val MainActivity.viewModel: PaymentViewModel
    get() = getViewModel()

/**
 * Read through the getter on every access; nothing is cached here.
 */
val MainActivity.rewardTracker: RewardTracker
    get() = getRewardTracker()
