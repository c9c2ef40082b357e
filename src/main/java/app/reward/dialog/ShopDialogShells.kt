package app.reward.dialog

import app.core.BaseBindingDialogFragment
import com.app.rewardreef.databinding.DialogUnlockPaypalBinding
import com.app.rewardreef.databinding.DialogWithdrawalHistoryBinding

/*
 * The shop tab's dialogs whose own files (WithdrawalHistoryDialog.kt, UnlockPaypalDialog.kt) don't
 * compile yet: each is its class with its binding only, and gives way to its file once that
 * compiles.
 */

/**
 * The withdrawal history (the history button).
 */
class WithdrawalHistoryDialog : BaseBindingDialogFragment<DialogWithdrawalHistoryBinding>()

/**
 * The offer to install to unlock a payout method.
 */
class UnlockPaypalDialog : BaseBindingDialogFragment<DialogUnlockPaypalBinding>()
