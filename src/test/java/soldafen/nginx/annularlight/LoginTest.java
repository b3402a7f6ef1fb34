package soldafen.nginx.annularlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import me.goldze.mvvmhabit.base.BaseFragment;
import soldafen.nginx.annularlight.activity.FusionMainActivity;
import soldafen.nginx.annularlight.activity.LoginActivity;
import soldafen.nginx.annularlight.activity.MainLoginActivity;
import soldafen.nginx.annularlight.activity.OneClickLoginTipActivity;
import soldafen.nginx.annularlight.activity.PhoneVerifyActivity;
import soldafen.nginx.annularlight.activity.RegisterActivity;
import stubs.server.StubServer;
import unnamed.ActivityPhoneVerifyBinding;
import unnamed.LoginBindingBase;
import unnamed.LoginBindingBase2;
import unnamed.MineFragmentBinding;
import unnamed.RegisterBindingBase;
import unnamed.SpUtils2;

/** Log in (one-click, email code, password), set the first password, guest mode. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void freshInstall() throws ReflectiveOperationException {
        AppRun.startStandIns();
        // The preference stores, the view-model factories, the activity stack and the user are
        // static and would outlive each test's application.
        java.lang.reflect.Field stores = SpUtils2.class.getDeclaredField("instances");
        // The fields are not public, so reflection is needed to reach them.
        stores.setAccessible(true);
        ((java.util.Map<?, ?>) stores.get(null)).clear();
        // Nulls the app's factory holder, so it no longer points at a factory made during an
        // earlier test.
        java.lang.reflect.Field factory = unnamed.AppViewModelFactory.class.getDeclaredField("INSTANCE");
        factory.setAccessible(true);
        factory.set(null, null);
        // androidx caches one AndroidViewModelFactory in sInstance. Nulling it makes the next
        // getInstance call build a factory for the current application.
        java.lang.reflect.Field androidFactory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        androidFactory.setAccessible(true);
        androidFactory.set(null, null);
        // Clears the activity stack, so activities from an earlier test are not on it.
        unnamed.AppManagerHolder.getActivityStack().clear();
        soldafen.nginx.annularlight.entity.User.getInstance().clean();
    }

    /**
     * A number the server has not seen goes to the password page, and the carrier number is saved
     * as the phone login.
     */
    @Test
    public void oneClickLoginSignsTheCarrierNumberIn() {
        Activity entry = loginEntry();
        android.view.View screen = entry.getWindow().getDecorView();
        String oneClick = entry.getString(R.string.one_click_phone_login);
        // the one-tap help takes a finger
        AppRun.finger(((LoginBindingBase2) AppRun.binding(entry)).primaryLoginEntry);
        // the help page is titled and tells of another login method
        Activity help = AppRun.follow(entry);
        assertTrue(AppRun.describe(help), help instanceof OneClickLoginTipActivity);
        assertEquals(Arrays.asList(entry.getString(R.string.one_click_login_unavailable),
                entry.getString(R.string.one_click_login_unavailable_tip)), AppRun.texts(help));
        // without the ticked agreement nothing happens but a hint
        assertTrue(AppRun.clickText(screen, oneClick));
        AppRun.idle(300);
        // Expects follow to hand back the entry itself: without the tick, no new screen was
        // started.
        assertSame(entry, AppRun.follow(entry));
        assertTrue(AppRun.toast(), AppRun.toast().contains(entry.getString(R.string.user_agreement)));

        // the agreement's tick shows unticked, then ticked
        android.widget.ImageView tick = entry.findViewById(R.id.iv_read_over);
        assertFalse(tick.isSelected());
        // getCurrent picks the drawable for the tick's present state. Its fill colour is saved
        // here so it can be compared once the tick is set.
        int unticked = ((android.graphics.drawable.GradientDrawable) tick.getDrawable().getCurrent()).getColor().getDefaultColor();
        assertTrue(AppRun.clickText(screen, entry.getString(R.string.login_activity_read_over,
                entry.getString(R.string.user_agreement), entry.getString(R.string.user_privarte))));
        assertTrue(tick.isSelected());
        assertNotEquals(unticked, ((android.graphics.drawable.GradientDrawable) tick.getDrawable().getCurrent()).getColor().getDefaultColor());
        System.setProperty("stubs.phoneLoginToken", "token-13800138006");
        try {
            assertTrue(AppRun.clickText(screen, oneClick));
            Activity next = next(entry);
            // a number the server had not seen is a new account, which sets its password first
            assertTrue(AppRun.describe(next), next instanceof RegisterActivity);
        } finally {
            System.clearProperty("stubs.phoneLoginToken");
        }
        SpUtils2 sp = SpUtils2.getInstance("annular");
        assertTrue(sp.getBoolean("loginByPhone"));
        assertEquals("13800138006", sp.getString("domesticPhone"));
    }

    @Test
    public void emailCodeLoginNeedsAnEmailThenSignsItIn() {
        Activity entry = loginEntry();
        LoginBindingBase2 login = AppRun.binding(entry);
        login.privacyRow.performClick();
        Activity page = AppRun.tap(entry, login.loginFooter);
        assertTrue(page instanceof PhoneVerifyActivity);
        ActivityPhoneVerifyBinding verify = AppRun.binding(page);
        // An address with no @ in it. The check at 420 expects that no code was recorded for it.
        verify.etPhone.setText("lamp8.example.com");
        verify.getCodeLayout.performClick();
        AppRun.idle(500);
        assertNull(StubServer.lastCode("lamp8.example.com"));

        // With a well-formed address the code flow goes through, and the login type is saved as
        // "email".
        Activity next = SignIn.byPhone(page, "lamp8@example.com");
        assertTrue(AppRun.describe(next), next instanceof RegisterActivity);
        SpUtils2 sp = SpUtils2.getInstance("annular");
        assertEquals("email", sp.getString("domesticLoginType"));
        assertEquals("lamp8@example.com", sp.getString("domesticEmail"));
    }

    @Test
    public void passwordLoginSignsAnAccountWithAPasswordIn() {
        // First creates an account by code and sets lamp2024a as its password, then logs out, so
        // the password login at 447 and 452 has an account to match.
        Activity register = SignIn.byPhone(AppRun.launch(), "13800138011");
        Activity main = setPassword(register, "lamp2024a");
        assertTrue(AppRun.describe(main), main instanceof FusionMainActivity);
        Activity entry = logOut(AppRun.launch());
        assertTrue(AppRun.describe(entry), entry instanceof MainLoginActivity);

        Activity phone = SignIn.toPhoneLogin(entry);
        ViewGroup bar = ((ActivityPhoneVerifyBinding) AppRun.binding(phone)).topBar;
        assertTrue(AppRun.clickText(bar, phone.getString(R.string.login_change_by_password)));
        AppRun.idle(300);
        Activity page = AppRun.follow(phone);
        assertTrue(AppRun.describe(page), page instanceof LoginActivity);
        LoginBindingBase login = AppRun.binding(page);
        login.etAccount.setText("13800138011");
        login.etPassword.setText("lamp2024b");
        // Clears earlier toasts, so the wait at 448 ends on the reply to this attempt.
        ShadowToast.reset();
        login.tvLogin.performClick();
        AppRun.until(() -> AppRun.toast() != null);
        // lamp2024b differs from the saved lamp2024a, so the wrong-password message is expected.
        // The retry at 451 uses the correct password.
        assertEquals(page.getString(R.string.name_pwd_wrong), AppRun.toast());

        login.etPassword.setText("lamp2024a");
        login.tvLogin.performClick();
        Activity home = next(page);
        assertTrue(AppRun.describe(home), home instanceof FusionMainActivity);
        assertEquals("password", SpUtils2.getInstance("annular").getString("domesticLoginType"));
    }

    @Test
    public void firstCodeLoginSetsThePasswordThenGoesHome() {
        Activity register = SignIn.byPhone(AppRun.launch(), "13800138013");
        assertTrue(register instanceof RegisterActivity);
        RegisterBindingBase form = AppRun.binding(register);
        form.passwordEdit.setText("lamp2024a");
        // The two fields differ, yet the checks expect submit to stay enabled. The mismatch shows
        // up only as an error text after confirm is tapped.
        form.confirmPasswordEdit.setText("lamp2024x");
        assertTrue(form.submitButton.isEnabled());
        // the page shows its title and skip; submit is tapped by its label
        assertTrue(AppRun.texts(register).containsAll(java.util.List.of(register.getString(R.string.user_set_password), register.getString(R.string.user_ignore))));
        assertTrue(AppRun.clickText(register.getWindow().getDecorView(), register.getString(R.string.confirm)));
        AppRun.idle(300);
        assertEquals(register.getString(R.string.password_tips_password_not_equals), form.errorTipView.getText().toString());

        // Matching passwords lead home, and the password is saved under "PWD".
        Activity home = setPassword(register, "lamp2024a");
        assertTrue(AppRun.describe(home), home instanceof FusionMainActivity);
        assertEquals("lamp2024a", SpUtils2.getInstance("annular").getString("PWD"));
    }

    @Test
    public void guestModeOpensTheAppWithoutAnAccount() {
        Activity entry = loginEntry();
        Activity main = AppRun.tap(entry, ((LoginBindingBase2) AppRun.binding(entry)).topBar);
        assertTrue(AppRun.describe(main), main instanceof FusionMainActivity);
        AppRun.idle(1000);
        // Guest mode is expected to leave networkId at -1, with no cloud tip shown.
        assertEquals(-1, App.getInstance().networkId);
        assertNull(((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("CloudServiceTipDialog"));
        assertNotNull(App.getInstance().currentScene);
        // the cloud service asks a guest to log in first
        SignIn.mine(main).layoutFirst.performClick();
        AppRun.idle(300);
        assertNotNull(((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("LoginDialog"));
        // the next start goes straight to the app
        Activity again = AppRun.launch();
        assertTrue(again instanceof FusionMainActivity);
        // the Scene tab's assistant sends a guest to log in
        AiAssistantTest.bridge(AiAssistantTest.openAssistant(again)).appNeedLogin();
        AppRun.idle(300);
        Activity login = AppRun.follow(again);
        assertTrue(AppRun.describe(login), login instanceof MainLoginActivity);
    }

    @Test
    public void weChatLoginBindsAPhoneForANewWeChatUser() {
        Activity entry = loginEntry();
        LoginBindingBase2 login = AppRun.binding(entry);
        login.privacyRow.performClick();
        // without WeChat on the phone the app says so
        AppRun.finger(login.loginTitleGroup);
        AppRun.idle(300);
        assertEquals(entry.getString(R.string.wechat_not_installed), AppRun.toast());

        SignIn.installWeChat();
        AppRun.finger(login.loginTitleGroup);
        AppRun.idle(300);
        // The intent to WeChat is recorded on the application's shadow, not the activity's.
        Intent toWeChat = Shadows.shadowOf(entry.getApplication()).getNextStartedActivity();
        assertNotNull(toWeChat);
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());

        // Stands in for WeChat calling back into the app with this user id.
        Activity callback = SignIn.weChatAuthorizes(entry, "wx-user-9");
        assertTrue(AppRun.describe(callback), callback instanceof soldafen.nginx.annularlight.wxapi.WXEntryActivity);

        // a WeChat user the server has not seen binds a phone number first
        Activity bind = next(entry);
        assertTrue(AppRun.describe(bind), bind instanceof PhoneVerifyActivity);
        Activity done = SignIn.byPhone(bind, "13800138009");
        // Either screen is accepted, depending on whether the bound number already has a password.
        assertTrue(AppRun.describe(done), done instanceof RegisterActivity || done instanceof FusionMainActivity);
        SpUtils2 sp = SpUtils2.getInstance("annular");
        assertEquals("wechat", sp.getString("domesticLoginType"));
        assertEquals("13800138009", sp.getString("domesticPhone"));
    }

    @Test
    public void googleLoginSignsTheGoogleAccountIn() {
        Activity entry = loginEntry();
        LoginBindingBase2 login = AppRun.binding(entry);
        login.privacyRow.performClick();
        // no Google account on the phone: the sign-in fails and says so
        AppRun.finger(login.loginButton);
        AppRun.idle(1000);
        assertNotNull(AppRun.toast());
        // A failed Google sign-in starts no activity.
        assertNull(Shadows.shadowOf(entry.getApplication()).peekNextStartedActivity());

        // Adds a "com.google" account through the shadow AccountManager, so the second attempt
        // finds one and signs it in.
        Shadows.shadowOf(android.accounts.AccountManager.get(entry)).addAccount(
                new android.accounts.Account("lamp.user@gmail.example", "com.google"));
        AppRun.finger(login.loginButton);
        Activity main = next(entry);
        assertTrue(AppRun.describe(main), main instanceof FusionMainActivity);
        assertEquals("lamp.user@gmail.example", SpUtils2.getInstance("annular").getString("email"));
    }

    // ---- the ways there ----

    /** A fresh install through the guide and the agreement to the login entry. */
    private static Activity loginEntry() {
        // A fresh launch shows the guide. Agreeing to the terms then leads to the login entry.
        Activity screen = SignIn.pastGuide(AppRun.launch());
        screen = AppRun.tap(screen, screen.findViewById(R.id.btn_agree));
        assertTrue(AppRun.describe(screen), screen instanceof MainLoginActivity);
        return screen;
    }

    /** Types the same password twice on the password page and submits it. */
    private static Activity setPassword(Activity register, String password) {
        RegisterBindingBase form = AppRun.binding(register);
        form.passwordEdit.setText(password);
        form.confirmPasswordEdit.setText(password);
        assertTrue(AppRun.clickText(register.getWindow().getDecorView(), register.getString(R.string.confirm)));
        // Both fields hold the same text, so confirm goes past the mismatch check seen in
        // firstCodeLoginSetsThePasswordThenGoesHome.
        return next(register);
    }

    /** Past the cloud-service tip, Mine → settings → log out without the cloud service. */
    private static Activity logOut(Activity main) {
        // The cloud tip may or may not be showing at start. When it is, it is cancelled first,
        // since it covers the Mine page.
        Fragment tip = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("CloudServiceTipDialog");
        if (tip != null) {
            AppRun.clickText(tip.getView(), main.getString(R.string.cancel));
            AppRun.idle(1000);
        }
        Activity settings = AppRun.tap(main, SignIn.mine(main).layoutFourth);
        ((MineFragmentBinding) page(settings).binding).loginText.performClick();
        AppRun.idle(300);
        // The two dialogs come in this order: quit first, then the log-out-without-cloud dialog
        // that it brings up.
        assertTrue(clickInDialog(settings, "LogoutDialog", settings.getString(R.string.quit)));
        assertTrue(clickInDialog(settings, "LogoutWithoutCloudServiceDialog", settings.getString(R.string.logout)));
        return next(settings);
    }

    /**
     * Returns the first BaseFragment in the activity's fragment list, or throws with a description
     * of the screen when there is none.
     */
    private static BaseFragment<?, ?> page(Activity container) {
        for (Fragment f : ((FragmentActivity) container).getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseFragment) {
                return (BaseFragment<?, ?>) f;
            }
        }
        throw new IllegalStateException("no page: " + AppRun.describe(container));
    }

    /**
     * Each top-level fragment's child manager is searched first, then its parent manager, because
     * a dialog can be shown from either. The result is false when no dialog with this tag holds
     * the text.
     */
    private static boolean clickInDialog(Activity screen, String tag, String text) {
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            Fragment d = f.getChildFragmentManager().findFragmentByTag(tag);
            if (d == null) {
                d = f.getParentFragmentManager().findFragmentByTag(tag);
            }
            if (d instanceof DialogFragment
                    && AppRun.clickText(((DialogFragment) d).requireDialog().getWindow().getDecorView(), text)) {
                AppRun.idle(500);
                return true;
            }
        }
        return false;
    }

    /**
     * Same as JUnit's assertSame, but the failure message describes the screen that was reached
     * instead.
     */
    private static void assertSame(Activity expected, Activity actual) {
        org.junit.Assert.assertSame(AppRun.describe(actual), expected, actual);
    }

    /** Waits for the app's requests, then starts the screen that was started last. */
    private static Activity next(Activity from) {
        // The peek calls only check for an intent without taking it. Intents can be started from
        // the activity or from the application context, so both are checked.
        AppRun.until(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null
                || Shadows.shadowOf(from.getApplication()).peekNextStartedActivity() != null);
        // Takes the intent out of the queue, so a later call to next sees only newer starts.
        Intent intent = started(from);
        assertNotNull("nothing started from " + AppRun.describe(from), intent);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup runs the activity through its creation and resume, and the idle lets posted
            // work run before the screen is returned.
            Activity a = Robolectric.buildActivity(c, intent).setup().get();
            AppRun.idle(300);
            return a;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Intent started(Activity from) {
        // The activity's own queue is checked first, then the application's.
        Intent i = Shadows.shadowOf(from).getNextStartedActivity();
        return i != null ? i : Shadows.shadowOf(from.getApplication()).getNextStartedActivity();
    }
}
