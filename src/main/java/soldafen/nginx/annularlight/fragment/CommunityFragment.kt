/*
 * Hosts the community web page in a WebView and connects it to native features: page loading, back
 * handling, photo and video uploads, and the exchange of light effects with the page's script.
 * Every load goes through a CommunityViewModel load request passed to loadDataWithBaseURL. The
 * WebView stays transparent until onPageFinished reports a URL that is not the bootstrap one, and
 * the first finish on the community home URL marks the page as initialized. A target from
 * openCommunityUrl is held in the pending fields and opened only after home has finished, if home
 * was not ready. A page file request keeps its callback until the launcher result or a cancel
 * answers it. A crashed renderer gets a fresh WebView in the same slot.
 */
package soldafen.nginx.annularlight.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.RenderProcessGoneDetail
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebChromeClient.FileChooserParams
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.PopupWindow
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.event.AccountOfflineEvent
import soldafen.nginx.annularlight.event.GoToLoginEvent
import soldafen.nginx.annularlight.viewmodel.CommunityViewModel
import org.json.JSONObject
import androidx.activity.result.ActivityResultLauncher as ActivityLauncher
import unnamed.DataSyncUtils2
import org.greenrobot.eventbus.EventBus
import unnamed.FragmentCommunityBinding
import unnamed.KeyboardResizeHelper
import unnamed.Messenger
import unnamed.PermissionConfig
import unnamed.PopupWindowHelper
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import unnamed.StatusBarInsets
import com.blankj.utilcode.util.ToastUtils as ToastUtils2

/**
 * The binding and viewModel used throughout are not declared here, so they come from
 * PortraitBaseFragment.
 */
class CommunityFragment : PortraitBaseFragment<FragmentCommunityBinding, CommunityViewModel>() {

    companion object {
        private const val TAG = "CommunityFragment"

        private const val ANDROID_BRIDGE_NAME = "AndroidBridge"

        /**
         * 400 × 1024 × 1024 = 419,430,400 bytes, the largest video accepted from the chooser; a
         * size that cannot be read (≤ 0) is not checked.
         */
        private const val MAX_WEBVIEW_VIDEO_UPLOAD_BYTES = 400L * 1024 * 1024

        /**
         * 60,000 ms is one minute, the longest video accepted; an unreadable duration (≤ 0) is not
         * checked.
         */
        private const val MAX_WEBVIEW_VIDEO_UPLOAD_DURATION_MS = 60_000L
    }

    /**
     * The callback the WebView handed to onShowFileChooser; it is answered once with URIs or null,
     * then cleared, and a non-null value means a request is still open.
     */
    private var pendingFilePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * File URI given to the camera app as EXTRA_OUTPUT; extractResultUris returns it when the
     * result Intent carries no URI of its own.
     */
    private var pendingCaptureUri: Uri? = null
    /**
     * Decides the popup labels, the capture intent, the picker MIME type and whether the video
     * limits apply; clearPendingFileChooserState resets it to GENERIC.
     */
    private var pendingMediaType: WebMediaType = WebMediaType.GENERIC
    private var pendingAllowMultiple: Boolean = false
    /**
     * Set only when a page finishes on the community home URL while online, and cleared when the
     * renderer crashes; openCommunityUrl uses it to choose between a direct load and loading home
     * first.
     */
    private var hasCommunityPageInitialized: Boolean = false
    /**
     * True once a non-bootstrap page has been shown at full alpha; each bootstrap load and the
     * no-network state reset it.
     */
    private var isCommunityContentVisible: Boolean = false
    /**
     * URL the caller asked to open, kept until it can be loaded.
     */
    private var pendingCommunityTargetUrl: String? = null
    /**
     * When true, the pending target waits for the community home page to finish loading before it
     * is opened.
     */
    private var shouldOpenPendingTargetAfterCommunityReady: Boolean = false
    /**
     * Replaced when the renderer crashes, so getCommunityWebView reads this first and falls back
     * to binding.webView only when it is null.
     */
    private var activeCommunityWebView: WebView? = null
    private var keyboardWorkaround: KeyboardResizeHelper? = null

    /**
     * Created on the first camera request; NONE skips the lock because the popup click listeners
     * that use it run on the main thread.
     */
    private val rxPermissions: RxPermissions by lazy(LazyThreadSafetyMode.NONE) {
        RxPermissions(this)
    }

