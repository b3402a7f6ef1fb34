/*
 * Keeps local scenes, light groups, devices, favorites and effects in step with the cloud through
 * a fixed chain of pull and push jobs, with each data kind queued on its own single-thread
 * executor. A sync captures a SyncAccountSession, and every job, coroutine and network callback
 * checks session.isCurrent again; once the session is stale, that work stops without touching the
 * shared state. Scene pull merges cloud scenes together with the groups and devices they carry,
 * and scene push then uploads pending local adds, edits and deletes. When needSyncFully is set,
 * the chain goes on to favorites pull and push and to group push and then device push, while
 * effects run their own separate pull-then-push. Each job records its progress in a shared
 * ThreadSyncStatus field, and checkStatus folds those five fields into a single ManualSyncEvent
 * once all have finished or any has failed.
 */
package soldafen.nginx.annularlight.httpservice

import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.OperatorGroup
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.db.DataSyncStatus
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene
import soldafen.nginx.annularlight.event.EffectPullOverEvent
import soldafen.nginx.annularlight.event.ManualSyncEvent
import soldafen.nginx.annularlight.httpservice.datasync.BaseDataObject
import soldafen.nginx.annularlight.httpservice.datasync.ResultDataObject
import soldafen.nginx.annularlight.httpservice.datasync.SyncAccountSession
import soldafen.nginx.annularlight.httpservice.datasync.SyncOwnershipRecovery
import soldafen.nginx.annularlight.httpservice.device.DeviceItemObject
import soldafen.nginx.annularlight.httpservice.device.DeviceNetControl
import soldafen.nginx.annularlight.httpservice.effect.EffectItemObject
import soldafen.nginx.annularlight.httpservice.effect.EffectNetControl
import soldafen.nginx.annularlight.httpservice.favorites.FavoritesItemObject
import soldafen.nginx.annularlight.httpservice.favorites.FavoritesNetControl
import soldafen.nginx.annularlight.httpservice.group.GroupItemObject
import soldafen.nginx.annularlight.httpservice.group.GroupNetControl
import soldafen.nginx.annularlight.httpservice.scene.SceneDetailJson
import soldafen.nginx.annularlight.httpservice.scene.SceneNetControl
import okhttp3.ResponseBody
import unnamed.DatabaseMigrations2
import unnamed.DataSyncUtils2
import unnamed.DeviceGroupColumns
import unnamed.DeviceTable
import unnamed.EffectCollectColumns
import unnamed.LightGroup
import unnamed.SoldafenDevice
import unnamed.SoldafenSceneModelAdapter
import unnamed.Effect
import unnamed.UserLightFavorites
import unnamed.UserLightFavoritesAdapter
import org.greenrobot.eventbus.EventBus as fd1

/**
 * 数据同步管理
 */
object DataSyncUtils {
    /**
     * Upper bound in milliseconds (5 × 1000 = 5000) that awaitSilentThreadEnd waits for active
     * pull or push states to clear before it gives up and returns false.
     */
    private const val TIMEOUT = 5 * 1000.toLong()
    /**
     * There is one single-thread executor per data kind, so jobs of the same kind have their run()
     * calls executed one after another in submit order. The scene, favorites and effect pools each
     * take both the pull and the push job of their kind; the group and device pools only take push
     * jobs.
     */
    private val mDevicePool: ExecutorService = Executors.newSingleThreadExecutor()
    private val mGroupPool: ExecutorService = Executors.newSingleThreadExecutor()
    private val mScenePool: ExecutorService = Executors.newSingleThreadExecutor()
    private val mFavPool: ExecutorService = Executors.newSingleThreadExecutor()
    private val mEffectPool: ExecutorService = Executors.newSingleThreadExecutor()
    private const val TAG = "DataSyncUtils"
    /**
     * Session returned by the last captureSyncSession call. It is read only there, to notice that
     * the account behind it is no longer current and that statuses left by its jobs must be
     * cleared.
     */
    private var lastSyncSession: SyncAccountSession? = null

    /**
     * 检查是否需要进行同步
     */
    private fun checkAndSyncSilently() {
        // Nothing is queued while the App's cloud service flag is off, and a session that is
        // already stale when captured is dropped. Otherwise CheckAndSyncSilentlyTask runs with
        // that session on a ThreadUtils IO thread, not on one of the five pools.
        if (App.getInstance().isOpenCloudService) {
            val session = captureSyncSession()
            if (session.isCurrent) {
                ThreadUtils.executeByIo(CheckAndSyncSilentlyTask(session))
            }
        }
    }

    /**
     * Synchronized on the DataSyncUtils object, so two callers cannot interleave the read and the
     * write of lastSyncSession. If the previous session is no longer current, the five statuses
     * are reset to IDLE before the new session is stored, so checkStatus does not mix results from
     * two accounts. A freshly captured session is returned on every call, even when the previous
     * one is still current.
     */
    @Synchronized
    private fun captureSyncSession(): SyncAccountSession {
        val currentSession = SyncAccountSession.capture()
        val previousSession = lastSyncSession
        if (previousSession != null && !previousSession.isCurrent) {
            resetStatus()
        }
        lastSyncSession = currentSession
        return currentSession
    }

    /**
     * Reads the phone-login flag from the App instance on each call; nothing is cached in this
     * object.
     */
    internal fun isPhoneLoginSession(): Boolean {
        return App.getInstance().isPhoneLoginSession
    }

    /**
     * Requests every SyncType. currentSyncType is cleared and refilled, not merged, so whichever
     * sync call ran last before the list is read decides which kinds run.
     */
    fun syncSilently() {
        currentSyncType.clear()
        currentSyncType.addAll(SyncType.values())
        checkAndSyncSilently()
    }

    /**
     * With no arguments the list ends up empty, and startCurrentSyncTypes then starts no job at
     * all. Duplicate types are kept in the list but change nothing, because only contains is
     * tested on it.
     */
    fun syncSilently(vararg type: SyncType) {
        currentSyncType.clear()
        currentSyncType.addAll(type)
        checkAndSyncSilently()
    }

    /**
     * Sets needSyncFully before the check, so once the chain reaches scene push it continues into
     * favorites and group push, and group push continues into device push. If the request reaches
     * startCurrentSyncTypes, GROUP goes through startFullySync, which sets the same flag again.
     */
    fun syncGroupSilentlyWithDevice() {
        currentSyncType.clear()
        currentSyncType.add(SyncType.GROUP)
        needSyncFully = true
        checkAndSyncSilently()
    }

    /**
     * If the list reaches startCurrentSyncTypes, SCENE is handled by startFullySync, so the
     * request starts the same chain as a device or group request rather than a scene-only one.
     */
    fun syncSceneSilently() {
        currentSyncType.clear()
        currentSyncType.add(SyncType.SCENE)

        checkAndSyncSilently()
    }

    /**
     * FAVORITES is also routed through startFullySync in startCurrentSyncTypes; favorites pull
     * only starts after scene push finishes with needSyncFully set, so cloud favorites are merged
     * after scenes.
     */
    fun syncFavoritesSilently() {
        currentSyncType.clear()
        currentSyncType.add(SyncType.FAVORITES)

        checkAndSyncSilently()
    }

    /**
     * EFFECT is the only type that startCurrentSyncTypes sends to the effect pull job instead of
     * the full chain, so this request only uses the effect pool.
     */
    fun syncEffectSilently() {
        currentSyncType.clear()
        currentSyncType.add(SyncType.EFFECT)
        checkAndSyncSilently()
    }


    /**
     * Puts all five statuses back to IDLE. Here it is called from captureSyncSession when a
     * session went stale and from checkStatus after a result was reported. It does not stop jobs
     * that are still running, so a running job can overwrite IDLE again when its next step sets a
     * status.
     */
    internal fun resetStatus() {
        deviceStatus = ThreadSyncStatus.IDLE
        groupStatus = ThreadSyncStatus.IDLE
        sceneStatus = ThreadSyncStatus.IDLE
        favoritesStatus = ThreadSyncStatus.IDLE
        effectStatus = ThreadSyncStatus.IDLE

    }

    /**
     * Splits the requested kinds into two independent chains. Any of DEVICE, GROUP, SCENE or
     * FAVORITES starts one full chain, queued once even if several are listed, and EFFECT starts
     * the effect pull. Example: [GROUP, EFFECT] queues ScenePullRunnable on the scene pool and
     * EffectPullRunnable on the effect pool, and the two run side by side; [EFFECT] alone queues
     * only the effect pull.
     */
    internal fun startCurrentSyncTypes(session: SyncAccountSession) {
        if (!session.isCurrent) {
            return
        }
        if (currentSyncType.contains(SyncType.DEVICE) ||
            currentSyncType.contains(SyncType.GROUP) ||
            currentSyncType.contains(SyncType.SCENE) ||
            currentSyncType.contains(SyncType.FAVORITES)
        ) {
            startFullySync(session)
        }
        if (currentSyncType.contains(SyncType.EFFECT)) {
            startEffectPullThread(session)
        }
    }

    /**
     * 开启全量数据同步
     */
    fun startDataSync() {
        // Capturing through captureSyncSession resets stale statuses on an account change before
        // StartDataSyncTask is queued on an IO thread; a session that is not current queues
        // nothing.
        val session = captureSyncSession()
        if (!session.isCurrent) {
            return
        }
        ThreadUtils.executeByIo(StartDataSyncTask(session))
    }

    /**
     * Shared flag read at the end of two push jobs: ScenePushRunnable continues to favorites pull
     * and group push when it is true, and GroupPushRunnable continues to device push.
     * DevicePushRunnable clears it at its finish stage, which ends the chain.
     */
    var needSyncFully = false

    /**
     * Its default argument uses captureSyncSession, so a call without a session also resets stale
     * statuses; the other start methods default to SyncAccountSession.capture and skip that step.
     * The flag is set before the scene pull is queued, so the scene push that follows sees it when
     * it reaches its finish stage.
     */
    fun startFullySync(session: SyncAccountSession = captureSyncSession()) {
        if (!session.isCurrent) {
            return
        }
        needSyncFully = true
        startScenePullThread(session)
    }

    /**
     * Queues the first step of the full chain. Only ScenePullRunnable.run executes on the scene
     * pool; it hands the network and database work to a coroutine, so the pool thread is free
     * again almost at once.
     */
    fun startScenePullThread(session: SyncAccountSession = SyncAccountSession.capture()) {
        if (!session.isCurrent) {
            return
        }
        mScenePool.execute(ScenePullRunnable(session))
    }

    /**
     * Called by ScenePushRunnable at its finish stage when needSyncFully is set. The group pool
     * runs one GroupPushRunnable at a time, in the order they were queued.
     */
    fun startGroupPushThread(session: SyncAccountSession = SyncAccountSession.capture()) {
        if (!session.isCurrent) {
            return
        }
        mGroupPool.execute(GroupPushRunnable(session))
    }

    /**
     * Called by GroupPushRunnable at its finish stage when needSyncFully is set; device push is
     * the last step of the full chain and clears the flag when it ends.
     */
    fun startDevicePushThread(session: SyncAccountSession = SyncAccountSession.capture()) {
        if (!session.isCurrent) {
            return
        }
        mDevicePool.execute(DevicePushRunnable(session))
    }

    /**
     * Queued by ScenePullRunnable only after a pull that did not throw; it shares the scene pool
     * with the pull job, whose run() has already returned by then.
     */
    fun startScenePushThread(session: SyncAccountSession = SyncAccountSession.capture()) {
        if (!session.isCurrent) {
            return
        }
        mScenePool.execute(ScenePushRunnable(session))
    }

    /**
     * Queued by ScenePushRunnable in a full sync, at the same moment as the group push, so
     * favorites and groups are processed on separate pools in parallel.
     */
    fun startFavoritesPullThread(session: SyncAccountSession = SyncAccountSession.capture()) {
        if (!session.isCurrent) {
            return
        }
        mFavPool.execute(FavoritesPullRunnable(session))
    }

    /**
     * Queued from FavoritesPullRunnable.onComplete, so local favorites changes are only uploaded
     * after the cloud favorites have been merged; a pull that ends in onError never reaches it.
     */
    fun startFavoritesPushThread(session: SyncAccountSession = SyncAccountSession.capture()) {
        if (!session.isCurrent) {
            return
        }
        mFavPool.execute(FavoritesPushRunnable(session))
    }

