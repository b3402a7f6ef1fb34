/*
 * Describes one saved scene entry as Gson maps it to and from JSON. It holds header fields, one
 * nullable slot per scene model, and fan-mode and GM fields. The class is plain mutable state with
 * no logic. A no-argument constructor supplies defaults, and the companion object holds the JSON
 * key names and the codes stored in sceneSpecialType.
 */
package soldafen.nginx.annularlight.entity.datasync

import com.google.gson.annotations.SerializedName
import soldafen.nginx.annularlight.entity.datasync.scene.Scene10Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene11Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene12Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene13Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene14Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene15Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene16Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene17Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene18Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene19Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene1Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene2Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene3Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene4Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene5Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene6Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene7Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene8Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene9Model
import soldafen.nginx.annularlight.entity.datasync.scene.SceneOld1Model
import soldafen.nginx.annularlight.entity.datasync.scene.SceneOld2Model
import soldafen.nginx.annularlight.entity.datasync.scene.SceneOld3Model
import soldafen.nginx.annularlight.entity.datasync.scene.SceneOld4Model
import soldafen.nginx.annularlight.entity.datasync.scene.SceneOld5Model
import soldafen.nginx.annularlight.entity.datasync.scene.SceneOld6Model
import soldafen.nginx.annularlight.entity.datasync.scene.SceneOld7Model
import soldafen.nginx.annularlight.entity.datasync.scene.SceneOld8Model
import soldafen.nginx.annularlight.entity.datasync.scene.SceneOld9Model

data class SceneJson(
    @SerializedName(KEY_COLLECT_NO)
    var collectNo: String,
    @SerializedName(KEY_SCENE_SPECIAL_TYPE)
    var sceneSpecialType: Int,
    @SerializedName(KEY_SCENE_IDX)
    var sceneIdx: Int,
    @SerializedName(KEY_PREV_RUN_IDX)
    var prevRunIdx: Int,
    @SerializedName("scene1Model")
    var scene1Model: Scene1Model?,

    @SerializedName("scene2Model")
    var scene2Model: Scene2Model?,

    @SerializedName("scene3Model")
    var scene3Model: Scene3Model?,

    @SerializedName("scene4Model")
    var scene4Model: Scene4Model?,

    @SerializedName("scene5Model")
    var scene5Model: Scene5Model?,

    @SerializedName("scene6Model")
    var scene6Model: Scene6Model?,

    @SerializedName("scene7Model")
    var scene7Model: Scene7Model?,

    @SerializedName("scene8Model")
    var scene8Model: Scene8Model?,

    @SerializedName("scene9Model")
    var scene9Model: Scene9Model?,

    @SerializedName("scene10Model")
    var scene10Model: Scene10Model?,

    @SerializedName("scene11Model")
    var scene11Model: Scene11Model?,

    @SerializedName("scene12Model")
    var scene12Model: Scene12Model?,

    @SerializedName("scene13Model")
    var scene13Model: Scene13Model?,

    @SerializedName("scene14Model")
    var scene14Model: Scene14Model?,

    @SerializedName("scene15Model")
    var scene15Model: Scene15Model?,

    @SerializedName("scene16Model")
    var scene16Model: Scene16Model?,
    @SerializedName("scene17Model")
    var scene17Model: Scene17Model?,
    @SerializedName("scene18Model")
    var scene18Model: Scene18Model?,
    @SerializedName("scene19Model")
    var scene19Model: Scene19Model?,

    @SerializedName("sceneOld1Model")
    var sceneOld1Model: SceneOld1Model?,

    @SerializedName("sceneOld2Model")
    var sceneOld2Model: SceneOld2Model?,
    @SerializedName("sceneOld3Model")
    var sceneOld3Model: SceneOld3Model?,
    @SerializedName("sceneOld4Model")
    var sceneOld4Model: SceneOld4Model?,
    @SerializedName("sceneOld5Model")
    var sceneOld5Model: SceneOld5Model?,
    @SerializedName("sceneOld6Model")
    var sceneOld6Model: SceneOld6Model?,
    @SerializedName("sceneOld7Model")
    var sceneOld7Model: SceneOld7Model?,
    @SerializedName("sceneOld8Model")
    var sceneOld8Model: SceneOld8Model?,
    @SerializedName("sceneOld9Model")
    var sceneOld9Model: SceneOld9Model?,

    @SerializedName(KEY_FAN_MOD_IDX)
    var fanMode: Int,
    @SerializedName(KEY_SUPPORT_GM)
    var isSupportGM: Boolean,
) {
    // Gson calls a no-argument constructor when one exists, so keys missing from the JSON keep
    // these values: collectNo "1", the old special type, sceneIdx 0, prevRunIdx -1, every scene
    // model null, fanMode 0 and isSupportGM true. Without it, Gson would allocate the object
    // without running any constructor, leaving the non-null collectNo as null.
    constructor() : this("1", SCENE_SPECIAL_TYPE_OLD, 0, -1,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        0,
        true
    )

    companion object {
        const val KEY_PREV_RUN_IDX = "prevRunIdx"
        const val KEY_SCENE_SPECIAL_TYPE = "sceneSpecialType"

        // Values stored in sceneSpecialType
        const val SCENE_SPECIAL_TYPE_17 = 2
        // Codes 1 to 8 each appear once, but their order does not follow the scene numbers in the
        // names: for example, 10_WHITE is 4 while 9_WHITE is 6. Compare against these constants
        // rather than deriving a code from a scene number.
        const val SCENE_SPECIAL_TYPE_18 = 3

        // This is the type set by the no-argument constructor, so JSON without sceneSpecialType
        // reads as 1.
        const val SCENE_SPECIAL_TYPE_OLD = 1

        const val SCENE_SPECIAL_TYPE_9_WHITE = 6

        const val SCENE_SPECIAL_TYPE_10_WHITE = 4

        const val SCENE_SPECIAL_TYPE_12_DOUBLE_CCT = 5

        const val SCENE_SPECIAL_TYPE_13_DOUBLE_CCT = 7

        // This is the highest code in use, so a new code must avoid 1 through 8.
        const val SCENE_SPECIAL_TYPE_19 = 8


        const val KEY_SCENE_IDX = "sceneIdx"

        // collectNo is a String, so its default "1" is text, and comparisons against it need
        // string equality.
        const val KEY_COLLECT_NO = "collectNo"
        // The JSON key is fanModeIdx although the property is fanMode, so JSON built or parsed by
        // hand must use this key string, not the property name.
        const val KEY_FAN_MOD_IDX = "fanModeIdx"
        const val KEY_SUPPORT_GM = "isSupportGM"

    }
}
