/*
 * Collects a feedback text, a contact email and up to three photos, then posts them to the report
 * service. onCreate adds one empty-path placeholder to the photo list, and addPic inserts each new
 * photo before it, so the placeholder stays last. Submitting checks the filtered text, compresses
 * the chosen photo files and Base64-encodes them into the request map before sending it. When the
 * server accepts, a success mark shows and the screen closes shortly after.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.util.Base64;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.httpservice.HttpDataSourceImpl;

import unnamed.LoadingDialog;
import unnamed.AppManagerHolder;
import unnamed.AppRepository;
import unnamed.BindingCommand;
import unnamed.ImageCompressor;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import unnamed.RxSchedulers;
import unnamed.SingleLiveEvent;
import com.blankj.utilcode.util.ToastUtils;

public class ReportViewModel extends BaseViewModel {

    public ObservableField<String> context = new ObservableField<>("");
    public ObservableField<String> contextEmail = new ObservableField<>("");
    /**
     * Set to INVISIBLE when a report starts and to VISIBLE once the server accepts it.
     */
    public ObservableInt reportOk = new ObservableInt(View.INVISIBLE);

    public ObservableList<ReportPicItemViewModel> observableList = new ObservableArrayList<>();
    //给RecyclerView添加ObservableList
    public ItemBinding<ReportPicItemViewModel> itemBinding = ItemBinding.of(23, R.layout.recycler_reportadd);
    public SingleLiveEvent mAddPic = new SingleLiveEvent<>();
    /**
     * Defaults to the signed-in user's email, read when the view model is built; report() replaces
     * it with the typed email.
     */
    public String userEmail = App.getInstance().user.getEmail();

    public ReportViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
    }

    public BindingCommand Bn_submit = new BindingCommand<>(() -> {
        // The text counts as empty when nothing is left after trimming and removing the filtered
        // characters. For example, "  ??  " becomes "" and opens the notice dialog instead of
        // sending.
        if (stringFilter(context.get().trim()).length() > 0) {
            report();
        } else {
            LoadingDialog dialog = new LoadingDialog(AppManagerHolder.getAppManager().currentActivity(), 3);
            dialog.setTitleText(getApplication().getString(R.string.notifyTitle));
            dialog.setContentText(getApplication().getString(R.string.isEmpty));
            dialog.setCancelable(true);
            dialog.show();
        }
    });

    public BindingCommand onFinish = new BindingCommand<>(() -> {
        finish();
    });

    /**
     * Returns "" for an empty path; otherwise reads the whole file and encodes it with
     * Base64.DEFAULT, which wraps lines. Read failures surface as an unchecked RuntimeException.
     */
    private static String fileToBinStr(File file) {
        if ((file.getPath()).equals("")) {
            return "";
        }
        try {
            InputStream in = new FileInputStream(file);
            byte[] data = new byte[in.available()];
            in.read(data);
            in.close();
            return Base64.encodeToString(data, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException("transform file into bin String 出错", e);
        }

    }

    private void report() {
        reportOk.set(View.INVISIBLE);
        LoadingDialog dialog = new LoadingDialog(AppManagerHolder.getAppManager().currentActivity(), 5);
        dialog.setTitleText(getApplication().getString(R.string.wait));
        dialog.setContentText(getApplication().getString(R.string.request));
        dialog.setCancelable(false);
        List<String> pathList = new ArrayList<>();
        List<File> compressFiles = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        // Any non-null value of the bound field wins, including an empty string.
        if (contextEmail.get() != null)
            userEmail = contextEmail.get();

        params.put("emailName", userEmail);
        params.put("FeedbackContent", context.get());
        // Photo paths are taken by position, with the placeholder last. With [A, B, placeholder],
        // size 3: item 0 adds A, size > 2 adds B, size > 3 is false, giving [A, B].
        if (!observableList.get(0).filePath.equals("")) {
            pathList.add(observableList.get(0).filePath);
        }
        if (observableList.size() > 2) {
            pathList.add(observableList.get(1).filePath);
        }
        if (observableList.size() > 3) {
            pathList.add(observableList.get(2).filePath);
        }
        // Compression runs asynchronously; the request is built and sent only from onComplete,
        // after all compressed files have been collected in the order they are emitted.
        ImageCompressor.compressWithRx(pathList, new Observer<File>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull File file) {
                compressFiles.add(file);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A compression failure only shows a toast: nothing is sent, and the dialog, not
                // yet shown, stays hidden.
                ToastUtils.showShort(R.string.submint_fail);
            }

            @Override
            public void onComplete() {
                // Up to three compressed files map to imageData, imageDataSecond and
                // imageDataThird; with none, the report carries only the text and the email.
                if (compressFiles.size() > 0) {
                    params.put("imageData", fileToBinStr(compressFiles.get(0)));
                }
                if (compressFiles.size() > 1) {
                    params.put("imageDataSecond", fileToBinStr(compressFiles.get(1)));
                }
                if (compressFiles.size() > 2) {
                    params.put("imageDataThird", fileToBinStr(compressFiles.get(2)));
                }
                // The dialog appears when the upload subscribes; addSubscribe ties the
                // subscription to this view model.
                addSubscribe(HttpDataSourceImpl.getInstance().userReportCommit1(params)
                        .compose(RxSchedulers.schedulersTransformer())
                        .doOnSubscribe(disposable -> dialog.show())
                        .subscribe(response -> {
                            dialog.dismiss();
                            reportOk.set(View.VISIBLE);
                            ToastUtils.showShort(R.string.submint);
                            // The short delay lets the success mark and toast show before the
                            // screen closes.
                            new Handler().postDelayed(() -> finish(), 500);
                        }, throwable -> {
                            dialog.dismiss();
                            ToastUtils.showShort(R.string.submint_fail);
                        }));
            }
        });
    }

    //字符串过滤特定字符串
    private static String stringFilter(String str) throws PatternSyntaxException {
        // Removes / : * ? < > | " newline and tab; for example, "a/b:c" becomes "abc".
        String regEx = "[/:*?<>|\"\n\t]";  //要过滤掉的字符
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("");
    }

    public void addPic(String url) {
        ReportPicItemViewModel tabItemViewModel = new ReportPicItemViewModel(this, url);
        // Inserting at index 0 keeps the placeholder at the end, which both report() and the add
        // limit rely on.
        observableList.add(0, tabItemViewModel);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The placeholder must exist before any submit, since report() reads item 0.
        addPic("");
    }
}
