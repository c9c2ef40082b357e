package app.dorsarix.util

import androidx.fragment.app.activityViewModels
import app.reward.dialog.PermissionNeededDialog
import app.reward.payment.PaymentViewModel

/** The view model the usage-access dialog shares with its activity. */
val PermissionNeededDialog.viewModelLazy: Lazy<PaymentViewModel>
    get() = activityViewModels()
