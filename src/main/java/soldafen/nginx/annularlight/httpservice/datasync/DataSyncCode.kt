/*
 * Gathers the status codes that data sync checks against; every value is a String, so comparisons
 * must use string codes rather than numbers.
 */
package soldafen.nginx.annularlight.httpservice.datasync

/**
 * describe:数据同步所需要的错误码
 */
object DataSyncCode {

    /** OSS 签名获取失败 */
    const val ERROR_CODE_FAIL_OSS_TOKEN = "404"

    /** 请求成功code */
    const val SUCCESS_CODE = "200"
    /** 云端接口的结果正确code */
    const val SUCCESS_RESPCODE_CODE = "0"
    /** 云端接口的结果错误code */
    const val ERROR_RESPCODE_CODE = "90001"
    /** 接口没有返回任何数据的错误码 */
    const val ERROR_CODE_NO_ANY_INFO = "407"
    const val ERROR_SHARE_DMX_PARAMS = "10001"
    const val ERROR_SHARE_DMX_FAIL = "15006"
    const val ERROR_SHARE_DMX_ACCOUNT_NOT_FOUND = "15007"
}
