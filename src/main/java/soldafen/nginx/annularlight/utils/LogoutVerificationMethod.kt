/*
 * Declares four fixed verification choices, one being NONE.
 */
package soldafen.nginx.annularlight.utils

enum class LogoutVerificationMethod {
    PHONE,
    EMAIL,
    WECHAT,
    NONE
}
