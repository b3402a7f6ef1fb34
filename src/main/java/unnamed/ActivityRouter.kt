package unnamed

import android.content.Context
import android.content.Intent
import soldafen.nginx.annularlight.activity.BannerActivity
import soldafen.nginx.annularlight.activity.MainLoginActivity

/**
 * Where the app goes when nobody is signed in: the first-run guide until the agreement has been
 * accepted (SP "banner", key "isFirst"), then the login entry.
 */
object ActivityRouter {

    @JvmStatic
    fun loginEntryActivityClass(): Class<*> = MainLoginActivity::class.java

    @JvmStatic
    fun createIntent(context: Context): Intent {
        val isFirst = SpUtils2.getInstance("banner").getBoolean("isFirst", true)
        return Intent(context, if (isFirst) BannerActivity::class.java else loginEntryActivityClass())
    }
}