    /**
     * Starts disabled and is switched on by updateBackPressedCallbackEnabled only while the
     * fragment is resumed and not hidden. When neither the page nor WebView history takes the back
     * press, it disables itself before re-dispatching so the dispatcher skips it and reaches the
     * next handler instead of recursing. The finally block then restores the enabled state.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            LogUtils.e(TAG, "handleOnBackPressed: ${describeCommunityState()}")
            handleCommunityBack("handleOnBackPressed") {
                isEnabled = false
                try {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                } finally {
                    updateBackPressedCallbackEnabled()
                }
            }
        }
    }

    /**
     * Registered when the fragment is constructed, because the Activity Result API needs
     * registration before the fragment reaches STARTED. A result that arrives after the request
     * was already cancelled finds no callback and is dropped.
     */
    private val fileChooserLauncher: ActivityLauncher<Intent> = registerForActivityResult(
        StartActivityForResult()
    ) { result ->
        val filePathCallback = pendingFilePathCallback ?: return@registerForActivityResult
        // A cancelled or failed picker gives null, which the page receives as a cancelled
        // selection; a successful one still goes through the video limits.
        val filterUris = if (result.resultCode == Activity.RESULT_OK) {
            filterFileChooserResultUris(extractResultUris(result.data))
        } else {
            null
        }
        filePathCallback.onReceiveValue(filterUris)
        clearPendingFileChooserState()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWeb() {
        // The layout's WebView becomes the active one, so later calls to getCommunityWebView use
        // it until a renderer crash replaces it.
        val webView = binding.webView
        activeCommunityWebView = webView
        setupCommunityWebView(webView)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupCommunityWebView(webView: WebView) {
        // Exposes JsBridge to page script as window.AndroidBridge; because of this, each bridge
        // method runs on the WebView's background thread.
        webView.addJavascriptInterface(JsBridge(), ANDROID_BRIDGE_NAME)
        // The same client objects are reattached to the replacement WebView after a renderer
        // crash, so their state carries over.
        webView.webChromeClient = communityWebChromeClient
        webView.webViewClient = webViewClient

        val settings = webView.settings
        // JavaScript and DOM storage are needed by the page's NE_JSBridge calls and by the
        // bootstrap HTML from the view model.
        settings.javaScriptEnabled = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.domStorageEnabled = true
        settings.allowFileAccess = true
        settings.loadsImagesAutomatically = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.offscreenPreRaster = false
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        // Overview mode with a wide viewport fits the page to the screen width, and
        // TEXT_AUTOSIZING enlarges small text in that layout.
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        settings.setNeedInitialFocus(true)
        // Initial focus lets text inputs on the page receive the soft keyboard.
        webView.requestFocus()
    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_community
    }

    /**
     * The status bar is made translucent first, so applyStatusBarInset pads the root by its
     * height. The keyboard helper is installed on the activity and is enabled only between
     * onResume and onPause.
     */
    override fun initData() {
        super.initData()
        activity?.let { StatusBarInsets.setStatusBarTranslucent(it) }
        applyStatusBarInset()
        keyboardWorkaround = KeyboardResizeHelper.install(requireActivity())
        initWeb()

        binding.reloadButton.setOnClickListener {
            reloadCommunityHomePage()
        }
    }

    override fun initVariableId(): Int {
        return 23
    }

    /**
     * Chooses the first load. If a target arrived before the view existed and home was not yet
     * ready, home loads first and the target stays pending. A target without that flag is opened
     * directly through a navigation bootstrap request. With no target, home loads.
     */
    override fun initViewObservable() {
        super.initViewObservable()

        val targetUrl = pendingCommunityTargetUrl
        LogUtils.e(
            TAG,
            "initViewObservable: pendingTargetUrl=$targetUrl, shouldOpenPending=$shouldOpenPendingTargetAfterCommunityReady, ${describeCommunityState()}"
        )
        if (!targetUrl.isNullOrBlank()) {
            if (shouldOpenPendingTargetAfterCommunityReady) {
                LogUtils.e(TAG, "initViewObservable: load community home first, pending target retained")
                loadInitialCommunityPage()
            } else {
                pendingCommunityTargetUrl = null
                LogUtils.e(TAG, "initViewObservable: direct bootstrap navigation to pending target=$targetUrl")
                loadCommunityPage(
                    viewModel.createNavigationLoadRequest(
                        targetUrl = targetUrl,
                        isNetworkAvailable = isNetworkAvailable()
                    )
                )
            }
        } else {
            LogUtils.e(TAG, "initViewObservable: load initial community home")
            loadInitialCommunityPage()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing this as the lifecycle owner removes the callback automatically when the fragment
        // is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The payload is an android.util.Pair whose first value is the effect id and whose second
        // is the device MAC. A first value that is not an Int drops the message, while a missing
        // MAC is passed on as null.
        Messenger.getDefault().register(
            this,
            "messenger_community_effect_selected",
            Pair::class.java
        ) { pair ->
            val effectId = pair.first as? Int ?: return@register
            handleCommunityEffectSelected(
                effectId = effectId,
                deviceMac = pair.second as? String
            )
        }
    }

    override fun onDestroy() {
        // Removes every Messenger registration made with this fragment as the token.
        Messenger.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * The keyboard helper is released and any open file request is answered with null before the
     * WebView is destroyed. activeCommunityWebView is cleared only afterwards, so
     * destroyCommunityWebView still receives a WebView that replaced the original after a crash.
     */
    override fun onDestroyView() {
        setKeyboardWorkaroundEnabled(false)
        keyboardWorkaround?.release()
        keyboardWorkaround = null
        cancelPendingFileChooser()
        destroyCommunityWebView(getCommunityWebView())
        super.onDestroyView()
        activeCommunityWebView = null
    }

    /**
     * The back callback follows visibility; when the fragment is shown again, the WebView is
     * relaid out on the matching manufacturer.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        updateBackPressedCallbackEnabled()
        if (!hidden) {
            refreshSamsungWebViewLayer()
        }
    }

    override fun onPause() {
        setKeyboardWorkaroundEnabled(false)
        // Disabled here directly, because isResumed is still true during onPause, so
        // updateBackPressedCallbackEnabled would switch it back on.
        backPressedCallback.isEnabled = false
        super.onPause()
    }

    /**
     * The keyboard helper is refreshed after it is re-enabled so that it measures the current
     * layout. The view model returns a reload request only when it decides one is needed. If a
     * target is still waiting for home, the initial home request is loaded instead of that reload,
     * so the jump in onPageFinished can still happen.
     */
    override fun onResume() {
        super.onResume()
        setKeyboardWorkaroundEnabled(true)
        refreshKeyboardWorkaround()
        updateBackPressedCallbackEnabled()
        refreshSamsungWebViewLayer()
        LogUtils.e(TAG, "onResume: start, ${describeCommunityState()}")
        viewModel.createReloadRequestIfNeeded(isNetworkAvailable())?.let { loadRequest ->
            LogUtils.e(
                TAG,
                "onResume: reloadRequest received, shouldOpenPending=$shouldOpenPendingTargetAfterCommunityReady, historyUrl=${loadRequest.historyUrl}, baseUrl=${loadRequest.baseUrl}"
            )
            if (shouldOpenPendingTargetAfterCommunityReady) {
                LogUtils.e(TAG, "onResume: force loading community home before pending target")
                loadCommunityPage(
                    viewModel.createInitialLoadRequest(
                        isNetworkAvailable()
                    )
                )
                return
            }
            loadCommunityPage(loadRequest)
        }
    }

    /**
     * Returns false when there is no view, which leaves the back press to the caller. True means
     * the community has taken the press: it decides asynchronously and calls onUnhandled only if
     * neither the page nor WebView history consumes it.
     */
    fun handleBackPressed(onUnhandled: () -> Unit): Boolean {
        if (!isAdded || view == null) {
            LogUtils.e(
                TAG,
                "handleBackPressed: fragment not ready, isAdded=$isAdded, hasView=${view != null}"
            )
            return false
        }
        LogUtils.e(
            TAG,
            "handleBackPressed: ${describeCommunityState()}"
        )
        handleCommunityBack("handleBackPressed", onUnhandled)
        return true
    }

    fun openCommunityUrl(targetUrl: String) {
        if (targetUrl.isBlank()) {
            LogUtils.e(TAG, "openCommunityUrl: skipped because targetUrl is blank")
            return
        }
        // The target and flag are recorded before the view check, so a call made before the view
        // exists is picked up by initViewObservable.
        pendingCommunityTargetUrl = targetUrl
        shouldOpenPendingTargetAfterCommunityReady = !hasCommunityPageInitialized
        LogUtils.e(
            TAG,
            "openCommunityUrl: targetUrl=$targetUrl, isAdded=$isAdded, hasView=${view != null}, isNetworkAvailable=${isNetworkAvailable()}, ${describeCommunityState()}"
        )
        if (!isAdded || view == null) {
            LogUtils.e(TAG, "openCommunityUrl: fragment view not ready, pending target retained")
            return
        }

        // Example: home already initialized and online gives a direct loadUrl. Not initialized
        // gives home first, with the target opened in onPageFinished. Initialized but offline
        // clears the flag, so the target goes through a navigation bootstrap request.
        val currentNetworkAvailable = isNetworkAvailable()
        if (hasCommunityPageInitialized && currentNetworkAvailable) {
            pendingCommunityTargetUrl = null
            shouldOpenPendingTargetAfterCommunityReady = false
            LogUtils.e(TAG, "openCommunityUrl: community already ready, direct load targetUrl=$targetUrl")
            getCommunityWebView().loadUrl(targetUrl)
        } else if (shouldOpenPendingTargetAfterCommunityReady) {
            LogUtils.e(TAG, "openCommunityUrl: community not ready, load community home first")
            loadCommunityPage(
                viewModel.createInitialLoadRequest(
                    isNetworkAvailable = currentNetworkAvailable
                )
            )
        } else {
            pendingCommunityTargetUrl = null
            LogUtils.e(TAG, "openCommunityUrl: reuse bootstrap to navigate targetUrl=$targetUrl")
            loadCommunityPage(
                viewModel.createNavigationLoadRequest(
                    targetUrl = targetUrl,
                    isNetworkAvailable = currentNetworkAvailable
                )
            )
        }
    }

    private fun reloadCommunityHomePage() {
        val currentNetworkAvailable = isNetworkAvailable()
        LogUtils.e(
            TAG,
            "reloadCommunityHomePage: isNetworkAvailable=$currentNetworkAvailable"
        )
        loadInitialCommunityPage()
    }

    /**
     * Chrome client shared by the original WebView and by any replacement created after a crash.
     */
    private val communityWebChromeClient = object : WebChromeClient() {

        // Alerts are confirmed at once without a dialog, and returning true tells the WebView the
        // alert was handled.
        override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
            result?.confirm()
            return true
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            binding.progressBar.progress = newProgress
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }

        // Any earlier open request is answered with null before the new callback is stored, so at
        // most one callback is pending. Returning true tells the WebView this fragment now owns
        // the callback and will answer it. Returning false for a null callback leaves the request
        // to the WebView.
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            Log.e(TAG, "onShowFileChooser: request web file chooser")
            if (filePathCallback == null) {
                Log.e(TAG, "onShowFileChooser: filePathCallback is null")
                return false
            }

            cancelPendingFileChooser()
            pendingFilePathCallback = filePathCallback
            pendingAllowMultiple =
                fileChooserParams?.mode == FileChooserParams.MODE_OPEN_MULTIPLE
            pendingMediaType = resolveRequestedMediaType(fileChooserParams)

            val acceptTypes = collectAcceptTypes(fileChooserParams)
            val captureEnabled = fileChooserParams?.isCaptureEnabled == true
            Log.d(
                TAG,
                "onShowFileChooser: acceptTypes=$acceptTypes, pendingMediaType=$pendingMediaType, allowMultiple=$pendingAllowMultiple, captureEnabled=$captureEnabled"
            )

            // Pure image or pure video requests get the camera or gallery popup. Mixed or other
            // types go straight to the intent the WebView built.
            when (pendingMediaType) {
                WebMediaType.IMAGE, WebMediaType.VIDEO -> {
                    showMediaPickerPopup()
                }

                WebMediaType.GENERIC -> {
                    launchDefaultFileChooser(fileChooserParams)
                }
            }
            return true
        }
    }

    private val webViewClient = object : WebViewClient() {
        // Runs for bootstrap loads as well as real pages, so each step below checks which URL
        // actually finished.
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            binding.progressBar.visibility = View.GONE
            val isCurrentNetworkAvailable = isNetworkAvailable()
            // The url argument can be null, so it falls back to the view's URL and then to the
            // active WebView's URL.
            val currentUrl = url ?: view?.url ?: getCommunityWebView().url
            // While offline, no page counts as home, so hasCommunityPageInitialized is never set
            // from a page that failed to load.
            val isCommunityHomeUrl = isCurrentNetworkAvailable && viewModel.isCommunityHomeUrl(currentUrl)
            LogUtils.e(
                TAG,
                "onPageFinished: currentUrl=$currentUrl, isNetworkAvailable=$isCurrentNetworkAvailable, isCommunityHomeUrl=$isCommunityHomeUrl, ${describeCommunityState()}"
            )

            if (isCommunityHomeUrl) {
                hasCommunityPageInitialized = true
            }
            viewModel.onPageFinished(isCurrentNetworkAvailable)
            revealCommunityContentIfNeeded(currentUrl)

            // A target equal to the page that just finished is not loaded again. When the target
            // is blank or equal, only the waiting flag is cleared.
            if (shouldOpenPendingTargetAfterCommunityReady && hasCommunityPageInitialized) {
                val targetUrl = pendingCommunityTargetUrl
                if (!targetUrl.isNullOrBlank() && targetUrl != currentUrl) {
                    pendingCommunityTargetUrl = null
                    shouldOpenPendingTargetAfterCommunityReady = false
                    LogUtils.e(TAG, "onPageFinished: community home ready, start pending target jump -> $targetUrl")
                    // Posted so the jump starts after this callback returns, and dropped if the
                    // view is gone by then.
                    getCommunityWebView().post {
                        if (!isAdded || view == null) {
                            return@post
                        }
                        LogUtils.e(TAG, "onPageFinished.post: loading pending target -> $targetUrl, ${describeCommunityState()}")
                        getCommunityWebView().loadUrl(targetUrl)
                    }
                } else {
                    LogUtils.e(
                        TAG,
                        "onPageFinished: pending target skipped, pendingTargetUrl=$targetUrl, currentUrl=$currentUrl"
                    )
                    shouldOpenPendingTargetAfterCommunityReady = false
                }
            }

            LogUtils.e(TAG, "onPageFinished: url-->$currentUrl")
            LogUtils.e(TAG, "onPageFinished: webView.url-->${getCommunityWebView().url}")

        }

        // Each navigation hides the no-network layout and shows the WebView and progress bar, even
        // for navigations started inside the page.
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            showWebViewState()
            binding.progressBar.visibility = View.VISIBLE
            LogUtils.e(
                TAG,
                "onPageStarted: url=$url, webViewUrl=${getCommunityWebView().url}, ${describeCommunityState()}"
            )
        }

        override fun onRenderProcessGone(
            view: WebView?,
            detail: RenderProcessGoneDetail?
        ): Boolean {
            handleCommunityWebViewRenderProcessGone(view)
            // Returning true reports the crash as handled, so the WebView does not end the app
            // process; the dead view is replaced in handleCommunityWebViewRenderProcessGone.
            return true
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
            LogUtils.e(TAG, "shouldOverrideUrlLoading: requestUrl=${request.url}, webViewUrl=${getCommunityWebView().url}, ${describeCommunityState()}")
            // A link to another site opens in the browser: only the community's own hosts get the bridge.
            if (request.isForMainFrame && request.url.host != "webapp.example" && request.url.host != "portal.example") {
                JsBridge().jumpToBrowser(request.url.toString())
                return true
            }
            // Sub-frame requests and main-frame requests to the two listed hosts fall through to
            // the default handling, which loads them in this WebView.
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    private fun resolveRequestedMediaType(
        fileChooserParams: FileChooserParams?
    ): WebMediaType {
        val acceptTypes = collectAcceptTypes(fileChooserParams)
        val isImageType = acceptTypes.any(::isImageAcceptType)
        val isVideoType = acceptTypes.any(::isVideoAcceptType)

        return when {
            isImageType && !isVideoType -> WebMediaType.IMAGE
            isVideoType && !isImageType -> WebMediaType.VIDEO
            else -> WebMediaType.GENERIC
        }
    }

    /**
     * setForUser(false) is set when the popup binds, and each button sets it to true before
     * dismissing. onDismiss therefore sees false only for an outside tap or back press, and only
     * then cancels the request. After a button press the callback stays pending for the capture or
     * picker result. Without a live activity the request is cancelled and no popup is shown.
     */
    private fun showMediaPickerPopup() {
        val hostActivity = getActiveActivityOrCancelFileChooser("showMediaPickerPopup") ?: return
        PopupWindowHelper.getInstance().showPopupWindow(
            hostActivity,
            getCommunityWebView(),
            R.layout.popup_take_photo_cancel_layout,
            object : PopupWindowHelper.PopupListener {
                override fun onBindView(contentView: View?, popupWindow: PopupWindow?) {
                    val takePhotoTextView =
                        contentView?.findViewById<AppCompatTextView>(R.id.scene_popup_photo)
                    val chooseAlbumTextView =
                        contentView?.findViewById<AppCompatTextView>(R.id.scene_popup_camera)

                    PopupWindowHelper.getInstance().setForUser(false)
                    if (pendingMediaType == WebMediaType.VIDEO) {
                        takePhotoTextView?.text = resources.getString(R.string.scene_record_video)
                        chooseAlbumTextView?.text = resources.getString(R.string.scene_select_video)
                    } else {
                        takePhotoTextView?.text = resources.getString(R.string.scene_create_take_photo)
                        chooseAlbumTextView?.text = resources.getString(R.string.scene_select_photo)
                    }

                    takePhotoTextView?.setOnClickListener {
                        PopupWindowHelper.getInstance().setForUser(true)
                        popupWindow?.dismiss()
                        ensureCameraPermissionAndLaunchCapture()
                    }

                    chooseAlbumTextView?.setOnClickListener {
                        PopupWindowHelper.getInstance().setForUser(true)
                        popupWindow?.dismiss()
                        launchPickerForPendingType()
                    }
                }

                override fun onDismiss(forUser: Boolean) {
                    if (!forUser) {
                        cancelPendingFileChooser()
                    }
                }
            }
        )
    }

    @SuppressLint("CheckResult")
    private fun ensureCameraPermissionAndLaunchCapture() {
        // The result arrives asynchronously, so the host is checked again before anything is
        // launched. A denial where no rationale can be shown also opens the system settings
        // dialog. Any denial answers the page with null.
        rxPermissions.request(Manifest.permission.CAMERA)
            .subscribe { granted ->
                val hostActivity = getActiveActivityOrCancelFileChooser("ensureCameraPermissionAndLaunchCapture") ?: return@subscribe
                if (granted) {
                    launchCaptureForPendingType()
                } else {
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                        PermissionConfig.showSystemSettingGrantDialog(
                            hostActivity,
                            10000,
                            PermissionConfig.CAMERA_PERMISSIONS
                        )
                    }
                    cancelPendingFileChooser()
                }
            }
    }

    /**
     * GENERIC has no capture intent and cancels the request. Otherwise a file URI is prepared
     * first, and a failure there also cancels, so the page is never left waiting.
     */
    private fun launchCaptureForPendingType() {
        val captureIntent = when (pendingMediaType) {
            WebMediaType.IMAGE -> Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            WebMediaType.VIDEO -> Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            WebMediaType.GENERIC -> null
        }
        if (captureIntent == null) {
            cancelPendingFileChooser()
            return
        }

        val outputUri = createCaptureUri(pendingMediaType)
        if (outputUri == null) {
            Log.e(TAG, "launchCaptureForPendingType: createCaptureUri failed")
            cancelPendingFileChooser()
            return
        }

        pendingCaptureUri = outputUri
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
        // These grants let the camera app read and write the FileProvider URI that this app owns.
        captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        launchFileChooserIntent(captureIntent)
    }

    /**
     * Opens any app that handles GET_CONTENT for the pending type; EXTRA_ALLOW_MULTIPLE follows
     * the page's multiple attribute, and the chooser has no title.
     */
    private fun launchPickerForPendingType() {
        val mimeType = when (pendingMediaType) {
            WebMediaType.IMAGE -> "image/*"
            WebMediaType.VIDEO -> "video/*"
            WebMediaType.GENERIC -> "*/*"
        }

        val pickIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = mimeType
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, pendingAllowMultiple)
        }
        val chooserIntent = Intent.createChooser(
            pickIntent,
            null
        )
        launchFileChooserIntent(chooserIntent)
    }

    /**
     * The WebView's own intent is used for GENERIC requests; if building it throws or yields null,
     * the page gets null.
     */
    private fun launchDefaultFileChooser(fileChooserParams: FileChooserParams?) {
        val intent = try {
            fileChooserParams?.createIntent()
        } catch (e: Exception) {
            Log.e(TAG, "launchDefaultFileChooser: createIntent failed", e)
            null
        }
        if (intent == null) {
            cancelPendingFileChooser()
            return
        }
        launchFileChooserIntent(intent)
    }

    /**
     * Launch failures, such as no activity handling the intent, answer the page with null instead
     * of leaving the callback open.
     */
    private fun launchFileChooserIntent(intent: Intent) {
        try {
            fileChooserLauncher.launch(intent)
        } catch (e: Exception) {
            Log.e(TAG, "launchFileChooserIntent: launch failed, intent=$intent", e)
            cancelPendingFileChooser()
        }
    }

    private fun collectAcceptTypes(fileChooserParams: FileChooserParams?): List<String> {
        val webAcceptTypes = fileChooserParams?.acceptTypes
            ?.mapNotNull { acceptType ->
                acceptType
                    ?.substringBefore(";")
                    ?.trim()
                    ?.lowercase()
                    ?.takeIf(String::isNotBlank)
            }
            .orEmpty()
        val intentAcceptType = fileChooserParams?.createIntent()
            ?.type
            ?.lowercase()

        return buildList {
            addAll(webAcceptTypes)
            if (!intentAcceptType.isNullOrBlank()) {
                add(intentAcceptType)
            }
        }.distinct()
    }

    /**
     * Matches a MIME prefix or one of the listed extensions; inputs arrive lowercased from
     * collectAcceptTypes, so ".PNG" has already become ".png".
     */
    private fun isImageAcceptType(acceptType: String): Boolean {
        return acceptType.startsWith("image/") ||
            acceptType in setOf(".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp", ".heic", ".heif")
    }

    /**
     * Same rule as isImageAcceptType for video MIME types and extensions.
     */
    private fun isVideoAcceptType(acceptType: String): Boolean {
        return acceptType.startsWith("video/") ||
            acceptType in setOf(".mp4", ".mov", ".m4v", ".3gp", ".avi", ".mkv", ".webm")
    }

    /**
     * Priority order is: all ClipData URIs (multiple selection), then the single data URI, then
     * the capture output URI. A camera result that returns no data therefore still yields the file
     * written to EXTRA_OUTPUT.
     */
    private fun extractResultUris(data: Intent?): Array<Uri>? {
        val clipData = data?.clipData
        if (clipData != null && clipData.itemCount > 0) {
            val uris = mutableListOf<Uri>()
            for (index in 0 until clipData.itemCount) {
                clipData.getItemAt(index).uri?.let(uris::add)
            }
            if (uris.isNotEmpty()) {
                return uris.toTypedArray()
            }
        }

        data?.data?.let { return arrayOf(it) }
        pendingCaptureUri?.let { return arrayOf(it) }
        return null
    }

    /**
     * Only VIDEO requests are checked, and each URI must pass both limits. Example: 500 MB at 30 s
     * is rejected by size, 100 MB at 90 s by duration, and 100 MB with an unreadable duration
     * passes. One toast is shown if anything was dropped, and an empty result becomes null, which
     * the page sees as a cancellation.
     */
    private fun filterFileChooserResultUris(uris: Array<Uri>?): Array<Uri>? {
        if (uris.isNullOrEmpty()) {
            return null
        }
        if (pendingMediaType != WebMediaType.VIDEO) {
            return uris
        }

        val context = getContext() ?: return uris
        val filteredUris = mutableListOf<Uri>()
        uris.forEach { uri ->
            val contentLength = queryContentLength(context.contentResolver, uri)
            val videoDuration = queryVideoDuration(context, uri)
            val isSizeAllowed = contentLength <= 0L || contentLength <= MAX_WEBVIEW_VIDEO_UPLOAD_BYTES
            val isDurationAllowed = videoDuration <= 0L || videoDuration <= MAX_WEBVIEW_VIDEO_UPLOAD_DURATION_MS
            if (!isSizeAllowed || !isDurationAllowed) {
                Log.e(
                    TAG,
                    "filterFileChooserResultUris: reject video uri=$uri, size=$contentLength, duration=$videoDuration"
                )
            } else {
                filteredUris += uri
            }
        }

        if (filteredUris.size != uris.size) {
            ToastUtils2.showShort(R.string.video_upload_exceeds_limit)
        }

        return if (filteredUris.isEmpty()) {
            null
        } else {
            filteredUris.toTypedArray()
        }
    }

    /**
     * File URIs use File.length, which is 0 for a missing file. Content URIs try the
     * OpenableColumns.SIZE column first, then the asset descriptor length. -1 means the size could
     * not be found.
     */
    private fun queryContentLength(contentResolver: ContentResolver, uri: Uri): Long {
        if (ContentResolver.SCHEME_FILE == uri.scheme) {
            val path = uri.path ?: return -1L
            return File(path).length()
        }

        contentResolver.query(
            uri,
            arrayOf(OpenableColumns.SIZE),
            null,
            null,
            null
        )?.use { cursor ->
            val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
            if (sizeIndex >= 0 && cursor.moveToFirst() && !cursor.isNull(sizeIndex)) {
                return cursor.getLong(sizeIndex)
            }
        }

        return runCatching {
            contentResolver.openAssetFileDescriptor(uri, "r")?.use { descriptor ->
                descriptor.length
            }
        }.getOrNull() ?: -1L
    }

    /**
     * Returns the duration in milliseconds as reported by the retriever, or -1 when the source
     * cannot be opened or has no duration key.
     */
    private fun queryVideoDuration(context: Context, uri: Uri): Long {
        return runCatching {
            MediaMetadataRetriever().use { retriever ->
                retriever.setDataSource(context, uri)
                retriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    ?.toLongOrNull() ?: -1L
            }
        }.onFailure { throwable ->
            Log.e(TAG, "queryVideoDuration: failed, uri=$uri", throwable)
        }.getOrDefault(-1L)
    }

    /**
     * Answers the page with null, then clears the fields; it does nothing to the page when no
     * request is open.
     */
    private fun cancelPendingFileChooser() {
        pendingFilePathCallback?.onReceiveValue(null)
        clearPendingFileChooserState()
    }

    /**
     * Resets the fields without answering the callback; used after the launcher has already
     * delivered a value.
     */
    private fun clearPendingFileChooserState() {
        pendingFilePathCallback = null
        pendingCaptureUri = null
        pendingMediaType = WebMediaType.GENERIC
        pendingAllowMultiple = false
    }

    /**
     * The file goes in the external cache directory, or the external files directory if that is
     * missing. Its name is the prefix plus a yyyyMMdd_HHmmss timestamp plus the extension, so two
     * captures in the same second share one file, and an existing file is reused. The authority
     * string must match the FileProvider declared for the app, or getUriForFile throws.
     */
    private fun createCaptureUri(mediaType: WebMediaType): Uri? {
        val context = getContext() ?: run {
            Log.e(TAG, "createCaptureUri: context is null")
            return null
        }

        val parentDir = context.externalCacheDir ?: context.getExternalFilesDir(null)
        if (parentDir == null) {
            Log.e(TAG, "createCaptureUri: parentDir is null")
            return null
        }
        if (!parentDir.exists() && !parentDir.mkdirs()) {
            Log.e(TAG, "createCaptureUri: mkdirs failed, parentDir=$parentDir")
            return null
        }

        val fileExtension = when (mediaType) {
            WebMediaType.IMAGE -> ".jpg"
            WebMediaType.VIDEO -> ".mp4"
            WebMediaType.GENERIC -> ".tmp"
        }
        val filePrefix = when (mediaType) {
            WebMediaType.IMAGE -> "community_image_"
            WebMediaType.VIDEO -> "community_video_"
            WebMediaType.GENERIC -> "community_file_"
        }
        val fileName = filePrefix + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + fileExtension
        val outputFile = File(parentDir, fileName)
        if (!outputFile.exists()) {
            val created = outputFile.createNewFile()
            if (!created) {
                Log.e(TAG, "createCaptureUri: createNewFile failed, outputFile=$outputFile")
                return null
            }
        }
        return FileProvider.getUriForFile(
            context,
            "soldafen.light.fileprovider",
            outputFile
        )
    }

    private fun showWebViewState() {
        binding.noNetworkLayout.visibility = View.GONE
        getCommunityWebView().visibility = View.VISIBLE
        refreshSamsungWebViewLayer()
    }

    /**
     * Clears isCommunityContentVisible so the next successful page is revealed again by
     * revealCommunityContentIfNeeded.
     */
    private fun showNoNetworkState() {
        isCommunityContentVisible = false
        getCommunityWebView().visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.noNetworkLayout.visibility = View.VISIBLE
    }

    /**
     * Root padding is needed because initData makes the status bar translucent, so content would
     * otherwise draw under it.
     */
    private fun applyStatusBarInset() {
        val statusBarHeight = StatusBarInsets.getStatusBarHeight(App.getInstance().mApplication)
        binding.root.setPadding(
            binding.root.paddingLeft,
            statusBarHeight,
            binding.root.paddingRight,
            binding.root.paddingBottom
        )
    }

    /**
     * When offline, the view model still receives an initial request marked offline, but nothing
     * is loaded and the no-network layout is shown instead.
     */
    private fun loadInitialCommunityPage() {
        val currentNetworkAvailable = isNetworkAvailable()
        if (!currentNetworkAvailable) {
            viewModel.createInitialLoadRequest(isNetworkAvailable = false)
            showNoNetworkState()
            return
        }
        showWebViewState()
        loadCommunityPage(
            viewModel.createInitialLoadRequest(isNetworkAvailable = true)
        )
    }

    /**
     * Loads the view model's HTML with its base and history URLs. prepareWebViewForBootstrapLoad
     * hides the WebView first, so the bootstrap page is never seen.
     */
    private fun loadCommunityPage(loadRequest: CommunityViewModel.CommunityPageLoadRequest) {
        LogUtils.e(
            TAG,
            "loadCommunityPage: baseUrl=${loadRequest.baseUrl}, historyUrl=${loadRequest.historyUrl}, ${describeCommunityState()}"
        )
        prepareWebViewForBootstrapLoad()
        getCommunityWebView().loadDataWithBaseURL(
            loadRequest.baseUrl,
            loadRequest.data,
            loadRequest.mimeType,
            loadRequest.encoding,
            loadRequest.historyUrl
        )
    }

    /**
     * Alpha 0 keeps the WebView laid out and loading while it is invisible; only
     * revealCommunityContentIfNeeded sets it back to 1.
     */
    private fun prepareWebViewForBootstrapLoad() {
        isCommunityContentVisible = false
        getCommunityWebView().alpha = 0f
        showWebViewState()
    }

    /**
     * Bootstrap URLs and repeated finishes are skipped, so the reveal happens once for each
     * bootstrap load.
     */
    private fun revealCommunityContentIfNeeded(currentUrl: String?) {
        if (isCommunityContentVisible || viewModel.isCommunityBootstrapUrl(currentUrl)) {
            return
        }
        getCommunityWebView().alpha = 1f
        isCommunityContentVisible = true
    }

    private fun setKeyboardWorkaroundEnabled(enabled: Boolean) {
        keyboardWorkaround?.setEnabled(enabled)
    }

    /**
     * Refreshes on the next frame and again after 250 ms, each time only while the view still
     * exists, giving the helper a second look once the layout has settled.
     */
    private fun refreshKeyboardWorkaround() {
        view?.post {
            if (!isAdded || view == null) {
                return@post
            }
            keyboardWorkaround?.refresh()
        }
        view?.postDelayed({
            if (!isAdded || view == null) {
                return@postDelayed
            }
            keyboardWorkaround?.refresh()
        }, 250L)
    }

    /**
     * Requires an active network that has the INTERNET capability; whether the connection is
     * validated is not checked. No context or no active network gives false.
     */
    private fun isNetworkAvailable(): Boolean {
        val connectivityManager = getContext()?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    private fun getCommunityWebView(): WebView {
        return activeCommunityWebView ?: binding.webView
    }

    /**
     * Loading, the chrome client and history are cleared before destroy(), so no page callback
     * reaches this fragment while the view is torn down.
     */
    private fun destroyCommunityWebView(webView: WebView) {
        webView.stopLoading()
        webView.webChromeClient = null
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        webView.clearHistory()
        webView.destroy()
    }

    /**
     * Only on one device manufacturer, the WebView is relaid out and redrawn on the next frame
     * after it becomes visible.
     */
    private fun refreshSamsungWebViewLayer() {
        if (!Build.MANUFACTURER.equals("samsung", ignoreCase = true)) {
            return
        }

        getCommunityWebView().post {
            if (!isAdded || view == null) {
                return@post
            }
            getCommunityWebView().requestLayout()
            getCommunityWebView().invalidate()
        }
    }

    /**
     * The fragment must be attached and have a view, and the activity must be neither finishing
     * nor destroyed.
     */
    private fun isActiveHost(hostActivity: Activity): Boolean {
        return isAdded && view != null && !hostActivity.isFinishing && !hostActivity.isDestroyed
    }

    /**
     * Returns the host activity, or cancels the open file request and returns null when the
     * fragment is no longer active.
     */
    private fun getActiveActivityOrCancelFileChooser(source: String): FragmentActivity? {
        val hostActivity = activity
        if (hostActivity == null || !isActiveHost(hostActivity)) {
            Log.e(TAG, "$source: fragment is not active")
            cancelPendingFileChooser()
            return null
        }
        return hostActivity
    }

    private fun updateBackPressedCallbackEnabled() {
        backPressedCallback.isEnabled = isResumed && !isHidden
    }

    /**
     * Bridge methods are called off the main thread, so work is moved to the UI thread and checked
     * against the host again there, because the fragment may be torn down in between.
     */
    private fun runOnActiveActivityUiThread(source: String, action: () -> Unit) {
        val hostActivity = activity ?: return
        hostActivity.runOnUiThread {
            if (!isActiveHost(hostActivity)) {
                LogUtils.e(
                    TAG,
                    "$source: skipped on ui thread because fragment is not active, isAdded=$isAdded, hasView=${view != null}"
                )
                return@runOnUiThread
            }
            action()
        }
    }

    /**
     * Asks the page's nappHandBack first; the script returns 'false' when that function is missing
     * or throws. evaluateJavascript delivers a JSON-encoded string, so a page returning true
     * arrives as "\"true\"", which trim, removeSurrounding and lowercase turn into "true". A null
     * result becomes "" and counts as unhandled.
     */
    private fun handleCommunityBack(source: String, onUnhandled: () -> Unit) {
        if (!isAdded || view == null) {
            LogUtils.e(TAG, "$source: fragment not ready")
            onUnhandled()
            return
        }

        getCommunityWebView().evaluateJavascript(
            buildString {
                append("javascript:(function(){")
                append("try{")
                append("if(window.NE_JSBridge&&typeof window.NE_JSBridge.nappHandBack==='function'){")
                append("return String(window.NE_JSBridge.nappHandBack());")
                append("}")
                append("console.error('window.NE_JSBridge.nappHandBack is unavailable');")
                append("return 'false';")
                append("}catch(e){")
                append("console.error(e);")
                append("return 'false';")
                append("}")
                append("})();")
            }
        ) { result ->
            if (!isAdded || view == null) {
                LogUtils.e(TAG, "$source: skipped js callback because fragment is not active")
                return@evaluateJavascript
            }

            val handBackResult = result
                ?.trim()
                ?.removeSurrounding("\"")
                ?.lowercase()
                .orEmpty()
            val handledByCommunity = handBackResult == "true"
            LogUtils.e(
                TAG,
                "$source: nappHandBack result=$result, handBackResult=$handBackResult, handledByCommunity=$handledByCommunity, ${describeCommunityState()}"
            )
            if (!handledByCommunity) {
                handleWebViewBackOrUnhandled(source, onUnhandled)
            }
        }
    }

    /**
     * When the page declines, WebView history is tried next, and onUnhandled runs only when there
     * is nothing to go back to.
     */
    private fun handleWebViewBackOrUnhandled(source: String, onUnhandled: () -> Unit) {
        if (getCommunityWebView().canGoBack()) {
            LogUtils.e(TAG, "$source: fallback to webView.goBack")
            getCommunityWebView().goBack()
            return
        }

        LogUtils.e(TAG, "$source: unhandled by community and webView")
        onUnhandled()
    }

    /**
     * Any open file request is answered first, and both flags are reset, so the reloaded home page
     * is revealed and marked initialized again. The crashed view is destroyed and a new one is
     * added at the same index, with the same layout params and id, then configured with the same
     * clients. Home is reloaded only while the view exists.
     */
    private fun handleCommunityWebViewRenderProcessGone(crashedWebView: WebView?) {
        cancelPendingFileChooser()
        hasCommunityPageInitialized = false
        isCommunityContentVisible = false
        binding.progressBar.visibility = View.GONE

        val parentView = crashedWebView?.parent as? ViewGroup
        if (parentView != null && crashedWebView != null) {
            val oldWebView = crashedWebView
            val oldWebViewIndex = parentView.indexOfChild(oldWebView)
            parentView.removeView(oldWebView)
            destroyCommunityWebView(oldWebView)

            val newWebView = WebView(parentView.context).apply {
                id = R.id.web_view
            }
            val safeIndex = if (oldWebViewIndex >= 0) oldWebViewIndex else 0
            parentView.addView(newWebView, safeIndex, oldWebView.layoutParams)
            activeCommunityWebView = newWebView
            setupCommunityWebView(newWebView)
        } else {
            if (crashedWebView != null) {
                destroyCommunityWebView(crashedWebView)
            }
            activeCommunityWebView = binding.webView
            setupCommunityWebView(binding.webView)
        }

        if (isAdded && view != null) {
            loadInitialCommunityPage()
        }
    }

    /**
     * Summary for log lines; the WebView is read only when the view exists, so it is safe to call
     * from any lifecycle point.
     */
    private fun describeCommunityState(): String {
        val currentWebUrl = if (view == null) {
            "view_not_created"
        } else {
            getCommunityWebView().url
        }
        val canBack = if (view == null) false else getCommunityWebView().canGoBack()
        return "initialized=$hasCommunityPageInitialized, pendingTarget=$pendingCommunityTargetUrl, shouldOpenPending=$shouldOpenPendingTargetAfterCommunityReady, currentUrl=$currentWebUrl, canGoBack=$canBack"
    }

    private enum class WebMediaType {
        IMAGE,
        VIDEO,
        GENERIC
    }

    /**
     * JSONObject.quote turns the JSON text into a JavaScript string literal, so the page's
     * postEffect receives the JSON as one string argument. The call is posted and skipped if the
     * view is gone by then.
     */
    private fun postEffectToCommunity(communityLinkedEffectJson: String) {
        if (!isAdded || view == null) {
            return
        }

        val script = buildString {
            append("javascript:try{")
            append("if(window.NE_JSBridge&&typeof window.NE_JSBridge.postEffect==='function'){")
            append("window.NE_JSBridge.postEffect(")
            append(JSONObject.quote(communityLinkedEffectJson))
            append(")")
            append("}else{console.error('window.NE_JSBridge.postEffect is unavailable')}}")
            append("catch(e){console.error(e)}")
        }

        getCommunityWebView().post {
            if (!isAdded || view == null) {
                return@post
            }
            LogUtils.e(TAG, "postEffectToCommunity: dispatch postEffect")
            getCommunityWebView().evaluateJavascript(script, null)
        }
    }

    /**
     * Nothing is sent if either the effect id or the device MAC has no local match; otherwise the
     * view model builds the linked effect and Gson serializes it.
     */
    private fun handleCommunityEffectSelected(effectId: Int, deviceMac: String?) {
        LogUtils.e(TAG, "handleCommunityEffectSelected: 接收的关联光效effectId=$effectId, deviceMac=$deviceMac")
        val targetUserLightEffect = DataSyncUtils2.getUserLightEffectById(effectId) ?: return
        val targetDevice = DataSyncUtils2.getDeviceByMac(deviceMac) ?: return
        val communityLinkedEffectJson = GsonUtils.toJson(
            viewModel.createCommunityLinkedEffect(
                effect = targetUserLightEffect,
                device = targetDevice
            )
        )
        LogUtils.e(
            TAG,
            "handleCommunityEffectSelected: communityLinkedEffectJson=$communityLinkedEffectJson"
        )
        postEffectToCommunity(communityLinkedEffectJson)
    }

    /**
     * Methods here are callable from page script as AndroidBridge.name, and each one hands its
     * work to runOnActiveActivityUiThread.
     */
    inner class JsBridge {

        @JavascriptInterface
        fun saveEffect(effect: String) {
            runOnActiveActivityUiThread("saveEffect") {
                // Text the view model cannot parse is dropped without saving.
                val communityLinkedEffect = viewModel.parseCommunityLinkedEffect(effect) ?: return@runOnActiveActivityUiThread
                viewModel.saveCommunityLinkedEffect(communityLinkedEffect)
            }
        }

        @JavascriptInterface
        fun loginOut() {
            runOnActiveActivityUiThread("loginOut") {
                // Guests are sent to login; other users trigger the account-offline event.
                if (App.getInstance().user.isGuestMode()) {
                    EventBus.getDefault().post(GoToLoginEvent())
                } else {
                    EventBus.getDefault().post(AccountOfflineEvent())
                }
            }
        }

        @JavascriptInterface
        fun getEffect() {
            runOnActiveActivityUiThread("getEffect") {
                startContainerActivity(CommunityDeviceListFragment::class.java.canonicalName)
            }
        }

        /**
         * Also called directly from shouldOverrideUrlLoading on the UI thread. A chooser is shown
         * even when one browser exists, and a failure to start any activity is only logged.
         */
        @JavascriptInterface
        fun jumpToBrowser(url: String) {
            Log.e(TAG, "jumpToBrowser: url-->$url")
            runOnActiveActivityUiThread("jumpToBrowser") {
                val targetUrl = url.trim()
                if (targetUrl.isBlank()) {
                    Log.e(TAG, "jumpToBrowser: skipped because url is blank")
                    return@runOnActiveActivityUiThread
                }
                try {
                    startActivity(
                        Intent.createChooser(
                            Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl)),
                            null
                        )
                    )
                } catch (throwable: Exception) {
                    Log.e(TAG, "jumpToBrowser: failed to open url=$targetUrl", throwable)
                }
            }
        }

        @JavascriptInterface
        fun toggleTabbarVisible(visible: Boolean) {
            runOnActiveActivityUiThread("toggleTabbarVisible") {
                // The visibility value is broadcast under the bottom tab bar token for whichever
                // receiver listens for it.
                Messenger.getDefault().send(visible, "messenger_bottom_tabbar_visible")
            }
        }

    }

}
