package app.offer

import app.request.LoadingState

/**
 * Shared no-arg callback whose behaviour is picked by kind; odd kinds set one tracker flow to
 * LoadingState, even kinds do nothing, and kinds above 22 fall through to the empty else branch.
 */
class UnitStep(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Even kinds are used as onEnd hooks and deliberately leave the flow holding its last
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
                // Kind 10 is the one even kind that emits, so step10 marks userInfoState as loading while
                // step11 ends that request.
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
        val step0 = UnitStep(0)
        val step1 = UnitStep(1)
        val step2 = UnitStep(2)
        val step3 = UnitStep(3)
        val step4 = UnitStep(4)
        val step5 = UnitStep(5)
        val step6 = UnitStep(6)
        val step7 = UnitStep(7)
        val step8 = UnitStep(8)
        val step9 = UnitStep(9)
        val step10 = UnitStep(10)
        val step11 = UnitStep(11)
        val step12 = UnitStep(12)
        val step13 = UnitStep(13)
        val step14 = UnitStep(14)
        val step15 = UnitStep(15)
        val step16 = UnitStep(16)
        val step17 = UnitStep(17)
        val step18 = UnitStep(18)
        val step19 = UnitStep(19)
        val step20 = UnitStep(20)
        val step21 = UnitStep(21)
        val step22 = UnitStep(22)
        /**
         * Kind 23 has no branch, so step23 is a no-op end hook.
         */
        val step23 = UnitStep(23)
    }
}
