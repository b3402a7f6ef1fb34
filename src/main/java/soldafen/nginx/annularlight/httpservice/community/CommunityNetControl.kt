/*
 * Wraps the community REST API for the rest of the app. Each public call lazily builds one shared
 * Retrofit service, then gathers the user's email, a language tag, the client id and a bearer
 * token from App. It passes these as headers to the matching CommunityNetService method. Requests
 * run on the RxJava IO scheduler, and results reach the given Observer on the Android main thread.
 * A null observer means no request is made. An OkHttp interceptor logs each request and its
 * response as they pass through.
 */
package soldafen.nginx.annularlight.httpservice.community

import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.net.URLConnection

import kotlin.jvm.JvmStatic

import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.httpservice.toJsonRequestBody
import soldafen.nginx.annularlight.utils.append

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import unnamed.LanguageUtils

object CommunityNetControl {

    /**
     * Endpoint paths in CommunityNetService are relative and resolve against this root, which is
     * why it ends in a slash, as Retrofit requires of a base URL.
     */
    private const val BASE_URL: String = "https://community.example/"
    /**
     * Holds the single Retrofit proxy. It stays null until createService runs, and every public
     * method calls createService before dereferencing it with !!.
     */
    private var sService: CommunityNetService? = null

    /**
     * These group names serve as the last path segment of the notification list URL and as the
     * "group" field of the read-all body.
     */
    private const val MESSAGE_GROUP_INTERACTION = "interaction"
    private const val MESSAGE_GROUP_SYSTEM = "system"

    /**
     * Returns the signed-in user's email, or an empty string when there is no user or no email, so
     * the email header always has a value.
     */
    private fun getEmail(): String {
        val email = if (App.getInstance().user?.email != null) {
            App.getInstance().user?.email
        } else {
            ""
        }
        return email!!
    }

    /**
     * Narrows getCurrentLanguage to the two values sent as Accept-Language. "zh" passes through,
     * while every other result, for example "fr" or "de", becomes "en".
     */
    private fun getAcceptLanguage(): String {
        val language: String = getCurrentLanguage()
        var acceptLanguage: String = if (language.equals("zh", ignoreCase = true)) {
            language
        } else {
            "en"
        }

        return acceptLanguage
    }

    /**
     * Builds the service only when sService is null, so later calls return at once. Gson converts
     * bodies, and the RxJava2 adapter lets the service methods return Observable.
     */
    private fun createService() {
        if (sService == null) {
            val retrofit = Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(OkHttpClient.Builder()
                    .addInterceptor {
                        // Logs the URL, each header name with its value, and the body's content
                        // type if there is a body, all before forwarding the request. After the
                        // chain returns, it logs the response code, message and summary, then
                        // passes the response back unchanged.
                        val request = it.request()
                        LogUtils.d(request.url())
                        val headers = request.headers()
                        headers.names().forEach { header ->
                            // the bearer token is not written to the log
                            LogUtils.d(
                                header,
                                if (header.equals("Authorization", ignoreCase = true)) "***" else request.header(header)
                            )
                        }
                        val body = request.body()
                        body?.apply {
                            LogUtils.d(contentType())
                        }

                        val response = it.proceed(request)
                        LogUtils.d(response.code(), response.message(), response.toString())
                        response
                    }
                    .build()
                )
                .build()
            sService = retrofit.create(CommunityNetService::class.java)
        }
    }

    /**
     * Asks the server about one post through the checkIsDel path. Headers are collected before the
     * observer check. A null clientId makes the !! below throw.
     */
    @JvmStatic
    fun checkPostStatus(postId: String, observer: Observer<ResponseBody>?) {
        createService()

        val email = getEmail()
        val acceptLanguage = getAcceptLanguage()
        val clientId = App.getInstance().clientId
        val token = App.getInstance().token
        // A token "abc" gives "Bearer abc". A null token gives "Bearer " with nothing after it.
        val targetToken = "Bearer ${token ?: ""}"

        observer?.apply {
            // Network work runs on the IO scheduler, and onNext and onError reach the observer on
            // the main thread, so the observer can touch views directly.
            sService!!.checkPostStatus(
                postId,
                acceptLanguage, email, clientId!!, targetToken
            )
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(this)
        }
    }

    /**
     * Deletes one notification by id. Here the header values are read only once an observer is
     * present, which does not change the request sent.
     */
    @JvmStatic
    fun deleteMessage(notificationId: String, observer: Observer<ResponseBody>?) {
        createService()

        observer?.apply {
            val email = getEmail()
            val acceptLanguage = getAcceptLanguage()
            val clientId = App.getInstance().clientId
            val token = App.getInstance().token
            val targetToken = "Bearer ${token ?: ""}"

            sService!!.deleteMessage(
                notificationId,
                acceptLanguage, email, clientId!!, targetToken
            )
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(this)
        }
    }

