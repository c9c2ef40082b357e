package app.offer

import app.request.LoadingState

/**
 * Shared no-arg callback whose behaviour is picked by kind; the start steps set one tracker flow to
 * LoadingState, the end steps do nothing, and kinds above 22 fall through to the empty else branch.
 */
class UnitStep(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The end steps are used as onEnd hooks and deliberately leave the flow holding its last
            // Success or ErrorState.
            0 -> {}

            1 -> {
                RewardTracker.balanceState.value = LoadingState
            }

            2 -> {}

            3 -> {
                RewardTracker.taskListState.value = LoadingState
            }

            4 -> {}

            5 -> {
                RewardTracker.noticeState.value = LoadingState
            }

            6 -> {}

            7 -> {
                RewardTracker.coinClaimState.value = LoadingState
            }

            8 -> {}

            9 -> {
                RewardTracker.unlockState.value = LoadingState
            }

            10 -> {
                // From kind 10 on, the even kinds are the start steps: userInfoStart marks userInfoState
                // as loading while userInfoEnd ends that request.
                RewardTracker.userInfoState.value = LoadingState
            }

            11 -> {}

            12 -> {
                RewardTracker.withdrawRulesState.value = LoadingState
            }

            13 -> {}

            14 -> {
                RewardTracker.pendingCountState.value = LoadingState
            }

            15 -> {}

            16 -> {
                RewardTracker.syncState.value = LoadingState
            }

            17 -> {}

            18 -> {
                RewardTracker.readStatusState.value = LoadingState
            }

            19 -> {}

            20 -> {
                RewardTracker.appListState.value = LoadingState
            }

            21 -> {}

            22 -> {
                RewardTracker.messageState.value = LoadingState
            }

            else -> {}

        }
    }

    /**
     * Builders reference these shared instances, so a kind number here must match the flow its
     * paired ResponseHandler writes.
     */
    companion object {
        // Singleton instances for specific steps
        val noOp = UnitStep(0)
        val balanceStart = UnitStep(1)
        val balanceEnd = UnitStep(2)
        val taskListStart = UnitStep(3)
        val taskListEnd = UnitStep(4)
        val noticeStart = UnitStep(5)
        val offerListEnd = UnitStep(6)
        val coinClaimStart = UnitStep(7)
        val coinClaimEnd = UnitStep(8)
        val unlockStart = UnitStep(9)
        val userInfoStart = UnitStep(10)
        val userInfoEnd = UnitStep(11)
        val withdrawRulesStart = UnitStep(12)
        val withdrawRulesEnd = UnitStep(13)
        val pendingCountStart = UnitStep(14)
        val pendingCountEnd = UnitStep(15)
        val syncStart = UnitStep(16)
        val syncEnd = UnitStep(17)
        val readStatusStart = UnitStep(18)
        val readStatusEnd = UnitStep(19)
        val appListStart = UnitStep(20)
        val appListEnd = UnitStep(21)
        val messageStart = UnitStep(22)
        /**
         * Kind 23 has no branch, so messageEnd is a no-op end hook.
         */
        val messageEnd = UnitStep(23)
    }
}
