/*
 * Helps with logout verification: it picks a verification channel from the available contact
 * details, recognises verification-code failure codes, and normalises domestic phone numbers.
 */
package unnamed

import kotlin.jvm.JvmStatic

import soldafen.nginx.annularlight.utils.LogoutVerificationMethod

object VerificationHelper {
    @JvmStatic
    fun choose(
        phoneNumber: String?,
        email: String?,
        wechatId: String?
    ): LogoutVerificationMethod {
        // Branches are tried in order, so a non-blank phone wins over email, and email over
        // WeChat; blank phone with email "a@b" gives EMAIL.
        return when {
            !phoneNumber.isNullOrBlank() -> LogoutVerificationMethod.PHONE
            !email.isNullOrBlank() -> LogoutVerificationMethod.EMAIL
            isBoundThirdPartyId(wechatId) -> LogoutVerificationMethod.WECHAT
            else -> LogoutVerificationMethod.NONE
        }
    }

    private fun isBoundThirdPartyId(id: String?): Boolean {
        // A null id becomes an empty string, so " 0 " trims to "0" and is rejected, as is "NULL"
        // in any case.
        val normalized = id?.trim().orEmpty()
        return normalized.isNotEmpty() &&
            normalized != "0" &&
            !normalized.equals("null", ignoreCase = true)
    }

    @JvmStatic
    fun isVerificationCodeFailure(code: String?, responseCode: String?): Boolean {
        // A match in either argument is enough.
        return code == "421" ||
            code == "420" ||
            responseCode == "11009" ||
            responseCode == "11010"
    }

    @JvmStatic
    fun normalizeDomesticPhone(phoneNumber: String?): String {
        val digits = phoneNumber.orEmpty()
            .trim()
            .replace(" ", "")
            .replace("-", "")
        // Strip a leading "+86" or "86" country code from a full-length number
        return when {
            // The "+86" form is dropped whatever the remaining length.
            digits.startsWith("+86") -> digits.drop(3)
            // Only a 13-character string loses its "86", e.g. 8613800000000 becomes 13800000000;
            // shorter 86-prefixed strings stay unchanged.
            digits.startsWith("86") && digits.length == 13 -> digits.drop(2)
            else -> digits
        }
    }
}
