/*
 * Sends Wi-Fi credentials from a login form to the app's current BLE device and reports the
 * result. requestLogin shows a progress bar and writes the quoted, escaped SSID and password
 * immediately. The result comes back as an Integer on RxBus, posted by WifiLightViewModel from
 * status frames, and the bar stays visible until one arrives. registerRxBus and removeRxBus must
 * be called in pairs so the subscription is both added and released.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;

import com.blankj.utilcode.util.ToastUtils;
import unnamed.RxBus;
import unnamed.DisposableManager2;
import unnamed.BindingCommand;
import unnamed.StringUtils;
import unnamed.BleCommander;

public class WifiLoginViewModel extends BaseViewModel {
    public ObservableField<String> wifiName = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    public ObservableField<String> errorInfo = new ObservableField<>("");
    /**
     * Hidden again on every login click.
     */
    public ObservableInt clearErrorVisibility = new ObservableInt(View.INVISIBLE);
    public ObservableInt barVisibility = new ObservableInt(View.INVISIBLE);

    /**
     * 游客模式点击
     */
    public BindingCommand TouristModeClick = new BindingCommand(() -> {
        finish();
    });


    public BindingCommand loginOnClick = new BindingCommand(() -> {
        clearErrorVisibility.set(View.INVISIBLE);
        requestLogin();


    });

    public WifiLoginViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Same escaping as in WifiConnectViewModel: the backslash is escaped first, then every other
     * metacharacter gets a backslash in front.
     */
    private static String escapeExprSpecialWord(String keyWord) {
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(keyWord)) {
            String[] fbsArr = {"\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|"};
            for (String key : fbsArr) {
                if (keyWord.contains(key)) {
                    keyWord = keyWord.replace(key, "\\" + key);
                }
            }
        }
        return keyWord;
    }

    /**
     * 省略用户名，密码判定
     */
    private void requestLogin() {
        barVisibility.set(View.VISIBLE);
        StringBuilder value = new StringBuilder();
        // Same payload and length rule as WifiConnectViewModel.sendSSID, but the bytes are written
        // immediately instead of after 500 ms.
        value.append("\"").append(escapeExprSpecialWord(wifiName.get())).append("\"").append(",");
        value.append("\"").append(escapeExprSpecialWord(password.get())).append("\"");
        byte[] bytes = BleCommander.getInstance().setWifiConnectValue(0x89, value.length(), value.toString());
        BleCommander bleCommander = BleCommander.getInstance();
        bleCommander.write(bytes, App.getInstance().mDevice);
    }

    private Disposable mSubscription;

    @Override
    public void registerRxBus() {
        super.registerRxBus();


        // Receives every Integer posted on the bus, not only replies to this request; any value
        // hides the bar, and only 2 counts as success.
        mSubscription = RxBus.getDefault().toObservable(Integer.class)
                .subscribe(integer -> {
                    barVisibility.set(View.INVISIBLE);

                    if (integer == 2) {
                        ToastUtils.showLong(StringUtils.getString(R.string.connect_suc));
                        finish();
                    } else {
                        ToastUtils.showLong(StringUtils.getString(R.string.connect_fai));
                    }

                });
        // Registered with DisposableManager2 so removeRxBus can remove this exact subscription.
        DisposableManager2.add(mSubscription);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        DisposableManager2.remove(mSubscription);
    }
}
