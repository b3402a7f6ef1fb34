/*
 * A full-screen fragment that shows a picture or video result in a WebView and lets the user
 * download that file and save it to the system album. initData reads the display type and media
 * URL from the arguments, takes the download id from the last URL path segment, loads the viewer
 * page and registers one download observer. Tapping the close image starts a download into the
 * app's external cache directory. The observer updates a progress bar and percentage text, and on
 * completion saves the file as an image (type 0) or a video (other types). downloadStatus is
 * shared between the click handler, onResume and the observer; setDownloadStatus keeps it in step
 * with the visible UI.
 */
package soldafen.nginx.annularlight.ai;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.qw.download.DownloadInfo;
import com.qw.download.manager.DownloadManager;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.fragment.PortraitBaseFragment;
import soldafen.nginx.annularlight.viewmodel.AiPictureAndVideoDisPlayViewModel;

import unnamed.DownloadHelper;
import unnamed.DownloadObserver;
import unnamed.FragmentAiPictureAndVideoDisplayBinding;
import unnamed.StatusBarInsets;

public class AiPictureAndVideoDisPlayFragment extends PortraitBaseFragment<FragmentAiPictureAndVideoDisplayBinding, AiPictureAndVideoDisPlayViewModel> {

    private static final String TAG = "AiPictureAndVideoDisPla";
    public static final String DISPLAY_TYPE = "DISPLAY_TYPE";
    public static final String AI_URL = "AI_URL";
    private Bundle bundle;
    /**
     * 0 means image and any other value means video, going by how the observer chooses its save
     * call; it defaults to 0 when the argument is missing.
     */
    private int displayType = 0;
    private String url = null;
    /**
     * Both the file name of the download and the key used to match observer events to this
     * fragment; when it is null, downloading is disabled.
     */
    private String downloadId = null;

    /**
     * Blocks a second download request while one is running; only setDownloadStatus changes it.
     */
    private DownloadStatus downloadStatus = DownloadStatus.IDLE;


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_ai_picture_and_video_display;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarInsets.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarInsets.INSTANCE.setStatusBarMarginAndHeight(binding.contentLayout, 10.0F, App.getInstance().mApplication);


