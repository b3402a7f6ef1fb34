/*
 * Hosts the main screen, where a bottom bar swaps tab fragments inside one container while the
 * activity runs start-up work around them. At start it resets cached fields on stored devices and
 * looks up restored tabs. Guests then have their local devices deleted and go to the scene; other
 * users either start a cloud sync or are first asked to enable it. View-model events drive the
 * sync dialog, scene switching and the account-offline prompt, and each resume re-checks the
 * session token. A reconnect-loading request that arrives by intent is held in a flag until a
 * scene fragment exists to receive it.
 */
package soldafen.nginx.annularlight.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene
import soldafen.nginx.annularlight.fragment.CommunityFragment
import soldafen.nginx.annularlight.fragment.FusionMineFragment
import soldafen.nginx.annularlight.fragment.SceneFragment
import soldafen.nginx.annularlight.fragment.ShopCartFragment
import soldafen.nginx.annularlight.httpservice.account.AccountNetControl
import soldafen.nginx.annularlight.httpservice.account.DomesticSessionRules
import soldafen.nginx.annularlight.httpservice.account.TokenValidObject
import soldafen.nginx.annularlight.viewmodel.FusionMainViewModel
import okhttp3.ResponseBody
import unnamed.ActivityFusionMainBinding
import unnamed.ActivityRouter
import unnamed.AppManagerHolder
import soldafen.clj.fastble.BleManager
import unnamed.CloudServiceTipDialog
import unnamed.ConfirmDialog
import unnamed.CrashHandler
import unnamed.DataSyncDialog
import unnamed.DatabaseMigrations2
import unnamed.SoldafenDevice
import unnamed.DataSyncUtils2
import unnamed.EventTracker
import unnamed.Messenger
import unnamed.SpUtils2
import com.blankj.utilcode.util.StringUtils as StringChecker
import com.blankj.utilcode.util.ToastUtils as ToastUtils2

/**
 * Tab fragments live in nullable fields that are filled lazily or recovered by tag from the
 * fragment manager after recreation; currentTab and pendingFragmentAdditions must stay in step
 * with the transactions showTab commits.
 */
class FusionMainActivity : BaseActivity<ActivityFusionMainBinding, FusionMainViewModel>() {
    companion object {
        private const val TAG = "FusionMainActivity"
        /**
         * Boolean extra read both at creation and in onNewIntent; it is removed after reading so
         * the same intent cannot raise the request twice.
         */
        const val EXTRA_SHOW_DEVICE_DELETE_RECONNECT_LOADING =
            "extra_show_device_delete_reconnect_loading"
        /**
         * Tag looked up by showAccountOfflineDialog so a second copy of the dialog is not stacked
         * on the first.
         */
        private const val accountOfflineDialogTag = "AccountOffline"
        /**
         * Each tag is used both when a tab fragment is added and when it is looked up again, so an
         * instance the system restored after recreation is reused instead of duplicated.
         */
        private const val sceneTabTag = "fusion_tab_scene"
        private const val communityTabTag = "fusion_tab_community"
        private const val shopCartTabTag = "fusion_tab_shop_cart"
        private const val mineTabTag = "fusion_tab_mine"
    }

    /**
     * Timeout in milliseconds (10 s) handed to the sync dialog; its timeout listener sends the
     * user to the scene page without waiting for the sync.
     */
    private val DELAY_SYNC_TIME = 10000L

    /**
     * AI has a button but no fragment: showTab routes it to onReservedTabClick, so it is never
     * stored as currentTab.
     */
    private enum class FusionBottomTab {
        SCENE,
        AI,
        COMMUNITY,
        SHOP_CART,
        MINE,
    }

    private var sceneFragment: SceneFragment? = null
    private var communityFragment: CommunityFragment? = null
    private var shopCartFragment: ShopCartFragment? = null
    private var fusionMineFragment: FusionMineFragment? = null
    /**
     * Fragments already passed to add() whose commit callback has not run yet; their isAdded is
     * still false, and this set keeps showTab from adding the same instance twice.
     */
    private val pendingFragmentAdditions = mutableSetOf<Fragment>()
    /**
     * Set when the offline dialog is shown and not reset anywhere in this class, so one activity
     * instance shows the dialog at most once.
     */
    private var isAccountOfflineDialogShowing = false
    /**
     * True while a reconnect-loading request waits for a scene fragment; cleared once
     * deliverDeviceDeleteReconnectLoadingRequest hands it over.
     */
    private var pendingDeviceDeleteReconnectLoading = false
    /**
     * Starts as SCENE, so the first bottom-bar refresh marks the scene item selected even before
     * any fragment is shown.
     */
    private var currentTab = FusionBottomTab.SCENE
    /**
     * Time of the last back press that showed the exit toast; a second press within 2000 ms of it
     * exits the app.
     */
    private var exitTime = 0L

