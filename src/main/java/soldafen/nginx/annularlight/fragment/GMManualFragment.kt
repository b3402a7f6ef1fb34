/*
 * Shows a manual control screen with a speed seek bar and left and right direction toggles, and
 * sends the user's choices to GMManualViewModel. A mask layer is shown while a direction runs and
 * hidden on stop, but only when the bean's mode is 0. The sync methods push a GM16ManualBean into
 * both the views and the view model. isReverseOperation stops stop() from hiding the mask while
 * one direction is being switched for the other.
 */
package soldafen.nginx.annularlight.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils

import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.zy.GM16ManualBean
import soldafen.nginx.annularlight.viewmodel.GMMainViewModel
import soldafen.nginx.annularlight.viewmodel.GMManualViewModel

import unnamed.FragmentGmManualBinding

class GMManualFragment : PortraitBaseFragment<FragmentGmManualBinding, GMManualViewModel>() {
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * 缓存来自主页面
     */
    private var parentViewModel: GMMainViewModel? = null

    /**
     * True always shows the mask. False hides it only when mode is 0; otherwise the mask keeps its
     * current visibility.
     */
    private fun changeMaskLayerWithMode(flag:Boolean){
        if(flag){
            binding.maskLayer.visibility = View.VISIBLE
        }else{
            if(viewModel.mGM16ManualBean.mode==0){
                binding.maskLayer.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * 反回切换 时 无需改变 mask 透明
     */
    private var isReverseOperation:Boolean = false
    private fun initView(){
        binding.seekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // Speed is only sent when a drag ends, so setting progress from code never calls
            // setSpeed. Progress is 0-based and speed is 1-based: progress 4 sends speed 5.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val newSpeed = seekBar.progress + 1
                viewModel.setSpeed(newSpeed)
            }
        })

        // Activating the left toggle first turns off the right one. For example, with right
        // active, a tap turns right off and left on, and 100 ms later turnLeft(true) runs and the
        // mask is shown. The flag is read before the post, so the delayed call uses the state as
        // it was at the tap.
        ClickUtils.applySingleDebouncing(binding.ivLeft) {
            if(binding.ivRight.isActivated){
                isReverseOperation = true;
                binding.ivRight.isActivated = false
            }
            binding.ivLeft.isActivated = !binding.ivLeft.isActivated
            var flag = binding.ivLeft.isActivated
            // The reverse flag is cleared inside the delayed block, so any stop() that arrives in
            // the 100 ms gap leaves the mask alone.
            mHandler.postDelayed({
                isReverseOperation = false;
                viewModel.turnLeft(flag)
                changeMaskLayerWithMode(flag)
            },100)
        }

        // Mirrors the left handler with the two toggles swapped.
        ClickUtils.applySingleDebouncing(binding.ivRight) {
            if(binding.ivLeft.isActivated){
                isReverseOperation = true;
                binding.ivLeft.isActivated = false
            }
            binding.ivRight.isActivated = !binding.ivRight.isActivated
            var flag = binding.ivRight.isActivated
            mHandler.postDelayed({
                isReverseOperation = false;
                viewModel.turnRight(flag)
                changeMaskLayerWithMode(flag)
            },100)
        }




    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_gm_manual
    }

    override fun initVariableId(): Int {
        return 23
    }

    /**
     * setParentViewModel may run before the view model exists; the cached parent is copied here so
     * the view model still gets it.
     */
    override fun initData() {
        super.initData()
        if (viewModel.parentViewModel == null) {
            viewModel.parentViewModel = parentViewModel
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
    }

    fun setParentViewModel(parentViewModel: GMMainViewModel) {
        this.parentViewModel = parentViewModel
        viewModel?.let {
            it.parentViewModel = parentViewModel
        }
    }

    /**
     * Deactivates whichever toggle is active and sends the matching turn call with false. A toggle
     * that is already off sends nothing.
     */
    public fun stop(){
        binding?.apply {
            if(!isReverseOperation){
                maskLayer.visibility = View.INVISIBLE
            }
            LogUtils.e("3537")
            if(ivLeft.isActivated){
                ivLeft.isActivated = false
                this@GMManualFragment.viewModel.turnLeft(false)
            }
            if(ivRight.isActivated){
                ivRight.isActivated = false
                this@GMManualFragment.viewModel.turnRight(false)
            }
        }

    }


    /**
     * 同步矫正参数
     */
    fun syncCorrectParam(bean: GM16ManualBean){
        LogUtils.e("同步矫正参数 $bean")
        syncFromDevice(bean)

    }

    /**
     * 同步缓存
     */
    fun syncFromCache(bean: GM16ManualBean) {
        LogUtils.e("同步缓存 $bean")
        syncFromDevice(bean)

        if (viewModel != null) {
            mHandler.postDelayed({
                viewModel.syncData(bean)
            },50)
        }
    }

    /**
     * 同步设备
     */
    public fun syncFromDevice(bean: GM16ManualBean){
        LogUtils.e("同步设备 $bean")
        // Without a view model, the mode only picks the label text: 0 shows the constant string,
        // anything else the slow string.
        if (viewModel == null) {
            if (bean.mode==0){
                binding.tvValue.setText(R.string.er1_constant)
            }else{
                binding.tvValue.setText(R.string.er1_slow)
            }
        } else {
            viewModel.mGM16ManualBean = bean
            viewModel.needSend = false
            if (bean.mode == 0) {
                viewModel.isConstantMode.set(true)
            } else {
                viewModel.isConstantMode.set(false)
            }
        }

        binding.apply {
            // This reverses the seek bar mapping: a speed of 3 gives progress 2.
            seekBar.progress = bean.speed - 1
            if (bean.running) {
                // Direction 0 activates left and any other value activates right. The other toggle
                // is always cleared.
                if (bean.direction == 0) {
                    ivLeft.isActivated = true
                    ivRight.isActivated = false
                } else {
                    ivRight.isActivated = true
                    ivLeft.isActivated = false
                }
                changeMaskLayerWithMode(true)
            } else {
                ivLeft.isActivated = false
                ivRight.isActivated = false
                if (this@GMManualFragment.viewModel == null) {
                    if (bean.mode == 0) {
                        maskLayer.visibility = View.INVISIBLE
                    }
                } else {
                    changeMaskLayerWithMode(false)
                }
            }

        }

        viewModel?.let {
            it.needSend = true
        }
    }

    public fun updateRunningStatus(running:Boolean){
        if(!running){
            stop()
        }
    }

    fun updateSlowStatus(slow: Int) {
        LogUtils.e(slow)
            // When the value is 4, the mask is hidden only if neither direction toggle is active.
            if (slow == 4) {
                if(!binding.ivLeft.isActivated &&!binding.ivRight.isActivated){
                    binding.maskLayer.visibility = View.INVISIBLE
                }

            }
    }

}