        // Without arguments, url and downloadId stay null, no page is loaded and the download
        // button does nothing.
        bundle = getArguments();
        if (bundle != null) {
            displayType = bundle.getInt(DISPLAY_TYPE, 0);
            url = bundle.getString(AI_URL, null);
            Log.e(TAG, "initData: displayType-->" + displayType);
            Log.e(TAG, "initData: url-->" + url);
            downloadId = getDownloadId(url);
            initWeb();
        }
        binding.backImage.setOnClickListener(v -> viewModel.onBackPressed());
        // The close image serves as the download button, and it does nothing while a download is
        // already in progress.
        binding.closeImage.setOnClickListener(v -> {
            if (url != null && downloadId != null) {
                if (downloadStatus != DownloadStatus.DOWNLOADING) {
                    setDownloadStatus(DownloadStatus.DOWNLOADING);
                    downloadPicOrVideo();
                }
            }
        });
        // The observer stays registered until onDestroy, so a download that ends while the
        // fragment is paused is still saved to the album.
        DownloadManager.addObserver(watcher);

    }

    /**
     * Returns the text after the last slash, so ".../media/abc.mp4" gives "abc.mp4"; a URL with no
     * slash gives null, which turns off downloading.
     */
    private String getDownloadId(String url) {
        int pos = url.lastIndexOf("/");
        if(pos!=-1){
            return url.substring(pos + 1);
        }else {
            return null;
        }
    }

    /**
     * Range requests are turned off, and the file is written to the external cache directory under
     * downloadId; the observer later copies it to the album from downloadInfo.getPath().
     */
    private void downloadPicOrVideo() {
        DownloadHelper.DownloadRequestBuilder drb = new DownloadHelper.DownloadRequestBuilder(downloadId);
        drb.setRange(false)
                .setName(downloadId).setUrl(url)
                .setDir(getActivity().getExternalCacheDir().getAbsolutePath())
                .add();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWeb() {
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The media URL is added to the viewer page's query string as given, so whatever it
        // contains is sent without encoding.
        binding.webView.loadUrl("http://media.example:8020/app/showmedia?url=" + url);
        webSettings.setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e(TAG, "onPageFinished: ***********-->" + url);
            }
        });
    }

    @Override
    public void onDestroy() {
        Log.e(TAG, "onDestroy: --------------------");
        // Paired with addObserver in initData; it must run before the binding is used for the last
        // time so no callback touches a dead view.
        DownloadManager.removeObserver(watcher);
        binding.webView.clearCache(true);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only for videos, this syncs the button state with the download manager after the
        // fragment returns, because the download could have finished or stopped while it was
        // paused.
        if (url != null && downloadId != null&&displayType==1) {
            checkDownloadStatus();
        }
    }

    private void checkDownloadStatus() {
        DownloadInfo downloadInfo = DownloadHelper.getInfo(downloadId);
        // Any non-idle state counts as downloading, including states other than active transfer,
        // so the button stays disabled until the manager reports idle.
        if (downloadInfo != null&&!downloadInfo.isIdle()) {
            setDownloadStatus(DownloadStatus.DOWNLOADING);
        } else {
            setDownloadStatus(DownloadStatus.IDLE);
        }
    }

    /**
     * Each change event is sent here; events for other download ids are ignored.
     */
    private DownloadObserver watcher = new DownloadObserver() {
        @Override
        protected void onChanged(DownloadInfo downloadInfo) {
            if (TextUtils.equals(downloadId, downloadInfo.getId())) {
                // A length of 0 means the total size is not yet known; returning early avoids
                // dividing by zero below.
                if (downloadInfo.getContentLength() == 0) {
                    return;
                }
                // For example, 512 of 2048 bytes gives 512*100/2048 = 25; the long multiply
                // happens before the cast, so large files do not overflow.
                int progress = (int) (downloadInfo.getCurrentLength() * 100 / downloadInfo.getContentLength());
                binding.progressBar.setProgress(progress);

                binding.titleText.setText(progress + "%");

                // The download counts as complete only when it is no longer running and every byte
                // has arrived; a stopped download that is only partly fetched does not reach this
                // branch.
                if (!downloadInfo.isDownloading()&&downloadInfo.getContentLength()==downloadInfo.getCurrentLength()) {
                    setDownloadStatus(DownloadStatus.IDLE);
                    Toast.makeText(getActivity(), getResources().getString(R.string.ai_download_suc), Toast.LENGTH_SHORT).show();
                    if (displayType == 0) {//保存图片和视频
                        SaveResourceSystem.saveImgFileToAlbum(getActivity(), downloadId, downloadInfo.getPath());
                    } else {
                        SaveResourceSystem.saveVideoToAlbum(getActivity(), downloadInfo.getPath());
                    }
                }
                // On error, the button is re-enabled and a failure toast is shown; the partial
                // file is left in place.
                if (downloadInfo.isError()) {
                    setDownloadStatus(DownloadStatus.IDLE);
                    Toast.makeText(getActivity(), getResources().getString(R.string.ai_download_fail), Toast.LENGTH_SHORT).show();

                }
            }
        }
    };

    private enum DownloadStatus {
        DOWNLOADING,
        IDLE
    }

    /**
     * The only place where downloadStatus changes; it also shows the progress bar and dims the
     * button while downloading, and restores both and resets the title text when idle.
     */
    private void setDownloadStatus(DownloadStatus status) {
        this.downloadStatus = status;
        if (status == DownloadStatus.DOWNLOADING) {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.closeImage.setAlpha((float) 0.4);
        } else {
            binding.progressBar.setVisibility(View.INVISIBLE);
            binding.closeImage.setAlpha((float) 1.0);
            binding.titleText.setText(getString(R.string.neewwr_version_view));
        }
    }

}
