package com.app.rewardreef.ui

import android.os.Looper
import app.offer.RewardTracker
import app.request.EmptyState
import com.app.rewardreef.RewardReefContext
import com.app.rewardreef.TestBackend
import com.app.rewardreef.TestBackend.waitFor
import com.app.rewardreef.ui.activity.MainActivity
import datastore.CoinInfoDataStoreHelper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The main screen's coin header follows the server's balance through the coin store. */
@RunWith(RobolectricTestRunner::class)
class CoinHeaderTest {

    @Test
    fun theCoinHeaderShowsTheServersBalance() {
        val server = TestBackend.reset()
        RewardTracker.flowD.value = EmptyState
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val coins = CoinInfoDataStoreHelper.getInstance(main).accumulatedCoin
        waitFor { runBlocking { coins.first() } == server.state.balance }

        // A later balance load (after a claim, an upload) is stored and shown too.
        server.state.grantCoins(120)
        RewardReefContext.instance.rewardTracker().postDialogEvent()
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            main.binding.tvCurrentCoin.text.toString() == server.state.balance.toString()
        }
    }
}
