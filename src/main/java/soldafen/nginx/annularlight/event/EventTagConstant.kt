/*
 * Holds constant string tags that label results, such as effect and system-effect pulls, DMX
 * upload, share and system-effect results, LP40s results and OSS downloads. All seven values
 * differ, so no two tags match.
 */
package soldafen.nginx.annularlight.event

/**
 * Event事件标记
 */
object EventTagConstant {
    const val TAG_EFFECT_PULL_DETAIL_OVER: String = "TagEffectPullDetailOver"
    const val TAG_SYSTEM_EFFECT_PULL_OVER: String = "TagSystemEffectPullOver"


    const val TAG_DMX_EFFECT_TO_SERVER_RESULT: String = "TagDmxEffectToServerResult"


    const val TAG_DMX_SHARE_EFFECT_RESULT: String = "TagDmxShareEffectResult"
    const val TAG_LP40S_RESULT: String = "TagLp40sResult"

    const val TAG_GET_DMX_SYSTEM_EFFECTS_RESULT = "TagGetDmxSystemEffectsResult"


    const val TAG_OSS_FILE_DOWNLOAD_RESULT = "TagOssDownloadResult"


}
