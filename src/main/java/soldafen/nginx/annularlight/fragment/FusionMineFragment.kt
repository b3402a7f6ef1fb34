/*
 * Shows the account page: nickname or email, gender icon, avatar and cloud-service status, with
 * taps leading to profile editing, the settings page, web pages or a login prompt for guests.
 * initView fills the page from App's user object. It runs on every resume, whenever the view
 * model's refresh event emits true, and whenever the user object reports a change to one of three
 * binding ids. That user callback is registered in initData and removed in onDestroyView. A
 * back-press callback is added in onAttach and enabled only while the fragment is resumed and not
 * hidden; it turns back presses into a double-press exit. A switch reads and writes a stored
 * boolean preference.
 */
package soldafen.nginx.annularlight.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.Observable
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.activity.WebActivity
import soldafen.nginx.annularlight.viewmodel.FusionMineViewModel
import unnamed.AppManagerHolder
import unnamed.CommonDialog
import unnamed.FragmentFusionMineBinding
import unnamed.LanguageUtils
import unnamed.SpUtils2

class FusionMineFragment : PortraitBaseFragment<FragmentFusionMineBinding, FusionMineViewModel>() {

    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always show the toast.
     */
    private var exitTime = 0L

    /**
     * Checks run top to bottom and the first match wins, so the broad "contains" tests catch
     * variants: "zh-TW" gives "cn", "ja-JP" gives "jp" rather than "ja", and an unmatched value
     * such as "ko-KR" falls through to "en".
     */
    private fun getHelpUrl(): String {
        val lang = LanguageUtils.getLanguageLocal(requireContext())
        val langCode = when {
            lang.equals("zh-CN", ignoreCase = true) || lang.equals("zh-cn", ignoreCase = true) -> "cn"
            lang.contains("zh", ignoreCase = true) -> "cn"
            lang.equals("fr-FR", ignoreCase = true) || lang.equals("fr-fr", ignoreCase = true) || lang.contains("fr", ignoreCase = true) -> "fr"
            lang.equals("nl-NL", ignoreCase = true) || lang.equals("nl-nl", ignoreCase = true) || lang.contains("nl", ignoreCase = true) -> "nl"
            lang.equals("es-ES", ignoreCase = true) || lang.equals("es-es", ignoreCase = true) || lang.contains("es", ignoreCase = true) -> "es"
            lang.equals("it-IT", ignoreCase = true) || lang.equals("it_IT", ignoreCase = true) || lang.equals("it_it", ignoreCase = true) || lang.contains("it", ignoreCase = true) -> "it"
            lang.equals("ja-JP", ignoreCase = true) || lang.equals("ja-jp", ignoreCase = true) || lang.contains("ja", ignoreCase = true) -> "jp"
            lang.equals("de-DE", ignoreCase = true) || lang.equals("de-de", ignoreCase = true) || lang.contains("de", ignoreCase = true) -> "de"
            else -> "en"
        }
        return "https://app.vendor.example/appserver/Instructions/AppUseInstructions.html?lang=$langCode"
    }

    /**
     * Created disabled; only updateBackPressedCallbackEnabled and onPause change its state, so it
     * intercepts back presses only while this page is shown.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            // Example: a second press 1500 ms after the toast exits the app, while a press after
            // 2500 ms shows the toast again and restarts the window.
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastUtils.showShort(getString(R.string.exit_app))
                exitTime = System.currentTimeMillis()
            } else {
                App.getInstance().exit()
                AppManagerHolder.getAppManager().AppExit()
            }
        }
    }

    private val userPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // data-binding ids of the user properties shown on this page
            if (propertyId == 9 || propertyId == 16 || propertyId == 17) {
                // The user object can notify while this fragment is not attached, and initView
                // needs getString and the binding.
                if (isAdded) {
                    initView()
                }
            }
        }
    }

    /**
     * Guests get a login prompt from the avatar, status text and first row, and the edit icon
     * sends them to MineFragment. Signed-in users go to UserInfoFragment or
     * MyCouldServiceFragment. The second, third and fourth rows behave the same for everyone.
     */
    private fun initEvent() {
        binding.imageEdit.setOnClickListener {
            if (!App.getInstance().user.isGuestMode) {
                startContainerActivity(UserInfoFragment::class.java.canonicalName)
            } else {
                startContainerActivity(MineFragment::class.java.canonicalName)
            }
        }
        binding.avatarView.setOnClickListener {
            if (!App.getInstance().user.isGuestMode) {
                startContainerActivity(UserInfoFragment::class.java.canonicalName)
            } else {
                showLoginDialog()
            }
        }
        binding.textStatus.setOnClickListener {
            if (!App.getInstance().user.isGuestMode) {
                startContainerActivity(UserInfoFragment::class.java.canonicalName)
            } else {
                showLoginDialog()
            }
        }
        binding.layoutFourth.setOnClickListener {
            startContainerActivity(MineFragment::class.java.canonicalName)
        }
        binding.layoutThird.setOnClickListener {
            startWebActivity("https://www.vendor.example")
        }
        binding.layoutSecond.setOnClickListener {
            startWebActivity(getHelpUrl(), true)
        }
        binding.layoutFirst.setOnClickListener {
            if (!App.getInstance().user.isGuestMode) {
                startContainerActivity(MyCouldServiceFragment::class.java.canonicalName)
            } else {
                showLoginDialog()
            }
        }
        // Defaults to true when nothing is stored. The switch state is set before the listener is
        // attached, so this first assignment does not write back to the preference.
        binding.switchEnable.isChecked = SpUtils2.getInstance().getBoolean("ai_show_floating", true)
        binding.switchEnable.setOnCheckedChangeListener { _, isChecked ->
            SpUtils2.getInstance().put("ai_show_floating", isChecked)
        }
    }