    /**
     * Enabled from the start, so every back press goes through handleBackNavigation instead of the
     * default finish.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBackNavigation()
        }
    }

    // token校验订阅
    private var tokenCheckDisposable: Disposable? = null

    override fun initVariableId(): Int = 23

    override fun initContentView(savedInstanceState: Bundle?): Int =
        soldafen.nginx.annularlight.R.layout.activity_fusion_main

    override fun initData() {
        // The crash handler is installed before super.initData, so failures in the rest of
        // start-up are also recorded; the path is null when external storage is unavailable.
        val dir = getExternalFilesDir("EXCEPTION")
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(dir?.absolutePath))
        super.initData()
        // With no scene fragment yet, the request only sets the pending flag; initFragment or
        // getOrCreateSceneFragment delivers it later.
        handleDeviceDeleteReconnectLoadingIntent(intent)
        // Runs on DBFlow's asynchronous transaction queue, so the reset may finish after the UI is
        // built. Each matching device has collect and power cleared and battery set to -1, and is
        // written in the same transaction; errors are only logged.
        FlowManager.getDatabase(DatabaseMigrations2::class.java).beginTransactionAsync {
            val devices = DataSyncUtils2.getAllDevice(it)
            if (devices.isNotEmpty()) {
                for (dt in devices) {
                    val mac: String = dt.deviceMac
                    // Devices whose MAC starts with this prefix keep their stored values.
                    if (!mac.startsWith("AA:AA:AA")) {
                        dt.isCollect = false
                        dt.isSwitchPower = false
                        dt.deviceBattery = -1
                        dt.update(it)
                    }
                }
            }
        }.error { transaction: Transaction, throwable: Throwable ->
            LogUtils.e(
                throwable.message
            )
        }.execute()
    }

    /**
     * initView builds the fragments and bottom bar and runs the cloud decision before the
     * messenger listeners and the view-model observers below are attached.
     */
    override fun initViewObservable() {
        super.initViewObservable()

        //初始化
        initView()
        // 注册消息监听
        initMessenger()

        // 切换到场景页
        viewModel.showScenePageEvent.observe(
            this,
            { scene: SoldafenScene ->
                EventTracker.event("main.showScene.received", this, "")
                // showTab(SCENE) returns without a change when App has no current scene, and
                // sceneFragment may still be null, in which case the scene switch is skipped.
                Log.e(
                    TAG,
                    "showScenePageEvent: sceneId=" + scene.sceneId
                )
                // 跳转底部tab到首页场景tab
                showTab(FusionBottomTab.SCENE)
                // 切换到指定场景
                sceneFragment?.switchScene(scene)
            })

        // 监听 显示数据同步Dialog
        viewModel.mShowDataSyncingDialogEvent.observe(this, { v -> showDataSyncDialog() })
        // showAccountOfflineDialog itself skips the call when the dialog is already up or the
        // activity can no longer commit fragments.
        viewModel.mAccountOfflineEvent.observe(this, { v -> showAccountOfflineDialog() })
        // 同步完成，进入场景
        viewModel.refreshSceneEvent.observe(
            this,
            {
                Log.e(
                    TAG,
                    "initViewObservable: 数据同步完成，开始跳转*********"
                )
                // The dialog is hidden 300 ms later on lifecycleScope, so the coroutine is
                // cancelled if the activity is destroyed first; goToScene runs at once, without
                // waiting for the delay.
                lifecycleScope.launch {
                    delay(300L)
                    hideDataSyncDialog()
                }
                viewModel.goToScene()
            })

        // 数据同步，但无网络
        viewModel.mDataSyncNoNetworkEvent.observe(
            this,
            {
                Log.e(
                    TAG,
                    "initViewObservable: 数据同步，但无网络，直接跳转*********"
                )
                // Goes to the scene straight away, without the delayed dialog hide used on the
                // completed-sync path.
                viewModel.goToScene()
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = EventTracker.now()
        EventTracker.event(
            "main.onCreate.begin",
            this,
            "restored=${savedInstanceState != null}"
        )
        // try/finally records the end trace even when super.onCreate throws.
        try {
            super.onCreate(savedInstanceState)
            // showTab registers this callback again after each tab switch.
            registerBackPressedCallback()
        } finally {
            EventTracker.end("main.onCreate.end", this, trace, "")
        }
    }

    override fun onNewIntent(intent: Intent) {
        EventTracker.event(
            "main.onNewIntent",
            this,
            "flags=0x${intent.flags.toString(16)}"
        )
        super.onNewIntent(intent)
        // setIntent makes getIntent return the new intent; the reconnect extra is then handled as
        // at first launch and delivered at once if the scene fragment already exists.
        setIntent(intent)
        handleDeviceDeleteReconnectLoadingIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        Log.e(
            TAG,
            "activity onResume"
        )
        App.getInstance().offlineNum = 0
        //单点登录
        checkToken()
    }

    /**
     * 在线 token校验
     */
    private fun checkToken() {
        // A check still in flight from an earlier resume is disposed, so its late result cannot
        // act on an outdated session.
        tokenCheckDisposable?.dispose()
        val guestSession = App.getInstance().user.isGuestMode
        val hasSessionToken = !App.getInstance().getToken().isNullOrBlank()
        EventTracker.event(
            "main.checkSession",
            this,
            "guestSession=$guestSession hasToken=$hasSessionToken"
        )

        // 游客模式不需要做任何处理
        if (App.getInstance().user.isGuestMode) {
            return
        }

        // Only non-guest users get here; an empty or whitespace-only token sends them to the login
        // entry and finishes this activity.
        val token: String = App.getInstance().getToken().orEmpty()
        if (StringChecker.isTrimEmpty(token)) {
            // token为空，跳转到登录页面
            startActivity(ActivityRouter.loginEntryActivityClass())
            finish()
            return
        } else {
            // token不为空调用后台校验接口，进行校验
            if (App.getInstance().isDomesticAccountSession()) {
                // Domestic sessions are checked with the user's email as account id plus the
                // token; a blank id makes checkDomesticToken return without a request.
                val accountId = App.getInstance().user.email.orEmpty()
                checkDomesticToken(accountId, token)
            } else {
                // Overseas sessions are checked by email alone; the token is not sent.
                checkOverseasToken(App.getInstance().user.email)
            }
        }
    }

    /**
     * Outcomes: a parse exception or null status is only logged, an invalid-session code pair
     * forces the account offline, code 200 with resultStatus true is success, and anything else is
     * logged as a business failure without logging the user out.
     */
    private fun checkDomesticToken(accountId: String, accessToken: String) {
        if (StringChecker.isTrimEmpty(accountId)) {
            Log.w(TAG, "checkDomesticToken: missing AccountId")
            return
        }
        AccountNetControl.getDomesticAccountUserInfo(accountId, accessToken, object :
            Observer<ResponseBody> {
            override fun onSubscribe(d: Disposable) {
                // Stored so checkToken, handleAccountOffline and onDestroy can cancel this
                // request.
                tokenCheckDisposable = d
            }

            override fun onNext(responseBody: ResponseBody) {
                try {
                    // The body is read once by string(); DomesticSessionRules decides which code
                    // and respCode pairs mean the session has ended.
                    val status = DomesticSessionRules.parseStatus(responseBody.string())
                    if (status == null) {
                        Log.w(TAG, "checkDomesticToken: invalid response")
                        return
                    }
                    if (DomesticSessionRules.isSessionInvalid(status.code, status.respCode)) {
                        handleAccountOffline()
                        return
                    }
                    // Comparing with true treats a null resultStatus as not successful.
                    if (status.code == "200" && status.resultStatus == true) {
                        return
                    }
                    Log.w(
                        TAG,
                        "checkDomesticToken: business failure code=${status.code}, respCode=${status.respCode}"
                    )
                } catch (exception: Exception) {
                    Log.e(TAG, "checkDomesticToken: parse failed", exception)
                }
            }

            override fun onError(throwable: Throwable) {
                // 当校验token接口接口因网络问题请求失败时，我们不进行退出和跳转到登录页面的处理，保证用户可以正常使用app
                Log.w(TAG, "checkDomesticToken: request failed", throwable)
            }

            override fun onComplete() {}
        })
    }

    /**
     * Stricter than the domestic check: any reply that is not code 200 with isResultStatus true,
     * including a body that parses to null, forces the account offline; only a thrown parse
     * exception or a network error leaves the session alone.
     */
    private fun checkOverseasToken(email: String) {
        AccountNetControl.isTokenValid(email, object : Observer<ResponseBody> {
            override fun onSubscribe(d: Disposable) {
                tokenCheckDisposable = d
            }

            override fun onNext(responseBody: ResponseBody) {
                try {
                    val tokenValidObject: TokenValidObject? =
                        GsonUtils.fromJson(responseBody.string(), TokenValidObject::class.java)
                    // For example, code "200" with isResultStatus false still goes offline, and so
                    // does code "401" with isResultStatus true.
                    if (tokenValidObject == null || !("200" == tokenValidObject.code) || !tokenValidObject.isResultStatus) {
                        handleAccountOffline()
                    }
                } catch (exception: Exception) {
                    Log.e(TAG, "checkOverseasToken: parse failed", exception)
                }
            }

            override fun onError(throwable: Throwable) {
                // 当校验token接口接口因网络问题请求失败时，我们不进行退出和跳转到登录页面的处理，保证用户可以正常使用app
                Log.w(TAG, "checkOverseasToken: request failed", throwable)
            }

            override fun onComplete() {}
        })
    }

    /**
     * Clears the stored subscription before the view model reacts, so this check delivers no
     * further callbacks.
     */
    private fun handleAccountOffline() {
        tokenCheckDisposable?.dispose()
        tokenCheckDisposable = null
        viewModel.forceAccountOffline()
    }


    override fun onDestroy() {
        val trace = EventTracker.now()
        EventTracker.event(
            "main.onDestroy.begin",
            this,
            "finishing=$isFinishing changingConfig=$isChangingConfigurations"
        )
        // 资源释放
        tokenCheckDisposable?.dispose()
        // Messenger registrations, the BLE manager and the sync dialog are released here, the
        // dialog before super.onDestroy runs.
        tokenCheckDisposable = null
        // 注销消息监听
        Messenger.getDefault().unregister(this)
        // 释放蓝牙资源
        BleManager.getInstance().destroy()
        hideDataSyncDialog()
        super.onDestroy()
        EventTracker.end("main.onDestroy.end", this, trace, "")
    }

    /**
     * Obtains the dialog through the same builder call that showDataSyncDialog uses to show it,
     * then dismisses it.
     */
    fun hideDataSyncDialog() {
        val dialog = DataSyncDialog.builder(supportFragmentManager)
        dialog.dismiss()
    }

    /**
     * Runs fragment lookup, then bottom-bar setup, then the cloud decision; no tab fragment is
     * shown here, and a tab appears only when a later showTab call runs.
     */
    private fun initView() {
        // 初始化fragment
        initFragment()
        // 初始化底部菜单按钮
        initBottomMenu()
        // 云服务
        initCloud()
}

    /**
     * 注册消息
     */
    private fun initMessenger() {
        //注册 从推送进入社区网址 的消息通知
        Messenger.getDefault()
            .register(this, "messenger_open_community_url", String::class.java) { url ->
                Log.e(
                    TAG,
                    "onReceiveCommunityUrl: url=${url}, currentTab=$currentTab, " +
                        "communityFragmentExists=${communityFragment != null}"
                )
                // Switches to the community tab, creating its fragment if needed, then passes the
                // URL to it.
                openCommunityTargetUrl(url)
            }

        // 注册已读消息的接口
        Messenger.getDefault()
            .register(this, "messenger_un_read_id", String::class.java) { id ->
                viewModel.markMessageRead(id)
            }

        //注册 底部tabbar可视状态
        Messenger.getDefault().register(
            this,
            "messenger_bottom_tabbar_visible",
            Boolean::class.java
        ) { isVisibility ->
            binding.layoutContainer.visibility = if (isVisibility == true) View.VISIBLE else View.GONE
        }
    }

    /**
     * 云服务
     */
    private fun initCloud() {
        // Guests skip syncing: all local devices, including those already flagged deleted, are
        // deleted one by one and the scene page opens, with both steps traced.
        if (App.getInstance().user.isGuestMode) {
            val goToSceneTrace = EventTracker.now()
            EventTracker.event("main.guestCleanup.begin", this, "")
            // 游客模式
            Log.e(TAG, "initCould: 游客模式，直接跳转**********")
            // 游客模式清除本地设备数据
            val deviceEntities: List<SoldafenDevice> = DataSyncUtils2.getAllDeviceWithDeletedStatus()
            for (device in deviceEntities) {
                device.delete()
            }
            EventTracker.end(
                "main.guestCleanup.end",
                this,
                goToSceneTrace,
                "deletedCount=${deviceEntities.size}"
            )
            val sceneTrace = EventTracker.now()
            EventTracker.event("main.goToScene.begin", this, "")
            viewModel.goToScene()
            EventTracker.end("main.goToScene.end", this, sceneTrace, "")
            return
        }
        // 同步数据
        if (App.getInstance().isOpenCloudService()) {
            Log.e(
                TAG,
                "initCould: 开始同步******************"
            )
            // 开始同步数据
            viewModel.startDataSync()
        } else {
            // Users without cloud sync see the first-time dialog once and the confirm dialog on
            // every later start. The flag is written as soon as the first dialog is shown, so
            // leaving without answering still leads to the confirm dialog next time.
            val accountSp = SpUtils2.getInstance("config")
            val showTip = accountSp.getBoolean("cloud_service_tip_after_login", false)
            if (!showTip) {
                showCloudServiceFirstTipDialog()
                accountSp.put("cloud_service_tip_after_login", true)
            } else {
                showCloudServiceNormalTipsDialog()
            }
        }
    }

    /**
     * Only picks up fragments the fragment manager restored; none are created here. On a fresh
     * start all fields stay null, so the delivery below succeeds only when a scene fragment was
     * restored.
     */
    private fun initFragment() {
        // 初始化Fragment
        sceneFragment = supportFragmentManager.findFragmentByTag(sceneTabTag) as? SceneFragment
        communityFragment = supportFragmentManager.findFragmentByTag(communityTabTag) as? CommunityFragment
        shopCartFragment = supportFragmentManager.findFragmentByTag(shopCartTabTag) as? ShopCartFragment
        fusionMineFragment = supportFragmentManager.findFragmentByTag(mineTabTag) as? FusionMineFragment
        deliverDeviceDeleteReconnectLoadingRequest()

    }

    private fun initBottomMenu() {
        initializeBottomTabIcons()
        // 隐藏购物车和社区入口
        binding.navShopCart.visibility = View.GONE
        binding.navCommunity.visibility = View.GONE
        binding.navScene.setOnClickListener { showTab(FusionBottomTab.SCENE) }
        // The AI button never selects a tab; it asks the scene fragment to open AI.
        binding.navAi.setOnClickListener { onReservedTabClick() }
        binding.navCommunity.setOnClickListener {
            showTab(FusionBottomTab.COMMUNITY)
        }
        binding.navShopCart.setOnClickListener { showTab(FusionBottomTab.SHOP_CART) }
        binding.navMine.setOnClickListener { showTab(FusionBottomTab.MINE) }
        // Not animated because this is the initial state.
        updateBottomTabSelection(currentTab, animateSelection = false)
    }

    /**
     * Does nothing without a current scene and shows a toast for a demo scene; otherwise it asks
     * the scene fragment to open AI, which is skipped if that fragment has not been created.
     */
    private fun onReservedTabClick() {
        val scene = App.getInstance().currentScene ?: return
        if (scene.isDemoScene()) {
            ToastUtils2.showShort(soldafen.nginx.annularlight.R.string.demo_scene_not_support_ai)
            return
        }
        sceneFragment?.openAi()
    }

    /**
     * Blank URLs are dropped before any tab change. showTab commits synchronously, so a newly
     * created community fragment is already added when the URL is passed to it.
     */
    private fun openCommunityTargetUrl(url: String) {
        if (url.isBlank()) {
            Log.e(TAG, "openCommunityTargetUrl: skipped because url is blank")
            return
        }
        Log.e(
            TAG,
            "openCommunityTargetUrl: before showTab, url=$url, currentTab=$currentTab, " +
                "communityFragmentExists=${communityFragment != null}"
        )
        showTab(FusionBottomTab.COMMUNITY)
        Log.e(
            TAG,
            "openCommunityTargetUrl: after showTab, currentTab=$currentTab, " +
                "communityFragmentExists=${communityFragment != null}"
        )
        communityFragment?.openCommunityUrl(url)
    }

    /**
     * A repeat count of 0 makes each icon animation play once per selection with no repeat; the AI
     * icon is not in this list.
     */
    private fun initializeBottomTabIcons() {
        listOf(
            binding.ivNavScene,
            binding.ivNavCommunity,
            binding.ivNavShopCart,
            binding.ivNavMine,
        ).forEach { icon ->
            icon.repeatCount = 0
        }
    }

    /**
     * AI is delegated and SCENE is refused when there is no current scene. Otherwise one
     * transaction shows or adds the target and caps it at RESUMED, hides every other known tab and
     * caps it at STARTED, and commits immediately.
     */
    private fun showTab(tab: FusionBottomTab) {
        if (tab == FusionBottomTab.AI) {
            onReservedTabClick()
            return
        }
        if (tab == FusionBottomTab.SCENE && App.getInstance().currentScene == null) {
            return
        }

        // Reordering lets the fragment manager optimise the combined add, show and hide
        // operations.
        with(supportFragmentManager.beginTransaction()) {
            setReorderingAllowed(true)
            val targetReadyTrace = EventTracker.now()
            val targetFragment = when (tab) {
                FusionBottomTab.SCENE -> getOrCreateSceneFragment()
                FusionBottomTab.COMMUNITY -> getOrCreateCommunityFragment()
                FusionBottomTab.SHOP_CART -> getOrCreateShopCartFragment()
                FusionBottomTab.MINE -> getOrCreateMineFragment()
                // Never reached, because AI returned earlier; the branch only makes the when
                // exhaustive.
                FusionBottomTab.AI -> return
            }
            EventTracker.end(
                "main.tab.targetReady",
                this@FusionMainActivity,
                targetReadyTrace,
                "tab=$tab"
            )

            // The target tab is already visible; only refresh the bottom selection.
            if (currentTab == tab &&
                targetFragment.isAdded &&
                !targetFragment.isHidden
            ) {
                // Tapping the tab that is already visible re-applies its selected state without
                // animation, and nothing is committed.
                updateBottomTabSelection(tab, animateSelection = false)
                return
            }

            // Only fragments created so far appear here; tabs never opened are skipped.
            val allTabFragments = listOfNotNull(
                sceneFragment,
                communityFragment,
                shopCartFragment,
                fusionMineFragment,
            )
            var targetIsNew = false
            allTabFragments.forEach { fragment ->
                val isKnownFragment = fragment.isAdded || fragment in pendingFragmentAdditions
                if (fragment === targetFragment) {
                    if (isKnownFragment) {
                        show(fragment)
                    } else {
                        targetIsNew = true
                        // Added under the tab's tag so the lookups in initFragment and the
                        // getOrCreate helpers find it after recreation.
                        add(R.id.main_fragment_container, fragment, getFragmentTag(tab))
                        pendingFragmentAdditions += fragment
                    }
                    // The max lifecycle decides which tab is resumed: the visible tab may reach
                    // RESUMED, while hidden tabs stop at STARTED.
                    setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                } else if (isKnownFragment) {
                    hide(fragment)
                    // Hidden tabs stay started but are not resumed.
                    setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                }
            }
            if (targetIsNew) {
                // The pending entry is dropped once the commit has run, after which isAdded covers
                // the fragment.
                runOnCommit {
                    pendingFragmentAdditions.remove(targetFragment)
                }
            }

            val commitTrace = EventTracker.now()
            EventTracker.event("main.tab.commit.begin", this@FusionMainActivity, "tab=$tab")
            // Executes before returning, even after state was saved, so currentTab and the icons
            // set below match the fragments.
            commitNowAllowingStateLoss()
            EventTracker.end("main.tab.commit.end", this@FusionMainActivity, commitTrace, "tab=$tab")
            // The icon animates only on a real change: SCENE to MINE animates, but showing MINE
            // again after it was hidden while still current does not.
            val changed = currentTab != tab
            currentTab = tab
            updateBottomTabSelection(tab, animateSelection = changed)
            // Re-added after every switch so this callback stays the last one registered and is
            // asked first, ahead of callbacks that fragments may have added.
            registerBackPressedCallback()
        }
    }

    /**
     * Returns the cached fragment, else one restored under its tag, else a new one carrying the
     * current scene under KEY_SCENE.
     */
    private fun getOrCreateSceneFragment(): SceneFragment {
        sceneFragment?.let { return it }
        return (supportFragmentManager.findFragmentByTag(sceneTabTag) as? SceneFragment)
            ?.also { sceneFragment = it }
            ?: SceneFragment().also { fragment ->
                val bundle = Bundle().apply {
                    // With no current scene the bundle stays empty, but showTab never reaches this
                    // point for SCENE in that case.
                    App.getInstance().currentScene?.let { putParcelable("KEY_SCENE", it) }
                }
                fragment.arguments = bundle
                sceneFragment = fragment
                // Called after sceneFragment is assigned so a pending request finds it, even
                // though the fragment is not yet added.
                deliverDeviceDeleteReconnectLoadingRequest()
            }
    }

    /**
     * Same lookup order as the scene helper; a new fragment gets no arguments.
     */
    private fun getOrCreateCommunityFragment(): CommunityFragment {
        communityFragment?.let { return it }
        return (supportFragmentManager.findFragmentByTag(communityTabTag) as? CommunityFragment)
            ?.also { communityFragment = it }
            ?: CommunityFragment().also { fragment ->
                communityFragment = fragment
            }
    }

    private fun getOrCreateShopCartFragment(): ShopCartFragment {
        shopCartFragment?.let { return it }
        return (supportFragmentManager.findFragmentByTag(shopCartTabTag) as? ShopCartFragment)
            ?.also { shopCartFragment = it }
            ?: ShopCartFragment().also { fragment ->
                shopCartFragment = fragment
            }
    }

    /**
     * showTab returns for AI before any add, so the AI branch only makes the when exhaustive.
     */
    private fun getFragmentTag(tab: FusionBottomTab): String = when (tab) {
        FusionBottomTab.SCENE -> sceneTabTag
        FusionBottomTab.COMMUNITY -> communityTabTag
        FusionBottomTab.SHOP_CART -> shopCartTabTag
        FusionBottomTab.MINE -> mineTabTag
        FusionBottomTab.AI -> ""
    }

    private fun getOrCreateMineFragment(): FusionMineFragment {
        fusionMineFragment?.let { return it }
        return (supportFragmentManager.findFragmentByTag(mineTabTag) as? FusionMineFragment)
            ?.also { fusionMineFragment = it }
            ?: FusionMineFragment().also { fragment ->
                fusionMineFragment = fragment
            }
    }

    /**
     * Holds the request until a scene fragment exists, hands it over once, then clears the flag;
     * an intent that arrives before any tab is shown is delivered when getOrCreateSceneFragment
     * creates the fragment.
     */
    private fun deliverDeviceDeleteReconnectLoadingRequest() {
        if (!pendingDeviceDeleteReconnectLoading) return
        sceneFragment?.prepareDeviceDeleteReconnectLoading()
        // If the scene page is not ready yet, keep the request pending.
        if (sceneFragment != null) pendingDeviceDeleteReconnectLoading = false
    }

    /**
     * Removing before adding means the one callback object is never registered twice; the
     * activity's lifecycle removes it on destroy.
     */
    private fun registerBackPressedCallback() {
        backPressedCallback.remove()
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * On the community tab the fragment handles the press first and is given
     * handleUnhandledBackPressed to call; if it returns anything but true, the activity handles
     * the press itself.
     */
    private fun handleBackNavigation() {
        if (currentTab == FusionBottomTab.COMMUNITY &&
            communityFragment?.handleBackPressed { handleUnhandledBackPressed() } == true
        ) return
        handleUnhandledBackPressed()
    }

    /**
     * With other activities on the app stack this one just finishes. As the only activity, presses
     * at 0 ms and 1500 ms exit the app, while presses at 0 ms and 2500 ms show the toast again and
     * restart the window.
     */
    private fun handleUnhandledBackPressed() {
        if (AppManagerHolder.getActivityStack().size > 1) {
            finish()
        } else if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtils2.showShort(getString(R.string.exit_app))
            exitTime = System.currentTimeMillis()
        } else {
            App.getInstance().exit()
            AppManagerHolder.getAppManager().AppExit()
        }
    }

    private fun handleDeviceDeleteReconnectLoadingIntent(intent: Intent?) {
        // A null intent or a missing or false extra leaves the pending flag untouched.
        if (intent?.getBooleanExtra(EXTRA_SHOW_DEVICE_DELETE_RECONNECT_LOADING, false) == true) {
            pendingDeviceDeleteReconnectLoading = true
            intent.removeExtra(EXTRA_SHOW_DEVICE_DELETE_RECONNECT_LOADING)
            deliverDeviceDeleteReconnectLoadingRequest()
        }
    }

    /**
     * Each item is selected only when it matches tab; AI is always drawn unselected and never
     * animated, because it never becomes currentTab.
     */
    private fun updateBottomTabSelection(tab: FusionBottomTab, animateSelection: Boolean) {
        updateBottomTabItem(
            binding.navScene,
            binding.ivNavScene,
            tab == FusionBottomTab.SCENE,
            animateSelection,
        )
        updateBottomTabItem(
            binding.navAi,
            binding.ivNavAi,
            false,
            animateSelection = false,
        )
        updateBottomTabItem(
            binding.navCommunity,
            binding.ivNavCommunity,
            tab == FusionBottomTab.COMMUNITY,
            animateSelection,
        )
        updateBottomTabItem(
            binding.navShopCart,
            binding.ivNavShopCart,
            tab == FusionBottomTab.SHOP_CART,
            animateSelection,
        )
        updateBottomTabItem(
            binding.navMine,
            binding.ivNavMine,
            tab == FusionBottomTab.MINE,
            animateSelection,
        )
    }

    private fun updateBottomTabItem(
        container: View,
        icon: View,
        selected: Boolean,
        animateSelection: Boolean,
    ) {
        container.isSelected = selected
        icon.isSelected = selected
        // Icons that are not Lottie views only receive the selected state.
        if (icon !is LottieAnimationView) return

        // Cancelling first stops an animation left from an earlier selection. After that,
        // unselected icons reset to the first frame, a newly selected icon replays from 0, and a
        // selected icon without animation jumps to its last frame (progress 1).
        icon.cancelAnimation()
        if (!selected) {
            icon.progress = 0f
            return
        }

        if (animateSelection) {
            icon.progress = 0f
            icon.playAnimation()
        } else {
            icon.progress = 1f
        }
    }

    /**
     * The choice is read when the dialog closes: with isOpen set, cloud service is enabled and
     * syncing starts; any other close goes straight to the scene.
     */
    private fun showCloudServiceFirstTipDialog() {
        val dialog = CloudServiceTipDialog()
        dialog.setOnDismissListener {
            if (dialog.isOpen) {
                // 开启云服务
                App.getInstance().setOpenCloudService(true)
                // 开始同步数据
                viewModel.startDataSync()
            } else {
                Log.e(
                    TAG,
                    "showCloudServiceFirstTipDialog: 云服务弹框，云同步关闭状态，直接跳转********"
                )
                // 直接跳转到列表页
                viewModel.goToScene()
            }
        }
        dialog.show(supportFragmentManager, CloudServiceTipDialog::class.java.simpleName)
    }

    /**
     * Agree enables cloud service and starts syncing; cancel opens the scene without syncing.
     */
    private fun showCloudServiceNormalTipsDialog() {
        val dialog = ConfirmDialog()
        dialog.setTitle(soldafen.nginx.annularlight.R.string.cloud_service_is_not_enabled)
        dialog.setMessageText(soldafen.nginx.annularlight.R.string.cloud_service_is_not_enabled_introduce_tips)
        dialog.setOnPositiveButtonListener(soldafen.nginx.annularlight.R.string.agree) {
            // 开启云服务
            App.getInstance().setOpenCloudService(true)
            // 开始同步数据
            viewModel.startDataSync()
        }
        dialog.setOnNegativeButtonListener(soldafen.nginx.annularlight.R.string.cancel) {
            Log.e(
                TAG,
                "showCloudServiceNormalTipsDialog: 未开启云服务提示弹框，选择 “取消”，直接跳转****"
            )
            viewModel.goToScene()
        }
        dialog.show(supportFragmentManager, ConfirmDialog::class.java.simpleName)
    }

    private fun showDataSyncDialog() {
        val dialog = DataSyncDialog.builder(supportFragmentManager)
        // If syncing outlasts DELAY_SYNC_TIME, the timeout listener opens the scene without
        // waiting for the sync.
        dialog.setTimeout(DELAY_SYNC_TIME).setOnTimeoutDismissListener {
            Log.e(
                TAG,
                "showDataSyncDialog: 云同步超时，直接进入设备列表页"
            )
            // 同步超时，直接进入设备列表页面
            viewModel.goToScene()
        }.show()
    }

    private fun showAccountOfflineDialog() {
        // Skipped when already shown, when the activity is finishing or destroyed, when state is
        // saved (DialogFragment.show would throw then), or when a dialog with this tag already
        // exists.
        if (isAccountOfflineDialogShowing ||
            isFinishing ||
            isDestroyed ||
            supportFragmentManager.isStateSaved ||
            supportFragmentManager.findFragmentByTag(accountOfflineDialogTag) != null
        ) {
            Log.e(
                TAG,
                "showAccountOfflineDialog: account offline dialog is already showing"
            )
            return
        }
        isAccountOfflineDialogShowing = true
        val dialog = ConfirmDialog()
        dialog.setTitle(soldafen.nginx.annularlight.R.string.account_offline)
        // Not cancelable, so the user must pick one of the two buttons.
        dialog.setCancelable(false)
        dialog.setMessageText(soldafen.nginx.annularlight.R.string.account_offline_msg)
        dialog.setOnPositiveButtonListener(soldafen.nginx.annularlight.R.string.account_offline_login) {
                // Logs out, opens the login entry and closes this activity.
                viewModel.logOut()
                startActivity(ActivityRouter.loginEntryActivityClass())
                finish()
        }
        dialog.setOnNegativeButtonListener(soldafen.nginx.annularlight.R.string.tourist_mode) {
                //切换到游客模式
            viewModel.logOut()
                viewModel.guestMode()
                recreate()
        }
        dialog.show(supportFragmentManager, accountOfflineDialogTag)
    }

}
