/*
 * Collects the string constants used as JSON field names in request and response bodies, plus one
 * date pattern, so callers build and read payloads with shared spellings. Each value is a
 * compile-time constant inlined at every use, and JSON lookup on it is case-sensitive, so CODE and
 * code are different fields. ScoreControl uses ACCOUNT_ID_KEY and CLIENT_VERSION_KEY to build its
 * score request, and HttpRequestLogger matches the CODE and respCode names literally in its
 * pattern.
 */
package soldafen.nginx.annularlight.httpservice

object GeneralKey {

    const val VERIFICATION_CODE_KEY = "VerificationCode"
    const val ACCOUNT_NIACK_NAME_KEY = "nickName"
    const val ACCOUNT_ID_KEY = "accountId"
    const val ACCOUNT_ICON_KEY = "headicon"
    const val ACCOUNT_GENDER_KEY = "Gender"
    const val ACCOUNT_BIR_KEY = "Birthday"
    const val ACCOUNT_NEW_PAS = "NewPwd"
    const val ACCOUNT_OLD_PAS = "OldPwd"
    const val ACCOUNT_COUNTRY_ID_KEY = "countryId"
    const val ACCOUNT_JOB_ID_KEY = "jobId"
    /**
     * CODE_KEY and RESP_CODE_KEY are the two names the logger reads as a business result code,
     * where only 0 or 200 count as success.
     */
    const val CODE_KEY = "CODE"
    const val RESULT_DATA_KEY = "resultData"
    const val MESSAGE_KEY = "Message"
    const val RESP_CODE_KEY = "respCode"
    const val PHONE_ACCESS_TOKEN_KEY = "accessToken"
    const val PHONE_CLIENT_ID_KEY = "clientId"

    const val DEVICE_UUID_KEY = "deviceUuid"
    const val SCENE_ID_KEY = "sceneId"
    const val SCENE_NAME_KEY = "sceneName"
    const val SCENE_CREATE_TIME_KEY = "createTime"
    const val SCENE_UPDATE_TIME_KEY = "updateTime"
    const val SCENES_KEY = "scenes"

    const val CLIENT_TYPE_KEY = "clientType"
    const val CLIENT_VERSION_KEY = "clientVersion"
    const val DEVICE_CODE_KEY = "deviceCode"
    const val DEVICE_NICK_NAME_KEY = "deviceNickName"
    const val TO_ACCOUNT_KEY = "toAccount"
    const val DEVICE_STYLE_KEY = "deviceStyle"
    const val GROUP_KEY = "group"



    const val NEW_DEVICE_KEY = "newDevice"


    const val CONNECT_TYPE_KEY = "connectType"
    const val DATA_KEY = "Data"

    const val RESULT_STATUS_KEY = "resultStatus"
    const val RESULT_ITEM_KEY = "resultItem"


    /**
     * This is a date pattern rather than a field name; HH is the 24-hour clock, so an evening time
     * formats with hour 20, not 08.
     */
    const val TIME_FORMATTER_PATTERN = "yyyy-MM-dd HH:mm:ss"
    const val MAIN_NODE_KEY = "mainNode"
    const val DEV_ID_KEY = "devid"
    const val GROUP_NAME_KEY = "groupName"
    const val GROUP_TYPE = "groupType"
    const val FROM_USER = "fromUser"

    const val GROUP_ID_KEY = "groupid"
    const val LOCAL_DATA_ID = "localDataId"

    const val GROUP_LIST_KEY = "groupList"

    const val EFFECT_NAME_KEY = "effctlibName"
    const val EFFECT_TOP_KEY = "effectTop"
    /**
     * Shares the value effctlibid with EFFECT_LIB_ID, so both names address the same JSON field.
     */
    const val EFFECT_ID_KEY = "effctlibid"
    const val EFFECT_STRING_KEY = "effectString"
    const val EFFECT_LIB_ID = "effctlibid"
    const val EFFECT_TYPE_KEY = "effectType"

    /**
     * Shares the value fromAi with EFFECT_FROM_AI, so either name reads and writes the same field.
     */
    const val IS_AI = "fromAi"
    const val EFFECT_DMX_TYPE = "dmxType"
    const val EFFECT_FROM_AI = "fromAi"
    const val EFFECT_DMX_FIRST_FRAME_IMAGE = "firstFrameImage"
    const val PWD_KEY = "pwd"
    const val FAVORIITES_STRING_KEY = "favoriteString"
    const val FAVORIITES_TYPE_KEY = "favoritesType"
    const val FAVORIITES_ID_KEY = "favoriteid"
    const val FAVORIITES_NAME_KEY = "favoritesName"



    const val FAV_TOP_KEY = "favTop"
    const val TOP_TIME_KEY = "topTime"
    const val SCENE_DEFAULT_SCENE_KEY = "defaultScene"
    const val SCENE_DEVICE_NUM_KEY = "deviceNum"
    const val SCENE_GROUP_NUM_KEY = "groupNum"


    const val ADD_TIME_KEY = "addtime"

    const val CREATE_DATE_TIME_KEY = "CreateDateTime"

    const val DEVICES_MAC_KEY = "devicesMac"


    const val SUB_DEVICE_STYLE_KEY = "subDeviceStyle"

    const val EFFECT_REQUEST_ITEM = "RequestEffctlibItem"

    const val EMAIL_NAME_KEY = "emailName"
    const val IS_VALID_KEY = "isValid"

    /**
     * The lowercase code is a different field from CODE_KEY's uppercase CODE under case-sensitive
     * JSON lookup.
     */
    const val WX_AUTH_CODE_KEY = "code"


    const val ID_TOKEN_KEY = "idTokenString"
    const val OSS_ACCESS_KEY_ID = "accessKeyId"
    const val OSS_ACCESS_KEY_SECRET = "accessKeySecret"
    const val OSS_TOKEN = "stsToken"
    const val OSS_EXPIRATION_TIME = "expirationTime"
    const val OSS_END_POINT = "endpoint"
    const val OSS_BUCKET_NAME = "bucketName"
    const val OSS_BUCKET_DOMAIN = "bucketDomain"


}
