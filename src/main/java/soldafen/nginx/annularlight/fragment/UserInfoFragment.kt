/*
 * Shows and edits the signed-in user's profile screen. refreshUserInfoView copies the app-wide
 * user into the binding, its labels and the view model's gender, country, job and nickname fields;
 * it runs on resume and when the view model's save or refresh events arrive. The gender, country,
 * job and nickname dialogs set the label and view model field at once, then call updateUserInfo
 * with only the changed value. initData sets up the status bar and then wires every click handler
 * through initEvent.
 */
package soldafen.nginx.annularlight.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.viewmodel.UserInfoViewModel
import unnamed.CommonDialog
import unnamed.LanguagePickerDialog
import unnamed.RenameAccountDialog
import unnamed.StatusBarInsets
import unnamed.UserInfoBinding
import unnamed.ViewClickUtils

class UserInfoFragment : PortraitBaseFragment<UserInfoBinding, UserInfoViewModel>() {
    /**
     * Keeps the job entry enabled at full opacity and hides the extra entry and its hint;
     * initEvent calls it before attaching listeners.
     */
    private fun applyProfileCapabilityState() {
        binding.llJob.isEnabled = true
        binding.llJob.alpha = 1f
        binding.extraEntry.visibility = View.GONE
        binding.extraHint.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // The cached user is drawn first so the screen is filled while the view model reloads.
        refreshUserInfoView()
        viewModel.loadUserInfo()
    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): Int = soldafen.nginx.annularlight.R.layout.fragment_user_info

    override fun initVariableId(): Int = 23

    override fun initData() {
        // With no attached activity, the translucent status bar step is skipped, but the toolbar
        // margin is still applied.
        activity?.let { StatusBarInsets.setStatusBarTranslucent(it) }
        StatusBarInsets.setStatusBarMarginAndHeight(
            binding.toolbar,
            10f,
            App.getInstance().mApplication
        )
        initEvent()
    }

    override fun initViewObservable() {
        viewModel.mShowNoNetworkEvent.observe(this, LambdaObserver<Boolean?> { v ->
            if (v == true) {
                showNoNetworkDialog()
            }
        })
        viewModel.mSaveInfoResultEvent.observe(this, LambdaObserver<Boolean?> { v ->
            refreshUserInfoView()
        })
        viewModel.mRefreshUserInfoEvent.observe(this, LambdaObserver<Boolean?> { v ->
            if (v == true) {
                refreshUserInfoView()
            }
        })
    }


    /**
     * Case-insensitive match against English tags, the upper-case MALE/FEMALE forms or the
     * localized word; for example "Male" gives "man", while null or any unmatched text gives
     * "other".
     */
    private fun normalizeGenderTag(gender: String?): String {
        return when {
            gender.equals("man", ignoreCase = true) ||
                    gender.equals("MALE", ignoreCase = true) ||
                    getString(soldafen.nginx.annularlight.R.string.man).equals(gender, ignoreCase = true) -> "man"

            gender.equals("woman", ignoreCase = true) ||
                    gender.equals("FEMALE", ignoreCase = true) ||
                    getString(soldafen.nginx.annularlight.R.string.woman).equals(gender, ignoreCase = true) -> "woman"

            else -> "other"
        }
    }

    private fun refreshUserInfoView() {
        val user = App.getInstance().user
        binding.setUser(user)

        val gander = user.gender
        val nickName = user.nickName
        val countryId = user.countryId
        val jobId = user.jobId
        user.introduction

        // The view model always gets one of the three normalized tags, never the raw stored value.
        when (normalizeGenderTag(gander)) {
            "man" -> {
                viewModel.mGander = "man"
                binding.tvGander.setText(soldafen.nginx.annularlight.R.string.man)
            }

            "woman" -> {
                viewModel.mGander = "woman"
                binding.tvGander.setText(soldafen.nginx.annularlight.R.string.woman)
            }

            else -> {
                viewModel.mGander = "other"
                binding.tvGander.setText(soldafen.nginx.annularlight.R.string.soldafen_master_job17)
            }
        }

        // A non-empty id is stored even if it is not numeric; for example "12" is looked up
        // through getCountryForId(12), while "x" makes toIntOrNull return null and shows the
        // placeholder string.
        if (!countryId.isNullOrEmpty()) {
            viewModel.mCountryId = countryId
            binding.tvCountry.setText(countryId.toIntOrNull()?.let(viewModel::getCountryForId) ?: soldafen.nginx.annularlight.R.string.soldafen_master_job17)
        } else {
            binding.tvCountry.setText(soldafen.nginx.annularlight.R.string.soldafen_master_job17)
        }

        // Same rule as the country: the raw id is kept, and the label falls back to the
        // placeholder when the id is not a number or has no lookup result.
        if (!jobId.isNullOrEmpty()) {
            viewModel.mJobId = jobId
            binding.tvJob.setText(jobId.toIntOrNull()?.let(viewModel::getJobForId) ?: soldafen.nginx.annularlight.R.string.soldafen_master_job17)
        } else {
            binding.tvJob.setText(soldafen.nginx.annularlight.R.string.soldafen_master_job17)
        }

        // Only null falls back to the email; an empty nickname is shown as empty.
        if (nickName != null) {
            viewModel.mNickname = nickName
            binding.tvNickname.setText(nickName)
        } else {
            val email = user.email
            viewModel.mNickname = email
            binding.tvNickname.text = email
        }
        binding.extraHint.visibility = View.GONE
        val photoPath = user.photoPath
        // A path of one or two characters is treated as absent and shows the placeholder image
        // instead of loading through Glide.
        if (!photoPath.isNullOrEmpty() && user.photoPath.length > 2) {
            Glide.with(this)
                .load(user.photoPath)
                .placeholder(soldafen.nginx.annularlight.R.mipmap.icon_avatar_placeholder)
                .into(binding.ivUserPhoto)
        } else {
            binding.ivUserPhoto.setImageResource(soldafen.nginx.annularlight.R.mipmap.icon_avatar_placeholder)
        }
    }