    private fun initView() {
        // The guest branch hides the gender and edit icons and shows the placeholder avatar.
        if (App.getInstance().user.isGuestMode) {
            binding.imageSettings.visibility = View.GONE
            binding.imageEdit.visibility = View.GONE
            binding.textStatus.text = getString(R.string.tourist_mode)
            loadAvatar(null)
        } else {
            binding.imageEdit.visibility = View.VISIBLE
            binding.textStatus.visibility = View.VISIBLE
            // Nickname is preferred and email is the fallback when no nickname is set.
            if (App.getInstance().user != null && App.getInstance().user.nickName != null) {
                binding.textStatus.text = App.getInstance().user.nickName
            } else {
                binding.textStatus.text = App.getInstance().user.email
            }
            when {
                App.getInstance().user == null || App.getInstance().user.gender == null -> {
                    binding.imageSettings.visibility = View.GONE
                }
                App.getInstance().user.gender.equals("man") || App.getInstance().user.gender.equals("男") -> {
                    binding.imageSettings.visibility = View.VISIBLE
                    binding.imageSettings.setBackgroundResource(R.mipmap.icon_man)
                }
                App.getInstance().user.gender.equals("woman") || App.getInstance().user.gender.equals("女") -> {
                    binding.imageSettings.visibility = View.VISIBLE
                    binding.imageSettings.setBackgroundResource(R.mipmap.icon_woman)
                }
                else -> {
                    binding.imageSettings.visibility = View.GONE
                }
            }
            loadAvatar(App.getInstance().user.photoPath)
        }

        // guests always see the cloud service as disabled
        val isConnected = !App.getInstance().user.isGuestMode && App.getInstance().isOpenCloudService()
        binding.textName.text = if (isConnected) {
            getString(R.string.enable)
        } else {
            getString(R.string.disable)
        }
    }

    private fun loadAvatar(photoPath: String?) {
        // Paths of five characters or fewer count as missing. For example, "a.jpg" (exactly 5)
        // loads the placeholder, and so does null or an empty string.
        val path = if (!photoPath.isNullOrEmpty() && photoPath.length > 5) photoPath else null
        Glide.with(this)
            .load(path ?: R.mipmap.icon_avatar_placeholder)
            .placeholder(R.mipmap.icon_avatar_placeholder)
            .into(binding.avatarView)
    }

    /**
     * Only the positive button acts, by asking the view model to start login; cancel passes no
     * listener.
     */
    private fun showLoginDialog() {
        val dialog = CommonDialog()
        dialog.setTitle(resources.getString(R.string.notifyTitle))
        dialog.setMessageText(resources.getString(R.string.login_first))
        dialog.setOnNegativeButtonListener(resources.getString(R.string.cancel), null)
        dialog.setOnPositiveButtonListener(resources.getString(R.string.sure)) {
            viewModel.toLogin()
        }
        dialog.show(requireActivity().supportFragmentManager, "LoginDialog")
    }

    /**
     * When isInstructions is true, the bundle also carries a background color and an instructions
     * flag; other pages get only the URL.
     */
    private fun startWebActivity(url: String, isInstructions: Boolean = false) {
        val bundle = Bundle()
        bundle.putString("KEY_URL", url)
        if (isInstructions) {
            bundle.putInt("KEY_BACKGROUND_COLOR", resources.getColor(R.color.fusion_background_color, null))
            bundle.putBoolean("KEY_INSTRUCTIONS", true)
        }
        startActivity(WebActivity::class.java, bundle)
    }

    private fun updateBackPressedCallbackEnabled() {
        // Both conditions are needed: a hidden fragment can still be resumed, and it must not
        // swallow back presses meant for the visible page.
        backPressedCallback.isEnabled = isResumed && !isHidden
    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int = R.layout.fragment_fusion_mine

    override fun initData() {
        super.initData()
        // The matching removal happens in onDestroyView.
        App.getInstance().user.addOnPropertyChangedCallback(userPropertyChangedCallback)
        initEvent()
    }

    override fun initVariableId(): Int = 23

    override fun initViewObservable() {
        // Only a true value redraws; false or null are ignored.
        viewModel.mRefreshUserInfoEvent.observe(this) {
            if (it == true) {
                initView()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With this fragment as lifecycle owner, the callback is removed automatically when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onDestroyView() {
        App.getInstance().user.removeOnPropertyChangedCallback(userPropertyChangedCallback)
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        updateBackPressedCallbackEnabled()
    }

    override fun onPause() {
        // The callback is disabled before super.onPause so back presses during pause are not
        // caught here; onResume turns it back on.
        backPressedCallback.isEnabled = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        updateBackPressedCallbackEnabled()
        // The page is drawn first from the user data already held in App, and then fresh user info
        // is requested from the view model.
        initView()
        viewModel.getUserInfo()
    }
}