    /**
     * Queued from EffectPullRunnable.onComplete, right after the EffectPullOverEvent has been
     * posted.
     */
    fun startEffectPushThread(session: SyncAccountSession = SyncAccountSession.capture()) {
        if (!session.isCurrent) {
            return
        }
        mEffectPool.execute(EffectPushRunnable(session))
    }

    /**
     * Entry point of the effect chain, started from startCurrentSyncTypes when EFFECT is
     * requested. It runs independently of needSyncFully and of the scene chain.
     */
    fun startEffectPullThread(session: SyncAccountSession = SyncAccountSession.capture()) {
        if (!session.isCurrent) {
            return
        }
        mEffectPool.execute(EffectPullRunnable(session))
    }

    /**
     * Holds the callback given to setOfflineCallback; it is internal, so other code in this module
     * can read and invoke it.
     */
    internal var offlineCallback: (() -> Unit)? = null

    /**
     * Replaces any callback stored earlier; only one callback is held at a time.
     */
    fun setOfflineCallback(offlineCallback: () -> Unit) {
        this.offlineCallback = offlineCallback
    }

    /**
     * checkStatus does nothing unless this flag is true. It is cleared on the UI thread only when
     * a ManualSyncEvent is actually posted.
     */
    var needCheckStatus = false
    /**
     * Push jobs call this at their finish stage, and error paths call it after setting a FAIL
     * status. It snapshots the five statuses and reports only when all five are PUSH_FINISH or at
     * least one is PULL_FAIL or PUSH_FAIL; any kind still IDLE, PULL, PULL_FINISH or PUSH keeps it
     * silent. Example: scene, group, device and effect at PUSH_FINISH with favorites at PUSH gives
     * isFinish false and isSuccess true, so nothing is posted; if favorites turns PUSH_FAIL, the
     * next call posts ManualSyncEvent(false, false).
     */
    fun checkStatus(session: SyncAccountSession = SyncAccountSession.capture()) {
        if (!session.isCurrent) {
            return
        }
        if (needCheckStatus) {
            var isSuccess = true
            var isFinish = true
            // Snapshot in the order device, group, scene, favorites, effect; the index written to
            // the log line refers to this order.
            val list = arrayListOf(
                deviceStatus,
                groupStatus,
                sceneStatus,
                favoritesStatus,
                effectStatus
            )
            for ((index, status) in list.withIndex()) {
                LogUtils.e("同步状态 status: $status $index")
                if (status == ThreadSyncStatus.PULL_FAIL || status == ThreadSyncStatus.PUSH_FAIL) {
                    isSuccess = false
                }
                // A single status other than PUSH_FINISH, including IDLE for a kind that was not
                // run in this sync, keeps isFinish false.
                if (status != ThreadSyncStatus.PUSH_FINISH) {
                    isFinish = false
                }
            }
            // resetStatus runs on the calling thread and may finish before the UI block runs; the
            // values were already copied into the list, so the flags posted do not depend on that
            // order. The UI block checks the session again because it runs later.
            if (isFinish || !isSuccess) {
                ThreadUtils.runOnUiThread {
                    if (!session.isCurrent) {
                        return@runOnUiThread
                    }
                    LogUtils.e("发送手动同步事件 $isFinish $isSuccess ${Thread.currentThread()}")
                    fd1.getDefault().post(ManualSyncEvent(isFinish, isSuccess))
                    // Reached only when the session is still current on the UI thread; a session
                    // that went stale in between leaves needCheckStatus set.
                    needCheckStatus = false
                }
                resetStatus()
            }

        }
    }

    /**
     * Progress of each kind's current job, written by the runnables from pool threads, coroutines
     * and network callbacks, and read by checkStatus and awaitSilentThreadEnd. In this object
     * deviceStatus and groupStatus only take IDLE and the PUSH states, because devices and groups
     * are pulled inside ScenePullRunnable.
     */
    var deviceStatus: ThreadSyncStatus = ThreadSyncStatus.IDLE
    var groupStatus: ThreadSyncStatus = ThreadSyncStatus.IDLE
    var sceneStatus: ThreadSyncStatus = ThreadSyncStatus.IDLE
    var favoritesStatus: ThreadSyncStatus = ThreadSyncStatus.IDLE
    var effectStatus: ThreadSyncStatus = ThreadSyncStatus.IDLE
    /**
     * Kinds requested by the last sync call; each sync method clears and refills it before the
     * session check, and startCurrentSyncTypes reads it. It starts out as [DEVICE].
     */
    var currentSyncType: ArrayList<SyncType> = arrayListOf(SyncType.DEVICE)
    /**
     * Pause in milliseconds between polls of a push job's busy flag or lock while a request is
     * still in flight.
     */
    const val SLEEP_TIME = 500.toLong()
    /**
     * Spins until no status is PULL or PUSH and then returns true; IDLE, finished and failed
     * states all count as ended. Once TIMEOUT has passed, result drops to false and the loop makes
     * one last check before returning false. Example: started at time t with the scene status
     * stuck at PULL, it re-reads the statuses without sleeping until t + 5000 ms and then returns
     * false.
     */
    internal fun awaitSilentThreadEnd(): Boolean {
        var result = true
        val mStart = System.currentTimeMillis()
        while (result) {
            if (System.currentTimeMillis() - mStart >= TIMEOUT) {
                result = false
            }
            var time = 0
            val list = arrayListOf(
                deviceStatus,
                groupStatus,
                sceneStatus,
                favoritesStatus,
                effectStatus
            )
            for (status in list) {
                // time counts the statuses that are not active; only when it equals the list size,
                // five, does the method return early with true.
                if (status != ThreadSyncStatus.PULL && status != ThreadSyncStatus.PUSH) {
                    time++
                }
            }
            if (time == list.size) {
                return true
            }
        }
        return false
    }


