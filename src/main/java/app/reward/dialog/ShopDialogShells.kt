package app.reward.dialog

import app.core.BaseBindingDialogFragment
import com.app.rewardreef.databinding.DialogUnlockPaypalBinding

/*
 * The shop tab's dialog whose own file (UnlockPaypalDialog.kt) doesn't compile yet: its class with
 * its binding only, which gives way to that file once it compiles.
 */

/**
 * The offer to install to unlock a payout method.
 */
class UnlockPaypalDialog : BaseBindingDialogFragment<DialogUnlockPaypalBinding>()
