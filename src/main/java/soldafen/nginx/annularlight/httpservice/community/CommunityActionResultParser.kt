/*
 * Decodes community action JSON and checks its code against the success value.
 */
package soldafen.nginx.annularlight.httpservice.community

import com.blankj.utilcode.util.GsonUtils

object CommunityActionResultParser {
    fun parse(json: String): CommunityActionResult {
        // If decoding yields null, an empty result is returned, whose null code makes isSuccess
        // false.
        return GsonUtils.fromJson(json, CommunityActionResult::class.java) ?: CommunityActionResult()
    }

    fun isSuccess(json: String): Boolean {
        return parse(json).code == CommunityActionResult.SUCCESS_CODE
    }
}