    /**
     * 云端拉取同步数据-全量同步时，就不需要单独拉取device\group,因为在全量同步时，同步场景数据时，会同步旗下的灯具和灯组
     */
    class ScenePullRunnable(private val session: SyncAccountSession = SyncAccountSession.capture()) :
        Runnable {

        /**
         * Marks the scene kind as pulling and returns as soon as the coroutine is launched,
         * without waiting for the network call. The coroutine asks for the session owner's scene
         * list, with null as the second argument.
         */
        override fun run() {
            if (!session.isCurrent) {
                return
            }
            sceneStatus = ThreadSyncStatus.PULL

            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val email = session.owner
                    val result = SceneNetControl.getSceneList(email, null)
                    // A session that went stale during the request leaves without setting a status
                    // or queuing the push, so a new account's chain is not disturbed.
                    if (!session.isCurrent) {
                        return@launch
                    }
                    // Domestic sessions treat a reply whose resultStatus is not true as a failure
                    // by throwing into the catch below, which marks PULL_FAIL; other sessions go
                    // on and only look at code.
                    if (session.domestic && result.resultStatus != true) {
                        throw IOException("Scene pull was not successful")
                    }
                    LogUtils.e(result)
                    // A code other than "200", or a null or empty list, skips the merge but still
                    // falls through to PULL_FINISH and the push, so pending local changes are
                    // still uploaded.
                    if ("200" == result.code) {
                        if (!result.dataList.isNullOrEmpty()) {
                            pullSceneList(result.dataList!!)
                        }
                    }

                    // PULL_FINISH is written before the push is queued; the push job then sets
                    // PUSH on the same field when it starts.
                    sceneStatus = ThreadSyncStatus.PULL_FINISH
                    startScenePushThread(session)
                } catch (e: Exception) {
                    // Any exception from the request or the merge ends the chain here: no push job
                    // is queued and the failure goes to checkStatus. A stale session leaves
                    // without writing anything.
                    if (!session.isCurrent) {
                        return@launch
                    }
                    LogUtils.e(e.message)
                    sceneStatus = ThreadSyncStatus.PULL_FAIL
                    checkStatus(session)
                }
            }
        }

        /**
         * Merges each cloud scene into the local table and then pulls the groups and devices
         * carried inside that scene, all through one writable database of DatabaseMigrations2. The
         * loop stops between scenes as soon as the session is no longer current.
         */
        private fun pullSceneList(
            lightSceneInfoList: List<SceneDetailJson>
        ) {
            val database: DatabaseWrapper =
                FlowManager.getDatabase(DatabaseMigrations2::class.java).writableDatabase
            for (scene in lightSceneInfoList) {
                if (!session.isCurrent) {
                    break
                }
                // A local scene matches on owner plus either the same name or the same serverId,
                // so a scene created offline under a name the cloud already knows is updated
                // instead of duplicated. querySingle returns a single row even if several match.
                var newSoldafenScene: SoldafenScene? = SQLite.select()
                    .from(SoldafenScene::class.java)
                    .where(SoldafenSceneModelAdapter.emailName.eq(session.owner))
                    .and(
                        OperatorGroup.clause()
                            .orAll(
                                SoldafenSceneModelAdapter.sceneName.eq(scene.sceneName),
                                SoldafenSceneModelAdapter.serverId.eq(scene.sceneId)
                            )
                    )
                    .querySingle(database)

                if (newSoldafenScene != null) {
                    // Local rows in EDIT or DELETED status keep their pending change and the cloud
                    // copy is not applied; the scene push picks those rows up by that status.
                    if (newSoldafenScene.realStatus == DataSyncStatus.EDIT.code || newSoldafenScene.realStatus == DataSyncStatus.DELETED.code
                    ) {
                        //不合并云端数据
                    } else {
                        //合并云端数据
                        newSoldafenScene = scene.toSoldafenScene(newSoldafenScene, session.owner)
                        // Merged rows become NORMAL, which is in none of the scene push lists (ADD
                        // or null, EDIT, DELETED), so they are not sent back to the cloud.
                        newSoldafenScene.realStatus = DataSyncStatus.NORMAL.code
                        newSoldafenScene.update(database)
                    }
                } else {
                    //保存云端同步数据
                    newSoldafenScene = scene.toSoldafenScene(SoldafenScene(), session.owner)
                    // A scene known only to the cloud is inserted as NORMAL rather than ADD, so
                    // the push does not upload it again.
                    newSoldafenScene.realStatus = DataSyncStatus.NORMAL.code
                    newSoldafenScene.save(database)
                }

                //更改灯具和灯组的场景id，并删除与场景无关的灯组和灯具
                DataSyncUtils2.updateSceneId(newSoldafenScene, database)
                // This runs once per cloud scene, right after the id update and before that
                // scene's groups and devices are merged. The id update above receives the local
                // row even when the cloud copy was not merged into it.
                DataSyncUtils2.deleteDirtySceneInfo(database)

                // Groups of a scene are merged before its devices; a null or empty list is
                // skipped.
                if (scene.groupList?.isNotEmpty() == true) {
                    pullGroupList(scene.groupList!!, database)
                }
                if (scene.deviceList?.isNotEmpty() == true) {
                    pullDeviceList(scene.deviceList!!, database)
                }
            }
        }

        /**
         * Merges the groups carried in one cloud scene into LightGroup rows under each group's
         * emailName. SyncOwnershipRecovery.prepare is called with each item before its lookup, and
         * the loop stops once the session is stale. updateGroupId runs for every group handled,
         * including groups whose local change was kept.
         */
        private fun pullGroupList(
            lightGroupList: List<GroupItemObject>, wrapper: DatabaseWrapper
        ) {
            LogUtils.e("pull group list $lightGroupList")

            for (group in lightGroupList) {
                if (!session.isCurrent) {
                    break
                }
                SyncOwnershipRecovery.prepare(session, group, wrapper)
                // A group matches on owner and server id when its serverSceneId equals the cloud
                // scene id, or its sceneId is 0 or null. A group saved before it was linked to a
                // scene is still found.
                var soldafenGroup: LightGroup? =
                    SQLite.select().from(LightGroup::class.java)
                        .where(DeviceGroupColumns.emailName.eq(group.emailName))
                        .and(
                            OperatorGroup.clause()
                                .orAll(
                                    DeviceGroupColumns.serverSceneId.eq(group.sceneId),
                                    DeviceGroupColumns.sceneId.eq(0),
                                    DeviceGroupColumns.sceneId.isNull
                                )
                        )
                        .and(DeviceGroupColumns.serverId.eq(group.groupId))
                        .querySingle(wrapper)

                // Groups with a pending local EDIT or DELETED are left unchanged and only logged,
                // like scenes in pullSceneList.
                if (soldafenGroup != null) {
                    //重新判断组状态
                    if (soldafenGroup.realStatus == DataSyncStatus.EDIT.code || soldafenGroup.realStatus == DataSyncStatus.DELETED.code) {
                        //不合并云端数据
                        LogUtils.e("不合并云端数据,本地数据状态：${soldafenGroup.realStatus} 群组类型 ${soldafenGroup.groupType}")
                    } else {
                        //合并云端数据
                        soldafenGroup = group.toSoldafenGroup(soldafenGroup)
                        // A merged group that has a serverSceneId but no local sceneId takes the
                        // sceneId of the scene returned by getSceneByServerId; if no scene is
                        // returned, sceneId stays 0. Example: serverSceneId 42 with a returned
                        // scene whose sceneId is 7 leaves the group with sceneId 7.
                        if (soldafenGroup.sceneId == 0 && soldafenGroup.serverSceneId != 0) {
                            val scene =
                                DataSyncUtils2.getSceneByServerId(soldafenGroup.serverSceneId, wrapper)
                            if (scene != null) {
                                soldafenGroup.sceneId = scene.sceneId
                            }
                        }
                        soldafenGroup.realStatus = DataSyncStatus.NORMAL.code
                        soldafenGroup.update(wrapper)

                    }
                } else {
                    //保存云端同步数据
                    soldafenGroup = group.toSoldafenGroup()
                    // A new group gets the same scene id resolution as a merged one before it is
                    // saved as NORMAL.
                    if (soldafenGroup.sceneId == 0 && soldafenGroup.serverSceneId != 0) {
                        val scene =
                            DataSyncUtils2.getSceneByServerId(soldafenGroup.serverSceneId, wrapper)
                        if (scene != null) {
                            soldafenGroup.sceneId = scene.sceneId
                        }
                    }
                    soldafenGroup.realStatus = DataSyncStatus.NORMAL.code
                    LogUtils.e("云端新增保存群组 $soldafenGroup")
                    soldafenGroup.save(wrapper)
                }
                //同步lightid
                DataSyncUtils2.updateGroupId(soldafenGroup, wrapper)
            }
        }

        /**
         * Merges the devices of one cloud scene, matching a local row by the item's emailName and
         * by deviceMac equal to the cloud deviceCode. The loop stops once the session is stale.
         */
        private fun pullDeviceList(
            lightDeviceList: List<DeviceItemObject>, wrapper: DatabaseWrapper
        ) {
            LogUtils.e("pull device list $lightDeviceList")
            for (device in lightDeviceList) {
                if (!session.isCurrent) {
                    break
                }
                SyncOwnershipRecovery.prepare(session, device, wrapper)
                var soldafenDevice: SoldafenDevice? = SQLite.select().from(SoldafenDevice::class.java)
                    .where(DeviceTable.emailName.eq(device.emailName))
                    .and(DeviceTable.deviceMac.eq(device.deviceCode))
                    .querySingle(wrapper)


                // Devices with a pending local EDIT or DELETED keep it; other matches are merged,
                // resolved to a local sceneId through getSceneByServerId when sceneId is 0, and
                // set to NORMAL.
                if (soldafenDevice != null) {
                    if (soldafenDevice.realStatus == DataSyncStatus.EDIT.code || soldafenDevice.realStatus == DataSyncStatus.DELETED.code
                    ) {
                        //不合并云端数据
                    } else {
                        //合并云端数据
                        soldafenDevice = device.toSoldafenDevice(soldafenDevice)
                        if (soldafenDevice.sceneId == 0 && soldafenDevice.serverSceneId != 0) {
                            val scene =
                                DataSyncUtils2.getSceneByServerId(soldafenDevice.serverSceneId, wrapper)
                            if (scene != null) {
                                soldafenDevice.sceneId = scene.sceneId
                            }
                        }
                        soldafenDevice.realStatus = DataSyncStatus.NORMAL.code
                        soldafenDevice.update(wrapper)
                    }

                } else {
                    //保存云端同步数据
                    soldafenDevice = device.toSoldafenDevice()
                    // A cloud device whose converted deviceType is 0 is not inserted. The check
                    // only applies to new rows; an existing local row is merged whatever its type.
                    if (soldafenDevice.deviceType == 0) {
                        continue
                    }
                    if (soldafenDevice.sceneId == 0 && soldafenDevice.serverSceneId != 0) {
                        val scene =
                            DataSyncUtils2.getSceneByServerId(soldafenDevice.serverSceneId, wrapper)
                        if (scene != null) {
                            soldafenDevice.sceneId = scene.sceneId
                        }
                    }
                    soldafenDevice.realStatus = DataSyncStatus.NORMAL.code
                    soldafenDevice.save(wrapper)
                }
            }
        }
    }

    /**
     * 云端推送同步数据-拉取完成后启动
     */
    class ScenePushRunnable(private val session: SyncAccountSession = SyncAccountSession.capture()) :
        Runnable {
        /**
         * Stage machine for uploading local scene changes: running keeps the loop alive, and
         * currentProgress selects the stage (0 add, 1 edit, 2 delete, 3 and above finish).
         */
        private var running = false
        private var currentProgress = 0
        /**
         * Set by a stage before it launches its coroutine and cleared by that coroutine when done;
         * while it is true, the run loop only sleeps.
         */
        private var subFunctionRunning: Boolean = false


        /**
         * Takes the three pending lists once at the start, so rows changed during the push wait
         * for the next sync. The add list covers ADD rows and rows whose realStatus is null. Each
         * stage advances currentProgress by one whether its request worked or not, so the loop
         * passes 0, 1, 2 and then finishes.
         */
        override fun run() {
            if (!session.isCurrent) {
                return
            }
            running = true
            currentProgress = 0
            sceneStatus = ThreadSyncStatus.PUSH

            val addList: MutableList<SoldafenScene> = SQLite.select().from(SoldafenScene::class.java)
                .where(
                    OperatorGroup.clause().orAll(
                        SoldafenSceneModelAdapter.realStatus.eq(DataSyncStatus.ADD.code),
                        SoldafenSceneModelAdapter.realStatus.isNull()
                    )
                )
                .and(SoldafenSceneModelAdapter.emailName.eq(session.owner))
                .queryList()
            val editList: MutableList<SoldafenScene> = SQLite.select().from(SoldafenScene::class.java)
                .where(SoldafenSceneModelAdapter.realStatus.eq(DataSyncStatus.EDIT.code))
                .and(SoldafenSceneModelAdapter.emailName.eq(session.owner))
                .queryList()
            val deleteList: MutableList<SoldafenScene> = SQLite.select().from(SoldafenScene::class.java)
                .where(SoldafenSceneModelAdapter.realStatus.eq(DataSyncStatus.DELETED.code))
                .and(SoldafenSceneModelAdapter.emailName.eq(session.owner))
                .queryList()
            // The loop also stops once the session is stale, so a stale coroutine that returns
            // early without clearing subFunctionRunning does not keep the thread sleeping forever.
            while (running && session.isCurrent) {
                if (subFunctionRunning) {
                    Thread.sleep(SLEEP_TIME)
                    continue
                }
                // Every branch ends with continue. A stage either increments currentProgress at
                // once for an empty list or sets subFunctionRunning, so the next pass sleeps until
                // its coroutine ends.
                when (currentProgress) {
                    0 -> {
                        addScene(addList)
                        continue
                    }
                    1 -> {
                        editScene(editList)
                        continue
                    }

                    2 -> {
                        deleteScene(deleteList)
                        continue
                    }

                    else -> {
                        // Finish branch: running false ends the loop at the continue below.
                        // checkStatus runs before the next jobs are queued, so those jobs have not
                        // yet set their own statuses at that check.
                        running = false
                        sceneStatus = ThreadSyncStatus.PUSH_FINISH
                        checkStatus(session)

                        //全量同步逻辑
                        if (needSyncFully) {
                            // In a full sync, favorites pull and group push start together on
                            // their own pools; needSyncFully stays set so that group push can read
                            // it at its end.
                            startFavoritesPullThread(session)
                            startGroupPushThread(session)

                        }
                        continue

                    }
                }
            }
        }

        /**
         * Uploads new scenes in one batch call and writes the cloud ids from the reply back to the
         * local rows. An empty list advances the stage without any request.
         */
        private fun addScene(sceneList: List<SoldafenScene>) {
            LogUtils.e("add scene")
            if (sceneList.isEmpty()) {
                currentProgress++
                return
            }
            subFunctionRunning = true
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val email = session.owner
                    // The batch call runs inside the coroutine; meanwhile the run loop sleeps on
                    // subFunctionRunning.
                    val result = SceneNetControl.batchAddScene(email, sceneList)
                    if (!session.isCurrent) {
                        return@launch
                    }
                    // Only a "200" reply with a non-empty dataList is written back; any other code
                    // still advances the stage.
                    if ("200" == result.code) {
                        if (!result.dataList.isNullOrEmpty()) {
                            val database =
                                FlowManager.getDatabase(DatabaseMigrations2::class.java).writableDatabase
                            for (scene in result.dataList!!) {
                                // A reply item is matched to its local scene by owner and name,
                                // plus the local sceneId when localDataId is positive; without a
                                // positive localDataId, the single row found by owner and name is
                                // used.
                                val newSoldafenScene =
                                    if (scene.localDataId != null && scene.localDataId!! > 0) {
                                        SQLite.select()
                                            .from(SoldafenScene::class.java)
                                            .where(SoldafenSceneModelAdapter.emailName.eq(session.owner))
                                            .and(SoldafenSceneModelAdapter.sceneName.eq(scene.sceneName))
                                            .and(SoldafenSceneModelAdapter.sceneId.eq(scene.localDataId))
                                            .querySingle(database)
                                    } else {
                                        SQLite.select()
                                            .from(SoldafenScene::class.java)
                                            .where(SoldafenSceneModelAdapter.emailName.eq(session.owner))
                                            .and(SoldafenSceneModelAdapter.sceneName.eq(scene.sceneName))
                                            .querySingle(database)
                                    }
                                // In the merge branch a reply item with a null sceneName or
                                // sceneId throws at the !!, which the catch turns into PUSH_FAIL
                                // for the scene kind.
                                if (newSoldafenScene != null) {
                                    if (newSoldafenScene.realStatus == DataSyncStatus.EDIT.code || newSoldafenScene.realStatus == DataSyncStatus.DELETED.code
                                    ) {
                                        //不合并云端数据
                                    } else {
                                        //合并云端数据
                                        newSoldafenScene.sceneName = scene.sceneName!!
                                        // When localDataId is missing, the local sceneId is kept;
                                        // serverId always takes the cloud sceneId.
                                        newSoldafenScene.sceneId = scene.localDataId?.takeIf { it > 0 } ?: newSoldafenScene.sceneId
                                        newSoldafenScene.serverId = scene.sceneId!!
                                        newSoldafenScene.realStatus = DataSyncStatus.NORMAL.code
                                        newSoldafenScene.update(database)
                                    }
                                    // Runs for every matched scene, including those whose local
                                    // EDIT or DELETED change was kept.
                                    DataSyncUtils2.updateSceneId(newSoldafenScene, database)
                                }

                            }
                        }
                    }
                    // currentProgress is advanced before subFunctionRunning is cleared, so when
                    // the loop wakes up it already sees the next stage.
                    currentProgress++
                    subFunctionRunning = false
                } catch (e: Exception) {
                    if (!session.isCurrent) {
                        return@launch
                    }
                    LogUtils.e(e.message)
                    // A failure marks the scene kind PUSH_FAIL and still advances, so the edit and
                    // delete stages run afterwards.
                    sceneStatus = ThreadSyncStatus.PUSH_FAIL
                    currentProgress++
                    subFunctionRunning = false
                    checkStatus(session)
                }
            }

        }

        /**
         * Sends pending scene edits in one batch call and, for a "200" reply, copies name and ids
         * back the same way as addScene. Unlike addScene, it does not call updateSceneId.
         */
        private fun editScene(sceneList: List<SoldafenScene>) {
            LogUtils.e("edit scene")
            if (sceneList.isEmpty()) {
                currentProgress++
                return
            }
            subFunctionRunning = true
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val email = session.owner
                    val result = SceneNetControl.batchEditScene(email, sceneList)
                    if (!session.isCurrent) {
                        return@launch
                    }
                    LogUtils.e(result)
                    // As in addScene, other codes or an empty dataList write nothing and only
                    // advance the stage.
                    if ("200" == result.code) {
                        if (!result.dataList.isNullOrEmpty()) {
                            val database =
                                FlowManager.getDatabase(DatabaseMigrations2::class.java).writableDatabase
                            for (scene in result.dataList!!) {
                                val newSoldafenScene =
                                    if (scene.localDataId != null && scene.localDataId!! > 0) {
                                        SQLite.select()
                                            .from(SoldafenScene::class.java)
                                            .where(SoldafenSceneModelAdapter.emailName.eq(session.owner))
                                            .and(SoldafenSceneModelAdapter.sceneName.eq(scene.sceneName))
                                            .and(SoldafenSceneModelAdapter.sceneId.eq(scene.localDataId))
                                            .querySingle(database)
                                    } else {
                                        SQLite.select()
                                            .from(SoldafenScene::class.java)
                                            .where(SoldafenSceneModelAdapter.emailName.eq(session.owner))
                                            .and(SoldafenSceneModelAdapter.sceneName.eq(scene.sceneName))
                                            .querySingle(database)
                                    }
                                if (newSoldafenScene != null) {
                                    if (newSoldafenScene.realStatus == DataSyncStatus.EDIT.code || newSoldafenScene.realStatus == DataSyncStatus.DELETED.code
                                    ) {
                                        //不合并云端数据
                                    } else {
                                        //合并云端数据
                                        newSoldafenScene.sceneName = scene.sceneName!!
                                        newSoldafenScene.sceneId = scene.localDataId?.takeIf { it > 0 } ?: newSoldafenScene.sceneId
                                        newSoldafenScene.serverId = scene.sceneId!!
                                        newSoldafenScene.realStatus = DataSyncStatus.NORMAL.code
                                        newSoldafenScene.update(database)
                                    }
                                }
                            }
                        }
                    }
                    currentProgress++
                    subFunctionRunning = false
                } catch (e: Exception) {
                    if (!session.isCurrent) {
                        return@launch
                    }
                    LogUtils.e(e.message)
                    // A failed edit request marks PUSH_FAIL, advances to the delete stage and
                    // reports through checkStatus.
                    sceneStatus = ThreadSyncStatus.PUSH_FAIL
                    currentProgress++
                    subFunctionRunning = false
                    checkStatus(session)
                }
            }

        }

        /**
         * On a "200" reply, the rows that were sent are deleted locally from the snapshot list;
         * the reply's items are not read. With any other code they stay DELETED and are sent again
         * on the next push.
         */
        private fun deleteScene(sceneList: List<SoldafenScene>) {
            LogUtils.e("delete scene")
            if (sceneList.isEmpty()) {
                currentProgress++
                return
            }
            subFunctionRunning = true
            CoroutineScope(Dispatchers.IO).launch {
                try {

                    val email = session.owner
                    val result = SceneNetControl.batchDeleteScene(email, sceneList)
                    if (!session.isCurrent) {
                        return@launch
                    }
                    if ("200" == result.code) {
                        val database =
                            FlowManager.getDatabase(DatabaseMigrations2::class.java).writableDatabase
                        for (scene in sceneList) {
                            scene.delete(database)
                        }
                    }
                    currentProgress++
                    subFunctionRunning = false
                } catch (e: Exception) {
                    if (!session.isCurrent) {
                        return@launch
                    }
                    LogUtils.e(e.message)
                    sceneStatus = ThreadSyncStatus.PUSH_FAIL
                    currentProgress++
                    subFunctionRunning = false
                    checkStatus(session)
                }
            }

        }

    }

    /**
     * 云端推送灯组同步数据
     */
    class GroupPushRunnable(private val session: SyncAccountSession = SyncAccountSession.capture()) :
        Runnable {
        /**
         * Same stage order as ScenePushRunnable (0 add, 1 edit, 2 delete, then finish), but a
         * request in flight is marked by holding mLock instead of a Boolean.
         */
        private var running = false
        private var currentProgress = 0
        /**
         * Fair ReentrantLock used as a busy flag: a stage locks it before its network call, and
         * onComplete or onError unlocks it; the run loop only tests isLocked.
         */
        private var mLock: ReentrantLock = ReentrantLock(true)

        /**
         * Reads the pending group lists once for the session owner; ADD rows and rows with a null
         * realStatus go to the add stage.
         */
        override fun run() {
            if (!session.isCurrent) {
                return
            }
            running = true
            currentProgress = 0
            groupStatus = ThreadSyncStatus.PUSH

            val addList: MutableList<LightGroup> = SQLite.select().from(LightGroup::class.java)
                .where(
                    OperatorGroup.clause().orAll(
                        DeviceGroupColumns.realStatus.eq(DataSyncStatus.ADD.code),
                        DeviceGroupColumns.realStatus.isNull
                    )
                )
                .and(DeviceGroupColumns.emailName.eq(session.owner))
                .queryList()
            val editList: MutableList<LightGroup> = SQLite.select().from(LightGroup::class.java)
                .where(DeviceGroupColumns.realStatus.eq(DataSyncStatus.EDIT.code))
                .and(DeviceGroupColumns.emailName.eq(session.owner))
                .queryList()
            val deleteList: MutableList<LightGroup> = SQLite.select().from(LightGroup::class.java)
                .where(DeviceGroupColumns.realStatus.eq(DataSyncStatus.DELETED.code))
                .and(DeviceGroupColumns.emailName.eq(session.owner))
                .queryList()
            // Polls every SLEEP_TIME while a request holds mLock. Callbacks of a stale session
            // return without unlocking, but the loop ends anyway because the session check fails.
            while (running && session.isCurrent) {
                if (mLock.isLocked) {
                    Thread.sleep(SLEEP_TIME)
                    continue
                }
                when (currentProgress) {
                    0 -> {
                        addGroup(addList)
                        continue
                    }
                    1 -> {
                        editGroup(editList)
                        continue
                    }

                    2 -> {
                        deleteGroup(deleteList)
                        continue
                    }

                    else -> {
                        // The finish stage runs deleteDirtySceneInfo on the writable database
                        // before reporting PUSH_FINISH, then queues device push only while
                        // needSyncFully is still set.
                        val database =
                            FlowManager.getWritableDatabase(DatabaseMigrations2::class.java)
                        DataSyncUtils2.deleteDirtySceneInfo(database)
                        running = false

                        groupStatus = ThreadSyncStatus.PUSH_FINISH
                        checkStatus(session)
                        //全量同步时继续推送灯具
                        if (needSyncFully) {
                            startDevicePushThread(session)
                        }
                        continue

                    }
                }

            }

        }

        /**
         * Uploads new groups through an Observer: onNext writes the reply back, and onComplete or
         * onError advances the stage and releases mLock. An empty list advances at once without
         * locking.
         */
        private fun addGroup(groupList: MutableList<LightGroup>) {
            LogUtils.e("add group")
            if (groupList.isEmpty()) {
                currentProgress++
                return
            }
            mLock.lock()
            GroupNetControl.addGroup(session.owner, groupList, object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(responseBody: ResponseBody) {
                    if (!session.isCurrent) {
                        responseBody.close()
                        return
                    }
                    // The body is read once as a string and parsed with the type from
                    // GroupPushAddGroupTypeToken.
                    val string: String = responseBody.string()
                    LogUtils.e(string)
                    val result =
                        GsonUtils.fromJson<BaseDataObject<GroupItemObject>>(string, GroupPushAddGroupTypeToken().type)
                    // Only a successful result with at least one ResultDataObject is used; the
                    // first entry holds the returned groups.
                    if (result != null && result.isResultStatus && result.resultDataObjectList != null && !result.resultDataObjectList.isNullOrEmpty()) {
                        val resultObject = result.resultDataObjectList[0] as ResultDataObject
                        LogUtils.e(result.code)
                        if ("200" == result.code) {
                            LogUtils.e("成功获取")
                            val database =
                                FlowManager.getDatabase(DatabaseMigrations2::class.java)
                                    .writableDatabase
                            for (group in resultObject.resultItemList as MutableList<GroupItemObject?>) {
                                if (!session.isCurrent) {
                                    return
                                }
                                // SyncOwnershipRecovery.prepare runs with each reply item before
                                // its lookup; a null item throws at the !!.
                                SyncOwnershipRecovery.prepare(session, group!!, database)
                                // Reply groups are matched by preference: local id when
                                // localDataId is positive, otherwise the local sceneId column when
                                // the reply's sceneId is positive, otherwise the group name,
                                // always within the reply's emailName.
                                var newSoldafenGroup: LightGroup? =
                                    if (group.localDataId != null && group.localDataId!! > 0) {
                                        SQLite.select()
                                            .from(LightGroup::class.java)
                                            .where(DeviceGroupColumns.emailName.eq(group.emailName))
                                            .and(DeviceGroupColumns.id.eq(group.localDataId))
                                            .querySingle(database)
                                    } else if (group.sceneId != null && group.sceneId!! > 0) {
                                        SQLite.select()
                                            .from(LightGroup::class.java)
                                            .where(DeviceGroupColumns.emailName.eq(group.emailName))
                                            .and(DeviceGroupColumns.sceneId.eq(group.sceneId))
                                            .querySingle(database)
                                    } else {
                                        SQLite.select()
                                            .from(LightGroup::class.java)
                                            .where(DeviceGroupColumns.emailName.eq(group.emailName))
                                            .and(DeviceGroupColumns.groupName.eq(group.groupName))
                                            .querySingle(database)
                                    }

                                if (newSoldafenGroup != null) {
                                    if (newSoldafenGroup.realStatus == DataSyncStatus.EDIT.code || newSoldafenGroup.realStatus == DataSyncStatus.DELETED.code
                                    ) {
                                        //不合并云端数据
                                    } else {
                                        //合并云端数据
                                        newSoldafenGroup = group.toSoldafenGroup(newSoldafenGroup)
                                        // A merged group with serverSceneId set but sceneId 0
                                        // takes the sceneId of the scene returned by
                                        // getSceneByServerId, as in pullGroupList.
                                        if (newSoldafenGroup.sceneId == 0 && newSoldafenGroup.serverSceneId != 0) {
                                            val scene = DataSyncUtils2.getSceneByServerId(
                                                newSoldafenGroup.serverSceneId,
                                                database
                                            )
                                            if (scene != null) {
                                                newSoldafenGroup.sceneId = scene.sceneId
                                            }
                                        }
                                        newSoldafenGroup.realStatus = DataSyncStatus.NORMAL.code
                                        newSoldafenGroup.update(database)
                                    }
                                } else {
                                    //保存云端同步数据
                                    newSoldafenGroup = group.toSoldafenGroup()
                                    // A reply group without a local match is saved as NORMAL after
                                    // the same scene id resolution.
                                    if (newSoldafenGroup.sceneId == 0 && newSoldafenGroup.serverSceneId != 0) {
                                        val scene = DataSyncUtils2.getSceneByServerId(
                                            newSoldafenGroup.serverSceneId,
                                            database
                                        )
                                        if (scene != null) {
                                            newSoldafenGroup.sceneId = scene.sceneId
                                        }
                                    }
                                    newSoldafenGroup.realStatus = DataSyncStatus.NORMAL.code
                                    newSoldafenGroup.save(database)
                                }
                                // updateGroupId runs for every reply item, including groups whose
                                // local change was kept.
                                DataSyncUtils2.updateGroupId(newSoldafenGroup, database)
                            }
                        }
                    }
                }

                // A failed request marks the group kind PUSH_FAIL but still advances and unlocks,
                // so the remaining stages run; checkStatus then reports the failure when
                // needCheckStatus is set.
                override fun onError(t: Throwable) {
                    if (!session.isCurrent) {
                        return
                    }
                    LogUtils.e(t.message)
                    groupStatus = ThreadSyncStatus.PUSH_FAIL
                    currentProgress++
                    mLock.unlock()
                    checkStatus(session)
                }

                // Advances and unlocks even if onNext wrote nothing, so a non-"200" code still
                // counts as done for this stage.
                override fun onComplete() {
                    if (!session.isCurrent) {
                        return
                    }
                    currentProgress++
                    mLock.unlock()
                }
            })

        }

        /**
         * Sends pending group edits. On a successful "200" reply, every group in the sent list
         * becomes NORMAL; the reply's items are not read.
         */
        private fun editGroup(groupList: MutableList<LightGroup>) {
            LogUtils.e("edit group")
            if (groupList.isEmpty()) {
                LogUtils.e("编辑群组为空")
                currentProgress++
                return
            }
            mLock.lock()
            GroupNetControl.editGroup(session.owner, groupList, object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(responseBody: ResponseBody) {
                    if (!session.isCurrent) {
                        responseBody.close()
                        return
                    }
                    val string: String = responseBody.string()
                    LogUtils.e(string)
                    val result =
                        GsonUtils.fromJson<BaseDataObject<GroupItemObject>>(string, GroupPushEditGroupTypeToken().type)
                    LogUtils.e(result)
                    if (result != null && result.isResultStatus) {
                        LogUtils.e(result.code)
                        if ("200" == result.code) {
                            val database =
                                FlowManager.getDatabase(DatabaseMigrations2::class.java)
                                    .writableDatabase
                            for (group in groupList) {
                                LogUtils.e("群组类型 编辑接口 ${group.groupType} 是否编辑状态 ${DataSyncStatus.EDIT.code}")
                                group.realStatus = DataSyncStatus.NORMAL.code
                                group.update(database)
                            }
                        }
                    }
                }

                override fun onError(t: Throwable) {
                    if (!session.isCurrent) {
                        return
                    }
                    LogUtils.e(t.message)
                    groupStatus = ThreadSyncStatus.PUSH_FAIL
                    currentProgress++
                    mLock.unlock()
                    checkStatus(session)
                }

                override fun onComplete() {
                    if (!session.isCurrent) {
                        return
                    }
                    currentProgress++
                    mLock.unlock()

                }
            })
        }


        /**
         * On a successful "200" reply, each sent group is deleted locally; otherwise the groups
         * stay DELETED and are sent again next time.
         */
        private fun deleteGroup(groupList: MutableList<LightGroup>) {
            LogUtils.e("delete group")
            if (groupList.isEmpty()) {
                currentProgress++
                return
            }
            mLock.lock()
            GroupNetControl.deleteGroup(session.owner, groupList, object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(responseBody: ResponseBody) {
                    if (!session.isCurrent) {
                        responseBody.close()
                        return
                    }
                    val string: String = responseBody.string()
                    LogUtils.e(string)
                    val result =
                        GsonUtils.fromJson<BaseDataObject<String>>(string, GroupPushDeleteGroupTypeToken().type)
                    if (result != null && result.isResultStatus) {
                        LogUtils.e(result.code)
                        if ("200" == result.code) {
                            val database =
                                FlowManager.getDatabase(DatabaseMigrations2::class.java)
                                    .writableDatabase
                            for (group in groupList) {
                                group.delete(database)
                            }
                        }
                    }
                }

                override fun onError(t: Throwable) {
                    if (!session.isCurrent) {
                        return
                    }
                    LogUtils.e(t.message)
                    groupStatus = ThreadSyncStatus.PUSH_FAIL
                    currentProgress++
                    mLock.unlock()
                    checkStatus(session)
                }

                override fun onComplete() {
                    if (!session.isCurrent) {
                        return
                    }
                    currentProgress++
                    mLock.unlock()
                }
            })
        }
    }

    /**
     * 云端推送灯具同步数据
     */
    class DevicePushRunnable(private val session: SyncAccountSession = SyncAccountSession.capture()) :
        Runnable {
        /**
         * Same locked stage machine as GroupPushRunnable, for SoldafenDevice rows of the session
         * owner; it is the last job of the full chain.
         */
        private var running = false
        private var currentProgress = 0
        private var mLock: ReentrantLock = ReentrantLock(true)

        /**
         * Reads the pending device lists once; ADD rows and rows with a null realStatus go to the
         * add stage.
         */
        override fun run() {
            if (!session.isCurrent) {
                return
            }
            running = true
            currentProgress = 0
            deviceStatus = ThreadSyncStatus.PUSH

            val addList: MutableList<SoldafenDevice> = SQLite.select().from(SoldafenDevice::class.java)
                .where(
                    OperatorGroup.clause().orAll(
                        DeviceTable.realStatus.eq(DataSyncStatus.ADD.code),
                        DeviceTable.realStatus.isNull
                    )
                )
                .and(DeviceTable.emailName.eq(session.owner))
                .queryList()
            val editList: MutableList<SoldafenDevice> = SQLite.select().from(SoldafenDevice::class.java)
                .where(DeviceTable.realStatus.eq(DataSyncStatus.EDIT.code))
                .and(DeviceTable.emailName.eq(session.owner))
                .queryList()
            val deleteList: MutableList<SoldafenDevice> = SQLite.select().from(SoldafenDevice::class.java)
                .where(DeviceTable.realStatus.eq(DataSyncStatus.DELETED.code))
                .and(DeviceTable.emailName.eq(session.owner))
                .queryList()
            while (running && session.isCurrent) {
                if (mLock.isLocked) {
                    Thread.sleep(SLEEP_TIME)
                    continue
                }
                when (currentProgress) {
                    0 -> {
                        addDevice(addList)
                        continue
                    }
                    1 -> {
                        editDevice(editList)
                        continue
                    }

                    2 -> {
                        deleteDevice(deleteList)
                        continue
                    }

                    else -> {
                        // Finish also runs deleteDirtySceneInfo, reports PUSH_FINISH and clears
                        // needSyncFully, so a later scene push ends without queuing favorites and
                        // groups unless a new full sync sets the flag again.
                        running = false
                        val database =
                            FlowManager.getWritableDatabase(DatabaseMigrations2::class.java)
                        //删除无效的编辑数据
                        DataSyncUtils2.deleteDirtySceneInfo(database)
                        deviceStatus = ThreadSyncStatus.PUSH_FINISH
                        checkStatus(session)

                        needSyncFully = false
                        continue

                    }
                }

            }

        }

        /**
         * Uploads new devices and merges the cloud copies from the reply into the local rows. An
         * empty list advances at once without locking.
         */
        private fun addDevice(deviceList: MutableList<SoldafenDevice>) {
            LogUtils.d("add device")
            if (deviceList.isEmpty()) {
                currentProgress++
                return
            }
            mLock.lock()

            DeviceNetControl.addDeviceInfo(
                session.owner,
                deviceList,
                object : Observer<ResponseBody?> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(responseBody: ResponseBody) {
                        if (!session.isCurrent) {
                            responseBody.close()
                            return
                        }
                        val string: String = responseBody.string()
                        LogUtils.d(string)
                        val result =
                            GsonUtils.fromJson<BaseDataObject<DeviceItemObject>>(
                                string,
                                DevicePushAddDeviceTypeToken().type
                            )
                        // A missing, failed or empty result returns with nothing written;
                        // onComplete still advances the stage.
                        if (result == null || result.resultDataObjectList == null || !result.isResultStatus || result.resultDataObjectList.isNullOrEmpty()) {
                            return
                        }
                        val resultObject = result.resultDataObjectList[0] as ResultDataObject
                        LogUtils.d(result.code)
                        if ("200" == result.code) {
                            val database =
                                FlowManager.getDatabase(DatabaseMigrations2::class.java)
                                    .writableDatabase
                            // Null items are skipped, and the loop returns as soon as the session
                            // is stale. Each item is matched on emailName and on deviceMac equal
                            // to deviceCode.
                            for (device in resultObject.resultItemList as MutableList<DeviceItemObject?>) {
                                if (!session.isCurrent) {
                                    return
                                }
                                if (device == null) {
                                    continue
                                }
                                SyncOwnershipRecovery.prepare(session, device, database)
                                //保存云端同步数据
                                val newSoldafenDevice: SoldafenDevice? =
                                    SQLite.select()
                                        .from(SoldafenDevice::class.java)
                                        .where(DeviceTable.emailName.eq(device.emailName))
                                        .and(
                                            DeviceTable.deviceMac.eq(
                                                device.deviceCode
                                            )
                                        )
                                        .querySingle(database)
                                // Rows with a pending EDIT or DELETED are skipped with continue,
                                // so their change is not overwritten by the reply.
                                if (newSoldafenDevice != null) {
                                    if (newSoldafenDevice.realStatus == DataSyncStatus.EDIT.code || newSoldafenDevice.realStatus == DataSyncStatus.DELETED.code
                                    ) {
                                        //不合并云端数据
                                        continue
                                    } else {
                                        //合并云端数据
                                        try {
                                            // Conversion and write for one item sit in a
                                            // try/catch, so one bad item is logged and the loop
                                            // moves on to the next.
                                            val soldafenDevice = device.toSoldafenDevice(newSoldafenDevice)
                                            if (soldafenDevice.sceneId == 0 && soldafenDevice.serverSceneId != 0) {
                                                val scene =
                                                    DataSyncUtils2.getSceneByServerId(
                                                        soldafenDevice.serverSceneId,
                                                        database
                                                    )
                                                if (scene != null) {
                                                    soldafenDevice.sceneId = scene.sceneId
                                                }
                                            }
                                            soldafenDevice.realStatus = DataSyncStatus.NORMAL.code
                                            soldafenDevice.update(database)
                                        } catch (e: Exception) {
                                            if (!session.isCurrent) {
                                                return
                                            }
                                            LogUtils.e(e.message)
                                        }
                                    }
                                } else {
                                    // Unlike pullDeviceList, a new reply item is saved whatever
                                    // its deviceType.
                                    try {
                                        val soldafenDevice = device.toSoldafenDevice()
                                        if (soldafenDevice.sceneId == 0 && soldafenDevice.serverSceneId != 0) {
                                            val scene =
                                                DataSyncUtils2.getSceneByServerId(
                                                    soldafenDevice.serverSceneId,
                                                    database
                                                )
                                            if (scene != null) {
                                                soldafenDevice.sceneId = scene.sceneId
                                            }
                                        }
                                        soldafenDevice.realStatus = DataSyncStatus.NORMAL.code
                                        soldafenDevice.save(database)
                                    } catch (e: Exception) {
                                        if (!session.isCurrent) {
                                            return
                                        }
                                        LogUtils.e(e.message)
                                    }
                                }
                            }
                        }
                    }

                    override fun onError(t: Throwable) {
                        if (!session.isCurrent) {
                            return
                        }
                        LogUtils.e(t.message)
                        deviceStatus = ThreadSyncStatus.PUSH_FAIL
                        currentProgress++
                        mLock.unlock()
                        checkStatus(session)
                    }

                    override fun onComplete() {
                        if (!session.isCurrent) {
                            return
                        }
                        currentProgress++
                        mLock.unlock()

                    }
                })

        }

        /**
         * Sends pending device edits. On a successful "200" reply, every sent device becomes
         * NORMAL; the reply's items are not read.
         */
        private fun editDevice(deviceList: MutableList<SoldafenDevice>) {
            LogUtils.d("edit device")
            if (deviceList.isEmpty()) {
                currentProgress++
                return
            }
            mLock.lock()
            DeviceNetControl.editDeviceInfo(
                session.owner,
                deviceList,
                object : Observer<ResponseBody?> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(responseBody: ResponseBody) {
                        if (!session.isCurrent) {
                            responseBody.close()
                            return
                        }
                        val string: String = responseBody.string()
                        val result =
                            GsonUtils.fromJson<BaseDataObject<DeviceItemObject>>(
                                string,
                                DevicePushEditDeviceTypeToken().type
                            )
                        if (result != null && result.isResultStatus) {
                            LogUtils.e(result.code)
                            if ("200" == result.code) {
                                val database =
                                    FlowManager.getDatabase(DatabaseMigrations2::class.java)
                                        .writableDatabase
                                for (device in deviceList) {
                                    device.realStatus = DataSyncStatus.NORMAL.code
                                    device.update(database)
                                }
                            }

                        }
                    }

                    override fun onError(t: Throwable) {
                        if (!session.isCurrent) {
                            return
                        }
                        LogUtils.e(t.message)
                        deviceStatus = ThreadSyncStatus.PUSH_FAIL
                        currentProgress++
                        mLock.unlock()
                        checkStatus(session)
                    }

                    override fun onComplete() {
                        if (!session.isCurrent) {
                            return
                        }
                        currentProgress++
                        mLock.unlock()
                    }
                })
        }

        /**
         * On a successful "200" reply, each sent device is deleted locally; otherwise the devices
         * stay DELETED for the next push.
         */
        private fun deleteDevice(deviceList: MutableList<SoldafenDevice>) {
            LogUtils.d("delete device " + deviceList.size)
            if (deviceList.isEmpty()) {
                currentProgress++
                return
            }
            mLock.lock()
            DeviceNetControl.deleteDeviceInfo(
                session.owner,
                deviceList,
                object : Observer<ResponseBody?> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(responseBody: ResponseBody) {
                        if (!session.isCurrent) {
                            responseBody.close()
                            return
                        }
                        val string: String = responseBody.string()
                        LogUtils.e(string)
                        val result =
                            GsonUtils.fromJson<BaseDataObject<String>>(
                                string,
                                DevicePushDeleteDeviceTypeToken().type
                            )
                        if (result != null && result.isResultStatus) {
                            LogUtils.e(result.code)
                            if ("200" == result.code) {
                                val database =
                                    FlowManager.getDatabase(DatabaseMigrations2::class.java)
                                        .writableDatabase
                                for (device in deviceList) {
                                    device.delete(database)
                                }
                            }
                        }
                    }

                    override fun onError(t: Throwable) {
                        if (!session.isCurrent) {
                            return
                        }
                        LogUtils.e(t.message)
                        deviceStatus = ThreadSyncStatus.PUSH_FAIL
                        currentProgress++
                        mLock.unlock()
                        checkStatus(session)
                    }

                    override fun onComplete() {
                        if (!session.isCurrent) {
                            return
                        }
                        currentProgress++
                        mLock.unlock()
                    }
                })
        }

    }


    /**
     * 云端拉取收藏同步数据
     */
    class FavoritesPullRunnable(private val session: SyncAccountSession = SyncAccountSession.capture()) :
        Runnable {
        /**
         * Pulls the owner's favorites through FavoritesNetControl. The status moves to PULL here
         * and to PULL_FINISH in onComplete, which is also where the favorites push is started.
         */
        override fun run() {
            if (!session.isCurrent) {
                return
            }

            favoritesStatus = ThreadSyncStatus.PULL

            FavoritesNetControl.getFavorites(
                session.owner,
                observer = object : Observer<ResponseBody> {
                    override fun onSubscribe(d: Disposable) {
                        LogUtils.dTag(TAG, "[FavoritesSync] pull subscribed")
                    }

                    override fun onNext(responseBody: ResponseBody) {
                        if (!session.isCurrent) {
                            responseBody.close()
                            return
                        }
                        try {
                            val string: String = responseBody.string()
                            val result =
                                GsonUtils.fromJson<BaseDataObject<FavoritesItemObject>>(
                                    string,
                                    FavoritesPullRunTypeToken().type
                                )
                            // An unparsable body leaves favoritesStatus at PULL until onComplete;
                            // it is logged, not treated as a failure.
                            if (result == null) {
                                LogUtils.wTag(TAG, "[FavoritesSync] pull response could not be parsed")
                                return
                            }
                            // Domestic sessions ignore a reply without resultStatus; other
                            // sessions go on to the code check.
                            if (session.domestic && !result.isResultStatus) {
                                return
                            }

                            // cloudCount only feeds the log line and is 0 when there is no
                            // ResultDataObject.
                            val firstResult = result.resultDataObjectList?.firstOrNull() as? ResultDataObject
                            val cloudCount = firstResult?.resultItemList?.size ?: 0
                            LogUtils.iTag(
                                TAG,
                                "[FavoritesSync] pull response code=${result.code} success=${result.isResultStatus} cloudCount=$cloudCount"
                            )
                            // "200" merges the first result's items, "407" is logged as no cloud
                            // data, and other codes only log; none of them changes the status
                            // here.
                            when (result.code) {
                                "200" -> {
                                    val resultObject = result.resultDataObjectList.firstOrNull() as? ResultDataObject
                                    pullFavoritesList(resultObject?.resultItemList)
                                }
                                "407" -> {
                                    LogUtils.dTag(TAG, "[FavoritesSync] pull returned no cloud data")
                                }
                                else -> {
                                    LogUtils.wTag(TAG, "[FavoritesSync] pull business failure code=${result.code} message=${result.message}")
                                }
                            }

                        } catch (e: Exception) {
                            // Parse or merge errors are logged and rethrown wrapped in Exception,
                            // so they leave onNext instead of being swallowed; EffectPullRunnable,
                            // by contrast, only logs them.
                            if (!session.isCurrent) {
                                return
                            }
                            LogUtils.eTag(TAG, "[FavoritesSync] pull parse/merge failed: ${e.message}")
                            throw Exception(e)
                        }

                    }

                    // A network failure marks PULL_FAIL and does not start the favorites push.
                    override fun onError(e: Throwable) {
                        if (!session.isCurrent) {
                            return
                        }
                        LogUtils.eTag(TAG, "[FavoritesSync] pull network failure: ${e.message}")
                        favoritesStatus = ThreadSyncStatus.PULL_FAIL
                        checkStatus(session)
                    }

                    // Marks PULL_FINISH and queues the push on the same favorites pool.
                    override fun onComplete() {
                        if (!session.isCurrent) {
                            return
                        }
                        LogUtils.dTag(TAG, "[FavoritesSync] pull completed; starting local push scan")
                        favoritesStatus = ThreadSyncStatus.PULL_FINISH
                        startFavoritesPushThread(session)
                    }

                }

            )

        }

        /**
         * Merges cloud favorites under each item's emailName, matching on serverSceneId and
         * serverId. Null items are skipped, and a stale session stops the loop.
         */
        private fun pullFavoritesList(
            lightFavoritesList: List<FavoritesItemObject?>?
        ) {
            if (lightFavoritesList.isNullOrEmpty()) {
                LogUtils.dTag(TAG, "[FavoritesSync] cloud list empty; skip local merge")
                return
            }
            LogUtils.dTag(TAG, "[FavoritesSync] merging cloudCount=${lightFavoritesList.size}")
            val database: DatabaseWrapper =
                FlowManager.getDatabase(DatabaseMigrations2::class.java).writableDatabase
            for (favorites in lightFavoritesList) {
                if (!session.isCurrent) {
                    break
                }
                if (favorites == null) {
                    continue
                }
                SyncOwnershipRecovery.prepare(session, favorites, database)
                var newSoldafenFavorite: UserLightFavorites? =
                    SQLite.select()
                        .from(UserLightFavorites::class.java)
                        .where(UserLightFavoritesAdapter.userEmail.eq(favorites.emailName))
                        .and(UserLightFavoritesAdapter.serverSceneId.eq(favorites.sceneId))
                        .and(UserLightFavoritesAdapter.serverId.eq(favorites.favoriteId))
                        .querySingle(database)
                // Rows with a pending EDIT or DELETED keep it. Others are merged, resolved to a
                // local sceneId through getSceneByServerId when sceneId is 0 and serverSceneId is
                // set, and set to NORMAL.
                if (newSoldafenFavorite != null) {
                    if (newSoldafenFavorite.realStatus == DataSyncStatus.EDIT.code || newSoldafenFavorite.realStatus == DataSyncStatus.DELETED.code
                    ) {
                        //不合并云端数据
                    } else {
                        //合并云端数据
                        newSoldafenFavorite = favorites.toUserFavorites(newSoldafenFavorite)
                        if (newSoldafenFavorite.sceneId == 0 && newSoldafenFavorite.serverSceneId != 0) {
                            val scene = DataSyncUtils2.getSceneByServerId(
                                newSoldafenFavorite.serverSceneId,
                                database
                            )
                            if (scene != null) {
                                newSoldafenFavorite.sceneId = scene.sceneId
                            }
                        }
                        newSoldafenFavorite.realStatus = DataSyncStatus.NORMAL.code
                        newSoldafenFavorite.update(database)
                    }
                } else {
                    //保存云端同步数据
                    newSoldafenFavorite = favorites.toUserFavorites()
                    // A favorite known only to the cloud gets the same scene id resolution and is
                    // saved as NORMAL, so the push does not resend it.
                    if (newSoldafenFavorite.sceneId == 0 && newSoldafenFavorite.serverSceneId != 0) {
                        val scene = DataSyncUtils2.getSceneByServerId(
                            newSoldafenFavorite.serverSceneId,
                            database
                        )
                        if (scene != null) {
                            newSoldafenFavorite.sceneId = scene.sceneId
                        }
                    }
                    newSoldafenFavorite.realStatus = DataSyncStatus.NORMAL.code
                    newSoldafenFavorite.save(database)
                }
            }
        }
    }

    /**
     * 云端推送收藏同步数据-拉取完成后启动
     */
    class FavoritesPushRunnable(private val session: SyncAccountSession = SyncAccountSession.capture()) :
        Runnable {
        /**
         * Same locked stage machine for UserLightFavorites rows, keyed by userEmail; before the
         * loop it logs the counts and up to ten candidates per stage.
         */
        private var running = false
        private var currentProgress = 0
        private var mLock: ReentrantLock = ReentrantLock(true)

        override fun run() {
            if (!session.isCurrent) {
                return
            }
            running = true
            currentProgress = 0
            favoritesStatus = ThreadSyncStatus.PUSH

            val addList: MutableList<UserLightFavorites> = SQLite.select().from(UserLightFavorites::class.java)
                .where(
                    OperatorGroup.clause().orAll(
                        UserLightFavoritesAdapter.realStatus.eq(DataSyncStatus.ADD.code),
                        UserLightFavoritesAdapter.realStatus.isNull
                    )
                )
                .and(UserLightFavoritesAdapter.userEmail.eq(session.owner))
                .queryList()
            val editList: MutableList<UserLightFavorites> = SQLite.select().from(UserLightFavorites::class.java)
                .where(UserLightFavoritesAdapter.realStatus.eq(DataSyncStatus.EDIT.code))
                .and(UserLightFavoritesAdapter.userEmail.eq(session.owner))
                .queryList()
            val deleteList: MutableList<UserLightFavorites> = SQLite.select().from(UserLightFavorites::class.java)
                .where(UserLightFavoritesAdapter.realStatus.eq(DataSyncStatus.DELETED.code))
                .and(UserLightFavoritesAdapter.userEmail.eq(session.owner))
                .queryList()
            LogUtils.iTag(
                TAG,
                "[FavoritesSync] local pending add=${addList.size} edit=${editList.size} delete=${deleteList.size}"
            )
            logFavoritesCandidates("add", addList)
            logFavoritesCandidates("edit", editList)
            logFavoritesCandidates("delete", deleteList)
            while (running && session.isCurrent) {
                if (mLock.isLocked) {
                    Thread.sleep(SLEEP_TIME)
                    continue
                }
                when (currentProgress) {
                    0 -> {
                        addFavorites(addList)
                        continue
                    }
                    1 -> {
                        editFavorites(editList)
                        continue
                    }

                    2 -> {
                        deleteFavorites(deleteList)
                        continue
                    }

                    else -> {
                        running = false
                        val database =
                            FlowManager.getWritableDatabase(DatabaseMigrations2::class.java)
                        //删除无效的编辑数据
                        DataSyncUtils2.deleteDirtySceneInfo(database)
                        // Finish runs deleteDirtySceneInfo, reports PUSH_FINISH and starts no
                        // other job; favorites ends its own branch of the full chain here.
                        favoritesStatus = ThreadSyncStatus.PUSH_FINISH
                        checkStatus(session)

                        continue

                    }
                }

            }

        }

        /**
         * Uploads new favorites and merges the reply's items back into local rows. An empty list
         * is logged and advances at once without locking.
         */
        private fun addFavorites(favList: MutableList<UserLightFavorites>) {
            LogUtils.dTag(TAG, "[FavoritesSync] add stage pendingCount=${favList.size}")
            if (favList.isEmpty()) {
                LogUtils.dTag(TAG, "[FavoritesSync] add stage skipped: empty list")
                currentProgress++
                return
            }
            LogUtils.iTag(TAG, "[FavoritesSync] sending add request count=${favList.size}")
            mLock.lock()
            FavoritesNetControl.addFavorites(session.owner, favList, observer = object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(responseBody: ResponseBody) {
                    if (!session.isCurrent) {
                        responseBody.close()
                        return
                    }
                    val string: String = responseBody.string()
                    val result =
                        GsonUtils.fromJson<BaseDataObject<FavoritesItemObject>>(
                            string,
                            FavoritesPushAddFavoritesTypeToken().type
                        )
                    // A failed or unparsable result is logged and nothing is written; onComplete
                    // still advances the stage.
                    if (result == null || !result.isResultStatus) {
                        LogUtils.wTag(TAG, "[FavoritesSync] add business failure code=${result?.code} message=${result?.message}")
                        return

                    }
                    val firstResult = result.resultDataObjectList?.firstOrNull() as? ResultDataObject
                    val cloudCount = firstResult?.resultItemList?.size ?: 0
                    LogUtils.iTag(TAG, "[FavoritesSync] add response code=${result.code} resultCount=$cloudCount")
                    if (!result.resultDataObjectList.isNullOrEmpty()) {
                        val resultObject = result.resultDataObjectList[0] as ResultDataObject
                        if ("200" == result.code) {
                            val database =
                                FlowManager.getDatabase(DatabaseMigrations2::class.java).writableDatabase
                            // The loop variable is named device but holds favorites items; a null
                            // item throws at the !!.
                            for (device in resultObject.resultItemList as MutableList<FavoritesItemObject?>) {
                                if (!session.isCurrent) {
                                    return
                                }
                                SyncOwnershipRecovery.prepare(session, device!!, database)
                                // A reply item is matched on userEmail, serverSceneId and
                                // CollectName, plus the local id when localDataId is positive.
                                val newSoldafenFavorite =
                                    if (device.localDataId != null && device.localDataId!! > 0) {
                                        SQLite.select()
                                            .from(UserLightFavorites::class.java)
                                            .where(UserLightFavoritesAdapter.userEmail.eq(device.emailName))
                                            .and(UserLightFavoritesAdapter.serverSceneId.eq(device.sceneId))
                                            .and(UserLightFavoritesAdapter.CollectName.eq(device.favoritesName))
                                            .and(UserLightFavoritesAdapter.id.eq(device.localDataId))
                                            .querySingle(database)
                                    } else {
                                        SQLite.select()
                                            .from(UserLightFavorites::class.java)
                                            .where(UserLightFavoritesAdapter.userEmail.eq(device.emailName))
                                            .and(UserLightFavoritesAdapter.serverSceneId.eq(device.sceneId))
                                            .and(UserLightFavoritesAdapter.CollectName.eq(device.favoritesName))
                                            .querySingle(database)
                                    }
                                // Rows with a pending EDIT or DELETED are left alone. Others are
                                // merged, given a local sceneId through getSceneByServerId when
                                // sceneId is 0, and set to NORMAL; unmatched items are saved the
                                // same way.
                                if (newSoldafenFavorite != null) {
                                    if (newSoldafenFavorite.realStatus == DataSyncStatus.EDIT.code || newSoldafenFavorite.realStatus == DataSyncStatus.DELETED.code
                                    ) {
                                        //不合并云端数据
                                    } else {
                                        //合并云端数据
                                        val favorite = device.toUserFavorites(newSoldafenFavorite)
                                        if (favorite.sceneId == 0 && favorite.serverSceneId != 0) {
                                            val scene = DataSyncUtils2.getSceneByServerId(
                                                favorite.serverSceneId,
                                                database
                                            )
                                            if (scene != null) {
                                                favorite.sceneId = scene.sceneId
                                            }
                                        }
                                        favorite.realStatus = DataSyncStatus.NORMAL.code
                                        favorite.update(database)
                                    }
                                } else {
                                    //保存云端同步数据
                                    val favorite = device.toUserFavorites()
                                    if (favorite.sceneId == 0 && favorite.serverSceneId != 0) {
                                        val scene =
                                            DataSyncUtils2.getSceneByServerId(
                                                favorite.serverSceneId,
                                                database
                                            )
                                        if (scene != null) {
                                            favorite.sceneId = scene.sceneId
                                        }
                                    }
                                    favorite.realStatus = DataSyncStatus.NORMAL.code
                                    favorite.save(database)
                                }
                            }
                        }
                    }
                }

                override fun onError(t: Throwable) {
                    if (!session.isCurrent) {
                        return
                    }
                    LogUtils.eTag(TAG, "[FavoritesSync] add network failure: ${t.message}")
                    favoritesStatus = ThreadSyncStatus.PUSH_FAIL
                    currentProgress++
                    mLock.unlock()
                    checkStatus(session)
                }

                override fun onComplete() {
                    if (!session.isCurrent) {
                        return
                    }
                    currentProgress++
                    mLock.unlock()

                }
            })

        }

        /**
         * Sends pending favorites edits. On a successful "200" reply, every sent row becomes
         * NORMAL; a failed result is only logged.
         */
        private fun editFavorites(favList: MutableList<UserLightFavorites>) {
            LogUtils.dTag(TAG, "[FavoritesSync] edit stage pendingCount=${favList.size}")
            if (favList.isEmpty()) {
                LogUtils.dTag(TAG, "[FavoritesSync] edit stage skipped: empty list")
                currentProgress++
                return
            }
            LogUtils.iTag(TAG, "[FavoritesSync] sending edit request count=${favList.size}")
            mLock.lock()
            FavoritesNetControl.editFavorites(session.owner, favList, observer = object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(responseBody: ResponseBody) {
                    if (!session.isCurrent) {
                        responseBody.close()
                        return
                    }
                    val string: String = responseBody.string()
                    val result =
                        GsonUtils.fromJson<BaseDataObject<FavoritesItemObject>>(
                            string,
                            FavoritesPushEditFavoritesTypeToken().type
                        )
                    if (result != null && result.isResultStatus) {
                        LogUtils.iTag(TAG, "[FavoritesSync] edit response code=${result.code}")
                        if ("200" == result.code) {
                            val database =
                                FlowManager.getDatabase(DatabaseMigrations2::class.java)
                                    .writableDatabase
                            for (device in favList) {
                                device.realStatus = DataSyncStatus.NORMAL.code
                                device.update(database)
                            }

                        }
                    } else {
                        LogUtils.wTag(TAG, "[FavoritesSync] edit business failure code=${result?.code} message=${result?.message}")
                    }
                }

                override fun onError(t: Throwable) {
                    if (!session.isCurrent) {
                        return
                    }
                    LogUtils.eTag(TAG, "[FavoritesSync] edit network failure: ${t.message}")
                    favoritesStatus = ThreadSyncStatus.PUSH_FAIL
                    currentProgress++
                    mLock.unlock()
                    checkStatus(session)
                }

                override fun onComplete() {
                    if (!session.isCurrent) {
                        return
                    }
                    LogUtils.dTag(TAG, "[FavoritesSync] edit request completed")
                    currentProgress++
                    mLock.unlock()
                }
            })
        }


        /**
         * On a successful "200" reply, each sent favorite is deleted locally; a failed result is
         * logged and the rows stay DELETED for the next push.
         */
        private fun deleteFavorites(favList: MutableList<UserLightFavorites>) {
            LogUtils.dTag(TAG, "[FavoritesSync] delete stage pendingCount=${favList.size}")
            if (favList.isEmpty()) {
                LogUtils.dTag(TAG, "[FavoritesSync] delete stage skipped: empty list")
                currentProgress++
                return
            }
            LogUtils.iTag(TAG, "[FavoritesSync] sending delete request count=${favList.size}")
            mLock.lock()
            FavoritesNetControl.deleteFavorites(
                session.owner,
                favList,
                observer = object : Observer<ResponseBody> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(responseBody: ResponseBody) {
                        if (!session.isCurrent) {
                            responseBody.close()
                            return
                        }
                        val string: String = responseBody.string()
                        val result =
                            GsonUtils.fromJson<BaseDataObject<String>>(
                                string,
                                FavoritesPushDeleteFavoritesTypeToken().type
                            )
                        if (result != null && result.isResultStatus) {
                            LogUtils.iTag(TAG, "[FavoritesSync] delete response code=${result.code}")
                            if ("200" == result.code) {
                                val database =
                                    FlowManager.getDatabase(DatabaseMigrations2::class.java)
                                        .writableDatabase
                                for (device in favList) {
                                    device.delete(database)
                                }
                            }
                        } else {
                            LogUtils.wTag(TAG, "[FavoritesSync] delete business failure code=${result?.code} message=${result?.message}")
                        }
                    }

                    override fun onError(t: Throwable) {
                        if (!session.isCurrent) {
                            return
                        }
                        LogUtils.eTag(TAG, "[FavoritesSync] delete network failure: ${t.message}")
                        favoritesStatus = ThreadSyncStatus.PUSH_FAIL
                        currentProgress++
                        mLock.unlock()
                        checkStatus(session)
                    }

                    override fun onComplete() {
                        if (!session.isCurrent) {
                            return
                        }
                        currentProgress++
                        mLock.unlock()
                    }
                })
        }

        /**
         * Logs up to ten rows with their ids and status for one stage; an empty list logs nothing.
         * Example: 12 rows print the first 10 joined by commas, followed by ",...".
         */
        private fun logFavoritesCandidates(stage: String, list: List<UserLightFavorites>) {
            if (list.isEmpty()) {
                return
            }
            val preview = list.take(10).joinToString(",") {
                "id=${it.id}/serverId=${it.serverId}/status=${it.realStatus}/sceneId=${it.sceneId}/serverSceneId=${it.serverSceneId}"
            }
            LogUtils.dTag(TAG, "[FavoritesSync] $stage candidates=$preview${if (list.size > 10) ",..." else ""}")
        }

    }

    /**
     * 云端拉取效果同步数据
     */
    class EffectPullRunnable(private val session: SyncAccountSession = SyncAccountSession.capture()) :
        Runnable {
        /**
         * Pulls the owner's effects. onComplete posts EffectPullOverEvent on the default EventBus
         * and queues the effect push, while onError marks PULL_FAIL and queues nothing.
         */
        override fun run() {
            if (!session.isCurrent) {
                return
            }

            effectStatus = ThreadSyncStatus.PULL
            EffectNetControl.getEffect(session.owner, object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(responseBody: ResponseBody) {
                    if (!session.isCurrent) {
                        responseBody.close()
                        return
                    }
                    try {
                        val string: String = responseBody.string()
                        LogUtils.json(string)
                        val result =
                            GsonUtils.fromJson<BaseDataObject<EffectItemObject>>(
                                string,
                                EffectPullRunTypeToken().type
                            )
                        if (result == null) {
                            return
                        }
                        // Domestic sessions ignore a reply without resultStatus, as in the
                        // favorites pull.
                        if (session.domestic && !result.isResultStatus) {
                            return
                        }
                        // Only code "200" merges; any other code is ignored without a log. An
                        // empty resultDataObjectList makes the [0] access throw, which the catch
                        // below logs.
                        when (result.code) {
                            "200" -> {
                                LogUtils.d(result)
                                val resultObject = result.resultDataObjectList[0] as ResultDataObject
                                pullEffectList(resultObject.resultItemList)
                            }
                            else -> {
                            }
                        }

                    } catch (e: Exception) {
                        // Errors are logged and not rethrown, so onNext returns normally.
                        if (!session.isCurrent) {
                            return
                        }
                        LogUtils.e(e.message)
                    }

                }

                override fun onError(t: Throwable) {
                    if (!session.isCurrent) {
                        return
                    }
                    effectStatus = ThreadSyncStatus.PULL_FAIL
                    checkStatus(session)

                }

                override fun onComplete() {
                    if (!session.isCurrent) {
                        return
                    }
                    effectStatus = ThreadSyncStatus.PULL_FINISH
                    fd1.getDefault().post(EffectPullOverEvent())
                    startEffectPushThread(session)
                }

            })
        }

        /**
         * Merges effects under each item's emailName, matched by effectId; null items are skipped,
         * and unlike the other kinds there is no scene id resolution.
         */
        private fun pullEffectList(
            lightEffectList: MutableList<EffectItemObject?>?
        ) {
            if (lightEffectList.isNullOrEmpty()) {
                return
            }

            val database: DatabaseWrapper =
                FlowManager.getDatabase(DatabaseMigrations2::class.java).writableDatabase
            for (effect in lightEffectList) {
                if (!session.isCurrent) {
                    break
                }
                if (effect == null) {
                    continue
                }
                Log.e(
                    "DataSyncUtils",
                    "pullEffectList: 下拉收藏效果-obj--》$effect"
                )
                SyncOwnershipRecovery.prepare(session, effect, database)
                var newUserEffect: Effect? =
                    SQLite.select()
                        .from(Effect::class.java)
                        .where(
                            EffectCollectColumns.userEmail.eq(
                                effect.emailName
                            )
                        )
                        .and(EffectCollectColumns.effectId.eq(effect.effectId))
                        .querySingle(database)

                Log.e(
                    "DataSyncUtils",
                    "pullEffectList: 下拉收藏效果---》$newUserEffect"
                )
                // Effects with a pending EDIT or DELETED keep it; other matches are merged and set
                // to NORMAL, and unmatched items are saved as NORMAL.
                if (newUserEffect != null) {
                    if (newUserEffect.realStatus == DataSyncStatus.EDIT.code || newUserEffect.realStatus == DataSyncStatus.DELETED.code
                    ) {
                        //不合并云端数据
                    } else {
                        //合并云端数据
                        newUserEffect = effect.toUserEffect(newUserEffect)
                        newUserEffect.realStatus = DataSyncStatus.NORMAL.code
                        newUserEffect.update(database)
                        Log.e(
                            "DataSyncUtils",
                            "pullEffectList: 下拉收藏效果--222-》$newUserEffect"
                        )
                    }
                } else {
                    //保存云端同步数据
                    newUserEffect = effect.toUserEffect()
                    newUserEffect.realStatus = DataSyncStatus.NORMAL.code
                    newUserEffect.save(database)
                    Log.e(
                        "DataSyncUtils",
                        "pullEffectList: 下拉收藏效果--333-》$newUserEffect"
                    )
                }
            }
        }
    }

    /**
     * 云端推送效果同步数据-拉取完成后启动
     */
    class EffectPushRunnable(private val session: SyncAccountSession = SyncAccountSession.capture()) :
        Runnable {
        /**
         * Same locked stage machine for Effect rows keyed by userEmail; its finish stage reports
         * PUSH_FINISH without calling deleteDirtySceneInfo.
         */
        private var running = false
        private var currentProgress = 0
        private var mLock: ReentrantLock = ReentrantLock(true)

        override fun run() {
            if (!session.isCurrent) {
                return
            }
            LogUtils.e(TAG, "push-----------")
            running = true
            currentProgress = 0
            effectStatus = ThreadSyncStatus.PUSH

            val addList: MutableList<Effect> = SQLite.select().from(Effect::class.java)
                .where(
                    OperatorGroup.clause().orAll(
                        EffectCollectColumns.realStatus.eq(DataSyncStatus.ADD.code),
                        EffectCollectColumns.realStatus.isNull
                    )
                )
                .and(EffectCollectColumns.userEmail.eq(session.owner))
                .queryList()
            val editList: MutableList<Effect> = SQLite.select().from(Effect::class.java)
                .where(EffectCollectColumns.realStatus.eq(DataSyncStatus.EDIT.code))
                .and(EffectCollectColumns.userEmail.eq(session.owner))
                .queryList()
            val deleteList: MutableList<Effect> = SQLite.select().from(Effect::class.java)
                .where(EffectCollectColumns.realStatus.eq(DataSyncStatus.DELETED.code))
                .and(EffectCollectColumns.userEmail.eq(session.owner))
                .queryList()
            while (running && session.isCurrent) {
                if (mLock.isLocked) {
                    Thread.sleep(SLEEP_TIME)
                    continue
                }
                when (currentProgress) {
                    0 -> {
                        addEffect(addList)
                        continue
                    }
                    1 -> {
                        editEffect(editList)
                        continue
                    }

                    2 -> {
                        deleteEffect(deleteList)
                        continue
                    }

                    else -> {
                        running = false
                        effectStatus = ThreadSyncStatus.PUSH_FINISH
                        checkStatus(session)
                        continue

                    }
                }

            }

        }

        /**
         * Uploads new effects and merges the reply's items back into local rows. An empty list
         * advances at once without locking.
         */
        private fun addEffect(effectList: MutableList<Effect>) {
            LogUtils.e("add effect")
            if (effectList.isEmpty()) {
                currentProgress++
                return
            }
            mLock.lock()
            EffectNetControl.addEffect(
                session.owner,
                effectList,
                object : Observer<ResponseBody> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(responseBody: ResponseBody) {
                        if (!session.isCurrent) {
                            responseBody.close()
                            return
                        }
                        val string: String = responseBody.string()
                        Log.e(
                            TAG,
                            "onNext: 推送Effect光效到服务器的返回--》$string"
                        )
                        val result =
                            GsonUtils.fromJson<BaseDataObject<EffectItemObject>>(
                                string,
                                EffectPushAddEffectTypeToken().type
                            )
                        // A missing, failed or empty result returns without writing; onComplete
                        // still advances the stage.
                        if (result == null || !result.isResultStatus || result.resultDataObjectList.isNullOrEmpty()) {
                            return
                        }
                        val resultObject = result.resultDataObjectList[0] as ResultDataObject
                        if ("200" == result.code) {
                            LogUtils.e("成功获取")
                            val database =
                                FlowManager.getDatabase(DatabaseMigrations2::class.java)
                                    .writableDatabase
                            // Null items are skipped, and the loop returns as soon as the session
                            // is stale.
                            for (effect in resultObject.resultItemList as MutableList<EffectItemObject?>) {
                                if (!session.isCurrent) {
                                    return
                                }
                                if (effect == null) {
                                    continue
                                }
                                Log.e(
                                    TAG,
                                    "addEffect onNext: obj-->$effect"
                                )
                                SyncOwnershipRecovery.prepare(session, effect, database)
                                // A reply item is matched by local id when localDataId is
                                // positive, otherwise by owner and effectId for domestic sessions.
                                // Other sessions match on the reply email and effectId.
                                val newUserEffect =
                                    if (effect.localDataId != null && effect.localDataId!! > 0) {
                                        SQLite.select()
                                            .from(Effect::class.java)
                                            .where(EffectCollectColumns.userEmail.eq(effect.emailName))
                                            .and(EffectCollectColumns.id.eq(effect.localDataId))
                                            .querySingle(database)
                                    } else if (session.domestic) {
                                        SQLite.select()
                                            .from(Effect::class.java)
                                            .where(EffectCollectColumns.userEmail.eq(session.owner))
                                            .and(EffectCollectColumns.effectId.eq(effect.effectId))
                                            .querySingle(database)
                                    } else {
                                        SQLite.select()
                                            .from(Effect::class.java)
                                            .where(EffectCollectColumns.userEmail.eq(effect.emailName))
                                            .and(EffectCollectColumns.effectId.eq(effect.effectId))
                                            .querySingle(database)
                                    }
                                // Rows with a pending EDIT or DELETED are left alone; other
                                // matches are merged and set to NORMAL, and items without a match
                                // are saved as NORMAL.
                                if (newUserEffect != null) {
                                    if (newUserEffect.realStatus == DataSyncStatus.EDIT.code || newUserEffect.realStatus == DataSyncStatus.DELETED.code
                                    ) {
                                        //不合并云端数据
                                    } else {
                                        //合并云端数据
                                        val userEffect = effect.toUserEffect(newUserEffect)
                                        userEffect.realStatus = DataSyncStatus.NORMAL.code
                                        userEffect.update(database)
                                    }
                                } else {
                                    //保存云端同步数据
                                    val userEffect = effect.toUserEffect()
                                    userEffect.realStatus = DataSyncStatus.NORMAL.code
                                    userEffect.save(database)
                                }
                            }
                        }
                    }

                    override fun onError(t: Throwable) {
                        if (!session.isCurrent) {
                            return
                        }
                        LogUtils.e(t.message)
                        effectStatus = ThreadSyncStatus.PUSH_FAIL
                        currentProgress++
                        mLock.unlock()
                        checkStatus(session)
                    }

                    override fun onComplete() {
                        if (!session.isCurrent) {
                            return
                        }
                        currentProgress++
                        mLock.unlock()

                    }
                })

        }

        /**
         * Sends pending effect edits. On a successful "200" reply, every sent Effect, looped under
         * the name device, becomes NORMAL.
         */
        private fun editEffect(effectList: MutableList<Effect>) {
            LogUtils.e("edit effect")
            if (effectList.isEmpty()) {
                currentProgress++
                return
            }
            mLock.lock()
            EffectNetControl.editEffect(
                session.owner,
                effectList,
                object : Observer<ResponseBody> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(responseBody: ResponseBody) {
                        if (!session.isCurrent) {
                            responseBody.close()
                            return
                        }
                        val string: String = responseBody.string()
                        LogUtils.e(string)
                        val result =
                            GsonUtils.fromJson<BaseDataObject<EffectItemObject>>(
                                string,
                                EffectPushEditEffectTypeToken().type
                            )
                        if (result != null && result.isResultStatus) {
                            LogUtils.e(result.code)
                            if ("200" == result.code) {
                                val database =
                                    FlowManager.getDatabase(DatabaseMigrations2::class.java)
                                        .writableDatabase
                                for (device in effectList) {
                                    device.realStatus = DataSyncStatus.NORMAL.code
                                    device.update(database)
                                }
                            }

                        }
                    }

                    override fun onError(t: Throwable) {
                        if (!session.isCurrent) {
                            return
                        }
                        LogUtils.e(t.message)
                        effectStatus = ThreadSyncStatus.PUSH_FAIL
                        currentProgress++
                        mLock.unlock()
                        checkStatus(session)
                    }

                    override fun onComplete() {
                        if (!session.isCurrent) {
                            return
                        }
                        currentProgress++
                        mLock.unlock()
                    }
                })
        }


        /**
         * On a successful "200" reply, each sent Effect is deleted locally; otherwise the rows
         * stay DELETED for the next push.
         */
        private fun deleteEffect(effectList: MutableList<Effect>) {
            LogUtils.e("delete effect")
            if (effectList.isEmpty()) {
                currentProgress++
                return
            }
            mLock.lock()
            EffectNetControl.deleteEffect(session.owner, effectList, object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(responseBody: ResponseBody) {
                    if (!session.isCurrent) {
                        responseBody.close()
                        return
                    }
                    val string: String = responseBody.string()
                    LogUtils.e(string)
                    val result =
                        GsonUtils.fromJson<BaseDataObject<String>>(
                            string,
                            EffectPushDeleteEffectTypeToken().type
                        )
                    if (result != null && result.isResultStatus) {
                        LogUtils.e(result.code)
                        if ("200" == result.code) {
                            val database =
                                FlowManager.getDatabase(DatabaseMigrations2::class.java)
                                    .writableDatabase
                            for (effect in effectList) {
                                effect.delete(database)
                            }
                        }
                    }
                }

                override fun onError(t: Throwable) {
                    if (!session.isCurrent) {
                        return
                    }
                    LogUtils.e(t.message)
                    effectStatus = ThreadSyncStatus.PUSH_FAIL
                    currentProgress++
                    mLock.unlock()
                    checkStatus(session)
                }

                override fun onComplete() {
                    if (!session.isCurrent) {
                        return
                    }
                    currentProgress++
                    mLock.unlock()
                }
            })
        }
    }

    /**
     * Per-kind job state: a pull job sets PULL and ends at PULL_FINISH or PULL_FAIL, and a push
     * job sets PUSH and ends at PUSH_FINISH or PUSH_FAIL. checkStatus treats only PUSH_FINISH as
     * done and either FAIL as a failure, while awaitSilentThreadEnd treats PULL and PUSH as busy.
     */
    enum class ThreadSyncStatus {
        IDLE, PULL, PULL_FINISH, PULL_FAIL, PUSH, PUSH_FINISH, PUSH_FAIL
    }


    /**
     * Kinds a caller can put into currentSyncType; in startCurrentSyncTypes the first four all
     * start the same full chain, and only EFFECT starts a separate one.
     */
    enum class SyncType {
        DEVICE, GROUP, SCENE, FAVORITES, EFFECT
    }
}
