/*
 * Shows the outcome of a finished timelapse shoot and records it in the effect's history. initData
 * reads an effect id from the intent, loads that effect, builds a new ShootingHistory bound to the
 * view model's detail list and, after 100 ms, asks the handler to start fetching. The handler
 * sends the device command and shows the loading view. When the view model raises
 * dataCompleteEvent, the observer hides the loading view through the handler, copies the counts
 * into the history and saves it as JSON on the effect.
 */
package soldafen.nginx.annularlight.activity

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.ShootingHistory
import soldafen.nginx.annularlight.viewmodel.DL200TimelapseRunOverViewModel
import unnamed.ActivityDl200TimelapseRunOverBinding
import unnamed.DataSyncUtils2
import unnamed.Effect
import unnamed.GM16CommandCodec
import unnamed.HadCopyDialog
import unnamed.ShootingDetailAdapter
import unnamed.StatusBarInsets
import unnamed.TimeUtils
import unnamed.TimelapseCommands

class TimelapseRunOverActivity : BaseActivity<ActivityDl200TimelapseRunOverBinding, DL200TimelapseRunOverViewModel>() {

    // 处理获取拍摄数据的开始与结束消息
    private val handler: Handler

    companion object {
        // 日志 TAG
        private const val TAG = "DL200TimelapseRunOverAc"

        // KEY_USER_LIGHT_EFFECT_ID key
        const val KEY_USER_LIGHT_EFFECT_ID = "KEY_USER_LIGHT_EFFECT_ID"

        // 获取数据开始
        private const val MESSAGE_GET_DATA_START: Int = 1001

        // 获取数据结束
        private const val MESSAGE_GET_DATA_END: Int = 1002
    }

    /**
     * 用户灯光数据
     */
    private var userLightEffect: Effect? = null

    /**
     * 拍摄历史记录
     */
    private var shootingHistory: ShootingHistory? = null

    /**
     * 拍摄细节适配器
     */
    private var adapter: ShootingDetailAdapter? = null

    /**
     * 获取拍摄数据
     */
    private fun getShootingData() {
        // 按灯效类型发送获取拍摄数据的命令
        when (userLightEffect!!.type) {
            23 -> {
                TimelapseCommands.getShootingDataCommand(App.getInstance().mDevice)
            }
            43, 48 -> {
                TimelapseCommands.getShootingDataCommand(App.getInstance().mDevice)
            }
            33 -> {
                val bleDevice = App.getInstance().mDevice
                GM16CommandCodec.getShootingDataCommand(bleDevice)
            }
        }
        viewModel.detailArray.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 全局返回使用
        onBackPressedDispatcher.addCallback(this) {
            onBack()
        }
    }

