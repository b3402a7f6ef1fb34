/*
 * Moves DMX lighting effects between the local database, Alibaba Cloud OSS and the effect backend,
 * and reports every outcome as an EventBus DMXResultEvent whose tag names the operation. The
 * public entry points check the network on an IO thread and validate the account token. They then
 * call getDmxOssTokenThread, which fetches temporary STS credentials and branches on SyncStatus.
 * Upload and share send local files to OSS, register the effects with the server in
 * updateDmxEffectsToServer, and for SHARE then call shareDmx. Download pulls one file back from
 * OSS, or from its plain URL for guests. A separate path fetches system effects and merges them
 * into the Effect table. The only shared state is offlineCallback, run when a token check fails
 * for a non-guest user.
 */
package soldafen.nginx.annularlight.dmx.dmxHttp

import android.util.Log

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.alibaba.sdk.android.oss.model.GetObjectResult
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.reflect.TypeToken
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger

import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.db.DataSyncStatus
import soldafen.nginx.annularlight.event.AccountOfflineEvent
import soldafen.nginx.annularlight.event.DMXNoNetworkEvent
import soldafen.nginx.annularlight.event.DMXResultEvent
import soldafen.nginx.annularlight.httpservice.account.AccountNetControl
import soldafen.nginx.annularlight.httpservice.account.TokenValidObject
import soldafen.nginx.annularlight.httpservice.datasync.BaseDataObject
import soldafen.nginx.annularlight.httpservice.datasync.ResultDataObject
import soldafen.nginx.annularlight.httpservice.datasync.SyncAccountSession
import soldafen.nginx.annularlight.httpservice.datasync.SyncOwnershipRecovery
import soldafen.nginx.annularlight.httpservice.effect.EffectItemObject
import soldafen.nginx.annularlight.httpservice.effect.EffectNetControl
import soldafen.nginx.annularlight.httpservice.oss.OSSNetControl
import soldafen.nginx.annularlight.httpservice.oss.OssTokenDataObject
import soldafen.nginx.annularlight.httpservice.oss.OssTokenItemObject

import okhttp3.ResponseBody

import unnamed.DatabaseMigrations2
import unnamed.DmxBaseEvent
import unnamed.Effect
import unnamed.EffectCollectColumns
import unnamed.EffectFileUtils
import org.greenrobot.eventbus.EventBus as EventDispatcher

object DMXSyncUtils {
    /**
     * Holds one callback at a time for the whole process; the three token checks invoke it after
     * posting AccountOfflineEvent when the token is not valid and the user is not a guest.
     */
    private var offlineCallback: (() -> Unit)? = null

    /**
     * Replaces any callback set earlier; nothing shown here clears it back to null.
     */
    fun setOfflineCallback(offlineCallback: () -> Unit) {
        this.offlineCallback = offlineCallback
    }

