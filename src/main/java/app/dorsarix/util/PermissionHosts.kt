package app.dorsarix.util

import androidx.fragment.app.activityViewModels
import app.reward.dialog.PermissionNeededDialog
import app.reward.payment.PaymentViewModel

/** The view model the usage-access dialog shares with its activity. */
val PermissionNeededDialog.viewModelLazy: Lazy<PaymentViewModel>
    get() = activityViewModels()

/** The usage-access request has its answer: the dialog closes. */
fun PermissionNeededDialog.onPermissionResult() = dismissIfShown()

/** The state of the installed-apps upload that usage access unlocks. */
val PaymentViewModel.state
    get() = reportPermissionState