    /**
     * Sets up the click handlers of the profile entries.
     */
    private fun initEvent() {
        applyProfileCapabilityState()

        binding.ivBack.setOnClickListener {
            viewModel.onBackPressed()
        }

        ViewClickUtils.onClick(binding.ivUserPhoto, 1000) {
            startContainerActivity(PicShowFragment::class.java.canonicalName)
        }

        binding.llNickname.setOnClickListener {
            toShowRenameDialog()
        }

        binding.llGander.setOnClickListener {
            LogUtils.e("UserPath---->", "llGander")
            val dialog = LanguagePickerDialog(requireContext(), 0);
            dialog.show()
            // The tag chosen in the picker is the value sent to updateUserInfo, and the label
            // shows its name before any save result arrives.
            dialog.setNoOnclickListener { bean ->
                binding.tvGander.text = bean.name
                viewModel.mGander = bean.tag
                /**
                 * 性别
                 */
                viewModel.updateUserInfo(gender = bean.tag)
            }
        }

        binding.llCountry.setOnClickListener {
            val dialog = LanguagePickerDialog(requireContext(), 2);
            dialog.show()

            dialog.setNoOnclickListener { bean ->
                binding.tvCountry.text = bean.name
                /**
                 * country
                 */
                viewModel.mCountryId = bean.tag
                // A tag that is not numeric is sent as a null countryId, while mCountryId still
                // keeps the raw tag.
                viewModel.updateUserInfo(countryId = bean.tag.toIntOrNull())
            }
        }

        binding.llJob.setOnClickListener {
            val dialog = LanguagePickerDialog(requireContext(), 1);
            dialog.show()

            dialog.setNoOnclickListener { bean ->
                binding.tvJob.text = bean.name
                /**
                 * 职业
                 */
                viewModel.mJobId = bean.tag
                // As with the country, a tag that is not numeric reaches updateUserInfo as null.
                viewModel.updateUserInfo(jobId = bean.tag.toIntOrNull())
            }
        }

        binding.extraEntry.setOnClickListener {
        }

    }


    /**
     * Rename nickname
     */
    fun toShowRenameDialog() {

        // Read from the label, so this may be the email when no nickname was set.
        val oldName = binding.tvNickname.text.toString()

        val dialog = RenameAccountDialog(oldName);
        dialog.setYesOnclickListener { newName ->
            if (!oldName.equals(newName, ignoreCase = true)) {
                binding.tvNickname.text = newName
                viewModel.mNickname = newName
                viewModel.updateUserInfo(name = newName)
            }
            dialog.dismiss()
        }
        dialog.setNoOnclickListener {
            dialog.dismiss()
        }
        dialog.show(childFragmentManager, RenameAccountDialog::class.java.simpleName)
    }

    /**
     * Single-button notice with no positive-button callback, shown in the activity's fragment
     * manager rather than this fragment's.
     */
    private fun showNoNetworkDialog() {
        val dialog = CommonDialog()
        dialog.setTitle(soldafen.nginx.annularlight.R.string.no_network_dialog_title)
        dialog.setTitleTextColor(resources.getColor(soldafen.nginx.annularlight.R.color.soldafen_blue, null))
        dialog.setMessageText(soldafen.nginx.annularlight.R.string.no_network_dialog_message)
        dialog.setMessageTextColor(resources.getColor(soldafen.nginx.annularlight.R.color.white, null))
        dialog.setMessageTextSize(12f)
        dialog.setSingleButton(true)
        dialog.setOnPositiveButtonListener(soldafen.nginx.annularlight.R.string.sure, null)
        dialog.show(requireActivity().supportFragmentManager, "NoNetworkDialog")
    }


}
