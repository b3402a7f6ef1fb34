/*
 * Shows one scheduled task for a device identified by a MAC string and opens the editor screen.
 * initData hands the mac and the ScheduledTasksBean from the intent to the ViewModel. Edits come
 * back through onActivityResult, which replaces the bean and recomputes isHaveTask. On each
 * resume, a type 2 task either drives the count-down view or, once its time has passed, is
 * replaced by a fresh bean. Leaving through the icon or the back gesture returns RESULT_OK with
 * isHasRead, which becomes true once the editor has been opened.
 */
package soldafen.nginx.annularlight.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.ScheduledTasksBean
import soldafen.nginx.annularlight.viewmodel.ScheduledTasksViewModel
import unnamed.ScheduledTasksBinding2

/**
 * 定时设置页面
 */
class ScheduledTasksActivity :
    BaseActivity<ScheduledTasksBinding2, ScheduledTasksViewModel>() {
    /**
     * Set when the editor is opened and never reset, so it reports whether the editor was opened
     * at least once while this screen lived.
     */
    var isHasRead = false
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_scheduled_tasks
    }

    override fun initVariableId(): Int {
        return 23
    }

    override fun initData() {
        super.initData()
        val venusSettingBundle = intent.extras
        // Without extras the ViewModel gets no mac or bean; jumpToSettingActivity reads the bean
        // with !!, so opening the editor depends on this step having set it.
        if (intent.extras != null) {
            viewModel.mContext = this
            // Throws when the "current_mac" extra is missing.
            viewModel.currentMac = venusSettingBundle!!.getString("current_mac")!!
            // getParcelable may return null, and that value is stored as is.
            viewModel.scheduledTasksBean.set( venusSettingBundle.getParcelable("BUNDLE_KEY_SCHEDULED_TASKS"))
            viewModel.setShowInfo()
        }

    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
    }

    private fun initOnClickEvents() {
        binding.iconImage.setOnClickListener { finishByResult() }
        // Both the back image and the bottom layout open the editor; only iconImage and the back
        // gesture return a result.
        binding.backImage.setOnClickListener { jumpToSettingActivity() }
        binding.bottomLayout.setOnClickListener { jumpToSettingActivity() }
    }

    private fun initView() {
        initOnClickEvents()
    }

    private fun jumpToSettingActivity() {
        val nextActivityBundle = Bundle()
        nextActivityBundle.putString("current_mac", viewModel.currentMac)
        // Uses the same keys this screen reads in initData, so the editor receives its input in
        // the same form.
        nextActivityBundle.putParcelable("BUNDLE_KEY_SCHEDULED_TASKS", viewModel.scheduledTasksBean.get()!!)
        // REQUEST_CODE is checked again in onActivityResult to pick out this editor's reply.
        startActivityForResult(Intent(this, ScheduledTasksSettingActivity::class.java)
                .putExtras(nextActivityBundle), REQUEST_CODE)
        isHasRead = true
    }

    private fun finishByResult() {
        val mIntent = Intent()
        // The result is set before viewModel.finish so that the caller receives isHasRead.
        mIntent.putExtra("isHasRead", isHasRead)
        setResult(RESULT_OK, mIntent)
        viewModel.finish()
    }

    // Shows the remaining time of a type 2 task, or clears the task once it has expired
    private fun setCountDownText(){
        if (viewModel.scheduledTasksBean.get()?.type == 2){
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis < viewModel.scheduledTasksBean.get()!!.actionTimestamp){
                // For example, an actionTimestamp 90,000 ms ahead gives a count-down of 91,000 ms.
                val diff = (viewModel.scheduledTasksBean.get()!!.actionTimestamp - currentTimeMillis) +1000
                binding.countDownView.setCDownDuration(diff)
                binding.countDownView.setCDownTextColor(getColor(R.color.white))
                // When the count-down ends, the task is marked as absent and swapped for a blank
                // bean that keeps only hourlySystem from the old one.
                binding.countDownView.setCountDownFinishListener {
                    viewModel.isHaveTask.set(false)
                    viewModel.scheduledTasksBean.set(
                        ScheduledTasksBean(
                            "",
                            "",
                            "",
                            viewModel.scheduledTasksBean.get()!!.hourlySystem,
                            0,
                            1,
                            0,
                            0,
                            0,
                            0,
                            1
                        )
                    )
                }
            }else{
                // The time has already passed, so the same reset runs at once without starting a
                // count-down.
                viewModel.isHaveTask.set(false)
                viewModel.scheduledTasksBean.set(
                    ScheduledTasksBean(
                        "",
                        "",
                        "",
                        viewModel.scheduledTasksBean.get()!!.hourlySystem,
                        0,
                        1,
                        0,
                        0,
                        0,
                        0,
                        1
                    )
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the editor; onActivityResult runs before
        // onResume, so the edited bean is the one checked here.
        setCountDownText()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            // A cancelled or empty result leaves the current task as it was.
            if (resultCode == RESULT_OK && data != null) {
                viewModel.scheduledTasksBean.set(
                    data.getParcelableExtra(
                        "BUNDLE_KEY_SCHEDULED_TASKS"))
                viewModel.setShowInfo()
                // An actionTimestamp of 0 means no task is set.
                viewModel.isHaveTask.set( (viewModel.scheduledTasksBean.get()!!.actionTimestamp != 0L))
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back gesture returns the same result as the icon instead of a plain finish.
        this.onBackPressedDispatcher.addCallback(this) {
            finishByResult()
        }
    }
    companion object {
        /**
         * Only request code this screen uses.
         */
        val REQUEST_CODE : Int = 1
    }
}
