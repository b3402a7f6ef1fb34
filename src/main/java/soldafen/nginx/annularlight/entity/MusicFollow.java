/*
 * Holds music-rhythm settings: a selected lighting effect index and a list of Scene19EffectParam
 * entries. The no-argument constructor seeds the list from the Scene19 defaults. deepCopy builds a
 * new instance whose list is separate from this one.
 */
package soldafen.nginx.annularlight.entity;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.entity.datasync.scene.Scene19EffectParam;
import soldafen.nginx.annularlight.entity.datasync.scene.Scene19ModelKt;

/********************************************
 * Class 类属性：记录和管理 音乐律动的相关参数
 ********************************************/
public class MusicFollow {
    private int lightingEffect = 0;

    private List<Scene19EffectParam> lightingEffectParams = new ArrayList<>();

    /**
     * Appends the defaults to the field's freshly created ArrayList, so each instance starts with
     * its own list.
     */
    public MusicFollow() {
        lightingEffectParams.addAll(Scene19ModelKt.defaultScene19EffectParams());
    }

    /**
     * 深拷贝
     */
    public MusicFollow deepCopy() {
        // A null list stays null in the copy. Null elements are kept as null, so every element
        // keeps its position from the source.
        List<Scene19EffectParam> copyParams = null;
        if (lightingEffectParams != null) {
            copyParams = new ArrayList<>();
            for (Scene19EffectParam param : lightingEffectParams) {
                Scene19EffectParam eP = null;
                if (param != null) {
                    // Each element is replaced by the result of its copy call, which is given that
                    // element's own brightness, speed, sensitivity and change mode.
                    eP = param.copy(param.getBrightness(), param.getSpeed(), param.getSensitivity(),
                        param.getChangeMode());
                }
                copyParams.add(eP);
            }
        }
        return new MusicFollow(lightingEffect, copyParams);
    }

    public int getLightingEffect() {
        return lightingEffect;
    }

    public List<Scene19EffectParam> getLightingEffectParams() {
        return lightingEffectParams;
    }

    public void setLightingEffect(int lightingEffect) {
        this.lightingEffect = lightingEffect;
    }

    public void setLightingEffectParams(List<Scene19EffectParam> lightingEffectParams) {
        this.lightingEffectParams = lightingEffectParams;
    }

    /**
     * Stores the given list reference as is, as setLightingEffectParams also does, so later
     * changes made through the caller's list show up here.
     */
    public MusicFollow(int lightingEffect, List<Scene19EffectParam> lightingEffectParams) {
        this.lightingEffect = lightingEffect;
        this.lightingEffectParams = lightingEffectParams;
    }

}