    /**
     * Fetches a page of interaction notifications. A null cursor or perPage is left out of the
     * query string.
     */
    @JvmStatic
    fun getInteractionMessage(cursor: String? = null, perPage: Int? = null, observer: Observer<ResponseBody>?) {
        getMessageList(MESSAGE_GROUP_INTERACTION, cursor, perPage, observer)
    }

    /**
     * Shared body of both message-list calls. The group becomes the last path segment, so
     * "interaction" gives community-api/api/notifications/interaction.
     */
    private fun getMessageList(group: String, cursor: String? = null, perPage: Int? = null, observer: Observer<ResponseBody>?) {
        createService()

        val email = getEmail()
        val acceptLanguage = getAcceptLanguage()
        val clientId = App.getInstance().clientId
        val token = App.getInstance().token
        val targetToken = "Bearer ${token ?: ""}"

        observer?.apply {
            sService!!.getMessageList(
                group,
                cursor, perPage,
                acceptLanguage, email, clientId!!, targetToken
            )
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(this)
        }
    }

    /**
     * Requests the notifications/groups resource with only the common headers and no parameters.
     * The raw response goes to the observer, as with every call here.
     */
    @JvmStatic
    fun getMessageNum(observer: Observer<ResponseBody>?) {
        createService()

        val email = getEmail()
        val acceptLanguage = getAcceptLanguage()
        val clientId = App.getInstance().clientId
        val token = App.getInstance().token
        val targetToken = "Bearer ${token ?: ""}"

        observer?.apply {
            sService!!.getMessageNum(
                acceptLanguage, email,
                clientId!!, targetToken
            )
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(this)
        }
    }

    /**
     * Same as getInteractionMessage, but for the system group.
     */
    @JvmStatic
    fun getSystemMessage(cursor: String? = null, perPage: Int? = null, observer: Observer<ResponseBody>?) {
        getMessageList(MESSAGE_GROUP_SYSTEM, cursor, perPage, observer)
    }

    /**
     * Reads the profile resource using only the common headers.
     */
    @JvmStatic
    fun getUserInfo(observer: Observer<ResponseBody>?) {
        createService()

        val email = getEmail()
        val acceptLanguage = getAcceptLanguage()
        val clientId = App.getInstance().clientId
        val token = App.getInstance().token
        val targetToken = "Bearer ${token ?: ""}"

        observer?.apply {
            sService!!.getUserInfo(
                acceptLanguage, email,
                clientId!!, targetToken
            )
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(this)
        }
    }

    /**
     * Marks one notification read by posting to its /read path with no body.
     */
    @JvmStatic
    fun markMessageRead(notificationId: String, observer: Observer<ResponseBody>?) {
        createService()

        observer?.apply {
            val email = getEmail()
            val acceptLanguage = getAcceptLanguage()
            val clientId = App.getInstance().clientId
            val token = App.getInstance().token
            val targetToken = "Bearer ${token ?: ""}"

            sService!!.markMessageRead(
                notificationId,
                acceptLanguage, email, clientId!!, targetToken
            )
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(this)
        }
    }

    /**
     * Marks the interaction group read by delegating to readAllMessage.
     */
    @JvmStatic
    fun readAllInteractionMessage(observer: Observer<ResponseBody>?) {
        readAllMessage(MESSAGE_GROUP_INTERACTION, observer)
    }

    /**
     * Posts to notifications/readAll with a JSON body that append fills with the group under the
     * key "group". The group value comes from the caller.
     */
    @JvmStatic
    fun readAllMessage(group: String? = null, observer: Observer<ResponseBody>?) {
        createService()

        observer?.apply {
            val param = JsonObject()
            append(param, "group", group)

            val email = getEmail()
            val clientId = App.getInstance().clientId
            val token = App.getInstance().token
            val targetToken = "Bearer ${token ?: ""}"
            val acceptLanguage = getAcceptLanguage()

            sService!!.messageReadAll(
                acceptLanguage,
                email,
                clientId!!, targetToken,
                param.toJsonRequestBody()
            )
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(this)
        }
    }

    /**
     * Marks the system group read by delegating to readAllMessage.
     */
    @JvmStatic
    fun readAllSystemMessage(observer: Observer<ResponseBody>?) {
        readAllMessage(MESSAGE_GROUP_SYSTEM, observer)
    }