    /*上传DMX文件到 阿里云oss,并且刷新本地数据,并上传服务器*/
    private fun uploadDmxEffectFile(ossTokenItemObject: OssTokenItemObject, dmxEffects: ArrayList<Effect>, syncStatus: SyncStatus, sharedEmail:String)
    {
        Log.e("DMXSyncUtils", "uploadDmxEffectFile: 传入的上传文件数量--》"+dmxEffects.size )
        // 引用首先得筛选出在手机本地的文件才能上传,服务器的文件不用上传
       val  newDmxEffects = ArrayList<Effect>()
        // The full dmxEffects list, not this filtered copy, is what later goes to
        // updateDmxEffectsToServer, so effects that already hold a URL still reach the server
        // step.
        for (dmxEffect in dmxEffects)
        {
            if (dmxEffect.effectString.startsWith("/"))
            {
                newDmxEffects.add(dmxEffect)
            }
        }
        Log.e("DMXSyncUtils", "uploadDmxEffectFile: 筛选后需要上传的文件数量-->"+newDmxEffects.size )
        // Turns on the SDK's global logging each time an upload starts.
        OSSLog.enableLog()
        // The key id, secret and STS token come from the server's temporary token response, so
        // this client works only for as long as that token stays valid.
        val credentialProvider: OSSCredentialProvider = OSSStsTokenCredentialProvider(ossTokenItemObject.accessKeyId, ossTokenItemObject.accessKeySecret, ossTokenItemObject.stsToken)
        val conf = ClientConfiguration()
        conf.connectionTimeout = 20*1000                     // 连接超时
        // 24*60*60*1000 = 86,400,000 ms, which is one day and still fits in an Int, so a slow
        // upload of a large file is not cut off by the socket timeout.
        conf.socketTimeout = 24*60*60*1000                   // Socket超时
        conf.maxConcurrentRequest = 30                        // 最大并发请求数
        conf.maxErrorRetry = 3                               // 失败后最大重试次数
        // A fresh client is built on every call; nothing keeps it between uploads.
        val oss = OSSClient(App.getInstance().mContext, ossTokenItemObject.endpoint, credentialProvider,conf)
        // Counts finished uploads, successes and failures alike, across callbacks that may run on
        // SDK threads, hence the AtomicInteger. With 3 local files where 2 succeed and 1 fails,
        // the third increment returns 3, equals newDmxEffects.size, and the server step runs
        // exactly once.
        val mTaskCount = AtomicInteger(0)
        // With no local files there are no callbacks to reach the counter, so the server step has
        // to be called directly here or it would never run.
        if (newDmxEffects.isEmpty()) {
            updateDmxEffectsToServer(dmxEffects, syncStatus, sharedEmail)
            return
        }
       for (dmxEffect in newDmxEffects) {
            var file = File(dmxEffect.effectString)
            // The object key is "DMX/" plus the bare file name; downloadDmxEffectFile rebuilds the
            // same key from the last path segment, so the two must keep this prefix in step.
            val fileName = "DMX/" + file.name
            Log.e("DMXSyncUtils", "uploadDmxEffectFile: fileName-->"+fileName )
            // Passing the local path as the third argument makes the SDK upload the file's
            // contents from disk.
            val put = PutObjectRequest(ossTokenItemObject.bucketName, fileName, dmxEffect.effectString)
            oss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
                    var uploadedFilePath = "https://" + ossTokenItemObject.bucketDomain + "/" + fileName
                    Log.e("DMXSyncUtils", "oss文件上传成功 onSuccess: -->" + uploadedFilePath)
                    // Swapping the local path for the URL is what lets this effect pass the "/"
                    // filter in updateDmxEffectsToServer, and what makes the filter above skip it
                    // on a later upload.
                    dmxEffect.effectString = uploadedFilePath
                    // Whatever the previous sync state was, the effect is left marked as ADD
                    // before it is saved.
                    if (dmxEffect.realStatus != DataSyncStatus.ADD.code) {
                        dmxEffect.realStatus = DataSyncStatus.ADD.code
                    }
                    // Saves the new URL and status locally right away, so the row keeps them even
                    // if the server request fails later.
                    dmxEffect.update()
                    if (mTaskCount.incrementAndGet() == newDmxEffects.size) {
                        updateDmxEffectsToServer(dmxEffects, syncStatus, sharedEmail)
                    }
                }

                // A failed upload leaves effectString as the local path, so the server step drops
                // this effect. The failure still counts toward the total so the other effects are
                // not held back.
                override fun onFailure(request: PutObjectRequest?, clientExcepion: ClientException?, serviceException: ServiceException?) {
                    Log.e("DMXSyncUtils", "oss上传文件失败 onFailure: -->" + dmxEffect.effectString)
                    if (mTaskCount.incrementAndGet() == newDmxEffects.size) {
                        updateDmxEffectsToServer(dmxEffects, syncStatus, sharedEmail)
                    }
                }
            })
        }
    }

    /**
     * 服务器添加dmx数据
     */
    fun updateDmxEffectsToServer(dmxEffects: java.util.ArrayList<Effect>, syncStatus: SyncStatus, sharedEmail:String) {
        // This method is reached both from OSS callback threads and directly from
        // uploadDmxEffectFile, so it may run on any thread.
        Log.e("DMXSyncUtils", "updateDmxEffectsToServer: 当前线程---》"+ThreadUtils.isMainThread())
        // This is the same list object the caller passed in, so removing items below also shrinks
        // the caller's list.
        var requestDMXEffects = dmxEffects
        // 过滤离线状态的
        val iterator = requestDMXEffects.iterator()
        // Removal goes through the iterator so the loop does not throw
        // ConcurrentModificationException.
        while (iterator.hasNext()) {
            val dmxEffet = iterator.next()
            // A local path (starting with "/") means the file has not reached OSS yet. Successful
            // uploads have already replaced it with an https URL, so only failed or never-uploaded
            // effects are dropped here and never sent to the server.
            if (dmxEffet.effectString.startsWith("/")) {
                iterator.remove()
            }
        }
        // If every effect was dropped, the method returns without posting any event, so listeners
        // of TagDmxEffectToServerResult hear nothing for this run.
        if (requestDMXEffects.isEmpty())
        {
            return
        }
        // The session is captured on the calling thread before the work moves to a new one, so
        // isCurrent can later tell whether the account changed in between.
        var session = SyncAccountSession.capture()
        Thread {
            // 账号会话已切换时不再提交
            if (!session.isCurrent()) return@Thread
            // The effects are posted under the captured owner, not under whoever is signed in when
            // the request runs.
            EffectNetControl.addEffect(session.owner, requestDMXEffects, object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: ResponseBody) {
                    // A reply that arrives after an account switch is thrown away; closing the
                    // body releases the connection without reading it.
                    if (!session.isCurrent()) {
                        t.close()
                        return
                    }
                    // string() consumes the body, so it can be read only once and its text is kept
                    // for both logging and parsing.
                    var responseString = t.string()
                    Log.e("DMXSyncUtils", "onNext: 推送Effect光效到服务器的返回--》" + responseString)
                    // The anonymous TypeToken subclass keeps the generic
                    // BaseDataObject<EffectItemObject?> type at runtime for Gson.
                    val obj = GsonUtils.fromJson<BaseDataObject<EffectItemObject?>>(responseString, object : TypeToken<BaseDataObject<EffectItemObject?>>() {}.type)
                    // Local rows are updated only when all four checks hold: the response parsed,
                    // resultStatus is true, the result list is not empty and code is "200". Any
                    // other reply ends here with no event, and only the first result object is
                    // used.
                    if (null != obj) {
                        if (obj.isResultStatus) {
                            if (obj.resultDataObjectList.isNotEmpty()) {
                                var resultMap = obj.resultDataObjectList[0]
                                if (obj.code == "200") {
                                    // A single writable database wrapper is used for every lookup,
                                    // update and save in the loop below.
                                    val effectCollectWrapper = FlowManager.getDatabase(DatabaseMigrations2::class.java).writableDatabase
                                    for (resultItemObject in resultMap.resultItemList) {
                                        if (null == resultItemObject) continue
                                        Log.e("DMXSyncUtils", "addEffect onNext: obj-->$resultItemObject")
                                        // Runs for every returned item, with the same session and
                                        // database, before the matching local row is looked up.
                                        SyncOwnershipRecovery.prepare(session, resultItemObject, effectCollectWrapper)
                                        var userEffect: Effect?
                                        // 通过服务器提供的localDataId对应添加到服务器的id,找出当前本地的Effect
                                        if ((resultItemObject.localDataId ?: 0) > 0) {
                                            // When localDataId is null or 0, the lookup falls back
                                            // to effectId. Domestic sessions then match rows by
                                            // session.owner, and other sessions match by the
                                            // emailName the server returned.
                                            userEffect = SQLite.select().from(Effect::class.java).where(EffectCollectColumns.emailName.eq(resultItemObject.emailName))
                                                    .and(EffectCollectColumns.id.eq(resultItemObject.localDataId))?.querySingle(effectCollectWrapper)
                                        } else {
                                            if (session.domestic) {
                                                userEffect = SQLite.select().from(Effect::class.java).where(EffectCollectColumns.emailName.eq(session.owner))
                                                        .and(EffectCollectColumns.effectId.eq(resultItemObject.effectId))?.querySingle(effectCollectWrapper)
                                            } else {
                                                userEffect = SQLite.select().from(Effect::class.java).where(EffectCollectColumns.emailName.eq(resultItemObject.emailName))
                                                        .and(EffectCollectColumns.effectId.eq(resultItemObject.effectId))?.querySingle(effectCollectWrapper)
                                            }
                                        }
                                        // Rows in EDIT or DELETED state are left alone, so a
                                        // change the user made while the request was in flight is
                                        // not overwritten by the server copy.
                                        if (userEffect != null) {
                                            // 不是编辑状态和删除状态的才更新
                                            if (userEffect.realStatus != DataSyncStatus.EDIT.code && userEffect.realStatus != DataSyncStatus.DELETED.code) {
                                                userEffect = resultItemObject.toUserEffect(userEffect)
                                                // NORMAL marks the row as matching the server, so it
                                                // is no longer pending.
                                                userEffect.realStatus = DataSyncStatus.NORMAL.code
                                                userEffect.update(effectCollectWrapper)

                                            }
                                        } else {
                                            // No local row matched, so a new row is built from the
                                            // server item alone and saved.
                                            userEffect = resultItemObject.toUserEffect()
                                            userEffect.realStatus = DataSyncStatus.NORMAL.code
                                            userEffect.save(effectCollectWrapper)
                                        }
                                        // 将服务器返回的serverId同步到请求列表中的Effect
                                        for (userEffectOfEdit in requestDMXEffects) {
                                            // Matching is by local id; this copies the server id
                                            // back onto the in-memory effects that the events
                                            // below carry.
                                            if (userEffectOfEdit.id == userEffect.id) {
                                                userEffectOfEdit.serverId = userEffect.serverId
                                            }
                                        }
                                    }
                                    // This runs once, after every returned item has been merged;
                                    // DOWNLOAD has no follow-up here.
                                    when (syncStatus) {
                                        // 上传
                                        SyncStatus.UPLOAD -> {
                                            // Carries the trimmed request list, which now has the
                                            // serverIds filled in from the response.
                                            EventDispatcher.getDefault().post(DMXResultEvent("TagDmxEffectToServerResult", DmxBaseEvent(true, requestDMXEffects)));
                                        }
                                        // 分享
                                        SyncStatus.SHARE -> {
                                            // The captured owner is used as the sender; shareDmx
                                            // starts its own thread and posts the share result
                                            // itself.
                                            shareDmx(sharedEmail,session.owner,requestDMXEffects);
                                        }
                                        else -> {

                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // A failed request posts a failure event for UPLOAD and SHARE under their own
                // tags; the share event also carries the dmx_share_failed message.
                override fun onError(e: Throwable) {
                    when (syncStatus) {
                        SyncStatus.UPLOAD -> {
                            EventDispatcher.getDefault().post(DMXResultEvent("TagDmxEffectToServerResult", DmxBaseEvent(false, requestDMXEffects)))
                        }
                        SyncStatus.SHARE -> {
                            val baseEvent = DmxBaseEvent(false, requestDMXEffects)
                            baseEvent.strMessage = App.getInstance().mContext.getString(R.string.dmx_share_failed)
                            EventDispatcher.getDefault().post(DMXResultEvent("TagDmxShareEffectResult", baseEvent))
                        }
                        else -> {
                        }
                    }
                }

                override fun onComplete() {
                    Log.e("DMXSyncUtils", "onComplete: dmx光效上传服务器结束*****")
                }
            })
        }.start()
    }

    /**
     * 分享dmx
     */
    fun shareDmx(toEmail: String, fromUserEmail: String, shareEffects: ArrayList<Effect>) {
        // The share request runs on a new raw thread, so this call returns at once.
        Thread {
            EffectNetControl.shareDmxEffect(toEmail, fromUserEmail, shareEffects, object : Observer<ResponseBody> {
                // On a transport error the outcome is reported the same way as a rejected share.
                override fun onError(e: Throwable) {
                    val baseEvent = DmxBaseEvent(false, shareEffects)
                    baseEvent.strMessage = App.getInstance().mContext.getString(R.string.dmx_share_failed)
                    EventDispatcher.getDefault().post(DMXResultEvent("TagDmxShareEffectResult", baseEvent))
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(responseBody: ResponseBody) {
                    // The body is read once here, as text, before it is parsed.
                    val response = responseBody.string()
                    // The result of fromJson is typed as Any and then cast, so a reply that does
                    // not parse yields null and is handled by the else branch.
                    val baseObj = GsonUtils.fromJson<Any>(response, object : TypeToken<BaseDataObject<EffectItemObject>>() {}.getType()) as BaseDataObject<EffectItemObject>?
                    if (null != baseObj && baseObj.respCode != null) {
                        // Only "0" counts as success and carries dmx_share_suc. "15007" carries
                        // the account-not-exist message, and every other code, including "10001"
                        // and "15006", carries dmx_share_failed. Each branch posts exactly one
                        // TagDmxShareEffectResult event.
                        when (baseObj.respCode) {
                            "0" -> {
                                val baseEvent = DmxBaseEvent(true, shareEffects)
                                baseEvent.strMessage = App.getInstance().mContext.getString(R.string.dmx_share_suc)
                                EventDispatcher.getDefault().post(DMXResultEvent("TagDmxShareEffectResult", baseEvent))
                            }
                            "10001" -> {
                                val baseEvent = DmxBaseEvent(false, shareEffects)
                                baseEvent.strMessage = App.getInstance().mContext.getString(R.string.dmx_share_failed)
                                EventDispatcher.getDefault().post(DMXResultEvent("TagDmxShareEffectResult", baseEvent))
                            }
                            "15006" -> {
                                val baseEvent = DmxBaseEvent(false, shareEffects)
                                baseEvent.strMessage = App.getInstance().mContext.getString(R.string.dmx_share_failed)
                                EventDispatcher.getDefault().post(DMXResultEvent("TagDmxShareEffectResult", baseEvent))
                            }
                            "15007" -> {
                                val baseEvent = DmxBaseEvent(false, shareEffects)
                                baseEvent.strMessage = App.getInstance().mContext.getString(R.string.user_account_not_exist_or_error)
                                EventDispatcher.getDefault().post(DMXResultEvent("TagDmxShareEffectResult", baseEvent))
                            }
                            else -> {
                                val baseEvent = DmxBaseEvent(false, shareEffects)
                                baseEvent.strMessage = App.getInstance().mContext.getString(R.string.dmx_share_failed)
                                EventDispatcher.getDefault().post(DMXResultEvent("TagDmxShareEffectResult", baseEvent))
                            }
                        }
                    } else {
                        // A null body object or a missing respCode is treated as a failed share.
                        val baseEvent = DmxBaseEvent(false, shareEffects)
                        baseEvent.strMessage = App.getInstance().mContext.getString(R.string.dmx_share_failed)
                        EventDispatcher.getDefault().post(DMXResultEvent("TagDmxShareEffectResult", baseEvent))
                    }
                }
            })
        }.start()
    }
    // 获取阿里OSS临时Token
    fun getDmxOssTokenThread(syncStatus: SyncStatus, list: ArrayList<Effect>, sharedEmail:String) {
        // SyncStatus.value selects the step that runs once the token arrives: 0 upload, 1
        // download, 2 share.
        Log.e("DMXSyncUtils", "getDmxOssTokenThread: ---------->"+syncStatus.value)
        Thread {
            // The token is requested for the user who is signed in when this runs.
            OSSNetControl.getOssToken(App.getInstance().user.email, object : Observer<ResponseBody> {
                override fun onComplete() {}
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(responseBody: ResponseBody) {
                    val responseResult = responseBody.string()
                    Log.e("DMXSyncUtils", "获取oss临时token onNext: -------->")
                    try {
                        // Any exception from parsing, or from the steps called below, is caught
                        // and only logged, so no result event is posted for it.
                        val tokenDataObject = GsonUtils.fromJson<Any>(responseResult, object : TypeToken<OssTokenDataObject<OssTokenItemObject?>?>() {}.getType()) as OssTokenDataObject<OssTokenItemObject?>?
                        if (tokenDataObject != null) {
                            when (tokenDataObject.respCode) {
                                "0" -> {
                                    val ossTokenItemObject = tokenDataObject.ossTokenItemObject
                                    // Branches on the numeric value rather than the enum constant.
                                    // Download uses only list[0], so it handles one effect per
                                    // call. A null token item makes !! throw, and the catch below
                                    // just logs it.
                                    when (syncStatus.value) {
                                        0->{
                                            uploadDmxEffectFile(ossTokenItemObject!!, list, SyncStatus.UPLOAD,"")
                                        }
                                        1->{
                                            downloadDmxEffectFile(ossTokenItemObject!!, list[0])
                                        }
                                        2->{
                                            uploadDmxEffectFile(ossTokenItemObject!!, list, SyncStatus.SHARE, sharedEmail)
                                        }
                                        else ->{}
                                    }
                                }
                                "90001" -> {
                                    // Failure code "90001" is only logged; the caller gets no
                                    // event.
                                    Log.e("DMXSyncUtils", "onNext: oss临时token获取失败--")
                                }
                                else -> {}
                            }
                        }
                    } catch (e: Exception) {
                        Log.e("DMXSyncUtils", "onNext: 异常--》"+e.message)
                    }
                }

                // Transport errors while fetching the token are ignored, so neither the upload,
                // the download nor any result event follows.
                override fun onError(e: Throwable) {

                }
            })
        }.start()
    }
    //阿里OSS 获取dmx光效文件
    private fun downloadDmxEffectFile(ossTokenItemObject: OssTokenItemObject, dmxEffect: Effect) {
        Log.e("DMXSyncUtils", "downloadDmxEffectFile: 文件下载路径-->"+dmxEffect.effectString )
        // Takes the text after the last "/", so ".../DMX/a.dmx" gives "a.dmx". With no "/" at all,
        // lastIndexOf returns -1 and the whole string is used.
        var dmxFileName = dmxEffect.effectString.substring(dmxEffect.effectString.lastIndexOf("/")+ 1)
        Log.e("DMXSyncUtils", "downloadDmxEffectFile: fileName-->"+dmxFileName)
        // The file is saved under the app's effect folder with the same name it has in the bucket.
        var dmxFilePath = EffectFileUtils.getFolderPath(App.getInstance().mContext) +"/"+ dmxFileName
        val credentialProvider = OSSStsTokenCredentialProvider(ossTokenItemObject.accessKeyId, ossTokenItemObject.accessKeySecret, ossTokenItemObject.stsToken)
        // Unlike the upload client, this one uses the SDK's default timeouts and retry settings.
        val oss = OSSClient(App.getInstance().mContext, ossTokenItemObject.endpoint, credentialProvider)
        // Rebuilds the "DMX/" key that uploadDmxEffectFile wrote, so the name must match the
        // uploaded file's name exactly.
        val get = GetObjectRequest(ossTokenItemObject.bucketName, "DMX/" + dmxFileName)
        // The progress callback only logs byte counts.
        get.setProgressListener(OSSProgressCallback { request: GetObjectRequest?, currentSize: Long, totalSize: Long -> Log.e("DMXSyncUtils", "下载文件 currentSize: $currentSize , totalSize: $totalSize") })
        oss.asyncGetObject(get, object : OSSCompletedCallback<GetObjectRequest, GetObjectResult> {
            override fun onSuccess(request: GetObjectRequest?, result: GetObjectResult) {
                Log.e("DMXSyncUtils", "文件下载成功 存储路径为 -->" + dmxFilePath)
                // The whole object is held in memory before it is written. A length of 0 or less
                // skips everything below, including the result event.
                val length = result.contentLength
                if (length > 0) {
                    val buffer = ByteArray(length.toInt())
                    var readCount = 0
                    // read may return fewer bytes than asked, so the loop continues until the full
                    // length is in the buffer or the stream ends.
                    while (readCount < length) {
                        try {
                            val count = result.objectContent.read(buffer, readCount, (length - readCount).toInt())
                            // read returns -1 at end of stream, which leaves readCount short of
                            // length and leads to the failure branch below.
                            if (count < 0) break
                            readCount += count
                        } catch (e: Exception) {
                            OSSLog.logInfo(e.toString())
                            break
                        }
                    }
                    try {
                        // The stream is closed whether or not the read loop finished.
                        result.objectContent.close()
                    } catch (e: IOException) {
                        OSSLog.logInfo(e.toString())
                    }
                    val tagEffects = ArrayList<Effect>()
                    tagEffects.add(dmxEffect)
                    // A short read posts a failure and never writes a partial file to disk.
                    if (readCount < length) {
                        EventDispatcher.getDefault().post(DMXResultEvent("TagOssDownloadResult", DmxBaseEvent(false, tagEffects)))
                        return
                    }
                    try {
                        // use closes the stream even when write throws; any existing file at this
                        // path is overwritten.
                        FileOutputStream(dmxFilePath).use { fileOutputStream -> fileOutputStream.write(buffer) }
                        EventDispatcher.getDefault().post(DMXResultEvent("TagOssDownloadResult", DmxBaseEvent(true, tagEffects)))
                    } catch (ex: Exception) {
                        OSSLog.logInfo(ex.toString())
                        EventDispatcher.getDefault().post(DMXResultEvent("TagOssDownloadResult", DmxBaseEvent(false, tagEffects)))
                    }
                }
            }

            // Posts a failure event for the one effect, tagged the same as on success, so
            // listeners tell the cases apart by the success flag.
            override fun onFailure(request: GetObjectRequest?, clientExcepion: ClientException?, serviceException: ServiceException?) {
                Log.e("DMXSyncUtils", "onFailure: 文件下载失败-->" + dmxFileName)
                val tagEffects = ArrayList<Effect>()
                tagEffects.add(dmxEffect)
                EventDispatcher.getDefault().post(DMXResultEvent("TagOssDownloadResult", DmxBaseEvent(false, tagEffects)))
                clientExcepion?.printStackTrace()
            }
        })
    }
    /*DMX 下载*/
    private fun downloadDmxEffectFileDirect(dmxEffect: Effect) {
        // Used for guest users. It fetches the effect over its own URL with no OSS credentials and
        // runs on a new raw thread.
        Thread {
            try {
                // effectString must be a full URL here; a bad URL or any I/O error falls into the
                // catch, which posts a failure event.
                val dmxFileUrl = URL(dmxEffect.effectString)
                val connection = dmxFileUrl.openConnection()
                val `is` = connection.getInputStream()
                Log.e("DMXSyncUtils", "downloadDmxEffectFileDirect: 文件长度-->" + connection.contentLength)
                var foldPath = EffectFileUtils.getFolderPath(App.getInstance().mContext)
                Log.e("DMXSyncUtils", "downloadDmxEffectFileDirect: foldPath==>" + foldPath)
                val foldFile = File(foldPath)
                // mkdir creates only the last folder level; a missing parent makes the later
                // FileOutputStream throw, which is reported as a failure.
                if (!foldFile.exists()) {
                    foldFile.mkdir()
                }
                // The local name comes from EffectFileUtils.getFileNameByUrl, whereas the OSS
                // download uses the text after the last "/".
                val dmxFilePath = foldPath+"/"+ EffectFileUtils.getFileNameByUrl(dmxEffect.effectString)
                val txtFile = File(dmxFilePath)
                // Removes any earlier copy before the new one is written.
                if (txtFile.exists()) txtFile.delete()
                // The file is copied in 1024-byte chunks instead of being loaded whole, as the OSS
                // path does.
                val fileData = ByteArray(1024)
                var readCount: Int
                Log.e("DMXSyncUtils", "downloadDmxEffectFileDirect: txtFile.absolutePath==>" + txtFile.absolutePath)
                `is`.use {
                    FileOutputStream(dmxFilePath).use { fos ->
                        while ((`is`.read(fileData).also { readCount = it }) != -1) {
                            // Only readCount bytes are written, so a short final chunk does not
                            // add stale bytes from the last read.
                            fos.write(fileData, 0, readCount)
                        }
                    }
                }
                Log.e("DMXSyncUtils", "downloadDmxEffectFileDirect: download-finish---")
                val tagEffects = ArrayList<Effect>()
                tagEffects.add(dmxEffect)
                // Posted after both use blocks have closed their streams, so the file is complete
                // when listeners react.
                EventDispatcher.getDefault().post(DMXResultEvent("TagOssDownloadResult", DmxBaseEvent(true, tagEffects)))
            } catch (e: Exception) {
                Log.e("DMXSyncUtils", "downloadDmxEffectFileDirect: 下载文件异常-->" + e.message)
                val tagEffects = ArrayList<Effect>()
                tagEffects.add(dmxEffect)
                EventDispatcher.getDefault().post(DMXResultEvent("TagOssDownloadResult", DmxBaseEvent(false, tagEffects)))
            }
        }.start()
    }
    /**
     * 获取系统dmx光效列表接口。
     */
    private fun getSysDmx(effectLib: String?) {
        // Runs the request on a new raw thread; every outcome ends in a
        // TagGetDmxSystemEffectsResult event, here or in saveSysDmxEffectsList.
        Thread {
            EffectNetControl.getSysDmx(effectLib, object : Observer<ResponseBody> {
                override fun onComplete() {}
                override fun onSubscribe(d: Disposable) {}
                // A transport error posts a failure with no effect list.
                override fun onError(e: Throwable) {
                    EventDispatcher.getDefault().post(DMXResultEvent("TagGetDmxSystemEffectsResult", DmxBaseEvent(false, null)))
                }
                override fun onNext(t: ResponseBody) {
                    val result = t.string()
                    Log.e("DMXSyncUtils", "onNext: 获取系统下发的dmx效果--》$result")
                    val dataObject = GsonUtils.fromJson<Any>(result, object : TypeToken<BaseDataObject<EffectItemObject?>?>() {}.getType()) as BaseDataObject<EffectItemObject?>?
                    if (dataObject != null && dataObject.respCode != null) {
                        // Only respCode "0" leads to saving. firstOrNull turns an empty result
                        // list into null, which saveSysDmxEffectsList reports as a failure.
                        if (dataObject.respCode == "0") {
                            // 更新表
                            val itemListObject = dataObject.getResultDataObjectList().firstOrNull() as ResultDataObject<EffectItemObject?>?
                            saveSysDmxEffectsList(itemListObject?.resultItemList)
                        } else {
                            // Any respCode other than "0" is reported as a failure.
                            EventDispatcher.getDefault().post(DMXResultEvent("TagGetDmxSystemEffectsResult", DmxBaseEvent(false, null)))
                        }
                    } else {
                        // A body that does not parse, or has no respCode, is reported as a
                        // failure.
                        EventDispatcher.getDefault().post(DMXResultEvent("TagGetDmxSystemEffectsResult", DmxBaseEvent(false, null)))
                    }
                }
            })
        }.start()
    }
    /**
     * 保存dmx系统光效到本地
     */
private fun saveSysDmxEffectsList(sysDmxEffects: List<EffectItemObject?>?) {
    // A null or empty list is reported as a failure and nothing is written.
    if (sysDmxEffects.isNullOrEmpty()) {
        EventDispatcher.getDefault().post(DMXResultEvent("TagGetDmxSystemEffectsResult", DmxBaseEvent(false, null)))
        return
    }

    // The same database that updateDmxEffectsToServer writes to, so user effects and system
    // effects share the Effect table.
    val database: DatabaseWrapper = FlowManager.getDatabase(DatabaseMigrations2::class.java).getWritableDatabase()

    for (obj in sysDmxEffects) {
        if (obj == null) continue
        Log.e("DMXSyncUtils", "saveSysDmxEffectsList: dmx系统效果-obj--》$obj")

        // System effects are matched by effectId alone, with no email condition, unlike the
        // lookups in updateDmxEffectsToServer.
        var effectLocalObj: Effect? = SQLite.select().from(Effect::class.java)
            .where(EffectCollectColumns.effectId.eq(obj.effectId))
            .querySingle(database)

        if (effectLocalObj != null) {
            // 非离线数据才刷新数据库
            if (effectLocalObj.realStatus != DataSyncStatus.EDIT.code &&
                effectLocalObj.realStatus != DataSyncStatus.DELETED.code
            ) {
                // The existing row is passed to toUserEffect and the result is saved with update,
                // so the row is kept rather than duplicated.
                effectLocalObj = obj.toUserEffect(effectLocalObj)
                effectLocalObj.realStatus = DataSyncStatus.NORMAL.code
                effectLocalObj.update(database)
            }
        } else {
            // 本地没有数据,插入一条到Effect表
            effectLocalObj = obj.toUserEffect()
            // New system rows start out as NORMAL, meaning nothing about them is waiting to sync.
            effectLocalObj.realStatus = DataSyncStatus.NORMAL.code
            effectLocalObj.save(database)
        }
    }

    Log.e("DMXSyncUtils", "saveSysDmxEffectsList: dmx系统光效 获取结束---------")
    // Success is posted once after the loop; a list whose entries are all null still gets here and
    // reports success having saved nothing.
    EventDispatcher.getDefault().post(DMXResultEvent("TagGetDmxSystemEffectsResult", DmxBaseEvent(true, null)))
}

    /**
     * 上传备份dmx腔光效
     */
    fun uploadDmxEffectsSync(list : ArrayList<Effect>, sharedEmail:String) {
        // When cloud service is turned off the call does nothing at all and posts no event.
        if (App.getInstance().isOpenCloudService) {
            // NetworkUtils.isAvailable runs in doInBackground because it may block; its answer
            // arrives in onSuccess.
            ThreadUtils.executeByIo(object : ThreadUtils.Task<Boolean>() {
                override fun doInBackground(): Boolean {
                    return NetworkUtils.isAvailable()
                }

                override fun onSuccess(result: Boolean?) {
                    // The token check, the OSS token request and the upload then run in that
                    // order, each starting from the previous one's reply.
                    if (result == true) {
                        // 判断服务器token是否有效
                        AccountNetControl.isTokenValid(App.getInstance().user.email, object : Observer<ResponseBody> {
                            override fun onSubscribe(d: Disposable) {}
                            override fun onError(e: Throwable) {}
                            override fun onComplete() {}
                            override fun onNext(responseBody: ResponseBody) {
                                try {
                                    val result = responseBody.string()
                                    // Valid means parsed, code "200" and resultStatus true;
                                    // anything else is treated as the account being offline.
                                    val mTokenValidObject = GsonUtils.fromJson(result, TokenValidObject::class.java)
                                    if (mTokenValidObject != null && "200" == mTokenValidObject.getCode() && mTokenValidObject.isResultStatus) {
                                        // 获取Oss临时token
                                        getDmxOssTokenThread(SyncStatus.UPLOAD,list,sharedEmail)
                                    } else {

                                        // Guests never trigger the offline event or callback when
                                        // the token is not valid.
                                        if (!App.getInstance().user.isGuestMode)
                                        {
                                            EventDispatcher.getDefault().post(AccountOfflineEvent())
                                            if(offlineCallback != null)
                                            {
                                                offlineCallback?.invoke()
                                            }
                                        }
                                    }
                                } catch (e: IOException) {
                                    // Only IOException from reading the body is caught here.
                                    e.printStackTrace()
                                }
                            }
                        })
                    } else {

                        // The network check returned false, so the caller is told there is no
                        // network.
                        EventDispatcher.getDefault().post(DMXNoNetworkEvent())
                    }
                }

                // A failure or cancellation of the network check is ignored and posts no event.
                override fun onFail(t: Throwable?) {}
                override fun onCancel() {}
            })
        }
    }
    /**
     * 从OSS下载dmx文件
     */
    fun downladOssFileSync(effect: Effect) {
        // The effect is wrapped in a list because getDmxOssTokenThread takes a list and its
        // download step reads list[0].
        var list : ArrayList<Effect> = arrayListOf()
        list.add(effect);
        ThreadUtils.executeByIo(object : ThreadUtils.Task<Boolean>() {
            override fun doInBackground(): Boolean {
                return NetworkUtils.isAvailable()
            }

            override fun onSuccess(result: Boolean?) {
                if (result == true) {
                    // Signed-in users go through the token check and OSS credentials; guests skip
                    // straight to the plain URL download below.
                    Log.e("DMXSyncUtils", "onSuccess: 下载oss File 网络可用--")
                    // 游客直接下载，不需要获取token
                    if (!App.getInstance().user.isGuestMode) {
                        // 判断服务器token是否有效
                        AccountNetControl.isTokenValid(App.getInstance().user.email, object : Observer<ResponseBody> {
                            override fun onSubscribe(d: Disposable) {}
                            override fun onError(e: Throwable) {}
                            override fun onComplete() {}
                            override fun onNext(responseBody: ResponseBody) {
                                try {
                                    val result = responseBody.string()
                                    val mTokenValidObject = GsonUtils.fromJson(result, TokenValidObject::class.java)
                                    // Same validity rule as the upload path; a valid token leads
                                    // to the OSS credentials and then downloadDmxEffectFile.
                                    if (mTokenValidObject != null && "200" == mTokenValidObject.getCode() && mTokenValidObject.isResultStatus) {
                                        // 获取Oss临时token
                                        getDmxOssTokenThread(SyncStatus.DOWNLOAD,list,"")
                                    } else {
                                        if (!App.getInstance().user.isGuestMode)
                                        {
                                            EventDispatcher.getDefault().post(AccountOfflineEvent())
                                            if(offlineCallback != null)
                                            {
                                                offlineCallback?.invoke()
                                            }
                                        }
                                    }
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                            }
                        })
                    } else {
                        // Guests fetch the file from the URL in effectString, with no OSS token.
                        downloadDmxEffectFileDirect(effect)
                    }
                } else {
                    Log.e("DMXSyncUtils", "onSuccess: 下载oss File 网络不可用--")
                    // The file download is not attempted when the network is unavailable.
                    EventDispatcher.getDefault().post(DMXNoNetworkEvent())
                }
            }

            override fun onFail(t: Throwable?) {}
            override fun onCancel() {}
        })
    }

    /**
     * The numbers are what getDmxOssTokenThread branches on, so changing one changes which step
     * runs after the token arrives.
     */
    enum class SyncStatus(val value: Int) {
        // 0上传，1下载，2分享
        UPLOAD(0), DOWNLOAD(1), SHARE(2)
    }
    /**
     * Unlike upload and share, this checks neither isOpenCloudService nor the account token; it
     * only checks the network before asking the server.
     */
    fun getSysDmxEffectsSync(isNotifyNetwork:Boolean,effectLib:String?) {
        ThreadUtils.executeByIo(object : ThreadUtils.Task<Boolean>() {
            override fun doInBackground(): Boolean {
                return NetworkUtils.isAvailable()
            }

            override fun onSuccess(result: Boolean?) {
                // A null result from the task counts as no network.
                val networkAvailable: Boolean = result == true
                // 网络可用，直接去查询服务器
                if (networkAvailable) {
                    getSysDmx(effectLib)
                } else {
                    // isNotifyNetwork lets callers fetch quietly; when it is false, being offline
                    // posts nothing.
                    if (isNotifyNetwork) {
                        EventDispatcher.getDefault().post(DMXNoNetworkEvent())
                    }
                }
            }

            override fun onFail(t: Throwable?) {}
            override fun onCancel() {}
        })
    }
    /**
     * 分享光效
     * 判断网络与服务器可用性
     */
    fun shareDmxEffectSync(shareEffects: ArrayList<Effect>, sharedEmail:String) {
        // Sharing first uploads local files and registers the effects on the server under SHARE;
        // only then does updateDmxEffectsToServer call shareDmx.
        if (App.getInstance().isOpenCloudService) {
            ThreadUtils.executeByIo(object : ThreadUtils.Task<Boolean>() {
                override fun doInBackground(): Boolean {
                    return NetworkUtils.isAvailable()
                }

                override fun onSuccess(result: Boolean?) {
                    if (result == true) {
                        // 判断服务器token是否有效
                        AccountNetControl.isTokenValid(App.getInstance().user.email, object : Observer<ResponseBody> {
                            override fun onSubscribe(d: Disposable) {}
                            override fun onError(e: Throwable) {}
                            override fun onComplete() {}
                            override fun onNext(responseBody: ResponseBody) {
                                try {
                                    val result = responseBody.string()
                                    val mTokenValidObject = GsonUtils.fromJson(result, TokenValidObject::class.java)
                                    if (mTokenValidObject != null && "200" == mTokenValidObject.getCode() && mTokenValidObject.isResultStatus) {
                                        // 获取Oss临时token
                                        getDmxOssTokenThread(SyncStatus.SHARE, shareEffects,sharedEmail)
                                    } else {
                                        if (!App.getInstance().user.isGuestMode)
                                        {
                                            EventDispatcher.getDefault().post(AccountOfflineEvent())
                                            if(offlineCallback != null)
                                            {
                                                offlineCallback?.invoke()
                                            }
                                        }
                                    }
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                            }
                        })
                    } else {
                        // No network is reported the same way as for upload and download.
                        EventDispatcher.getDefault().post(DMXNoNetworkEvent())
                    }
                }

                override fun onFail(t: Throwable?) {}
                override fun onCancel() {}
            })
        }
    }

}