    override fun initParam() {
        super.initParam()
        try {
            val window = window
            // Without this flag the status and navigation bar colours set below are not drawn; any
            // failure is only printed, and the screen keeps its default bars.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = resources.getColor(R.color.fusion_background_color, null)
            window.navigationBarColor = ContextCompat.getColor(this, R.color.fusion_background_color)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 返回
     */
    private fun onBack() {
        // Hands the launching intent back unchanged with RESULT_OK.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * 初始化跟布局
     *
     * @return 跟布局id
     */
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_dl200_timelapse_run_over
    }

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    override fun initVariableId(): Int {
        return 23
    }

    override fun initData() {
        super.initData()
        // 设置沉浸式和标题
        StatusBarInsets.setStatusBarTranslucent(this)
        StatusBarInsets.setStatusBarMarginAndHeight(binding.relativeLayout, 10f, App.getInstance().mApplication)

        // 拿到传递的id
        val id = intent.getIntExtra(KEY_USER_LIGHT_EFFECT_ID, -1)
        // A missing id returns early, so no effect or history is loaded and no fetch is scheduled.
        if (id == -1) return
        userLightEffect = DataSyncUtils2.getDL200Effect(id)

        // 维护拍摄历史记录
        shootingHistory = ShootingHistory()
        val time = TimeUtils.dateToString(userLightEffect!!.dataTime, "yyyy-MM-dd HH:mm")
        shootingHistory!!.effectCreateTime = time
        // The count continues from the last stored one for this effect type; if the last count was
        // 4, this shoot is numbered 5.
        shootingHistory!!.shootingCount = DataSyncUtils2.getLastEffectCount(userLightEffect!!.type)+1

        // The view model and the history share one list, so details the view model adds also end
        // up in the history, and the adapter shows them too.
        viewModel.shootingDetails = shootingHistory!!.shootingDetails
        // The copy button shows only when there are details to copy; the handler checks this again
        // once the fetch ends.
        if (viewModel.shootingDetails.size > 0) {
            binding.rightImage.visibility = View.VISIBLE
        } else {
            binding.rightImage.visibility = View.GONE
        }
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = linearLayoutManager
        adapter = ShootingDetailAdapter(this, viewModel.shootingDetails)
        binding.recyclerView.adapter = adapter

        viewModel.totalNum.set(shootingHistory!!.totalNum)
        viewModel.pointNum.set(shootingHistory!!.pointNum)
        viewModel.sportNum.set(shootingHistory!!.sportNum)

        // 复制拍摄记录
        binding.rightImage.setOnClickListener {
            showHadCopyDialog()
            // Parses the history last saved on the effect, not the in-memory object, so it copies
            // only what the completion observer has persisted.
            val shootingHistory = Gson().fromJson(userLightEffect!!.effectString, ShootingHistory::class.java)
            TimeUtils.copyStr(this@TimelapseRunOverActivity, shootingHistory)
        }
        binding.leftImage.setOnClickListener { onBack() }

        // 开始拉命令获取拍摄参数
        handler.sendEmptyMessageDelayed(MESSAGE_GET_DATA_START, 100)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.dataCompleteEvent.observe(this) {
            handler.sendEmptyMessage(MESSAGE_GET_DATA_END)
            // 保存数据到拍摄历史记录
            shootingHistory!!.shootingDetails = viewModel.shootingDetails
            // The total is recomputed from the two parts, e.g. 3 sport plus 5 point gives 8; both
            // fields must be set, or the !! throws.
            viewModel.totalNum.set(viewModel.sportNum.get()!! + viewModel.pointNum.get()!!)
            shootingHistory!!.totalNum = viewModel.totalNum.get()!!
            shootingHistory!!.sportNum = viewModel.sportNum.get()!!
            shootingHistory!!.pointNum = viewModel.pointNum.get()!!
            // Stores the whole history as JSON on the effect and persists it with update().
            userLightEffect!!.effectString = Gson().toJson(shootingHistory)
            userLightEffect!!.update()
        }
    }

    /**
     * 执行 获取数据
     */
    init {
        // Created while the activity is being constructed, so it binds to that thread's looper,
        // and all later UI changes run there.
        handler = object : Handler(Looper.myLooper()!!) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when(msg.what){
                    MESSAGE_GET_DATA_START -> {
                        getShootingData()
                        binding.loadingView.visibility = View.VISIBLE
                    }
                    MESSAGE_GET_DATA_END -> {
                        // The whole list is refreshed because the shared detail list was refilled
                        // during the fetch.
                        adapter!!.notifyDataSetChanged()
                        binding.loadingView.visibility = View.GONE
                        // 设置 titleImageView
                        if (viewModel.shootingDetails.size > 0) {
                            binding.rightImage.visibility = View.VISIBLE
                        } else {
                            binding.rightImage.visibility = View.GONE
                        }
                    }
                }
            }
        }

    }

    /**
     * 显示 复制到剪切板提示框
     */
    private fun showHadCopyDialog() {
        // The dialog receives the activity's handler, so any message it sends reaches the same
        // handleMessage.
        val hadCopyDialog = HadCopyDialog(handler)
        hadCopyDialog.show(supportFragmentManager, "hadcopydialog")
    }
}