    // update user info
    @JvmStatic
    fun updateUserInfo(
        avatarUrl: String? = null,
        gender: String? = null,
        countryId: Int? = null,
        jobId: Int? = null,
        name: String? = null,
        about: String? = null,
        observer: Observer<ResponseBody>? = null
    ) {
        createService()

        observer?.apply {

            val acceptLanguage = getAcceptLanguage()
            val clientId = App.getInstance().clientId
            val token = App.getInstance().token
            val targetToken = "Bearer ${token ?: ""}"

            // Each argument goes through append under its snake_case key, and the server receives
            // only the fields this object ends up holding.
            val param = JsonObject().apply {
                append(this, "avatar_url", avatarUrl)
                append(this, "gender", gender)
                append(this, "country_id", countryId)
                append(this, "job_id", jobId)
                append(this, "name", name)
                append(this, "about", about)
            }

            // When the object holds no fields, nothing is sent and the observer is never called.
            // Because apply is inline, this return leaves updateUserInfo itself.
            if (param.entrySet().isEmpty()) {
                LogUtils.w("CommunityNetControl", "updateUserInfo skipped: no valid params")
                return
            }

            sService!!.updateUserInfo(
                acceptLanguage,
                getEmail(),
                clientId!!,
                targetToken,
                param.toJsonRequestBody()
            )?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(this)
        }
    }

    /**
     * Uploads one file as multipart form data, together with two text parts named type and
     * is_compressed.
     */
    @JvmStatic
    fun uploadMedia(
        file: File,
        type: String = "image",
        isCompressed: Boolean = true,
        observer: Observer<ResponseBody>? = null
    ) {
        createService()

        observer?.apply {
            // A missing file is logged and skipped, and the observer gets no callback. The inline
            // apply lets the return exit uploadMedia.
            if (!file.exists()) {
                LogUtils.w("CommunityNetControl", "uploadMedia skipped: file missing -> ${file.absolutePath}")
                return
            }

            val acceptLanguage = getAcceptLanguage()
            val clientId = App.getInstance().clientId
            val token = App.getInstance().token
            val targetToken = "Bearer ${token ?: ""}"

            // The MIME type is guessed from the file extension, so "photo.png" gives "image/png".
            // A name with no known extension falls back to application/octet-stream.
            val contentType = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
            val requestFile = RequestBody.create(MediaType.parse(contentType), file)
            // The file travels under the form field "file" and keeps its own file name.
            val body = MultipartBody.Part.createFormData("file", file.name, requestFile)

            // Both flags are sent as form text. For example, isCompressed true becomes "1" and
            // false becomes "0".
            val typePart = RequestBody.create(MultipartBody.FORM, type)
            val isCompressedPart = RequestBody.create(MultipartBody.FORM,
                if (isCompressed) "1" else "0")

            sService!!.uploadMedia(
                acceptLanguage,
                getEmail(),
                clientId!!,
                targetToken,
                body,
                typePart,
                isCompressedPart
            )?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(this)
        }
    }

    /**
     * Maps the locale string from LanguageUtils to a two-letter code, defaulting to "en" when no
     * branch matches. Branches are tried top to bottom and the first match wins. The contains
     * tests accept a bare code such as "zh" as well as a regional one such as "zh-TW".
     */
    fun getCurrentLanguage(): String {
        val languageLocal = LanguageUtils.getLanguageLocal()
        var language = "en"

        when {
            languageLocal.equals("zh-CN", ignoreCase = true)
                    || languageLocal.equals("zh-cn", ignoreCase = true)
                    || languageLocal.contains("zh") -> {
                language = "zh"
            }
            languageLocal.equals("fr-FR", ignoreCase = true)
                    || languageLocal.equals("fr-fr", ignoreCase = true)
                    || languageLocal.contains("fr") -> {
                language = "fr"
            }
            languageLocal.equals("en", ignoreCase = true)
                    || languageLocal.equals("en-US", ignoreCase = true)
                    || languageLocal.equals("en-us", ignoreCase = true)
                    || languageLocal.contains("en") -> {
                language = "en"
            }
            languageLocal.equals("nl-NL", ignoreCase = true)
                    || languageLocal.equals("nl-nl", ignoreCase = true)
                    || languageLocal.contains("nl") -> {
                language = "nl"
            }
            languageLocal.equals("es-ES", ignoreCase = true)
                    || languageLocal.equals("es-es", ignoreCase = true)
                    || languageLocal.contains("es") -> {
                language = "es"
            }
            languageLocal.equals("it-IT", ignoreCase = true)
                    || languageLocal.equals("it_IT", ignoreCase = true)
                    || languageLocal.equals("it_it", ignoreCase = true)
                    || languageLocal.contains("it") -> {
                language = "it"
            }
            languageLocal.equals("ja-JP", ignoreCase = true)
                    || languageLocal.equals("ja-jp", ignoreCase = true)
                    || languageLocal.contains("ja") -> {
                language = "ja"
            }
            languageLocal.equals("de-DE", ignoreCase = true)
                    || languageLocal.equals("de-de", ignoreCase = true)
                    || languageLocal.contains("de") -> {
                language = "de"
            }
        }

        return language
    }

}
