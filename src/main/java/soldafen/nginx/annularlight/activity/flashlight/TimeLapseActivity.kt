/*
 * Edits the time-lapse switch and delay. The delay arrives in milliseconds, is edited in seconds
 * and is returned in milliseconds. initData converts the incoming delay. The text watcher parses
 * and bounds typed input into timeLapseDelayTag, and the switch listener can force a minimum.
 * finishByResult clamps once more, copies the tag into the viewModel and returns both values.
 * timeLapseDelayTag is the shared state linking these steps, and the returned delay always comes
 * from it rather than from the value loaded in initData.
 */
package soldafen.nginx.annularlight.activity.flashlight

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.addCallback
import java.io.Serializable
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.viewmodel.TimeLapseViewModel
import unnamed.BaseBinding
import unnamed.StatusBarInsets

class TimeLapseActivity : BaseActivity<BaseBinding, TimeLapseViewModel>() {

    companion object {
        /** 是否开启TimeLapse */
        val TIME_LAPSE_IS_OPEN: String = "TIME_LAPSE_IS_OPEN"

        /** 间隔延迟时间 */
        val TIME_LAPSE_DELAY: String = "TIME_LAPSE_DELAY"
    }

    /**
     * Starts at 0f and changes only in the switch listener, the text watcher or finishByResult.
     */
    var timeLapseDelayTag = 0f

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_time_lapse
    }

    override fun initVariableId(): Int {
        return 23
    }

    override fun initData() {
        super.initData()
        StatusBarInsets.setStatusBarTranslucent(this)
        StatusBarInsets.setStatusBarMarginAndHeight(binding.rlTitle, 10f, App.getInstance().mApplication)
        val extras: Bundle? = intent.extras
        if (extras != null) {
            viewModel.isTimeLapseOpen.set(extras.getBoolean("isTimeLapse"))
            // Converts milliseconds to seconds; for example, 2500 becomes 2.5f, and a missing key
            // gives 0 and so 0f.
            viewModel.timeLapseDelay.set(extras.getInt("timeLapseDelay") / 1000f)
        }
    }

    /**
     * 点击事件
     */
    private fun initOnClickEvents() {
        /** 返回 */
        binding.backView.setOnClickListener { finishByResult() }

        /** 是否开启TimeLapse */
        binding.timeLapseSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.isTimeLapseOpen.set(isChecked)
            // Turning the switch on with an empty, unparseable or zero delay forces 0.01 s. The
            // setText call re-enters the watcher, which accepts "0.01" unchanged.
            if (isChecked) if ((binding.delayInput.text.toString().toFloatOrNull() ?: 0f) == 0.0f) {
                timeLapseDelayTag = 0.01f
                binding.delayInput.setText("0.01")
                viewModel.timeLapseDelay.set(0.01f)
            }
        }

        /** 间隔延迟时间 */
        binding.delayInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Inputs such as a lone "." or "-" throw NumberFormatException. The exception is
                // swallowed, and timeLapseDelayTag keeps its previous value.
                try {
                    if (s.isNotEmpty()) {
                        timeLapseDelayTag = s.toString().toFloat()
                        // Values of two or more characters above 30 are clamped, e.g. "45" or
                        // "45.5" becomes "30".
                        if (s.toString().length >= 2) {
                            if (s.toString().toFloat() > 30f) {
                                // setText re-runs this watcher with "30", which is not above 30,
                                // so the re-entry stops after one pass.
                                binding.delayInput.setText("30")
                                timeLapseDelayTag = 30f
                            }
                        }
                        // Only four-character input is checked against the lower bound; for
                        // example, "0.00" becomes "0.01". Values below 0.01 of other lengths, such
                        // as "0" or "0.001", are left for finishByResult.
                        if (s.toString().length == 4 && s.toString().toFloat() < 0.01f) {
                            binding.delayInput.setText("0.01")
                            timeLapseDelayTag = 0.01f
                        }
                    } else {
                        // Clearing the field sets the tag to the minimum even though the text
                        // stays empty.
                        timeLapseDelayTag = 0.01f
                    }
                } catch (e: Exception) {
                }
            }
        })
    }

    private fun initView() {
        initOnClickEvents()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this) {
            finishByResult()
        }
    }

    private fun finishByResult() {
        // 空或无法解析的输入按最小值处理
        if ((binding.delayInput.text.toString().toFloatOrNull() ?: 0f) < 0.01f) {
            binding.delayInput.setText("0.01")
            timeLapseDelayTag = 0.01f
        }
        // The tag, not the text, decides the returned delay.
        viewModel.timeLapseDelay.set(timeLapseDelayTag)
        val intent = Intent()
        intent.putExtra(TIME_LAPSE_IS_OPEN, viewModel.isTimeLapseOpen.get() as Serializable?)
        // Converts seconds back to milliseconds and truncates with toInt; for example, 2.5f gives
        // 2500. The value was set on the line above, so the !! does not fail.
        intent.putExtra(TIME_LAPSE_DELAY, (viewModel.timeLapseDelay.get()!! * 1000).toInt())
        setResult(RESULT_OK, intent)
        viewModel.finish()
    }
}
