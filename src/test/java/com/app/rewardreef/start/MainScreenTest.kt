/*
 * Runs MainActivity, reached through the splash, through four checks. The first checks tab
 * switching by tap, by swipe and by the main_tab extra, both on a fresh start and through a splash
 * that forwards to the running screen. The second checks that the coin header opens
 * PaymentActivity and comes back. The third checks which feeds a pause and resume reload. The last
 * checks that a touch outside a focused field hides the soft keyboard. setUp resets the backend
 * before each test, so recorded calls and tracker loads start fresh.
 */
package com.app.rewardreef.start

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.flow.MainTab
import app.offer.RewardTracker
import app.request.EmptyState
import app.request.LoadingState
import app.request.Success
import com.app.rewardreef.TestBackend
import com.app.rewardreef.start.StartTestSupport.follow
import com.app.rewardreef.start.StartTestSupport.splash
import com.app.rewardreef.ui.activity.MainActivity
import com.app.rewardreef.ui.activity.PaymentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Jobs 5-8: tabs and the main_tab extra, the coin header, returning to the screen, the keyboard. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * Its state records each call, which the reload test counts from a marked point.
     */
    private lateinit var backend: stubs.backend.BackendServer

    @Before
    fun setUp() {
        backend = StartTestSupport.reset()
    }

    private fun tabIntent(tab: MainTab) = Intent().putExtra("main_tab", tab)

    @Test
    fun tabsSwitchByTapOrSwipeAndMainTabOpensItsTabThroughTheSplash() {
        // The notification's tab survives the registration
        val controller = follow(splash(StartTestSupport.launcherIntent().putExtra("main_tab", MainTab.SHOP2)))
        val binding = controller.get().binding
        // SHOP2 is page 3.
        TestBackend.waitFor { binding.vp2Main.currentItem == 3 }

        binding.tlMain.getTabAt(2)!!.select()
        TestBackend.waitFor { binding.vp2Main.currentItem == 2 }
        // Setting the pager directly stands for a swipe; the tab layout must follow it.
        binding.vp2Main.currentItem = 1
        TestBackend.waitFor { binding.tlMain.selectedTabPosition == 1 }

        // Six tabs map onto four pages: DISCOVER and MY_APPS land on pages 0 and 1, the same as
        // MENU and SHOP.
        val pages = mapOf(MainTab.MENU to 0, MainTab.SHOP to 1, MainTab.OFFERS to 2, MainTab.SHOP2 to 3,
            MainTab.DISCOVER to 0, MainTab.MY_APPS to 1)
        for ((tab, page) in pages) {
            // Delivers the intent to the running activity rather than starting a new one.
            controller.newIntent(tabIntent(tab))
            TestBackend.waitFor { binding.vp2Main.currentItem == page }
        }

        // Registered already: the splash passes the tab straight on to the running main screen
        val again = splash(tabIntent(MainTab.SHOP2).setClassName(controller.get(), "com.app.rewardreef.ui.activity.SplashActivity"))
        // The splash starts MainActivity at once instead of registering again.
        val forward = shadowOf(again).nextStartedActivity
        assertEquals(MainActivity::class.java.name, forward.component!!.className)
        // SINGLE_TOP makes the running main screen take the intent as a new intent.
        assertTrue(forward.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0)
        controller.newIntent(forward)
        TestBackend.waitFor { binding.vp2Main.currentItem == 3 }
    }

    @Test
    fun coinHeaderOpensThePayoutScreen() {
        val controller = follow(splash())
        // Starting on page 0 makes the return to page 3 a visible change.
        controller.get().binding.vp2Main.currentItem = 0
        controller.get().binding.clCoinProcess.performClick()
        val payment = shadowOf(controller.get()).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, payment.component!!.className)

        // PaymentActivity finishes during setup and starts an intent back to the main screen.
        val screen = Robolectric.buildActivity(PaymentActivity::class.java, payment).setup().get()
        val back = shadowOf(screen).nextStartedActivity
        assertTrue(screen.isFinishing)
        controller.newIntent(back)
        // That intent puts the main screen on page 3.
        TestBackend.waitFor { controller.get().binding.vp2Main.currentItem == 3 }
    }

    @Test
    fun returningReloadsOnlyTheFeedsNotLoadedOrLoading() {
        val controller: ActivityController<MainActivity> = follow(splash())
        TestBackend.waitFor { RewardTracker.offerWallState.value is Success && RewardTracker.balanceState.value is Success }
        // Marks the offer wall as not loaded and the task list as loading; the balance stays
        // loaded.
        RewardTracker.offerWallState.value = EmptyState
        RewardTracker.taskListState.value = LoadingState
        // Only calls after this mark count toward the reload.
        val before = backend.state.calls.size

        controller.pause().resume()
        TestBackend.waitFor { RewardTracker.offerWallState.value is Success }
        val paths = backend.state.calls.drop(before).map { it.path }
        // Only the feed that was neither loaded nor loading is fetched again.
        assertTrue(paths.toString(), "offer/list" in paths)
        assertFalse(paths.toString(), "task/list" in paths)
        assertFalse(paths.toString(), "user/balance" in paths)
    }

    @Test
    fun tapOutsideATextFieldHidesTheKeyboard() {
        val main = follow(splash()).get()
        val field = EditText(main)
        (main.binding.root as ViewGroup).addView(field, ViewGroup.LayoutParams(200, 80))
        // Waits for layout, so the field has a size and can take focus.
        TestBackend.waitFor { field.width > 0 }
        assertTrue(field.requestFocus())
        // Robolectric answers Activity.getCurrentFocus from its own record
        shadowOf(main).setCurrentFocus(field)
        // The keyboard the app hides it with: the application's input method manager
        val imm = main.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(field, 0)
        assertTrue(shadowOf(imm).isSoftInputVisible)

        val now = SystemClock.uptimeMillis()
        // A touch down at (300, 100), away from the 200 by 80 field.
        main.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300f, 100f, 0))
        assertFalse(shadowOf(imm).isSoftInputVisible)
    }
}
