/*
 * Hosts the tabbed main screen and reacts to app-wide state. initData starts an async DBFlow
 * transaction. It renames the default group with the localized string and clears the collect and
 * power flags of every stored device. initData then registers a broadcast receiver, sets the BLE
 * scan rule and wires the view pager to the tab layout with custom icons. The receiver marks
 * passed devices disconnected when Bluetooth turns off, shows or hides the tab bar on two custom
 * actions, and reports network availability to App. Each resume registers the bus and checks the
 * token. An invalid token opens one non-cancelable offline dialog leading to login or guest mode.
 */
package soldafen.nginx.annularlight.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.tabs.TabLayout;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.httpservice.account.AccountNetControl;
import soldafen.nginx.annularlight.httpservice.account.TokenValidObject;
import soldafen.nginx.annularlight.viewmodel.MainViewModel;

import okhttp3.ResponseBody;

import unnamed.ActivityMainBinding;
import unnamed.AppManagerHolder;
import unnamed.BleCommander;
import unnamed.BleConnectionManager;
import soldafen.clj.fastble.BleManager;
import unnamed.ConfirmDialog;
import unnamed.DatabaseMigrations2;
import unnamed.SoldafenDevice;
import unnamed.DataSyncUtils2;
import unnamed.LightGroup;
import unnamed.MainPagerAdapter;
import unnamed.StatusBarInsets;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> {

    private static final String TAG = "MainActivity";
    /**
     * The same tag is used to show the offline dialog and to detect an instance already in the
     * fragment manager.
     */
    private static final String ACCOUNT_OFFLINE_DIALOG_TAG = "AccountOffline";

    /**
     * Custom actions handled by mBroadcastReceiver. The receiver is registered as not exported, so
     * broadcasts of these actions from other apps are not delivered.
     */
    public static final String ACTION_SHOW_TAB_LAYOUT = "ACTION_SHOW_TAB_LAYOUT";
    public static final String ACTION_HIDE_TAB_LAYOUT = "ACTION_HIDE_TAB_LAYOUT";
    private long exitTime = 0;
    /**
     * Set once the offline dialog is shown and not cleared in this class. The guest path calls
     * recreate(), which builds a fresh instance where it starts false.
     */
    private boolean isAccountOfflineDialogShowing = false;

    /**
     * Public flag set to true at the end of initData.
     */
    public boolean isFristIn;

    private MainPagerAdapter mAdapter;
    private final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            //蓝牙关闭，请求连接的所有设备置为断开状态
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // Only STATE_OFF triggers the disconnect sweep. Other states, or a missing extra
                // read as 0, are just logged.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                LogUtils.d("蓝牙状态 " + state);
                if (state == BluetoothAdapter.STATE_OFF) {
                    // Iterates over a copy, so changes made to passdevices during onDisConnected
                    // calls cannot disturb the loop.
                    List<BleDevice> bleDevices = new ArrayList<>(App.getInstance().passdevices);
                    for (BleDevice device : bleDevices) {
                        BleConnectionManager.getInstance().onDisConnected(true, device, null, 0);
                    }
                }
            } else if (ACTION_HIDE_TAB_LAYOUT.equals(action)) {
                // Hiding the tab bar also locks pager swiping, so pages cannot change while the
                // tabs are hidden; the show action undoes both.
                binding.tabLayout.setVisibility(View.GONE);
                binding.viewPager.setScrollable(false);
            } else if (ACTION_SHOW_TAB_LAYOUT.equals(action)) {
                binding.tabLayout.setVisibility(View.VISIBLE);
                binding.viewPager.setScrollable(true);
            } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // getActiveNetworkInfo returns null when there is no active network, which is
                // reported as unavailable.
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                boolean isAvailable = false;
                if (networkInfo != null) {
                    isAvailable = networkInfo.isAvailable();
                }
                App.getInstance().setCurrentNetworkAvailable(isAvailable);
            }
        }
    };

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        Log.e(TAG, "initData: //////////// networkId=" + App.getInstance().networkId);

        StatusBarInsets.INSTANCE.setStatusBarTranslucent(this);

        //将默认组名称设置为多种语言
        FlowManager.getDatabase(DatabaseMigrations2.class)
                .beginTransactionAsync(new ITransaction() {
                    @Override
                    public void execute(DatabaseWrapper databaseWrapper) {
                        LightGroup group = DataSyncUtils2.getDefaultGroup(databaseWrapper);
                        group.setGroupName(getResources().getString(R.string.default_group));
                        group.update(databaseWrapper);

                        List<SoldafenDevice> all = DataSyncUtils2.getAllDevice(databaseWrapper);
                        if (!all.isEmpty()) {
                            for (SoldafenDevice dt : all) {
                                dt.setCollect(false);
                                dt.setSwitchPower(false);
                                dt.update(databaseWrapper);
                            }
                        }


                    }
                }).error((transaction, error) -> LogUtils.e(error.getMessage())).execute();


        // Paired with unregisterReceiver in onDestroy, so each instance registers and unregisters
        // the receiver once.
        registerReceiver();
        BleCommander.getInstance().setScanRule(5);

        // The adapter is created only if none exists yet.
        if (mAdapter == null) {
            mAdapter = new MainPagerAdapter(this);
        }

        binding.viewPager.setScrollable(true);
        // init view adapter
        binding.viewPager.setAdapter(mAdapter);
        // Pages up to two positions from the current one are kept alive rather than rebuilt when
        // the user switches tabs.
        binding.viewPager.setOffscreenPageLimit(2);
        // init tab layout
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Must follow setupWithViewPager, which creates the tabs; otherwise getTabAt would have
        // nothing to return for positions 0 to 2.
        initTabLayout();
        // Keeps the tab indicator in step with swipes between pages.
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        isFristIn = true;

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each event shows the dialog whatever its value; showAccountOfflineDialog's guards stop
        // duplicates.
        viewModel.mAccountOfflineEvent.observe(this, hasOfflineAccount -> showAccountOfflineDialog());
    }

    /**
     * Guest mode skips the check. A blank token goes straight to LoginActivity and finishes this
     * screen. Otherwise the server is asked whether the user's token is valid. The token passes
     * only when the code is the string "200" and resultStatus is true. For example, code "200"
     * with resultStatus false still opens the offline dialog.
     */
    private void checkToken() {
        if (App.getInstance().user.isGuestMode()) {
            return;
        }
        if (StringUtils.isTrimEmpty(App.getInstance().getToken())) {
            startActivity(LoginActivity.class);
            finish();
            return;
        }

        AccountNetControl.isTokenValid(App.getInstance().user.getEmail(), new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // Any exception while reading or parsing the body is logged and no dialog is
                    // shown.
                    String string = responseBody.string();
                    TokenValidObject b = GsonUtils.fromJson(string, TokenValidObject.class);
                    if (b != null && "200".equals(b.getCode()) && b.isResultStatus()) {
                        return;
                    }
                    showAccountOfflineDialog();
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackNavigation();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The BLE manager is torn down before the receiver is removed and before the base class
        // finishes destruction.
        BleManager.getInstance().destroy();
        unregisterReceiver();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the bus on pause and registering it on resume limits bus delivery to the time
        // the activity is in the foreground.
        viewModel.removeBus();
    }


    @Override
    protected void onResume() {
        super.onResume();
        viewModel.registerBus();
        checkToken();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Group data is saved every time the activity leaves the screen, not only when it is
        // destroyed.
        viewModel.saveGroupData();
    }

    /**
     * Assumes the tab layout already has tabs at positions 0, 1 and 2. Each tab gets a fresh
     * custom view whose icon background is a selector.
     */
    private void initTabLayout() {
        View tab0 = getLayoutInflater().inflate(R.layout.custom_tab_view, null);
        tab0.findViewById(R.id.iv_icon).setBackgroundResource(R.drawable.selector_tab_home);
        binding.tabLayout.getTabAt(0).setCustomView(tab0);
        View tab1 = getLayoutInflater().inflate(R.layout.custom_tab_view, null);
        tab1.findViewById(R.id.iv_icon).setBackgroundResource(R.drawable.selector_tab_favorites);
        binding.tabLayout.getTabAt(1).setCustomView(tab1);
        View tab2 = getLayoutInflater().inflate(R.layout.custom_tab_view, null);
        tab2.findViewById(R.id.iv_icon).setBackgroundResource(R.drawable.selector_tab_mine);
        binding.tabLayout.getTabAt(2).setCustomView(tab2);
    }

    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(ACTION_SHOW_TAB_LAYOUT);
        intentFilter.addAction(ACTION_HIDE_TAB_LAYOUT);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }


    private void unregisterReceiver() {
        unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Follows the same two-press timing as the login screen, but calls App.exit before AppExit.
     */
    private void handleBackNavigation() {
        if (AppManagerHolder.getActivityStack().size() > 1) {
            finish();
        } else if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtils.showShort(getString(R.string.exit_app));
            exitTime = System.currentTimeMillis();
        } else {
            App.getInstance().exit();
            AppManagerHolder.getAppManager().AppExit();

        }
    }

    private void showAccountOfflineDialog() {
        // Skips showing when the dialog is already flagged or tagged, or when the activity is
        // finishing or destroyed. It also skips once state is saved, because committing a dialog
        // fragment after onSaveInstanceState throws IllegalStateException.
        if (isAccountOfflineDialogShowing || isFinishing() || isDestroyed() || getSupportFragmentManager().isStateSaved() || getSupportFragmentManager().findFragmentByTag(ACCOUNT_OFFLINE_DIALOG_TAG) != null) {
            Log.e(TAG, "showAccountOfflineDialog: account offline dialog is already showing");
            return;
        }
        isAccountOfflineDialogShowing = true;
        ConfirmDialog accountOfflineDialog = new ConfirmDialog();
        accountOfflineDialog.setTitle(R.string.account_offline);
        accountOfflineDialog.setCancelable(false);
        accountOfflineDialog.setMessageText(R.string.account_offline_msg);
        // Both buttons log out first. The positive button then opens login and finishes this
        // screen. The negative button switches to guest mode and recreates the activity so the
        // screens rebuild in that mode.
        accountOfflineDialog.setOnPositiveButtonListener(R.string.account_offline_login, () -> {
            viewModel.logOut();
            startActivity(LoginActivity.class);
            finish();
        });
        accountOfflineDialog.setOnNegativeButtonListener(R.string.tourist_mode, () -> {
            viewModel.logOut();
            viewModel.guestMode();
            recreate();
        });
        accountOfflineDialog.show(getSupportFragmentManager(), ACCOUNT_OFFLINE_DIALOG_TAG);
    }

    /**
     * Does nothing while binding is null, so callers cannot crash it by calling before the layout
     * is bound.
     */
    public void setCurrentItem(int position) {
        if (binding != null) {
            binding.viewPager.setCurrentItem(position);
        }
    }

}
