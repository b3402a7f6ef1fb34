/*
 * Hosts a web-based assistant page inside a full-height bottom sheet and ties it to the app's
 * native lighting features. The page talks to the app through a JavaScript bridge object, and the
 * app pushes data back by evaluating script calls on the WebView. A second mode lists the user's
 * saved effects from the local database, where they can be applied, renamed, deleted or moved to
 * the top. The view can be inflated and the page loaded early through preloadView, before the
 * fragment is shown. Voice dictation runs through a request token, voiceRequestId, so that results
 * arriving after a stop, pause or teardown are dropped.
 */
package soldafen.nginx.annularlight.ai;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;

import org.jetbrains.annotations.NotNull;

import unnamed.AiAssistantBottomSheetBinding;
import unnamed.CommonDialog;
import unnamed.DatabaseMigrations2;
import unnamed.EditButtonDialog;
import unnamed.EffectCollectColumns;
import unnamed.EventTracker;
import kotlin.jvm.functions.Function0;
import unnamed.LanguageUtils;
import unnamed.SpUtils2;
import unnamed.StringUtils;
import unnamed.DataSyncUtils2;
import kotlin.Unit;
import unnamed.Effect;

/**
 * Bottom-sheet fragment with three display modes: the assistant page, the saved-effects list, and
 * pages reached from links. Build it with the hosting activity, the header height in pixels and
 * the current-page JSON. Register the callbacks before the page starts calling into the bridge.
 */
public class AiAssistantBottomDialog extends BottomSheetDialogFragment {

    /**
     * Base address of the assistant page. initWeb appends the email and client-id query parameters
     * to it, and shouldOverrideUrlLoading compares its host with the host of each main-frame
     * navigation.
     */
    public static final String WEB_URL = "http://ai.example:8020/assistant/";
    public static final String URL_EMAIL = "?email=";
    public static final String URL_CLIENT_ID = "&clientId=";
    private static final String TAG = "AiAssistantBottomSheet";
    private static final String JS_FUNCTION = "sendSTTData";
    private static final String JS_SEND_USER_MESSAGE = "sendUserMessage";
    private static final String JS_UPDATE_GROUP_LIST = "update_group_list";
    private static final String JS_UPDATE_ONLINE_DEVICE_LIST = "update_online_device_list";
    private static final String JS_MICRO_FUNCTION = "sendUseRecordingAuthority";
    private static final String JS_RETURN_LIGHT_TASK_RESULT = "return_light_task_result";
    /**
     * Chooses the speech path. When true, dictation goes through getDomesticVoiceRecognizer;
     * otherwise it goes through SpeechRecognizerHelper, which onViewCreated creates.
     */
    private final boolean isChina = true;
    private AiAssistantBottomSheetBinding binding;
    private BottomSheetDialog dialog;
    /**
     * Height in pixels applied to headerLayout in onViewCreated.
     */
    private int dialogHeight;
    /**
     * Full start URL, including the query. Navigation callbacks compare against it exactly to
     * decide when the dialog is back in assistant mode.
     */
    private String initWebUrl = "";
    private DialogType dialogType = DialogType.AiType;
    private EffectsMode effectsMode = EffectsMode.DefaultMode;

    /**
     * Y position of the last ACTION_DOWN on the content layout. ACTION_UP measures the downward
     * swipe from this value.
     */
    private float downY;
    private RecycleAiEffectAdapter adapter;

    private List<Effect> aiEffects = new ArrayList<>();
    /**
     * Values last reported by the adapter's selection callback. setTopTimes and deleteEffects
     * match them against the Effect id column.
     */
    private List<Integer> selectedIds = new ArrayList<>();

    private Activity activity;
    private RgbMainContrlFragment rgbMainControlFragment = null;

    private SpeechRecognizerHelper speechRecognizerHelper;
    private XunFeiVoiceDictationUtils xunFeiVoiceDictationUtils;

    /**
     * JSON description of the page the assistant was opened from. It may be null, which hides the
     * saved-effects button and turns off capability filtering in getAiEffectData.
     */
    private String currentPageParams;

    /**
     * Root view returned by onCreateView. It is set either by preloadView or on the first
     * onCreateView, so the view is inflated only once.
     */
    private View preloadedView = null;
    /**
     * True once preloadView has inflated the view and started loading the page, so onViewCreated
     * does not call initWeb a second time.
     */
    private boolean isViewCreated = false;
    /**
     * Volatile because bridge methods, IO tasks and recognizer callbacks read it from other
     * threads. It guards every later use of binding after teardown.
     */
    private volatile boolean isViewDestroyed = false;

    private OnDataCallback onDataCallback;

    private OnFeedbackListener onFeedbackListener;

    private OnDisplayCallback onDisplayCallback;

    private OnDismissCallback onDismissCallback;

    /**
     * Token for voice requests. Each start takes a new value, and stop, pause and teardown raise
     * it. Any pending step whose captured value no longer matches returns without doing anything.
     */
    private int voiceRequestId = 0;

    /**
     * Main-thread handler for delayed work. onDestroyView clears it so queued posts do not reach a
     * destroyed WebView.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Stores the activity, the header height and the page JSON in fields. No view work happens
     * until the fragment lifecycle runs.
     */
    public AiAssistantBottomDialog(Activity activity, int dialogHeight, String pageParams) {
        LogUtils.e(TAG, "AiAssistantBottomDialog: ********************");
        this.activity = activity;
        this.dialogHeight = dialogHeight;
        this.currentPageParams = pageParams;

    }

    @Override
    public void show(@NonNull FragmentManager fragmentManager, @Nullable String tag) {
        super.show(fragmentManager, tag);
    }

