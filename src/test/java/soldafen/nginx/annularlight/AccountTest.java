/*
 * Drives the app's account screens end to end under Robolectric. Each test signs a fresh phone
 * account in, moves from screen to screen by clicking views held in data bindings, and checks
 * texts, toasts and the codes StubServer recorded. Robolectric records activity starts instead of
 * performing them. So next waits until an intent has been started, then builds that activity from
 * it. The helpers at the bottom build the common paths: signedIn, accountPage, logOut and
 * passwordLoginPage.
 */
package soldafen.nginx.annularlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import me.goldze.mvvmhabit.base.BaseFragment;
import soldafen.nginx.annularlight.activity.ForgotPasswordActivity;
import soldafen.nginx.annularlight.activity.FusionMainActivity;
import soldafen.nginx.annularlight.activity.LoginActivity;
import soldafen.nginx.annularlight.activity.MainLoginActivity;
import soldafen.nginx.annularlight.activity.PasswordEditActivity;
import soldafen.nginx.annularlight.activity.PhoneVerifyActivity;
import soldafen.nginx.annularlight.activity.SimpleVerifyActivity;
import soldafen.nginx.annularlight.fragment.AccountSettingFragment;
import stubs.server.StubServer;
import unnamed.ActivityChangePasswordBinding;
import unnamed.ActivityPhoneVerifyBinding;
import unnamed.ActivitySimpleVerifyBinding;
import unnamed.AppManagerHolder;
import unnamed.ForgotPasswordActivityBinding;
import unnamed.ForgotPasswordNewPasswordActivityBinding;
import unnamed.ForgotPasswordVerifyActivityBinding;
import unnamed.LoginBindingBase;
import unnamed.MineFragmentBinding;
import unnamed.UserInfoBinding;

