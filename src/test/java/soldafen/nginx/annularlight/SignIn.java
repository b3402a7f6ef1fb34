package soldafen.nginx.annularlight;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import me.goldze.mvvmhabit.base.BaseActivity;
import soldafen.nginx.annularlight.activity.BannerActivity;
import soldafen.nginx.annularlight.activity.MainLoginActivity;
import soldafen.nginx.annularlight.activity.PhoneVerifyActivity;
import soldafen.nginx.annularlight.activity.StatementActivity;
import soldafen.nginx.annularlight.fragment.FusionMineFragment;
import stubs.server.StubServer;
import unnamed.ActivityFusionMainBinding;
import unnamed.ActivityPhoneVerifyBinding;
import unnamed.FragmentFusionMineBinding;
import unnamed.LoginBindingBase2;

/**
 * Signs a phone number in the way a user does: through the first-run guide and the agreement to
 * the login entry, then the phone login page (number, get code, the code from the server's log),
 * with a finger on each control of the login pages.
 */
public final class SignIn {
    private SignIn() {
    }

    /** From the screen a fresh install reaches; returns the screen the sign-in ends on. */
    public static Activity byPhone(Activity screen, String phone) {
        if (!(screen instanceof PhoneVerifyActivity)) {
            screen = toPhoneLogin(screen);
        }
        ActivityPhoneVerifyBinding verify = AppRun.binding(screen);
        verify.etPhone.setText(phone);
        String earlier = StubServer.lastCode(phone); // a number signed in before got a code then
        AppRun.finger(verify.getCodeLayout);
        String code = AppRun.until(() -> StubServer.lastCode(phone) != null && !StubServer.lastCode(phone).equals(earlier))
                ? StubServer.lastCode(phone) : null;
        if (code == null) {
            throw new IllegalStateException("no code was sent to " + phone);
        }
        AppRun.until(() -> verify.etCode.isShown());
        AppRun.finger(verify.flLoading);
        type(verify.etCode, code);
        Activity from = screen;
        AppRun.until(() -> org.robolectric.Shadows.shadowOf(from.getApplication()).peekNextStartedActivity() != null
                || org.robolectric.Shadows.shadowOf(from).peekNextStartedActivity() != null);
        return AppRun.follow(screen);
    }

    /** From the screen a fresh install reaches to the phone login page. */
    public static Activity toPhoneLogin(Activity screen) {
        screen = pastGuide(screen);
        if (screen instanceof StatementActivity) {
            screen = AppRun.tap(screen, screen.findViewById(R.id.btn_agree));
        }
        if (!(screen instanceof MainLoginActivity)) {
            throw new IllegalStateException("not at the login entry: " + screen);
        }
        LoginBindingBase2 login = AppRun.binding(screen);
        AppRun.finger(screen.findViewById(R.id.iv_read_over)); // the tick of the privacy row
        AppRun.finger(login.loginOptionsGroup);
        screen = AppRun.follow(screen);
        if (!(screen instanceof PhoneVerifyActivity)) {
            throw new IllegalStateException("phone login did not open: " + screen);
        }
        return screen;
    }

    /** Swipes the first-run guide to its last page and taps its button: the agreement. */
    public static Activity pastGuide(Activity screen) {
        if (screen instanceof BannerActivity) {
            // Swipes to the last guide page, whose button leads on.
            ViewPager pager = pagerIn(screen.findViewById(R.id.guide_banner));
            for (int i = 0; i < 5 && screen.findViewById(R.id.logout).getVisibility() != View.VISIBLE; i++) {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                AppRun.idle(300);
            }
            screen = AppRun.tap(screen, screen.findViewById(R.id.logout));
        }
        return screen;
    }

    private static ViewPager pagerIn(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager found = pagerIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void type(EditText field, String text) {
        field.setText(text);
        AppRun.idle(100);
    }

    /** Puts WeChat, signed as the WeChat SDK expects, on the simulated phone. */
    public static void installWeChat() {
        try {
            Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
            signature.setAccessible(true);
            android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
            weChat.packageName = "com.tencent.mm";
            weChat.applicationInfo = new android.content.pm.ApplicationInfo();
            weChat.applicationInfo.packageName = "com.tencent.mm";
            weChat.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature((String) signature.get(null))};
            org.robolectric.Shadows.shadowOf(App.getInstance().getPackageManager()).installPackage(weChat);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** WeChat answers the app's WXEntryActivity with an authorization code, as when the user allows it; returns that activity. */
    public static Activity weChatAuthorizes(Activity from, String code) {
        com.tencent.mm.opensdk.modelmsg.SendAuth.Resp resp = new com.tencent.mm.opensdk.modelmsg.SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = "example_wx_login";
        com.tencent.mm.opensdk.channel.MMessageActV2.Args answer = new com.tencent.mm.opensdk.channel.MMessageActV2.Args();
        answer.targetPkgName = from.getPackageName();
        answer.targetClassName = from.getPackageName() + ".wxapi.WXEntryActivity";
        answer.bundle = new android.os.Bundle();
        resp.toBundle(answer.bundle);
        answer.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        com.tencent.mm.opensdk.channel.MMessageActV2.send(from.getApplication(), answer);
        return AppRun.follow(from);
    }

    /** The Mine tab of the main screen. */
    static FragmentFusionMineBinding mine(Activity main) {
        ((ActivityFusionMainBinding) AppRun.binding(main)).navMine.performClick();
        AppRun.idle(500);
        FusionMineFragment mine = AppRun.find(main, FusionMineFragment.class);
        if (mine == null) {
            throw new IllegalStateException("no Mine tab: " + AppRun.describe(main));
        }
        return mine.binding;
    }
}
