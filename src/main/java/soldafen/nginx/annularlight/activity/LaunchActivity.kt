/*
 * Acts as the cold-start splash screen. It initialises the application object if needed and
 * applies the saved language, then routes to the next screen after two seconds. A non-zero
 * networkId or a phone login session on App leads to FusionMainActivity; otherwise the intent
 * built by ActivityRouter is started. The delayed route is posted on the main looper and cleared
 * in onDestroy, so it cannot start a screen after this activity has been destroyed.
 */
package soldafen.nginx.annularlight.activity

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import android.content.Intent
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import unnamed.ActivityRouter
import unnamed.LanguageUtils
import unnamed.LocaleSettings
import unnamed.SplashScreenHelper
import unnamed.SpUtils2

/**
 * 启动页面
 */
class LaunchActivity : AppCompatActivity() {
    var dm: DisplayMetrics? = null
    var config: Configuration? = null
    private val handler = Handler(Looper.getMainLooper())

    var strsKey = "language"
    /**
     * Calls finish right after starting the next screen, which keeps the splash out of the back
     * stack.
     */
    private fun startAnotherActivity() {

        val spUtils = SpUtils2.getInstance("banner")
        val isFirst = spUtils.getBoolean("isFirst", true)
        val isPhone = App.getInstance().isPhoneLoginSession
        // Either condition alone is enough; for example, networkId 0 with a phone session still
        // opens the main screen.
        if (App.getInstance() != null && (App.getInstance().networkId != 0 || isPhone)) {
            startActivity(Intent(this@LaunchActivity, FusionMainActivity::class.java))
        } else {
            startActivity(ActivityRouter.createIntent(this@LaunchActivity))
        }
        finish()
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        Log.e("Configuration", "applyOverrideConfiguration---->")
        // Replaces the override configuration's locale with the one held by LocaleSettings before
        // the base class applies it; a null configuration passes through unchanged.
        overrideConfiguration?.setLocale(LocaleSettings.instance.setLocale)
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        SplashScreenHelper.installSplashScreen(this)
        super.onCreate(savedInstanceState)
        if (!App.getInstance().isAppInit) {
            //如果应用程序未初始化,初始化应用程序
            App.getInstance().init(application)
        }

        //设置显示的布局
        setContentView(R.layout.activity_launch)
        LanguageUtils.changeAppLanguage(this)
        // A fixed 2000 ms wait, no matter how long initialisation took.
        handler.postDelayed({ startAnotherActivity() }, 2000)
    }

    override fun onDestroy() {
        // A null token removes every pending callback and message on this handler, including the
        // delayed route.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
