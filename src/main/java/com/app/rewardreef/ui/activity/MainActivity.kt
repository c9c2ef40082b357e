/*
 * Hosts the main screen: four fragments in a ViewPager2 tied to a TabLayout, plus a coin-progress
 * header above them. onCreate builds the pager, tab badges and page spacing, then subscribes
 * through collectFlow to RewardTracker and PaymentViewModel states. Some flows are handled by
 * inline lambdas and others by MainStateHandler, TabBadgeUpdater and CoinBalanceSaver. Coin totals
 * and the payout list meet in updateCoinProgress, which picks the next payout tier and animates
 * the header. onResume reloads each tracker state that is neither Success nor LoadingState.
 * handleIntent and selectTab move the pager to a MainTab carried by the launching or a new intent.
 */
package com.app.rewardreef.ui.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import adapter.MainPagerAdapter
import base.BaseFragment
import app.core.BindingActivity
import com.app.rewardreef.R
import com.app.rewardreef.RewardReefContext
import com.app.rewardreef.databinding.ActivityMainBinding
import com.bumptech.glide.Glide
import com.app.rewardreef.WindowUtils
import com.app.rewardreef.DisplayUtils
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import datastore.CoinInfoDataStoreHelper
import app.reward.dialog.PermissionNeededDialog
import ext.escapeNull
import extras.getMainTabExtra
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.flow.MainTab
import app.ui.home.MenuFragment
import app.ui.home.OffersSurveysFragment
import app.ui.home.ShopFragment
import app.ui.home.ShopFragment2
import app.reward.payment.PaymentViewModel
import app.model.RedeemCard
import permission.PermissionRequestBuilder
import permissions.PermissionChecker
import permissions.PermissionUtils
import app.storage.PreferencesProvider
import app.dorsarix.util.PermissionCallback
import app.request.LoadingState
import app.request.Success
import request.doOnSuccess
import request.requestWithLoading
import app.context.AppContextHolder
import app.offer.RewardTracker
import app.offer.BanState
import app.flow.MainLaunchTask
import app.reward.dialog.BannedDialog
import app.reward.dialog.LoadingDialog
import app.flow.MainEventHandler
import app.flow.MainStateHandler
import app.flow.TabBadgeUpdater
import widget.ScaleTouchListener

class MainActivity : BindingActivity<ActivityMainBinding>() {
    /**
     * Each fragment sits in a lazy, but the fragments list below reads every value while the
     * activity is constructed, so all four are created up front; selectTab finds pages by
     * comparing against these same instances.
     */
    @JvmField val menuFragment = lazy { MenuFragment() }
    @JvmField val shopFragment = lazy { ShopFragment() }
    @JvmField val offersSurveysFragment = lazy { OffersSurveysFragment() }
    @JvmField val shopFragment2 = lazy { ShopFragment2() }

    // 定义一个列表来控制 Tab 的顺序和 Fragment 的集合
    // 列表中的顺序决定了页面的初始加载和通过 swipe 切换的顺序
    val fragments = listOf<BaseFragment>(
        menuFragment.value,
        shopFragment.value,
        offersSurveysFragment.value,
        shopFragment2.value
    )