    /**
     * Shows the sheet only if it is not already showing. In both cases it schedules a push of the
     * device and group lists to the page, so a repeat call just refreshes that data.
     */
    public void customShow(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            if (dialog == null || !dialog.isShowing()) {
                show(manager, tag);
            }

            // The 500 ms delay gives the page time to appear before the update calls run.
            // onDestroyView removes this post if the view is torn down first.
            handler.postDelayed(() -> {
                notifyLightOnlineStatus();
                notifyGroupStatus();
            }, 500);

        } catch (Exception e) {
            LogUtils.e(TAG, "customShow: 异常-->" + e.toString());
        }
    }

    /**
     * Builds the dialog expanded, not draggable and not cancelable. Back, an outside touch and the
     * built-in drag cannot close it, so closing goes through the swipe gesture in initEvent,
     * iconSettings or a call to dismiss.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme);
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        dialog.getBehavior().setDraggable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        // Throws if the dialog has no window, because the enter and exit animation must be set on
        // the window attributes.
        Objects.requireNonNull(window).getAttributes().windowAnimations = R.style.dialogAnim;

        return dialog;
    }

    /**
     * Reuses the preloaded root when preloadView ran earlier. Otherwise it inflates a new binding
     * here and keeps the root for later calls.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (preloadedView == null) {
            // 如果预加载视图还未创建，则创建预加载视图
            binding = AiAssistantBottomSheetBinding.inflate(inflater, container, false);
            preloadedView = binding.getRoot();
        }
        return preloadedView;
    }

    /**
     * Tears down in a fixed order. The destroyed flag and the token bump come first, so any
     * callback that arrives during the rest of teardown bails out. Then delayed posts, the
     * keyboard listener and both recognizers are released, and the WebView is destroyed last.
     */
    @Override
    public void onDestroyView() {
        isViewDestroyed = true;

        // 让所有未完成的语音 startSpeak / ensurePermission 回调直接失效
        voiceRequestId++;

        // 清除 Handler 中的延迟任务
        handler.removeCallbacksAndMessages(null);

        KeyboardUtils.unregisterSoftInputChangedListener(activity.getWindow());

        if (xunFeiVoiceDictationUtils != null) {
            xunFeiVoiceDictationUtils.release();
            xunFeiVoiceDictationUtils = null;
        }

        if (speechRecognizerHelper != null) {
            speechRecognizerHelper.release();
            speechRecognizerHelper = null;
        }

        // The bridge is removed and the WebView destroyed. Clearing preloadedView and
        // isViewCreated below makes the next onCreateView inflate again and onViewCreated load the
        // page again.
        binding.webView.stopLoading();
        binding.webView.removeJavascriptInterface("AndroidBridge");
        binding.webView.removeAllViews();
        binding.webView.destroy();

        preloadedView = null;
        isViewCreated = false;

        super.onDestroyView();
    }

    /**
     * Clears the WebView cache only while the view still exists, since the binding's WebView is
     * destroyed in onDestroyView. The owner's dismiss callback then runs before the framework's
     * own handling.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        LogUtils.e(TAG, "onDismiss: dimiss******************");
        if (!isViewDestroyed) {
            binding.webView.clearCache(true);
        }
        if (onDismissCallback != null) {
            onDismissCallback.onDismiss();
        }
        super.onDismiss(dialog);
    }

    /**
     * Wires up the view each time it is created. It resets the destroyed flag, sizes the header,
     * applies the current mode and loads the page unless preloadView already did. It also
     * registers the keyboard listener, the click handlers and the effects list.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        EventTracker.event("ai.dialog.viewCreated", this, "");
        super.onViewCreated(view, savedInstanceState);
        isViewDestroyed = false;
        setViewHeight(binding.headerLayout, dialogHeight);
        setDialogType(dialogType);
        Log.e(TAG, "onViewCreated: isViewCreated-->" + isViewCreated);
        // When the view came from preloadView, isViewCreated is true and the page is already
        // loading, so initWeb is skipped.
        if (!isViewCreated) {
            initWeb();
        }
        // Sets the keyboard spacer to the reported keyboard height, which lifts the content above
        // the keyboard. Heights reported after teardown are ignored.
        KeyboardUtils.registerSoftInputChangedListener(activity, height -> {
            if (!isViewDestroyed) {
                setViewHeight(binding.keyboardSpacer, height);
            }
        });
        initEvent();
        initRecycler();

        if (!isChina) {
            speechRecognizerHelper = new SpeechRecognizerHelper(requireContext());
        }
    }

    /**
     * Inflates the layout from the activity and starts loading the page before the fragment is
     * shown, so the page may already be loaded when the sheet opens. Calls after the first do
     * nothing until onDestroyView resets isViewCreated.
     */
    public void preloadView() {
        if (!isViewCreated) {
            long start = EventTracker.now();
            EventTracker.event("ai.view.inflate.begin", this, "");
            binding = AiAssistantBottomSheetBinding.inflate(LayoutInflater.from(activity));
            EventTracker.end("ai.view.inflate.end", this, start, "");
            preloadedView = binding.getRoot();
            isViewCreated = true;
            initWeb();
        }
    }

    /**
     * Invalidates any pending voice start and stops whichever recognizer exists, so listening ends
     * when the fragment leaves the foreground.
     */
    @Override
    public void onPause() {
        voiceRequestId++;

        if (xunFeiVoiceDictationUtils != null) {
            xunFeiVoiceDictationUtils.stopAsr();
        }

        if (speechRecognizerHelper != null) {
            speechRecognizerHelper.stop();
        }

        super.onPause();
    }

    /**
     * Creates the dictation helper the first time it is needed and sets its result callback once.
     * Results that arrive after teardown are dropped instead of being sent to the page.
     */
    private XunFeiVoiceDictationUtils getDomesticVoiceRecognizer() {
        if (xunFeiVoiceDictationUtils == null) {
            xunFeiVoiceDictationUtils = new XunFeiVoiceDictationUtils();
            xunFeiVoiceDictationUtils.setSpeechCallback(speech -> {
                // View 已销毁时直接丢弃结果
                if (!isViewDestroyed) {
                    sendToJs(speech);
                }
            });
        }
        return xunFeiVoiceDictationUtils;
    }

    /**
     * Installs the handlers for the header and footer controls. Their effect depends on dialogType
     * and effectsMode.
     */
    @SuppressLint({"ClickableViewAccessibility", "NotifyDataSetChanged"})
    private void initEvent() {
        // Closes the sheet by a downward swipe on the content, which stands in for the disabled
        // sheet dragging. For example, a touch down at y=40 and up at y=160 gives a difference of
        // 120, which is more than 100, so the sheet is dismissed. The title line is highlighted
        // only while the finger is down.
        binding.contentLayout.setOnTouchListener((v, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downY = motionEvent.getY();
                    binding.titleLine.setImageResource(R.drawable.shape_ai_dialog_title_line_neewerblue);
                    break;
                case MotionEvent.ACTION_UP:
                    binding.titleLine.setImageResource(R.drawable.shape_ai_dialog_title_line);
                    if (motionEvent.getY() - downY > 100) {
                        dismiss();
                    }
                    break;
            }
            return true;
        });

        // The same icon toggles between the assistant and the saved-effects list. In hyperlink
        // mode it works as a back button for the WebView.
        binding.iconMic.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(v);
            if (dialogType == DialogType.AiType) {
                setDialogType(DialogType.EffectsType);
            } else if (dialogType == DialogType.EffectsType) {
                setDialogType(DialogType.AiType);
            } else if (dialogType == DialogType.HyperlinkType) {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                }
            }
        });

        // Toggles edit mode for the effects list. Entering edit mode shows the footer actions with
        // no items selected. Leaving it hides the footer and turns off choice mode.
        binding.subtitleText.setOnClickListener(v -> {
            if (effectsMode == EffectsMode.DefaultMode) {
                effectsMode = EffectsMode.EditMode;
                binding.subtitleText.setText(getString(R.string.favorites_finish));
                binding.inputLayout.setVisibility(View.VISIBLE);
                binding.iconAssistant.setSelected(false);
                binding.iconClose.setSelected(false);
                adapter.setChoiceMode(true);
                adapter.notifyDataSetChanged();
            } else {
                effectsMode = EffectsMode.DefaultMode;
                binding.subtitleText.setText(getString(R.string.edit));
                binding.inputLayout.setVisibility(View.GONE);
                adapter.setChoiceMode(false);
                adapter.notifyDataSetChanged();
            }
        });

        // Deletes the selected effects. It does nothing when nothing is selected.
        binding.iconAssistant.setOnClickListener(view -> {
            if (selectedIds.size() > 0) {
                deleteEffects();
            }
        });

        // Moves the selected effects to the top by rewriting their topTime values. It does nothing
        // when nothing is selected.
        binding.iconClose.setOnClickListener(view -> {
            if (selectedIds.size() > 0) {
                setTopTimes();
            }
        });

        binding.iconSettings.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * Binds the adapter to the effects list. Item callbacks read aiEffects at click time, so they
     * use whatever list getAiEffectData last assigned.
     */
    private void initRecycler() {
        adapter = new RecycleAiEffectAdapter(activity, aiEffects);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.messageList.setLayoutManager(manager);
        binding.messageList.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecycleAiEffectAdapter.onItemClickListener() {
            @Override
            public void onMenuClick(ImageView iconDelete, int i) {
                // Opens the rename and delete menu for the tapped effect.
                showMenuDialog(aiEffects.get(i));
            }

            @Override
            public void onOnItemClick(RelativeLayout itemView, int i) {
                if (onDataCallback != null) {
                    onDataCallback.onDirectCallBack(aiEffects.get(i));
                }
            }

            // Copies the adapter's selection into selectedIds. The two footer icons are marked
            // selected only while at least one item is selected.
            @Override
            public void onSelectedCallback(List<Integer> positionList) {
                selectedIds.clear();
                selectedIds.addAll(positionList);
                if (positionList.size() > 0) {
                    binding.iconClose.setSelected(true);
                    binding.iconAssistant.setSelected(true);
                } else {
                    binding.iconClose.setSelected(false);
                    binding.iconAssistant.setSelected(false);
                }
            }
        });


    }

    /**
     * Builds the start URL from the signed-in user's email and the client id, and exposes
     * WebAppInterface to page scripts as AndroidBridge. It sets up the clients and settings, then
     * loads the URL. Every call to this method starts a fresh load of the page.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWeb() {
        long start = EventTracker.now();
        EventTracker.event("ai.web.init.begin", this, "");
        initWebUrl = WEB_URL + URL_EMAIL + App.getInstance().user.getEmail() + URL_CLIENT_ID + App.getInstance().getClientId();

        binding.webView.addJavascriptInterface(new WebAppInterface(), "AndroidBridge");
        binding.webView.setWebChromeClient(webChromeClient);
        binding.webView.setWebViewClient(webViewClient);

        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // With LOAD_NO_CACHE the page is fetched from the network on each load, not from the HTTP
        // cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setNeedInitialFocus(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setSafeBrowsingEnabled(true);

        webSettings.setOffscreenPreRaster(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);

        binding.webView.requestFocus();
        binding.webView.loadUrl(initWebUrl);

        EventTracker.end("ai.web.init.end", this, start, "");
        LogUtils.e(TAG, "initWeb: initWebUrl-->" + initWebUrl);
    }

    /**
     * Shows the progress bar while a page loads and keeps dialogType in step with the page being
     * shown.
     */
    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            EventTracker.event("ai.web.pageStarted", AiAssistantBottomDialog.this, "");
            super.onPageStarted(view, url, favicon);
            binding.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            EventTracker.event("ai.web.pageFinished", AiAssistantBottomDialog.this, "");
            super.onPageFinished(view, url);
            binding.progressBar.setVisibility(View.GONE);
            LogUtils.e(TAG, "onPageFinished: url-->" + url);
            LogUtils.e(TAG, "onPageFinished: webView.url-->" + binding.webView.getUrl());
            // A return to the exact start URL, for example through the back icon, restores
            // assistant mode and its header. Any other URL leaves the current mode as it is.
            if (url.equals(initWebUrl)) {
                dialogType = DialogType.AiType;
                setDialogType(dialogType);
            }

        }

        // Picks the mode for the next navigation within the assistant's host. Only the exact start
        // URL gives assistant mode; any other URL switches to hyperlink mode, where the mic icon
        // becomes a back button.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            LogUtils.e(TAG, "shouldOverrideUrlLoading: url-2->" + request.getUrl());
            LogUtils.e(TAG, "shouldOverrideUrlLoading: webView.url-2->" + binding.webView.getUrl());

            // A link to another site opens in the browser: only the assistant's own host gets the bridge.
            if (request.isForMainFrame() && !Uri.parse(WEB_URL).getHost().equals(request.getUrl().getHost())) {
                startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
                return true;
            }
            if (request.getUrl().toString().equals(initWebUrl)) {
                dialogType = DialogType.AiType;
                setDialogType(dialogType);
            } else {
                dialogType = DialogType.HyperlinkType;
                setDialogType(dialogType);
            }

            // Returning the default result lets the WebView load same-host URLs and subframe
            // requests itself.
            return super.shouldOverrideUrlLoading(view, request);
        }
    };

    /**
     * Forwards load progress to the progress bar and handles alert() calls.
     */
    private final WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            binding.progressBar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        // Confirms every alert at once and reports it as handled, so no native dialog appears and
        // the page script continues.
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            result.confirm();
            return true;
        }
    };

    /**
     * Reports microphone status to the page. clickMicro passes 1 and a refused permission request
     * passes 0, so 1 produces the script "javascript:sendUseRecordingAuthority(1)".
     */
    private void sendMicroPermissionToJS(int type) {
        if (isViewDestroyed) return;

        LogUtils.e(TAG, "sendMicroPermissionToJS: num==>" + type);
        String startRecognition = "javascript:sendUseRecordingAuthority(" + type + ")";

        binding.webView.evaluateJavascript(startRecognition, null);
    }

    /**
     * Sends dictated text to the page's sendSTTData. The text is wrapped in a try/catch so a
     * missing function only logs a console error.
     */
    private void sendToJs(String speech) {
        if (isViewDestroyed) return;

        // Single quotes are escaped so the text cannot close the quoted literal early. For
        // example, it's becomes it\'s inside sendSTTData('…').
        String escapedSpeech = speech.replace("'", "\\'");
        String startRecognition = "javascript:try{sendSTTData('" + escapedSpeech + "')}catch(e){console.error(e)}";

        // Posted to the WebView's queue because callers may run off the main thread, and
        // evaluateJavascript must run on the UI thread.
        binding.webView.post(() -> {
            binding.webView.evaluateJavascript(startRecognition, null);
        });
    }

    /**
     * Sets the header, the footer and the visible content for a mode. Entering effects mode also
     * reloads the list from the database. Hyperlink mode changes only the back icon and the
     * settings icon.
     */
    @SuppressLint("SetTextI18n")
    private void setDialogType(DialogType type) {
        dialogType = type;
        if (type == DialogType.AiType) {
            binding.iconMic.setImageResource(R.mipmap.icon_ai_saved_effects);
            // Without page parameters the saved-effects list cannot be opened from assistant mode.
            if (currentPageParams == null) {
                binding.iconMic.setVisibility(View.GONE);
            } else {
                binding.iconMic.setVisibility(View.VISIBLE);
            }
            binding.subtitleText.setVisibility(View.GONE);
            binding.iconSettings.setVisibility(View.VISIBLE);
            binding.hintText.setText("SOLDAFEN Assistant");
            binding.rootLayout.setVisibility(View.VISIBLE);
            binding.footerLayout.setVisibility(View.GONE);

            // Setting EditMode and then clicking the subtitle runs its "leave edit" branch. That
            // resets effectsMode to DefaultMode and hides the footer and choice mode on every
            // return to assistant mode. It is skipped before initRecycler has created the adapter.
            if (adapter != null) {
                effectsMode = EffectsMode.EditMode;
                binding.subtitleText.performClick();
            }
        } else if (type == DialogType.EffectsType) {
            // The list always opens out of edit mode, with the Edit label shown only when there
            // are effects to edit.
            effectsMode = EffectsMode.DefaultMode;
            binding.iconMic.setImageResource(R.mipmap.icon_fusion_back);
            binding.iconMic.setVisibility(View.VISIBLE);
            binding.hintText.setText(getString(R.string.ai_used_history));
            binding.iconSettings.setVisibility(View.GONE);
            binding.rootLayout.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.VISIBLE);
            // Reloads the data first, so the empty-or-not check below sees the current rows.
            getAiEffectData();
            if (!aiEffects.isEmpty()) {
                binding.messageList.setVisibility(View.VISIBLE);
                binding.emptyLayout.setVisibility(View.GONE);
                binding.subtitleText.setVisibility(View.VISIBLE);
                binding.subtitleText.setText(getString(R.string.edit));
            } else {
                binding.messageList.setVisibility(View.GONE);
                binding.emptyLayout.setVisibility(View.VISIBLE);
                binding.subtitleText.setVisibility(View.GONE);
            }
        } else if (type == DialogType.HyperlinkType) {
            binding.iconMic.setImageResource(R.mipmap.icon_fusion_back);
            binding.iconMic.setVisibility(View.VISIBLE);
            binding.iconSettings.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Loads the saved effects and, when page parameters exist, drops the types the current page
     * does not support. The result is then handed to the adapter. aiEffects is replaced with a new
     * list each time, not changed in place.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void getAiEffectData() {
        aiEffects = DataSyncUtils2.getAiUserLightEffect(2, 4, 14, 16, 15, 1, 17, 18, 3, 19, 5, 6, 1007, 5, 30);

        if (aiEffects.size() > 0) {
            // The page JSON is parsed into AiCurrentPage, and each of its support flags that
            // equals 0 removes one effect type. For example, when getSupportGel() returns 0, every
            // effect of type 6 is removed. Each effect has one type, so at most one check can
            // match it, and iterator.remove() is called at most once per item.
            if (currentPageParams != null) {
                AiCurrentPage currentPage = GsonUtils.fromJson(currentPageParams, AiCurrentPage.class);

                ControlParams controlParams = currentPage.getControlParams();

                Iterator<Effect> iterator = aiEffects.iterator();

                while (iterator.hasNext()) {
                    Effect effect = iterator.next();

                    if (controlParams.getSupportHsi() == 0) {
                        if (effect.getType() == 1) {
                            iterator.remove();
                        }
                    }

                    if (controlParams.getSupportRgbcw() == 0) {
                        if (effect.getType() == 5) {
                            iterator.remove();
                        }
                    }

                    if (controlParams.getSupportEffectPicker() == 0) {
                        if (effect.getType() == 19) {
                            iterator.remove();
                        }
                    }

                    if (controlParams.getSupportGel() == 0) {
                        if (effect.getType() == 6) {
                            iterator.remove();
                        }
                    }

                    if (controlParams.getSupportXY() == 0) {
                        if (effect.getType() == 30) {
                            iterator.remove();
                        }
                    }

                    if (controlParams.getSupportPixelEffect() == 0) {
                        if (effect.getType() == 1007) {
                            iterator.remove();
                        }
                    }
                }
            }

        }
        // The adapter is null during the first setDialogType call in onViewCreated, which runs
        // before initRecycler.
        if (adapter != null) {
            adapter.setList(aiEffects);
        }
    }

    /**
     * Replaces only the height of the view's existing layout params. It is used for both the
     * header and the keyboard spacer.
     */
    private void setViewHeight(ViewGroup view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * Opens a small menu sheet for one effect and routes its rename and delete choices to the
     * matching dialogs.
     */
    private void showMenuDialog(Effect userLightEffect) {
        AiEffectMoreBottomSheet bottomSheet = new AiEffectMoreBottomSheet();
        bottomSheet.setOnRenameListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                showAiEffectRenameDialog(userLightEffect);
                return null;
            }
        });
        bottomSheet.setOnDeleteListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                showAiEffectDeleteDialog(userLightEffect);
                return null;
            }
        });
        bottomSheet.show(getParentFragmentManager(), AiEffectMoreBottomSheet.class.getSimpleName());
    }

    /**
     * Asks for a new name, prefilled with the current one. An empty entry just closes the dialog.
     */
    private void showAiEffectRenameDialog(Effect effect) {
        EditButtonDialog dialog2 = new EditButtonDialog(getContext(), 0, 0);
        dialog2.setTitle(getResources().getString(R.string.favorites_rename));
        dialog2.setEditText(effect.getCollectName());

        dialog2.setYesOnclickListener(null, onYesOnclickListener -> {
            // A name that is entered is passed through getEffectUsefulName before it is stored,
            // and the list is reloaded so the new name shows.
            if (!StringUtils.isEmpty(onYesOnclickListener)) {
                effect.setCollectName(DataSyncUtils2.getEffectUsefulName(onYesOnclickListener));
                // A row still in ADD state keeps that state. Any other row is marked EDIT, so its
                // rename is recorded as a change.
                if (effect.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                    effect.setRealStatus(DataSyncStatus.EDIT.getCode());
                }
                effect.update();
                getAiEffectData();
            }
            dialog2.dismiss();
        });

        dialog2.setNoOnclickListener(null, dialog2::dismiss);
        dialog2.show();
    }

    /**
     * Confirms before deleting one effect, then reloads the list.
     */
    private void showAiEffectDeleteDialog(Effect effect) {
        AiEffectDeleteDialog dialog = new AiEffectDeleteDialog();
        dialog.show(getParentFragmentManager(), AiEffectDeleteDialog.class.getSimpleName());
        dialog.setOnConfirmClickListener(() -> {
            if (effect.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                // 没有保存到服务器，直接删除
                effect.delete();
            } else {
                // Rows already past the ADD state are kept with status DELETED instead of being
                // removed.
                effect.setRealStatus(DataSyncStatus.DELETED.getCode());
                effect.update();
            }
            getAiEffectData();
        });
    }

    /**
     * Moves the selected effects to the top in one async transaction. Rows are read in descending
     * numeric topTime order and each is given a fresh timestamp that decreases by one per row, so
     * the selection keeps its internal order. For example, three rows with topTime 50, 30 and 10
     * and a start time t become t, t-1 and t-2.
     */
    private void setTopTimes() {
        FlowManager.getDatabase(DatabaseMigrations2.class).beginTransactionAsync(databaseWrapper -> {
            // The CAST makes the ordering numeric, so the sort works even if topTime is stored as
            // text.
            List<Effect> effects = SQLite.select().from(Effect.class).where(EffectCollectColumns.id.in(selectedIds)).orderBy(OrderBy.fromString("CAST(topTime as INTEGER) DESC")).queryList(databaseWrapper);
            long initTimestamp = System.currentTimeMillis();

            for (int i = 0; i < effects.size(); i++) {
                effects.get(i).setTopTime(initTimestamp - i);
                if (effects.get(i).getRealStatus() != DataSyncStatus.ADD.getCode()) {
                    effects.get(i).setRealStatus(DataSyncStatus.EDIT.getCode());
                }
                effects.get(i).update(databaseWrapper);

            }
        }).success(transaction -> {
            // After a successful commit, the subtitle click leaves edit mode and the list is
            // reloaded with the new order. Failures are only logged.
            binding.subtitleText.performClick();
            getAiEffectData();
        }).error((transaction, error) -> LogUtils.e(error.getMessage())).execute();
    }

    /**
     * Removes the selected effects in one async transaction. On success it leaves edit mode and
     * reloads the list the same way setTopTimes does.
     */
    private void deleteEffects() {
        FlowManager.getDatabase(DatabaseMigrations2.class).beginTransactionAsync(databaseWrapper -> {
            List<Effect> effects = SQLite.select().from(Effect.class).where(EffectCollectColumns.id.in(selectedIds)).queryList(databaseWrapper);

            for (Effect effect : effects) {
                if (effect.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                    // 没有保存到服务器，直接删除
                    effect.delete(databaseWrapper);
                } else {
                    // Rows that have already been stored are flagged DELETED and updated instead
                    // of being deleted.
                    effect.setRealStatus(DataSyncStatus.DELETED.getCode());
                    effect.update(databaseWrapper);
                }
            }

        }).success(transaction -> {
            binding.subtitleText.performClick();
            getAiEffectData();

        }).error((transaction, error) -> LogUtils.e(error.getMessage())).execute();

    }

    /**
     * 给页面返回灯控任务结果
     *
     * @param devices 灯控结果设备列表
     */
    public void sendLightControlResultReturn(@NotNull List<AiLightControlResultDevice> devices) {
        // Serialises the result devices to JSON and passes them as a quoted string to the page's
        // return_light_task_result, escaping single quotes. The evaluation is posted to the
        // WebView's UI thread.
        LogUtils.e(TAG, "setRebackDeviceList: 灯控任务返回-->" + GsonUtils.toJson(devices));
        String startRecognition = "javascript:try{" + JS_RETURN_LIGHT_TASK_RESULT + "('" + GsonUtils.toJson(devices).replace("'", "\\'") + "')}catch(e){console.error(e)}";

        binding.webView.post(() -> {
            binding.webView.evaluateJavascript(startRecognition, null);
        });
    }

    /**
     * The data callback receives applied effects and the page's commands, such as login, light
     * control, group creation, saving and load completion.
     */
    public void setOnDataCallback(OnDataCallback onDataCallback) {
        this.onDataCallback = onDataCallback;
    }

    public void setOnDismissCallback(OnDismissCallback onDismissCallback) {
        this.onDismissCallback = onDismissCallback;
    }

    public void setOnFeedbackListener(OnFeedbackListener onFeedbackListener) {
        this.onFeedbackListener = onFeedbackListener;
    }

    public void setOnDisplayCallback(OnDisplayCallback onDisplayCallback) {
        this.onDisplayCallback = onDisplayCallback;
    }

    /**
     * The main control fragment is passed to AiCustomUtils whenever device or group lists are
     * built for the page.
     */
    public void setRgbMainFragment(RgbMainContrlFragment rgbMainControlFragment) {
        this.rgbMainControlFragment = rgbMainControlFragment;
    }

    /**
     * 发送用户输入的问题text到AI
     */
    public void sendUserMsg(AiSendUserMessage aiSendUserMessage) {
        // Serialises the message and passes it to the page's sendUserMessage as a single-quoted
        // string.
        String jsonString = GsonUtils.toJson(aiSendUserMessage);
        // Backslashes are doubled before quotes are escaped, so the page receives the same JSON
        // that Gson produced. For example, \" from Gson becomes \\", which JavaScript reads back
        // as \". Escaping quotes first would double the backslashes added for them.
        jsonString = jsonString.replace("\\", "\\\\");
        Log.e(TAG, "sendUserMsg: sendUserMsg-->" + jsonString);
        String startRecognition = "javascript:try{" + JS_SEND_USER_MESSAGE + "('" + jsonString.replace("'", "\\'") + "')}catch(e){console.error(e)}";
        binding.webView.post(() -> {
            binding.webView.evaluateJavascript(startRecognition, null);
        });

    }

    /**
     * Builds the current group list and pushes it to the page's update_group_list, using the same
     * escaping as sendUserMsg.
     */
    public void notifyGroupStatus() {
        String groupList = AiCustomUtils.Companion.updateGroupList(rgbMainControlFragment);
        LogUtils.e(TAG, "notifyGroupStatus: update_group_list-->" + groupList);
        // String.valueOf turns a null list into the text "null", so the replace calls never see
        // null.
        String escapedGroupList = String.valueOf(groupList).replace("\\", "\\\\").replace("'", "\\'");
        String startRecognition = "javascript:try{" + JS_UPDATE_GROUP_LIST + "('" + escapedGroupList + "')}catch(e){console.error(e)}";
        binding.webView.post(() -> {
            binding.webView.evaluateJavascript(startRecognition, null);
        });

    }

    /**
     * Builds the current online-device list and pushes it to the page's update_online_device_list.
     * customShow calls it 500 ms after showing the sheet.
     */
    public void notifyLightOnlineStatus() {
        String deviceList = AiCustomUtils.Companion.updateOnlineDeviceList(rgbMainControlFragment);
        LogUtils.e(TAG, "notifyLightOnlineStatus: update_online_device_list-->" + deviceList);
        String escapedDeviceList = String.valueOf(deviceList).replace("\\", "\\\\").replace("'", "\\'");
        String startRecognition = "javascript:try{" + JS_UPDATE_ONLINE_DEVICE_LIST + "('" + escapedDeviceList + "')}catch(e){console.error(e)}";
        binding.webView.post(() -> {
            binding.webView.evaluateJavascript(startRecognition, null);
        });

    }

    /**
     * Display modes: the assistant page, the saved-effects list, and a linked page inside the
     * WebView.
     */
    private enum DialogType {
        AiType,
        EffectsType,
        HyperlinkType
    }

    /**
     * Whether the effects list is in multi-select edit mode.
     */
    private enum EffectsMode {
        DefaultMode,
        EditMode
    }

    /**
     * Bridge exposed to page scripts as AndroidBridge. The WebView calls these methods on a
     * background thread, so any method that touches views or callbacks posts its work to the UI
     * thread.
     */
    public class WebAppInterface {

        /**
         * 获取app版本类型
         *
         * @return appVersionType
         */
        @JavascriptInterface
        public int appVersionType() {
            // Always reports 0 to the page.
            return 0;
        }

        /**
         * Lets the page ask the app to show its login flow.
         */
        @JavascriptInterface
        public void appNeedLogin() {
            ThreadUtils.runOnUiThread(() -> {
                if (onDataCallback != null) {
                    onDataCallback.onReturnLogin();
                }
            });
        }

        @SuppressLint("CheckResult")
        @JavascriptInterface
        public void clickMicro() {
            LogUtils.e(TAG, "clickMicro: ***********");
            ThreadUtils.runOnUiThread(() -> {
                sendMicroPermissionToJS(1);
            });
        }

        @JavascriptInterface
        public void getDataFromWebView(String data) {
            LogUtils.e("WebView", "Received data from WebView-->" + data);
        }

        /**
         * Maps the app language to the page's language index. Branches are checked in order and
         * the first match wins. An empty tag or an unmatched one such as ko gives 1. Because each
         * branch also matches by substring, fr-CA gives 2, and any tag containing zh, such as
         * zh-TW, gives 0.
         */
        @JavascriptInterface
        public int getCountryId() {
            int pos = 1; // 默认为英文
            String country = LanguageUtils.getLanguageLocal(activity);

            //key=0 代表中文

            if ("".equals(country)) {
                pos = 1;
            } else if (country.equalsIgnoreCase("zh-CN") ||
                    country.equalsIgnoreCase("zh-cn") ||
                    country.contains("zh")) {
                //中文
                pos = 0;
            } else if (country.equalsIgnoreCase("fr-FR") ||
                    country.equalsIgnoreCase("fr-fr") ||
                    country.contains("fr")) {
                //法语
                pos = 2;
            } else if (country.equalsIgnoreCase("en") ||
                    country.equalsIgnoreCase("en-US") ||
                    country.equalsIgnoreCase("en-us") ||
                    country.contains("en")) {
                //英文
                pos = 1;
            } else if (country.equalsIgnoreCase("nl-NL") ||
                    country.equalsIgnoreCase("nl-nl") ||
                    country.contains("nl")) {
                //荷兰
                pos = 3;
            } else if (country.equalsIgnoreCase("es-ES") ||
                    country.equalsIgnoreCase("es-es") ||
                    country.contains("es")) {
                //西班牙语
                pos = 4;
            } else if (country.equalsIgnoreCase("it-IT") ||
                    country.equalsIgnoreCase("it_IT") ||
                    country.equalsIgnoreCase("it_it") ||
                    country.contains("it")) {
                //意大利语
                pos = 5;
            } else if (country.equalsIgnoreCase("ja-JP") ||
                    country.equalsIgnoreCase("ja-jp") ||
                    country.contains("ja")) {
                //日语
                pos = 6;
            } else if (country.equalsIgnoreCase("de-DE") ||
                    country.equalsIgnoreCase("de-de") ||
                    country.contains("de")) {
                //德语
                pos = 7;
            }

            LogUtils.e(TAG, "getCountryId: pos-->" + pos);
            return pos;
        }

        /**
         * Returns the signed-in user's email, even though the method is named getUserName.
         */
        @JavascriptInterface
        public String getUserName() {
            String userEmail = App.getInstance().user.getEmail();
            LogUtils.e(TAG, "getUserName: userEmail-->" + userEmail);

            return userEmail;
        }

        @JavascriptInterface
        public String get_app_version() {
            String versionName = "5.8.1";
            Log.e(TAG, "get_app_version: 返回app版本号-->" + versionName);
            return versionName;
        }

        /**
         * Returns the page JSON given to the constructor, which may be null.
         */
        @JavascriptInterface
        public String get_current_page() {
            LogUtils.e(TAG, "get_current_page: --->" + currentPageParams);
            return currentPageParams;
        }

        /**
         * Reads the floating-assistant preference, which defaults to true, and returns it as "1"
         * or "0".
         */
        @JavascriptInterface
        public String get_assistant_floating_enabled() {
            boolean isShow = SpUtils2.getInstance().getBoolean("ai_show_floating", true);
            return isShow ? "1" : "0";
        }

        /**
         * Any non-null value other than "0", for example "1", turns the floating assistant on. A
         * null value is ignored.
         */
        @JavascriptInterface
        public void set_assistant_floating_enabled(String value) {
            if (value == null) {
                return;
            }
            boolean enabled = !value.equals("0");
            ThreadUtils.runOnUiThread(() -> {
                if (onDataCallback != null) {
                    onDataCallback.onAiFloatingShow(enabled);
                }
            });
        }

        /**
         * Wraps the group list in AiGroupList and returns it as JSON directly to the calling
         * script.
         */
        @JavascriptInterface
        public String get_group_list() {
            String groupList = GsonUtils.toJson(new AiGroupList(AiCustomUtils.Companion.getAiGroupList(rgbMainControlFragment)));
            LogUtils.e(TAG, "get_group_list: 获取所有群组信息-->" + groupList);
            return groupList;
        }

        /**
         * Starts dictation in steps. On the UI thread it takes a new request id, then checks
         * network availability on an IO thread. If the id is still current, it goes on to the
         * microphone permission check; if the network is down, it shows a toast instead.
         */
        @JavascriptInterface
        public void startSpeak() {
            ThreadUtils.runOnUiThread(() -> {
                // Nothing starts when the fragment is destroyed or not resumed. This check comes
                // before the id is incremented, so an ignored call leaves the token unchanged.
                if (isViewDestroyed || !isResumed()) return;

                final int requestId = ++voiceRequestId;
                ThreadUtils.executeByIo(new ThreadUtils.Task<Boolean>() {
                    @Override
                    public Boolean doInBackground() {
                        return NetworkUtils.isAvailable();
                    }

                    @Override
                    public void onSuccess(Boolean result) {
                        // Checks again after the background check, because stopSpeak, onPause or
                        // teardown may have run meanwhile. For example, a start holding id 3 is
                        // dropped once stopSpeak has raised the token to 4.
                        if (isViewDestroyed || !isResumed() || requestId != voiceRequestId) return;

                        if (result) {
                            ensureMicrophonePermissionForSpeak(requestId);
                        } else {
                            ToastUtils.showShort(getString(R.string.check_network));
                        }
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onFail(Throwable t) {
                    }
                });
            });
        }

        /**
         * JS语音技能结束，app停止语音识别（如果语音识别已结束则忽略）
         */
        @JavascriptInterface
        public void stopSpeak() {
            // Raises the token first, so a start that is still checking the network or permission
            // is dropped. Then the active recognizer, if any, is stopped.
            ThreadUtils.runOnUiThread(() -> {
                // 让旧的语音请求立即失效
                voiceRequestId++;
                LogUtils.e(TAG, "startSpeak: 结束");
                if (isChina) {
                    if (xunFeiVoiceDictationUtils != null) {
                        xunFeiVoiceDictationUtils.stopAsr();
                    }
                } else {
                    if (speechRecognizerHelper != null) {
                        speechRecognizerHelper.stop();
                    }
                }
            });
        }

        /**
         * Starts dictation at once if RECORD_AUDIO is already granted. Otherwise it shows an
         * explanation dialog that can lead to the system permission request. The request id is
         * carried through both paths so startSpeakVoice can reject a stale request.
         */
        @SuppressLint("CheckResult")
        private void ensureMicrophonePermissionForSpeak(int requestId) {
            ThreadUtils.runOnUiThread(() -> {
                // isAdded is checked so that requireActivity below cannot throw once the fragment
                // is detached.
                if (isViewDestroyed || !isAdded() || requestId != voiceRequestId) {
                    return;
                }

                if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    startSpeakVoice(requestId);
                    return;
                }

                RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
                showRequestMicroPermission(rxPermissions, () -> startSpeakVoice(requestId));
            });
        }

        /**
         * Shows the explanation dialog. Cancel does nothing. The positive button asks the system
         * for the permission, runs the given action if it is granted, and sends 0 to the page if
         * it is refused.
         */
        @SuppressLint("CheckResult")
        private void showRequestMicroPermission(RxPermissions rxPermissions, @Nullable Runnable runnable) {
            CommonDialog permissionDialog = new CommonDialog();
            permissionDialog.setTitle(getString(R.string.permission_micro_title));
            permissionDialog.setMessageText(getString(R.string.permission_micro_content));
            permissionDialog.setTitleTextColor(getResources().getColor(R.color.white, null));
            permissionDialog.setMessageTextColor(getResources().getColor(R.color.white, null));
            permissionDialog.setMessageTextSize(12);
            permissionDialog.setOnNegativeButtonListener(getString(R.string.cancel), null);
            permissionDialog.setOnPositiveButtonListener(getString(R.string.go_setting), getResources().getColor(R.color.white, null), () -> {
                rxPermissions.request(Manifest.permission.RECORD_AUDIO).subscribe(granted -> {
                    if (granted) {
                        if (runnable != null) {
                            runnable.run();
                        }
                    } else {
                        sendMicroPermissionToJS(0);
                    }
                });
            });
            permissionDialog.show(getParentFragmentManager(), CommonDialog.class.getSimpleName());
        }

        /**
         * Final check before listening starts. The view must still exist, the fragment must be
         * resumed, and the id must match. Permission dialogs can take a long time, so the id may
         * have changed by then.
         */
        private void startSpeakVoice(int requestId) {
            ThreadUtils.runOnUiThread(() -> {
                if (isViewDestroyed || !isResumed() || requestId != voiceRequestId) {
                    return;
                }

                LogUtils.e(TAG, "startSpeak: 开始");
                if (isChina) {
                    // With the domestic path, results come through the callback set in
                    // getDomesticVoiceRecognizer, which forwards them to sendSTTData.
                    getDomesticVoiceRecognizer().runAsrAudio();
                } else {
                    if (speechRecognizerHelper != null) {
                        speechRecognizerHelper.startListening(new SpeechRecognizerHelper.SpeakListener() {
                            @Override
                            public void speakResult(@NonNull String text) {
                                LogUtils.e(TAG, "speakResult: " + text);
                                sendToJs(text);
                            }

                            @Override
                            public void speakError(@NonNull String error) {
                                LogUtils.e(TAG, "speakError: " + error);
                                // On a recognition error the page receives an empty transcript
                                // instead of the error text.
                                sendToJs("");
                            }
                        });
                    }
                }
            });
        }

        /**
         * 传递群组信息创建群组
         * @param string 群组指令文本
         */
        @JavascriptInterface
        public void merge_devices_into_group(String string) {
            LogUtils.e(TAG, "merge_devices_into_group: 合并群组（创建群组）指令-->" + string);
            // Passes the page's group-creation command text to the data callback on the UI thread.
            ThreadUtils.runOnUiThread(() -> {
                if (onDataCallback != null) {
                    onDataCallback.onCreateGroup(string);
                }
            });
        }

        /**
         * Wraps the online devices in AiDeviceList and returns them as JSON directly to the
         * calling script.
         */
        @JavascriptInterface
        public String get_online_device_list() {
            String deviceList = GsonUtils.toJson(new AiDeviceList(AiCustomUtils.Companion.getAiDeviceList(rgbMainControlFragment)));
            LogUtils.e(TAG, "get_online_device_list: 获取所有设备信息-->" + deviceList);
            return deviceList;
        }

        /**
         * Passes the page's light-control command text to onDirectBack on the UI thread. The
         * outcome can then be reported back through sendLightControlResultReturn.
         */
        @JavascriptInterface
        public void submit_light_control_command(String commandText) {
            LogUtils.e(TAG, "submit_light_control_command: 灯控返回-->" + commandText);
            ThreadUtils.runOnUiThread(() -> {
                if (onDataCallback != null) {
                    onDataCallback.onDirectBack(commandText);
                }
            });
        }

        @JavascriptInterface
        public void onChatEnded(String message) {
            LogUtils.e(TAG, "Chat ended with data -->" + message);

        }

        @JavascriptInterface
        public void openMailApp(String strEmail) {
            LogUtils.e(TAG, "openMailApp: 是否是主线程-->" + ThreadUtils.isMainThread());
            LogUtils.e(TAG, "openMailApp: strEmail-->" + strEmail);
        }

        /**
         * Forwards the page's feedback button to the feedback listener, if one is set.
         */
        @JavascriptInterface
        public void onFeedback() {
            LogUtils.e(TAG, "onFeedback: 反馈问题按钮被点击--");
            ThreadUtils.runOnUiThread(() -> {
                if (onFeedbackListener != null) {
                    onFeedbackListener.goToFeed();
                }
            });
        }

        @JavascriptInterface
        public void onOpenClick() {
            LogUtils.e(TAG, "打开按钮被点击了--");

        }

        /**
         * Passes the page's configuration text to the data callback on the UI thread.
         */
        @JavascriptInterface
        public void onSaveConfiguration(String config) {
            LogUtils.e(TAG, "onSaveConfiguration: 保存配置-->" + config);
            ThreadUtils.runOnUiThread(() -> {
                if (onDataCallback != null) {
                    onDataCallback.onSaveConfigurationBack(config);
                }
            });
        }

        @JavascriptInterface
        public void onCloseClick() {
            LogUtils.e(TAG, "关闭按钮被点击了");

        }

        @JavascriptInterface
        public void onSaveScene() {
            LogUtils.e(TAG, "onSaveScene: 保存当前场景--");

            ThreadUtils.runOnUiThread(() -> {
                if (onDataCallback != null) {
                    onDataCallback.onSaveScene();
                }
            });
        }

        /**
         * 判断WebView网页是否加载完毕
         */
        @JavascriptInterface
        public void update_load_status_completed() {
            // The page calls this when it has finished its own loading. It is separate from the
            // WebViewClient's onPageFinished.
            EventTracker.event("ai.web.loadCompleted", AiAssistantBottomDialog.this, "");
            Log.e(TAG, "update_load_status_completed: --web加载完成---");
            ThreadUtils.runOnUiThread(() -> {
                if (onDataCallback != null) {
                    onDataCallback.onWebLoadComplete();
                }
            });
        }

        /**
         * Forwards the data of a tapped picture to the display callback.
         */
        @JavascriptInterface
        public void pictureClickBack(String data) {
            LogUtils.e(TAG, "pictureClick: 点击图片的返回--->" + data);
            ThreadUtils.runOnUiThread(() -> {
                if (onDisplayCallback != null) {
                    onDisplayCallback.onPictureCallBack(data);
                }
            });
        }

        /**
         * Forwards the data of a tapped video to the display callback.
         */
        @JavascriptInterface
        public void videoClickBack(String data) {
            LogUtils.e(TAG, "videoClickBack: 点击视频的返回--->" + data);
            ThreadUtils.runOnUiThread(() -> {
                if (onDisplayCallback != null) {
                    onDisplayCallback.onVideoCallBack(data);
                }
            });
        }

    }

    /**
     * Events raised by the sheet to its owner. All of them are delivered on the UI thread.
     */
    public interface OnDataCallback {

        /**
         * Receives a saved effect tapped in the effects list.
         */
        void onDirectCallBack(Effect userLightEffect);

        /**
         * 返回登录
         */
        void onReturnLogin();

        /**
         * 调取ai生成的特效灯控
         *
         * @param commandText 灯控指令文本
         */
        void onDirectBack(String commandText);

        /**
         * 创建群组
         * @param groupListText 群组指令文本
         */
        void onCreateGroup(String groupListText);

        void onSaveConfigurationBack(String configText);

        void onSaveScene();

        void onWebLoadComplete();

        void onAiFloatingShow(boolean isShow);
    }

    /**
     * Receives the page's feedback request.
     */
    public interface OnFeedbackListener {
        void goToFeed();
    }

    /**
     * Receives taps on pictures and videos inside the page.
     */
    public interface OnDisplayCallback {

        void onPictureCallBack(String data);

        void onVideoCallBack(String data);
    }

    /**
     * Called from onDismiss before the framework's own dismiss handling runs.
     */
    public interface OnDismissCallback {
        void onDismiss();
    }


}
