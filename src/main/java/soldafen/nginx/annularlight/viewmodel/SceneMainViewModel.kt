/*
 * Holds the scene list for a scene screen and the operations on it: loading, adding, counting
 * against a limit, hiding demo entries, creating groups and deleting scenes. loadSceneList
 * rebuilds sceneList from stored demo and normal scenes, and the other methods read or change that
 * same list. New scenes and groups are saved locally, and a new scene is followed by a silent
 * sync. While the event bus is registered, a completed ManualSyncEvent fires refreshSceneEvent so
 * observers can reload.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import android.util.Log

import me.goldze.mvvmhabit.base.BaseViewModel

import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.db.DataSyncStatus
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene
import soldafen.nginx.annularlight.event.ManualSyncEvent
import soldafen.nginx.annularlight.httpservice.DataSyncUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import org.greenrobot.eventbus.EventBus as AppEventBus
import unnamed.AppRepository
import soldafen.clj.fastble.BleManager
import unnamed.DataSyncUtils2
import unnamed.LightGroup
import unnamed.SingleLiveEvent
import unnamed.StringUtils

class SceneMainViewModel (application: Application) : BaseViewModel<AppRepository>(application) {

    //当前选中的场景
    var currentScene: SoldafenScene? = null

    //当前用户场景列表
    var sceneList: ArrayList<SoldafenScene> = arrayListOf()

    //刷新场景列表事件
    var refreshSceneEvent = SingleLiveEvent<Void>()

    //增加场景
    fun addNewScene() {
        // The name is built from a default string resource by getSceneUsefulName; the !! throws if
        // that returns null, before anything is added or saved.
        val name = DataSyncUtils2.getSceneUsefulName(StringUtils.getString(R.string.scene_default_scene_name))
        val scene = SoldafenScene(App.instance.user.email,name!!)
        // The scene goes into the in-memory list before it is saved, so it shows up without a call
        // to loadSceneList.
        sceneList.add(scene)
        scene.save()
        DataSyncUtils.syncSceneSilently()
    }

    companion object {
        const val SCENE_NUM_MAX = 10
    }
    //是否可以增加新的场景
    fun canAddNewScene():Boolean{
        // Demo scenes are skipped, so only normal scenes count toward the limit; with ten normal
        // scenes the method returns false, and with nine it returns true.
        var sum = 0
        for (scene in sceneList){
            if (scene.isDemoScene()){
                continue
            }
            sum++
            if (sum>= SCENE_NUM_MAX){
                return false
            }
        }
        return true
    }

    //创建新的组
    fun createGroup(scene: SoldafenScene): LightGroup {
        val group = LightGroup()
        group.emailName = App.instance.user.email
        group.sceneId = scene.sceneId
        group.groupName = DataSyncUtils2.getGroupUsefulName(StringUtils.getString(R.string.group))
        group.save()
        return group
    }

    //删除场景
    fun fullDeleteScene(scene: SoldafenScene) {
        DataSyncUtils2.fullDeleteScene(scene)
        // Devices are disconnected only when the deleted scene is the app's current scene and
        // Bluetooth is enabled.
        if (scene == App.instance.currentScene) {
            // 当前场景，且蓝牙可用，断开所有连接
            if (BleManager.getInstance().isBlueEnable) {
                BleManager.getInstance().disconnectAllDevice()
            }
        }
    }


    //注册同步事件
    override fun registerRxBus() {
        super.registerRxBus()
        // Registering here and unregistering in removeRxBus ties the subscription to the base
        // class's bus lifecycle, so handleSyncEvent receives events only in between.
        AppEventBus.getDefault().register(this)
    }

    //取消注册同步事件
    override fun removeRxBus() {
        super.removeRxBus()
        AppEventBus.getDefault().unregister(this)
    }

    //接收数据同步事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleSyncEvent(event: ManualSyncEvent) {
        // Sync events that are not complete are ignored.
        if (event.complete) {
            Log.e("SceneMainViewModel","handleSyncEvent: 数据同步完成，刷新场景列表**********")
            refreshSceneEvent.call()
        }
    }

    //隐藏DEMO场景
    fun hideDemo(){
        val demos:MutableList<SoldafenScene> = mutableListOf()
        for (scene in sceneList){
            if (scene.isDemoScene()) demos.add(scene)
        }
        // Only the in-memory list changes; the flag makes later loadSceneList calls leave demos
        // out.
        sceneList.removeAll(demos.toSet())
        App.instance.isShowDemoScene = false
    }

    //重新加载场景列表
    fun loadSceneList(){
        //1.加载DEMO
        var demoScenes = DataSyncUtils2.getDemoScene() as ArrayList<SoldafenScene>
        // When no demo scene is stored, one is created and saved, so each call makes at most one.
        if (demoScenes.isEmpty()) {
            val demo = SoldafenScene(App.instance.user.email,
                -1,
                StringUtils.getString(R.string.app_setting_promi_setting_demoscene),
                3,
                1,
                DataSyncStatus.NORMAL.code,
                0,
                0
            )
            demo.save()
            demoScenes.add(demo)
        }
        //2.加载正常
        var normalScenes = DataSyncUtils2.getNormalScene() as ArrayList<SoldafenScene>
        for (scene1 in normalScenes) {
            scene1.deviceNum = DataSyncUtils2.getDeviceNumByScene(scene1)
            scene1.groupNum = DataSyncUtils2.getGroupNumByScene(scene1)
        }
        // The list is cleared only after both queries, and demos are added first so they lead the
        // list.
        sceneList.clear()
        //添加的时候严格按DEMO->正常的顺序
        if (App.instance.isShowDemoScene){
            sceneList.addAll(demoScenes)
        }
        sceneList.addAll(normalScenes)
    }
}