    /**
     * Built by hand from the activity's own viewModelStore, default factory and creation extras,
     * so the PaymentViewModel is scoped to this activity and survives configuration changes; it is
     * created on the first getViewModel call.
     */
    private val viewModelLazy = ViewModelLazy(
        PaymentViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
    /**
     * Resolved on first use through getRewardTracker rather than at construction.
     */
    private val rewardTrackerLazy = lazy { RewardReefContext.instance.rewardTracker() }
    /**
     * Assigned only inside the TabLayoutMediator callback when the MenuFragment tab is configured,
     * so it stays uninitialised until attach has run.
     */
    lateinit var tabs: List<BaseFragment>
    /** The loading dialog shown while a withdrawal is sent. */
    val loadingDialog = lazy { LoadingDialog() }


    /**
     * The pager and its adapter are set up before handleIntent runs, because selectTab moves
     * vp2Main and needs its adapter in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {

            // Bottom insets go to the tab bar and pager, and the top inset goes to the root.
            WindowUtils.applyNavigationBarPadding(tlMain, vp2Main)
            WindowUtils.applyStatusBarPadding(main)

            //下面视图初始化
            vp2Main.adapter = MainPagerAdapter(this@MainActivity, fragments)
            // With four pages, a limit of 3 keeps every page within reach of the current one, so
            // no tab's fragment is torn down when the user swipes away.
            vp2Main.setOffscreenPageLimit(3)


            // Titles come from the class name with "Fragment" removed, e.g. ShopFragment2 becomes
            // "Shop2". Only the MenuFragment and OffersSurveysFragment tabs get badges; both Shop
            // tabs have none.
            TabLayoutMediator(tlMain, vp2Main) { tab: TabLayout.Tab, index: Int ->
                tab.text = fragments[index].javaClass.simpleName.replace("Fragment", "")
                // 根据类名或特定标识为特定 Tab 设置徽章
                when (fragments[index]) {
                    is MenuFragment -> {
                        // The menu badge starts hidden with the number 1; the pendingCountState
                        // collector below later sets its visibility and number.
                        val badge = tab.orCreateBadge
                        badge.backgroundColor = Color.RED
                        badge.badgeTextColor = Color.WHITE
                        badge.isVisible = false
                        badge.number = 1
                        badge.horizontalOffset = DisplayUtils.dpToPx(16f)
                        // tabs is set here, so it is initialised only once the mediator has
                        // configured the menu tab.
                        tabs = fragments
                    }
                    is OffersSurveysFragment -> {
                        val badge = tab.orCreateBadge
                        badge.backgroundColor = Color.RED
                        badge.badgeTextColor = Color.WHITE
                        // This badge is visible from the start, even when the pending count is 0.
                        badge.isVisible = true
                        // Set here when the tab is created; MainStateHandler(this, 0) later sets it
                        // from the offer wall.
                        badge.number = RewardTracker.pendingTaskCount
                        badge.horizontalOffset = DisplayUtils.dpToPx(16f)
                    }
                }
            }.attach()


            // Switching tabs clears focus from whatever view holds it, e.g. an EditText on the
            // page being left.
            tlMain.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    currentFocus?.clearFocus()
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })

            // 动画 setPageTransformer
            // 1. 创建 CompositePageTransformer 实例
            val compositePageTransformer = CompositePageTransformer()

            // 2. 创建并添加第一个子转换器
            val margin = DisplayUtils.dpToPx(16f)
            // Puts a 16dp gap between neighbouring pages while swiping; the composite lets further
            // transformers be added next to it.
            val marginTransformer = MarginPageTransformer(margin)
            compositePageTransformer.addTransformer(marginTransformer)


            // 3. 将组合转换器设置给 ViewPager2
            vp2Main.setPageTransformer(compositePageTransformer)


            clCoinProcess.setOnClickListener {
                startActivity(Intent(this@MainActivity, PaymentActivity::class.java))
            }
            clCoinProcess.setOnTouchListener(ScaleTouchListener(clCoinProcess, 0.95f, 150L))

            // Glide ties the load to the activity lifecycle, so it is cancelled if the activity is
            // destroyed first.
            Glide.with(this@MainActivity)
                .load(R.drawable.ic_right_bottom)
                .transform(RoundedCorners(DisplayUtils.dpToPx(12f)))
                .into(ivCoinProcessRightBottom)
        }
        // 处理初始 Intent
        handleIntent(intent)


        //viewmodel 消息管理
        collectFlow(CoinInfoDataStoreHelper.getInstance(RewardReefContext.instance).accumulatedCoin) { coin ->
            updateCoinProgress(this, getViewModel().payoutList, coin)
        }

        // Each successful offer-wall load triggers a recount of unclaimed tasks; the same flow
        // also feeds MainStateHandler kind 0 further down.
        collectFlow(RewardTracker.offerWallState) { if (it is Success) getRewardTracker().countUnclaimedTasks() }
        collectFlow(RewardTracker.balanceState, app.flow.CoinBalanceSaver)

        // Progress is drawn only when balanceState currently holds a Success with an Int.
        // Otherwise totalCoin is null and updateCoinProgress returns without changing any view.
        collectFlow(getViewModel().payoutState) { state ->
            state.doOnSuccess { records: List<RedeemCard>? ->
                updateCoinProgress(this@MainActivity, records, (RewardTracker.balanceState.value as? Success)?.value as Int?)
            }
        }

        // Only a result equal to true reloads both the withdrawal history and the payout list;
        // false or any other value does nothing.
        collectFlow(getViewModel().refreshState) { state ->
            state.doOnSuccess { it: Any? ->
                if (it == true) {
                    getViewModel().loadWithdrawalHistory()
                    getViewModel().loadPayoutList()
                }
            }
        }


        // Withdraw rules are requested only after a sync succeeds.
        collectFlow(RewardTracker.syncState) { if (it is Success) { getRewardTracker().loadWithdrawRules() } }


        collectFlow(RewardTracker.appListState) { state ->
            state.doOnSuccess { _: Any? ->
                // A successful reward jumps back to the first tab before the payout list is fetched
                // again.
                binding.vp2Main.currentItem = DEFAULT_TAB_INDEX
                getViewModel().loadPayoutList()
            }
        }

        // Tab 0 is the MenuFragment page in the fragments order, so this drives the menu badge.
        // For example, a count of 3 shows "3", while a count of 0 or less hides it.
        collectFlow(RewardTracker.pendingCountState) { state ->
            state.doOnSuccess { count: Int ->
                binding.tlMain.getTabAt(0)?.badge?.let { badge ->
                    badge.isVisible = count > 0
                    badge.number = count
                }
            }
        }

        // Offers tab badge, user id, usage-access reward, withdrawal, server notices, coin claims,
        // my-apps tab badge; a selected tab asks again for its data.
        collectFlow(RewardTracker.offerWallState, MainStateHandler(this, 0))
        collectFlow(RewardTracker.userInfoState, MainStateHandler(this, 2))
        collectFlow(getViewModel().reportPermissionState, MainStateHandler(this, 3))
        collectFlow(getViewModel().withdrawState, MainStateHandler(this, 4))
        collectFlow(RewardTracker.noticeState, MainStateHandler(this, 6))
        collectFlow(RewardTracker.coinClaimState, MainStateHandler(this, 7))
        collectFlow(RewardTracker.taskListState, TabBadgeUpdater(this))
        binding.tlMain.addOnTabSelectedListener(MainEventHandler(0, this))
        // Its result arrives through noticeState, which is already collected above.
        getRewardTracker().loadNotices()

        //请求通知权限
        if (!PreferencesProvider.get("").preferences
                .getBoolean("post_notification_do_not_ask_again", false)) {
            // Runs until a refusal with "do not ask again", which PermissionCallback kind 12
            // keeps in this flag.
            val requestBuilder = PermissionRequestBuilder(this)
            // POST_NOTIFICATIONS is added only when it is not already in the builder's list, so
            // the permission is never requested twice.
            val requestedPermissions = requestBuilder.permissions
            if (!PermissionUtils.containsPermission(requestedPermissions, "android.permission.POST_NOTIFICATIONS")) {
                requestedPermissions.add("android.permission.POST_NOTIFICATIONS")
            }
            requestBuilder.request(PermissionCallback(12, this))
        }


        // 初始弹窗逻辑（只在权限缺失时）
        if (PermissionChecker.isGranted(this, PermissionUtils.asArrayList(arrayOf("android.permission.PACKAGE_USAGE_STATS")))) {
            // 权限已全部授予，不弹任何弹窗
            val hasReported = PreferencesProvider.get("").preferences.getBoolean("report_permission_granted", false)

            // Usage access is granted but not yet recorded as reported, so the app snapshot is
            // uploaded with loading UI. The flag is only read here.
            if (!hasReported) {
                val viewModel = getViewModel()
                // Skipped while payoutState is loading.
                if (viewModel.payoutState.value !is LoadingState) {
                    viewModel.requestWithLoading { viewModel.uploadAppSnapshot() }
                }
            }
        } else {
            // Without usage access this dialog is shown on every onCreate, including recreation
            // after rotation.
            val dialog = PermissionNeededDialog()
            dialog.showDialog(supportFragmentManager, "PermissionRequiredDialog")
        }

        // Runs on Dispatchers.IO inside lifecycleScope, so it is cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch(Dispatchers.IO) {
            // 检测到 Google Play 已安装时不上报 gaId
            if (!RewardTracker.checkGooglePlayInstallState()) {
                RewardTracker.reportGaId()
            }
        }

        // The VPN check, then the main request.
        lifecycleScope.launch { MainLaunchTask(this@MainActivity).run() }
        // A 403 from the server sets the ban flag: the banned notice.
        BanState.banned.observe(this) { banned -> if (banned) BannedDialog().show(supportFragmentManager, null) }
    }

    /**
     * Lets a running instance that receives a new intent switch to the requested tab.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // 处理新 Intent
        handleIntent(intent)
    }

    /**
     * A state is reloaded only when it is neither Success nor LoadingState. Errors and the initial
     * state are therefore retried on each resume, while loaded or in-flight data is left alone.
     * The payout list is the exception: it reloads on every resume.
     */
    override fun onResume() {
        super.onResume()
        val taskListState = RewardTracker.taskListState
        if (taskListState.value !is Success && taskListState.value !is LoadingState) {
            getRewardTracker().loadTaskList()
        }
        val offerWallState = RewardTracker.offerWallState
        if (offerWallState.value !is Success && offerWallState.value !is LoadingState) {
            getRewardTracker().loadOfferWall()
        }
        val balanceState = RewardTracker.balanceState
        if (balanceState.value !is Success && balanceState.value !is LoadingState) {
            getRewardTracker().loadBalance()
        }
        val syncState = RewardTracker.syncState
        if (syncState.value !is Success && syncState.value !is LoadingState) {
            getRewardTracker().loadSync()
        }
        lifecycleScope.launch(Dispatchers.IO) {
            getViewModel().loadPayoutList()
        }
    }


    /**
     * An intent without a tab extra leaves the pager where it is. API 33 and above go through
     * getMainTabExtra, and older versions read the "main_tab" Serializable directly.
     */
    fun handleIntent(intent: Intent?) {
        // 兼容新版 Android 上处理 Serializable 的方式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            intent?.let { getMainTabExtra(it) as MainTab? }?.let {
                selectTab(it)
            }
        } else {

            intent?.getSerializableExtra("main_tab")?.let { tab ->
                selectTab(tab as MainTab)
            }
        }
    }

    /**
     * DISCOVER maps to the menu page and MY_APPS to the first shop page, so six MainTab values
     * reach four pages. Nothing happens if the fragment is not found in fragments (index -1).
     */
    fun selectTab(mainTab: MainTab) {
        // 找到对应的 Fragment 实例
        val fragment = when (mainTab) {
            MainTab.MENU -> menuFragment.value
            MainTab.SHOP -> shopFragment.value
            MainTab.OFFERS -> offersSurveysFragment.value
            MainTab.SHOP2 -> shopFragment2.value
            MainTab.DISCOVER -> menuFragment.value
            MainTab.MY_APPS -> shopFragment.value
        }
        val index = fragments.indexOf(fragment)
        if (index != -1) {
            // Only fragments added to supportFragmentManager are checked; dialogs opened from a
            // fragment's child manager stay open. Dismissing first keeps a dialog from covering
            // the page being scrolled to.
            supportFragmentManager.fragments.forEach {
               if (it is androidx.fragment.app.DialogFragment) {
                   it.dismiss()
               }
            }
            binding.vp2Main.setCurrentItem(index, true)
        }
    }
    fun getViewModel(): PaymentViewModel = viewModelLazy.value
    fun getRewardTracker(): RewardTracker = rewardTrackerLazy.value

    /**
     * On each ACTION_DOWN, if an EditText has focus and the touch falls outside its on-screen
     * bounds, the soft keyboard is hidden. The event is always passed on afterwards, so the touch
     * still reaches its target.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outLocation = intArrayOf(0, 0)
                v.getLocationOnScreen(outLocation)
                val left = outLocation[0]
                val top = outLocation[1]
                val right = left + v.width
                val bottom = top + v.height

                // The bounds are exclusive. For an EditText at left 100 with width 200, a touch at
                // rawX 300 counts as outside and hides the keyboard.
                if (!(ev.rawX > left && ev.rawX < right
                            && ev.rawY > top && ev.rawY < bottom)) {
                    val window = window
                    if (window != null) {
                        var view: View? = window.currentFocus
                        if (view == null) {
                            val decorView = window.decorView
                            view = decorView.findViewWithTag<View>("keyboardTagView")
                            if (view == null) {
                                view = EditText(window.context)
                                view.tag = "keyboardTagView"
                                (decorView as ViewGroup).addView(view, 0, 0)
                            }
                            view.requestFocus()
                        }
                        val imm =
                            AppContextHolder.context().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                        if (imm != null) {
                            // Hiding uses the token of the focused view's window, which is the
                            // window this activity owns.
                            imm.hideSoftInputFromWindow(view.windowToken, 0)
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    companion object {
        const val DEFAULT_TAB_INDEX = 0

        /**
         * A null totalCoin returns without touching any view. Otherwise tiers are sorted by coin
         * in ascending order, and the target is the first tier above totalCoin; a tier equal to
         * the total counts as reached. For example, with tiers 500, 1000 and 2000 and a total of
         * 1000, the 2000 tier is chosen. When every tier is reached, the highest tier is used and
         * the bar ends full. A null or empty list shows "$ 0" with a next level of 0.
         */
        fun updateCoinProgress(activity: MainActivity, payoutList: List<RedeemCard>?, totalCoin: Int?) {
            totalCoin ?: return

            activity.binding.apply {

                animateCoinCount(tvCurrentCoin, totalCoin)
                val nextPayItem = if (payoutList == null || payoutList.isEmpty()) null else {
                    val sortedPayList = payoutList.escapeNull().sortedWith { a, b -> a.coin.compareTo(b.coin) }
                    // 取第一个金币数尚未达到的档位，全部达到时取最高档
                    var firstUnreached: RedeemCard? = null
                    for (item in sortedPayList) {
                        if (totalCoin < item.coin) {
                            firstUnreached = item
                            break
                        }
                    }
                    if (firstUnreached != null) firstUnreached else sortedPayList[sortedPayList.size - 1]
                }
                nextPayItem?.let { item ->
                    tvNextPayoutHint.text =
                        activity.getString(R.string.text_next_payout_hint, "${item.currency} ${item.money}")
                    animateCoinCount(tvNextLevelCoin, item.coin)
                    // max is set before the animation starts, because ProgressBar clamps progress
                    // to max and would otherwise cut it at an older, smaller tier.
                    pbCoinProcess.max = item.coin
                    // With only an end value, ObjectAnimator starts from the bar's current
                    // progress and animates to totalCoin over one second.
                    ObjectAnimator.ofInt(pbCoinProcess, "progress", totalCoin).apply {
                        duration = 1000
                        start()
                    }
                } ?: run {
                    tvNextPayoutHint.text =
                        activity.getString(R.string.text_next_payout_hint, "$ 0")
                    tvNextLevelCoin.text = "0"
                    // With max 0, ProgressBar clamps every animated progress value to 0, so the
                    // bar stays empty.
                    pbCoinProcess.max = 0
                    ObjectAnimator.ofInt(pbCoinProcess, "progress", totalCoin).apply {
                        duration = 1000
                        start()
                    }
                }
            }
        }

        /**
         * Starts from the number currently shown, with commas stripped, e.g. "1,250" gives 1250.
         * Empty text or text that fails to parse starts from 0. Each frame writes the plain number
         * without grouping.
         */
        fun animateCoinCount(textView: TextView, newCoinCount: Int) {
            val oldCoinCount = try {
                if (textView.text.toString().isNotEmpty()) {
                    textView.text.toString().replace(",", "").toInt()
                } else 0
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
            val animator = ValueAnimator.ofInt(oldCoinCount, newCoinCount).apply {
                duration = 1000
                addUpdateListener { animation ->
                    val animatedValue = animation.animatedValue as Int
                    textView.text = "$animatedValue"
                }
            }
            animator.start()
        }
    }
}
