/*
 * Runs the login screen. On init it disconnects every BLE device, but only when the Bluetooth
 * permissions for the device's Android level are granted and the adapter is on. It then loads
 * remembered data from the view model and applies the launch intent's extras. Those extras can
 * prefill the account, clear the password or set the back-to-main-login flag. Text watchers keep
 * the login button enabled only while both fields are non-blank, and view-model events show a
 * not-registered toast or a no-network dialog. onNewIntent applies the extras again, so a reused
 * instance picks up new values.
 */
package soldafen.nginx.annularlight.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.PermissionUtils;

import me.goldze.mvvmhabit.base.BaseActivity;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.LoginViewModel;

import unnamed.AppManagerHolder;
import unnamed.AppViewModelFactory;
import soldafen.clj.fastble.BleManager;
import unnamed.ConfirmDialog;
import unnamed.LoginBindingBase;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

public class LoginActivity extends BaseActivity<LoginBindingBase, LoginViewModel> {

    public static final String EXTRA_INITIAL_ACCOUNT = "extra_initial_account";
    public static final String EXTRA_CLEAR_PASSWORD = "extra_clear_password";
    public static final String EXTRA_BACK_TO_MAIN_LOGIN = "extra_back_to_main_login";
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Zero means none yet,
     * so the first such press always shows the toast.
     */
    private long exitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is started. While active, it takes over back handling from the default
        // finish.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackNavigation();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Setting the intent first means later getIntent calls see this intent instead of the one
        // that first launched the activity.
        setIntent(intent);
        applyLoginIntent(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        super.initData();
        // API 31 needs BLUETOOTH_CONNECT and BLUETOOTH_SCAN. Lower levels check BLUETOOTH plus
        // fine location instead. On either path nothing is disconnected unless both permissions
        // are granted and the adapter is enabled.
        if (Build.VERSION.SDK_INT >= 31) { // Android12
            if (PermissionUtils.isGranted(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)) {
                if (BleManager.getInstance().isBlueEnable()) {
                    BleManager.getInstance().disconnectAllDevice();
                }
            }
        } else {
            if (PermissionUtils.isGranted(Manifest.permission.BLUETOOTH, Manifest.permission.ACCESS_FINE_LOCATION)) {
                if (BleManager.getInstance().isBlueEnable()) {
                    BleManager.getInstance().disconnectAllDevice();
                }
            }
        }
        Intent intent = getIntent();
        if (intent != null) {
            //外部数据 是否需要打开cloudService
            viewModel.setNeedOpenCloudService(intent.getBooleanExtra("BUNDLE_KEY_OPEN_CLOUD_SERVICE", false));
        }
        // Order matters: applyLoginIntent runs afterwards, so its writes to userName and password
        // come after whatever this restores.
        viewModel.initRememberData();
        applyLoginIntent(intent);

    }

    @Override
    public LoginViewModel initViewModel() {
        return ViewModelProviders.of(this,
                AppViewModelFactory.getInstance(getApplication())).get(LoginViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.etAccount.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Each account edit notifies the view model before re-evaluating the login button.
            public void afterTextChanged(Editable s) {
                viewModel.onAccountChanged();
                checkInput();
            }
        });
        // Losing focus is treated as the end of account entry.
        binding.etAccount.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                viewModel.onAccountInputCompleted();
            }
        });
        binding.etPassword.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                checkInput();
            }
        });

        // Clicks on llPassword toggle this checkbox, which fires this listener too, so both paths
        // update rememberCheckStatus.
        binding.cbRemember.setOnCheckedChangeListener((buttonView, isChecked) -> {
            viewModel.rememberCheckStatus.set(isChecked);
        });

        viewModel.mShowNotAccountDialogEvent.observe(this, apply -> {
            if (apply) {
                ToastUtils.showShort(R.string.login_account_not_registered_tip);
            }
        });

        viewModel.mShowNoNetworkDialogEvent.observe(this, aBoolean -> {
            if (aBoolean) {
                showNoNetworkDialog();
            }
        });

        binding.llPassword.setOnClickListener(v -> {
            binding.cbRemember.setChecked(!binding.cbRemember.isChecked());
        });

    }

    /**
     * Called from initData and onNewIntent, and does nothing for a null intent. The back-to-main
     * flag is written every time with default false, so a new intent without it clears an earlier
     * true. A non-blank initial account takes priority over ResetPwd. ResetPwd instead fills in
     * the current user's email and moves focus to the password field.
     */
    private void applyLoginIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        viewModel.setBackToMainLogin(intent.getBooleanExtra(EXTRA_BACK_TO_MAIN_LOGIN, false));

        String initialAccount = intent.getStringExtra(EXTRA_INITIAL_ACCOUNT);
        if (!StringUtils.isTrimEmpty(initialAccount)) {
            viewModel.userName.set(initialAccount);
        } else if (intent.getExtras() != null && intent.getExtras().getBoolean("ResetPwd")) {
            viewModel.userName.set(App.getInstance().user.getEmail());
            binding.etPassword.requestFocus();
        }

        if (intent.getBooleanExtra(EXTRA_CLEAR_PASSWORD, false)) {
            viewModel.password.set("");
        }
        // Re-evaluates the login button against the current field text once the extras have been
        // applied.
        checkInput();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Blank means empty or whitespace only. For example, account "a@b" with password "   " keeps
     * the button disabled.
     */
    private void checkInput() {
        String name = binding.etAccount.getText().toString();
        String pwd = binding.etPassword.getText().toString();
        if (StringUtils.isTrimEmpty(name) || StringUtils.isTrimEmpty(pwd)) {
            binding.tvLogin.setEnabled(false);
        } else {
            binding.tvLogin.setEnabled(true);
        }
    }

    /**
     * When only this activity is on the stack, exiting takes two presses within 2000 ms. Example:
     * a press at t=10000 shows the toast and stores 10000; a press at 11500 exits the app. A press
     * at 12500 instead shows the toast again and starts a new window.
     */
    private void handleBackNavigation() {
        if (viewModel.shouldBackToMainLogin()) {
            viewModel.handleBackClick();
            return;
        }

        if (AppManagerHolder.getActivityStack().size() > 1) {
            finish();
        } else if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtils.showShort(getString(R.string.exit_app));
            exitTime = System.currentTimeMillis();
        } else {
            AppManagerHolder.getAppManager().AppExit();
        }
    }

    /**
     * The dialog has a single button with a null listener, so confirming triggers no extra action
     * from this class.
     */
    private void showNoNetworkDialog() {
        ConfirmDialog noNetworkDialog = new ConfirmDialog();
        noNetworkDialog.setTitle(R.string.no_network_dialog_title);
        noNetworkDialog.setMessageText(R.string.no_network_dialog_message);
        noNetworkDialog.setOnPositiveButtonListener(R.string.sure, null);
        noNetworkDialog.setSingleButton(true);
        noNetworkDialog.show(getSupportFragmentManager(), "NoNetworkDialog");
    }
}