/** Passwords, bindings, profile, log-off and log-out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void freshInstall() {
        // JUnit runs this before each test method, so AppRun.startStandIns is called once per
        // test.
        AppRun.startStandIns();
    }

    /** A forgotten password is reset by a phone code, and the new one signs in. */
    @Test
    public void forgottenPasswordIsResetByCodeAndSignsIn() {
        // Signing in first creates the account; logging out then leaves the app at the login
        // entry, where the reset flow begins.
        Activity entry = logOut(signedIn("13800138115"));
        Activity login = passwordLoginPage(entry);
        Activity forgot = AppRun.tap(login, ((LoginBindingBase) AppRun.binding(login)).tvForgotPassword);
        assertTrue(AppRun.describe(forgot), forgot instanceof ForgotPasswordActivity);
        ForgotPasswordActivityBinding f = AppRun.binding(forgot);
        // the page is titled, and "Get code" shows once: on its button
        List<String> words = AppRun.texts(forgot);
        assertTrue(words.toString(), words.contains(forgot.getString(R.string.forgot_password_title)));
        // Exactly one: the get-code string must appear on the button and nowhere else on the page,
        // not even beside the title.
        assertEquals(words.toString(), 1, Collections.frequency(words, forgot.getString(R.string.forgot_password_get_code)));
        // a number with no account gets no code
        f.accountInput.setText("13900139115");
        f.getCodeButton.performClick();
        // until polls, because the toast only shows once the request has been answered.
        AppRun.until(() -> AppRun.toast() != null);
        assertEquals(forgot.getString(R.string.forgot_password_account_not_registered), AppRun.toast());
        assertNull(StubServer.lastCode("13900139115"));

        f.accountInput.setText("13800138115");
        f.getCodeButton.performClick();
        // an edit while the code is on its way leaves the number it was sent to
        f.accountInput.setText("1380013811");
        Activity verify = next(forgot);
        ForgotPasswordVerifyActivityBinding v = AppRun.binding(verify);
        // the bar holds the title; the code-sent line names the number once
        assertEquals(Arrays.asList(verify.getString(R.string.forgot_password_title), "Code sent to phone\n+86 13800138115"),
                AppRun.texts(verify).subList(0, 2));
        // No button is pressed: next expects the typed code alone to start the reset page.
        v.codeInput.setText(StubServer.lastCode("13800138115"));
        Activity reset = next(verify);
        ForgotPasswordNewPasswordActivityBinding n = AppRun.binding(reset);
        n.newPasswordInput.setText("Light2024");
        n.confirmPasswordInput.setText("Light2024");
        n.nextButton.performClick();
        Activity back = next(reset);
        assertTrue(AppRun.describe(back), back instanceof LoginActivity);
        LoginBindingBase l = AppRun.binding(back);
        // The login page comes back filled in with the account whose password was reset.
        assertEquals("13800138115", l.etAccount.getText().toString());
        l.etPassword.setText("Light2024");
        l.tvLogin.performClick();
        // Reaching FusionMainActivity proves the new password signs in.
        assertTrue(next(back) instanceof FusionMainActivity);
    }

    /** The password is changed from the account page by a phone code; the new one signs in. */
    @Test
    public void passwordIsChangedWhileSignedIn() {
        Activity account = accountPage(signedIn("13800138116"));
        Activity verify = AppRun.tap(account, row(account, "modifyPasswordLayout"));
        assertTrue(AppRun.describe(verify), verify instanceof SimpleVerifyActivity);
        ActivitySimpleVerifyBinding s = AppRun.binding(verify);
        // The click is only tried once the get-code button is enabled.
        AppRun.until(() -> s.btnGetCode.isEnabled());
        // the page's "Get code" sends a code and shows the code panel with its countdown
        assertTrue(AppRun.clickText(s.layoutIdentity, verify.getString(R.string.phone_verify_get_code)));
        assertTrue(AppRun.until(() -> s.layoutCodeInput.isShown()));
        assertFalse(s.layoutIdentity.isShown());
        // The pattern accepts any number of seconds, so the exact moment of the check does not
        // matter.
        assertTrue(s.tvTimer.getText().toString(), s.tvTimer.getText().toString().matches("Resend in \\d+ s"));
        assertFalse(s.tvResend.isEnabled());
        s.etVerifyCode.setText(StubServer.lastCode("13800138116"));
        Activity edit = next(verify);
        assertTrue(AppRun.describe(edit), edit instanceof PasswordEditActivity);
        ActivityChangePasswordBinding p = AppRun.binding(edit);
        // the two fields must agree
        p.passwordEdit.setText("Night2024");
        p.confirmPasswordEdit.setText("Night2025");
        p.submitText.performClick();
        AppRun.idle(300);
        assertEquals(edit.getString(R.string.pwds_uni), p.hintText.getText().toString());

        // Now both entries match, and the submit must leave the page.
        p.confirmPasswordEdit.setText("Night2024");
        p.submitText.performClick();
        Activity entry = next(edit);
        // After the change the app sends the user to the login entry, so the new password has to
        // be typed to sign in again.
        assertTrue(AppRun.describe(entry), entry instanceof MainLoginActivity);
        Activity login = passwordLoginPage(entry);
        LoginBindingBase l = AppRun.binding(login);
        l.etAccount.setText("13800138116");
        l.etPassword.setText("Night2024");
        l.tvLogin.performClick();
        assertTrue(next(login) instanceof FusionMainActivity);
    }

    /** An email is bound to a phone account by a code, and the account page shows it. */
    @Test
    public void emailIsBoundByCode() {
        // main is kept because the account page is opened from it twice.
        Activity main = signedIn("13800138117");
        Activity account = accountPage(main);
        Activity bind = AppRun.tap(account, row(account, "emailBindLayout"));
        assertTrue(AppRun.describe(bind), bind instanceof PhoneVerifyActivity);
        ActivityPhoneVerifyBinding v = AppRun.binding(bind);
        // This page's phone field takes the email address for the email binding.
        v.etPhone.setText("lamp@example.com");
        v.getCodeLayout.performClick();
        // Waits both for the server to record a code and for the code field to show, so the wrong
        // code is typed into a visible field.
        AppRun.until(() -> StubServer.lastCode("lamp@example.com") != null && v.etCode.isShown());
        // a wrong code binds nothing
        v.etCode.setText("000000".equals(StubServer.lastCode("lamp@example.com")) ? "111111" : "000000");
        AppRun.until(() -> AppRun.toast() != null);
        assertEquals(bind.getString(R.string.third_party_bind_invalid_code), AppRun.toast());

        // Typing the right code binds with no further click; the success text then appears.
        v.etCode.setText(StubServer.lastCode("lamp@example.com"));
        AppRun.until(() -> AppRun.texts(bind).contains(bind.getString(R.string.third_party_bind_success)));
        // a new account page loads the contacts from the server
        Activity again = accountPage(main);
        // The page masks the address: "lamp" keeps its first two letters, four stars replace the
        // rest, and the domain stays.
        assertTrue(AppRun.until(() -> AppRun.texts(again).contains("la****@example.com")));
    }

    /** Log out without the cloud service: the login entry opens and a new start stays there. */
    @Test
    public void logOutLeadsToTheLoginEntry() {
        Activity entry = logOut(signedIn("13800138121"));
        assertTrue(AppRun.describe(entry), entry instanceof MainLoginActivity);
        // Either guest mode or no token counts as logged out.
        assertTrue(App.getInstance().user.isGuestMode() || App.getInstance().getToken() == null);
        // A fresh launch must land on the login entry too, so the logged-out state outlives a
        // restart.
        assertTrue(AppRun.launch() instanceof MainLoginActivity);
    }

    /** Nickname, gender and job are edited, stored by the server and shown again. */
    @Test
    public void profileIsEditedAndKept() {
        Activity main = signedIn("13800138122");
        // The avatar on the mine page opens the user info page.
        Activity info = AppRun.tap(main, SignIn.mine(main).avatarView);
        UserInfoBinding u = fragmentBinding(info);
        Fragment page = page(info);
        u.llNickname.performClick();
        AppRun.idle(300);
        // The rename dialog is shown by the page fragment, so it is found in that fragment's child
        // manager by its tag.
        DialogFragment rename = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("RenameAccountDialog");
        EditText name = rename.requireDialog().findViewById(R.id.et_account_name);
        // a blank name is not taken
        name.setText("   ");
        rename.requireDialog().findViewById(R.id.yes).performClick();
        AppRun.idle(300);
        assertTrue(rename.isAdded());
        name.setText("Studio Lamp");
        rename.requireDialog().findViewById(R.id.yes).performClick();
        AppRun.idle(300);
        u.llGander.performClick();
        // Row 1 of the gender list; the reload below expects it to read R.string.woman.
        pick(1);
        u.llJob.performClick();
        // Row 2 of the job list. Its label is read from the page afterwards, so the test does not
        // fix the job's text.
        pick(2);
        Lights.settle(1000);
        String job = u.tvJob.getText().toString();
        assertEquals("Studio Lamp", u.tvNickname.getText().toString());

        // a new page loads the profile from the server
        Activity again = AppRun.tap(main, SignIn.mine(main).avatarView);
        UserInfoBinding w = fragmentBinding(again);
        // The new page fills its fields once the profile has loaded, so the nickname is polled
        // for.
        AppRun.until(() -> "Studio Lamp".contentEquals(w.tvNickname.getText()));
        assertEquals(again.getString(R.string.woman), w.tvGander.getText().toString());
        assertEquals(job, w.tvJob.getText().toString());
    }

    /** WeChat is bound by its authorization, then unbound after the confirmation. */
    @Test
    public void weChatIsBoundThenUnbound() {
        Activity main = signedIn("13800138118");
        Activity account = accountPage(main);
        View weChat = ((unnamed.AccountSettingBinding) fragmentBinding(account)).rlContainer;
        // without WeChat on the phone nothing is bound
        weChat.performClick();
        AppRun.idle(300);
        assertEquals(account.getString(R.string.wechat_not_installed), AppRun.toast());

        SignIn.installWeChat();
        weChat.performClick();
        AppRun.idle(300);
        // Once installed, the click starts an activity in WeChat's package; the application shadow
        // is where Robolectric records that start.
        assertEquals("com.tencent.mm", Shadows.shadowOf(account.getApplication()).getNextStartedActivity().getComponent().getPackageName());
        SignIn.weChatAuthorizes(account, "wx-user-18");
        // After the authorization the row's text turns to R.string.account_bound.
        assertTrue(AppRun.until(() -> AppRun.texts(account).contains(account.getString(R.string.account_bound))));
        // the page reloads the account from the server first
        Lights.settle(1500);
        weChat.performClick();
        AppRun.idle(300);
        // Unbinding asks first: confirm is clicked in WechatUnbindConfirmDialog, and then the row
        // must return to R.string.account_go_bind.
        assertTrue(clickInDialog(account, "WechatUnbindConfirmDialog", account.getString(R.string.confirm)));
        assertTrue(AppRun.until(() -> AppRun.texts(account).contains(account.getString(R.string.account_go_bind))));
        assertEquals(account.getString(R.string.wechat_unbind_success), AppRun.toast());
    }

    /** A gallery picture becomes the avatar: uploaded, and the profile points at it. */
    @Test
    public void avatarIsTakenFromTheGallery() throws Exception {
        // A real 64 by 64 PNG is written to a temp file, so the gallery result points at a file
        // that decodes as an image.
        java.io.File picture = java.io.File.createTempFile("portrait", ".png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity main = signedIn("13800138123");
        Activity info = AppRun.tap(main, SignIn.mine(main).avatarView);
        Activity pic = AppRun.tap(info, ((UserInfoBinding) fragmentBinding(info)).ivUserPhoto);
        unnamed.PicFragmentBinding page = fragmentBinding(pic);
        // the page shows its title, back and the button that offers the photo sources
        assertTrue(AppRun.texts(pic).contains(pic.getString(R.string.menu_update_pic)));
        assertNotNull(page.backgroundImage.getDrawable());
        assertNotNull(page.previewImage.getDrawable());
        page.previewImage.performClick();
        AppRun.idle(300);
        // The photo sources open in a PopupWindow, taken as the latest one Robolectric recorded.
        android.widget.PopupWindow sheet = Shadows.shadowOf(pic.getApplication()).getLatestPopupWindow();
        assertTrue(AppRun.clickText(sheet.getContentView(), pic.getString(R.string.scene_select_photo)));
        // Choosing the gallery starts ACTION_GET_CONTENT for a result; the test answers with
        // RESULT_OK and the file's Uri.
        org.robolectric.shadows.ShadowActivity.IntentForResult album = Shadows.shadowOf(pic).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        Shadows.shadowOf(pic).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        // The upload is done once the user's photo path lies under the server's upload prefix.
        // String.valueOf turns a null path into "null", so the poll does not throw while it waits.
        assertTrue(AppRun.until(() -> String.valueOf(App.getInstance().user.getPhotoPath()).startsWith("https://community.example/storage/uploads/")));
    }

    /** The account is logged off after a code to its phone, and the app goes to the login entry. */
    @Test
    public void accountIsLoggedOffByCode() {
        Activity main = signedIn("13800138120");
        Activity account = accountPage(main);
        // The logoutLayout row opens the log-off prompt.
        Activity prompt = AppRun.tap(account, row(account, "logoutLayout"));
        // the log-off page is titled
        assertTrue(AppRun.describe(prompt), AppRun.texts(prompt).contains(prompt.getString(R.string.logout_account)));
        // and explains what the deletion removes
        assertTrue(AppRun.describe(prompt), AppRun.texts(prompt).contains(prompt.getString(R.string.logout_prompt_data_answer)));
        // The prompt's confirm moves on to identity verification.
        Activity verify = AppRun.tap(prompt, ((unnamed.LogoutPromtBinding) fragmentBinding(prompt)).tvConfirm);
        unnamed.ViewDataBindingBase4 v = fragmentBinding(verify);
        // the bar holds the back image and the page's title
        assertEquals(Arrays.asList(verify.getString(R.string.identity_verification)), AppRun.textsUnder(v.topBar));
        v.startVerificationButton.performClick();
        AppRun.idle(500);
        // The code request comes after the start button and a 500 ms idle, which gives the page
        // time to show the get-code button.
        v.getVerifyCodeButton.performClick();
        // the code is typed once the page shows its code panel
        AppRun.until(() -> StubServer.lastCode("13800138120") != null && v.codeInputGroup.getVisibility() == View.VISIBLE);
        // the panel's last line scrolls into a finger's reach
        AppRun.finger(v.notReceivedContentText);
        // Typing the code lets the check run; settle gives it time to start the confirm page.
        v.editCode.setText(StubServer.lastCode("13800138120"));
        Lights.settle(2000);
        Activity confirm = next(verify);
        ((unnamed.VerifyConfirmBinding) fragmentBinding(confirm)).confirmButton.performClick();
        AppRun.idle(500);
        // The final confirmation is a dialog; only after it does the app leave for the login
        // entry.
        assertTrue(clickInDialog(confirm, "AccountLogoffConfirmDialog", confirm.getString(R.string.confirm)));
        Lights.settle(2000);
        Activity entry = next(confirm);
        assertTrue(AppRun.describe(entry), entry instanceof MainLoginActivity);
        // A fresh launch must stay on the login entry, since the account no longer exists.
        assertTrue(AppRun.launch() instanceof MainLoginActivity);
    }

    // ---- the ways there ----

    /** Signs a new phone account in and returns the main screen past the cloud-service tip. */
    static Activity signedIn(String phone) {
        // The first launch shows the sign-in path; once signed in, the second launch must open the
        // main screen.
        SignIn.byPhone(AppRun.launch(), phone);
        Activity main = AppRun.launch();
        assertTrue(AppRun.describe(main), main instanceof FusionMainActivity);
        // The cloud-service tip may or may not show; when it does, cancel dismisses it and a 1000
        // ms idle lets it close.
        Fragment tip = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("CloudServiceTipDialog");
        if (tip != null) {
            AppRun.clickText(tip.getView(), main.getString(R.string.cancel));
            AppRun.idle(1000);
        }
        return main;
    }

    /** Mine → settings → the account page, with the account loaded from the server. */
    static Activity accountPage(Activity main) {
        // layoutFourth on the mine page opens settings.
        Activity settings = AppRun.tap(main, SignIn.mine(main).layoutFourth);
        // The phone text on settings opens the account page.
        Activity account = AppRun.tap(settings, ((MineFragmentBinding) fragmentBinding(settings)).phoneText);
        assertTrue(AppRun.describe(account), page(account) instanceof AccountSettingFragment);
        // Any text containing "****" is taken as the masked contact, a sign that the account has
        // loaded from the server.
        AppRun.until(() -> AppRun.texts(account).stream().anyMatch(t -> t.contains("****")));
        Lights.settle(1000);
        return account;
    }

    /** Mine → settings → log out, quit, and log out without turning the cloud service on. */
    static Activity logOut(Activity main) {
        Activity settings = AppRun.tap(main, SignIn.mine(main).layoutFourth);
        ((MineFragmentBinding) fragmentBinding(settings)).loginText.performClick();
        AppRun.idle(300);
        // Two dialogs in turn: first quit in LogoutDialog, then logout in
        // LogoutWithoutCloudServiceDialog, which is only looked for after the first click.
        assertTrue(clickInDialog(settings, "LogoutDialog", settings.getString(R.string.quit)));
        assertTrue(clickInDialog(settings, "LogoutWithoutCloudServiceDialog", settings.getString(R.string.logout)));
        // next returns the screen the log-out started, the login entry.
        return next(settings);
    }

    /** From the login entry through the phone page's "password login" to LoginActivity. */
    static Activity passwordLoginPage(Activity entry) {
        Activity phone = SignIn.toPhoneLogin(entry);
        ViewGroup bar = ((ActivityPhoneVerifyBinding) AppRun.binding(phone)).topBar;
        // Child 2 of the phone page's bar is the password-login control. The index depends on the
        // bar's child order, so reordering the bar breaks this path.
        Activity login = AppRun.tap(phone, bar.getChildAt(2));
        assertTrue(AppRun.describe(login), login instanceof LoginActivity);
        return login;
    }

    /** A row of the account page: the binding holds the rows, which have no ids, in private fields. */
    static View row(Activity account, String name) {
        try {
            // The field is looked up on the binding's runtime class, because getDeclaredField only
            // sees fields declared by that exact class.
            java.lang.reflect.Field f = fragmentBinding(account).getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (View) f.get(fragmentBinding(account));
        } catch (ReflectiveOperationException e) {
            // A missing field becomes an unchecked exception that carries the cause, so the test
            // fails at this point.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Looks for the dialog tagged tag beside or under each fragment of the screen, and clicks text
     * in it. Returns true at the first dialog where the click lands, and false if there is none,
     * so callers assert on the result.
     */
    static boolean clickInDialog(Activity screen, String tag, String text) {
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            // The parent manager finds a dialog shown beside the fragment; the child manager,
            // tried next, finds one shown by the fragment itself.
            Fragment d = f.getParentFragmentManager().findFragmentByTag(tag);
            if (d == null) {
                d = f.getChildFragmentManager().findFragmentByTag(tag);
            }
            // The dialog's decor view is searched, so text anywhere in its window can be clicked.
            if (d instanceof DialogFragment && AppRun.clickText(((DialogFragment) d).requireDialog().getWindow().getDecorView(), text)) {
                // The 500 ms idle lets the click take effect before the caller goes on.
                AppRun.idle(500);
                return true;
            }
        }
        return false;
    }

    /** Taps a row of the open list dialog. */
    static void pick(int row) {
        AppRun.idle(300);
        // The latest dialog Robolectric saw is taken as the list, so pick must follow the click
        // that opened it.
        Dialog d = ShadowDialog.getLatestDialog();
        ListView l = findList(d.getWindow().getDecorView());
        // getChildAt counts visible children, so it matches position row only while the list shows
        // from its first row; the item's position and id are passed as a real tap would report
        // them.
        l.performItemClick(l.getChildAt(row), row, l.getItemIdAtPosition(row));
        AppRun.idle(300);
    }

    /**
     * Searches depth-first in child order and returns the first ListView it finds, or null if
     * there is none.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    /**
     * The first BaseFragment in the activity's manager is taken as the screen's page; if there is
     * none, it throws with a description of the screen.
     */
    static Fragment page(Activity container) {
        for (Fragment f : ((FragmentActivity) container).getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseFragment) {
                return f;
            }
        }
        throw new IllegalStateException("no page: " + AppRun.describe(container));
    }

    @SuppressWarnings("unchecked")
    static <B> B fragmentBinding(Activity container) {
        // The unchecked cast trusts the caller's expected type B, so a wrong type fails with a
        // ClassCastException where the caller assigns the result.
        return (B) ((BaseFragment<?, ?>) page(container)).binding;
    }

    /** Waits for the app's requests, then starts the screen that any activity started last. */
    static Activity next(Activity from) {
        // The peek leaves the intent queued, so polling does not consume it; the next line then
        // takes it, so a later call cannot see it again.
        AppRun.until(() -> started(from, true) != null);
        Intent intent = started(from, false);
        // The message includes the current toast and token, to show why nothing was started.
        assertNotNull("nothing started from " + AppRun.describe(from) + " toast: " + AppRun.toast() + " token: " + App.getInstance().getToken(), intent);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup takes the activity through its start-up lifecycle until it is visible.
            Activity a = Robolectric.buildActivity(c, intent).setup().get();
            AppRun.idle(300);
            return a;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Checks three places in order: the from activity, the application, and the app manager's
     * current activity; the first intent found wins, and null means none was started.
     */
    private static Intent started(Activity from, boolean peek) {
        // currentActivity is only read when isActivity reports true; otherwise the third place is
        // skipped.
        Activity top = AppManagerHolder.getAppManager().isActivity() ? AppManagerHolder.getAppManager().currentActivity() : null;
        for (Object o : new Object[]{from, from.getApplication(), top}) {
            if (o != null) {
                // Activity and Application have different shadows, but both are
                // ShadowContextWrapper, so one loop can read them all.
                org.robolectric.shadows.ShadowContextWrapper s = o instanceof Activity
                        ? Shadows.shadowOf((Activity) o) : Shadows.shadowOf((android.app.Application) o);
                Intent i = peek ? s.peekNextStartedActivity() : s.getNextStartedActivity();
                if (i != null) {
                    return i;
                }
            }
        }
        return null;
    }

    /** In the rename dialog a finger on the clear icon at the field's right end empties the name. */
    @Test
    public void renameDialogClearIconEmptiesTheName() {
        Activity main = signedIn("13800138124");
        Activity info = AppRun.tap(main, SignIn.mine(main).avatarView);
        ((UserInfoBinding) fragmentBinding(info)).llNickname.performClick();
        AppRun.idle(300);
        DialogFragment rename = (DialogFragment) page(info).getChildFragmentManager().findFragmentByTag("RenameAccountDialog");
        EditText name = rename.requireDialog().findViewById(R.id.et_account_name);
        name.setText("Studio Lamp");
        AppRun.idle(300);
        // Index 2 of the compound drawables is the right-hand one, where the clear icon sits.
        android.graphics.drawable.Drawable clear = name.getCompoundDrawables()[2];
        assertNotNull(clear);
        int[] at = new int[2];
        name.getLocationInWindow(at);
        // Aims at the icon's centre. For example, with the field at window x 100, width 600, right
        // padding 20 and an icon 40 wide: 100 + 600 − 20 − 20 = 660.
        float x = at[0] + name.getWidth() - name.getPaddingRight() - clear.getBounds().width() / 2f;
        float y = at[1] + name.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            // The events go to the root view in window coordinates, so the touch passes through
            // normal dispatch down to the field. Both events share down time t and event time t +
            // 50.
            name.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, action, x, y, 0));
        }
        AppRun.idle(300);
        assertEquals("", name.getText().toString());
        // Once the text is empty, the field drops its clear icon.
        assertNull(name.getCompoundDrawables()[2]);
    }
}
