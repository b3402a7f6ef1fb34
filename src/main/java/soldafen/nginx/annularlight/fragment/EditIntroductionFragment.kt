/*
 * Lets the user edit their profile introduction, up to 100 characters, and save it through
 * UserInfoViewModel. initData prefills the field from the cached user and then calls initEvent,
 * which caps the input, keeps a "length/100" counter current and wires the back and save buttons.
 * Save shows a timed loading dialog and calls updateUserInfo. The outcome arrives through two
 * LiveData events observed in initViewObservable, which close the dialog and then toast and
 * finish, toast a failure, or show a no-network dialog.
 */
package soldafen.nginx.annularlight.fragment

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProviders
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.viewmodel.EditIntroductionViewModel
import soldafen.nginx.annularlight.viewmodel.UserInfoViewModel
import unnamed.CommonDialog
import unnamed.DataSyncDialog
import unnamed.EditIntroductionBinding
import unnamed.StatusBarInsets
import unnamed.StringUtils
import unnamed.onClick

class EditIntroductionFragment : PortraitBaseFragment<EditIntroductionBinding, EditIntroductionViewModel>() {

    /**
     * LengthFilter cuts typed or pasted input at 100 characters, so edits cannot push the counter
     * past 100/100.
     */
    private val introductionFilter = arrayOf(InputFilter.LengthFilter(MAX_INTRODUCTION_LENGTH))
    /**
     * ViewModelProviders.of(this) scopes the view model to this fragment, so the save events
     * observed below come from this instance.
     */
    private val userInfoViewModel: UserInfoViewModel by lazy { ViewModelProviders.of(this).get(UserInfoViewModel::class.java) }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): Int {
        return R.layout.fragment_edit_introduction
    }

    override fun initVariableId() = 23

    override fun initData() {
        super.initData()
        activity?.let {
            StatusBarInsets.setStatusBarTranslucent(it)
        }
        StatusBarInsets.setStatusBarMarginAndHeight(binding.toolbar, 10f, App.getInstance().mApplication)
        val originText = App.getInstance().user.introduction
        // A null or empty cached introduction leaves the field as the layout defines it.
        if (!StringUtils.isEmpty(originText)) {
            binding.etIntroduction.setText(originText)
        }

        initEvent()
    }

    override fun initViewObservable() {
        super.initViewObservable()

        userInfoViewModel.mSaveInfoResultEvent.observe(viewLifecycleOwner) { result ->
            dismissSavingDialog()
            // Comparing with true treats a null result the same as a failure.
            if (result == true) {
                showSafeToast(R.string.save_successful)
                viewModel.finish()
            } else {
                showSafeToast(R.string.operation_failed)
            }
        }

        userInfoViewModel.mShowNoNetworkEvent.observe(viewLifecycleOwner) {
            // Only a true value acts; false emissions are ignored.
            if (it == true) {
                dismissSavingDialog()
                showNoNetworkDialog()
            }
        }
    }

    private fun initEvent() {
        binding.etIntroduction.filters = introductionFilter
        // The counter starts from the prefilled text, so a 42-character introduction shows
        // "42/100" before any typing.
        updateInputLength(binding.etIntroduction.text?.length ?: 0)

        binding.etIntroduction.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                updateInputLength(s?.length ?: 0)
            }
        })

        binding.ivBack.onClick {
            viewModel.finish()
        }

        binding.tvSave.onClick {
            val newIntroduction = binding.etIntroduction.text.toString()
            // An empty field returns here without showing the dialog or calling the view model.
            if (newIntroduction.isEmpty()) return@onClick

            showSavingDialog()

            // No dialog is dismissed here; the observers in initViewObservable close it when
            // mSaveInfoResultEvent or mShowNoNetworkEvent fires.
            userInfoViewModel.updateUserInfo(about = newIntroduction)
        }
    }

    private fun updateInputLength(length: Int) {
        binding.tvInputLength.text = "$length/$MAX_INTRODUCTION_LENGTH"
    }

    private fun showSavingDialog() {
        activity?.let {
            DataSyncDialog.builder(it.supportFragmentManager)
                .setMessage(getString(R.string.nw_dmx_save_data_loading))
                .setTimeout(DIALOG_TIME_OUT_TIME)
                .setOnTimeoutDismissListener {
                    Log.e(TAG, "showSavingDialog: save timeout")
                }
                .show()
        }
    }

    private fun dismissSavingDialog() {
        activity?.let {
            // Dismissal goes through a new builder on the same activity fragment manager that
            // showSavingDialog used.
            DataSyncDialog.builder(it.supportFragmentManager).dismiss()
        }
    }

    private fun showNoNetworkDialog() {
        CommonDialog().apply {
            setTitle(R.string.no_network_dialog_title)
            setTitleTextColor(this@EditIntroductionFragment.resources.getColor(R.color.soldafen_blue, null))
            setMessageText(R.string.no_network_dialog_message)
            setMessageTextColor(this@EditIntroductionFragment.resources.getColor(R.color.white, null))
            setMessageTextSize(12f)
            setSingleButton(true)
            // A single confirm button with no listener attached.
            setOnPositiveButtonListener(R.string.sure, null)

            show(this@EditIntroductionFragment.parentFragmentManager, "NoNetworkDialog")
        }
    }

    private fun showSafeToast(@StringRes stringId: Int) {
        // The application context lets the toast show without depending on this fragment staying
        // attached, since success also calls viewModel.finish().
        Toast.makeText(App.getInstance().applicationContext, stringId, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * The tag is cut to 23 characters, the length limit older Android versions place on log
         * tags.
         */
        private const val TAG = "EditIntroductionFragmen"

        private const val MAX_INTRODUCTION_LENGTH = 100

        private const val DIALOG_TIME_OUT_TIME = 3000L

    }
}
