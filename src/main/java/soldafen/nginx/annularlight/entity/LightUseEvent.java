/*
 * Carries one light-use event: a light id, type and effect strings, a collected flag, and an
 * optional effect detail object, all readable and writable through getters and setters.
 */
package soldafen.nginx.annularlight.entity;

public class LightUseEvent {

    /**
     * These four fields have package access, so any class in this package can change them directly
     * without going through the setters.
     */
    int lightId;
    String lightType;
    String lightEffect;
    boolean isCollect;
    private RespLightEffectDetail lightEffectDetail;


    /**
     * Leaves lightEffectDetail null; callers that need it must use the five-argument constructor
     * or call setLightEffectDetail afterwards.
     */
    public LightUseEvent(int lightId, String lightType, String lightEffect,
        boolean isCollect) {
        this.lightId = lightId;
        this.lightType = lightType;
        this.lightEffect = lightEffect;
        this.isCollect = isCollect;
    }

    public String getLightEffect() {
        return lightEffect;
    }

    public RespLightEffectDetail getLightEffectDetail() {
        return lightEffectDetail;
    }

    public int getLightId() {
        return lightId;
    }

    public String getLightType() {
        return lightType;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public void setLightEffect(String lightEffect) {
        this.lightEffect = lightEffect;
    }

    public void setLightEffectDetail(
        RespLightEffectDetail lightEffectDetail) {
        this.lightEffectDetail = lightEffectDetail;
    }

    public void setLightId(int lightId) {
        this.lightId = lightId;
    }

    public void setLightType(String lightType) {
        this.lightType = lightType;
    }

    /**
     * Same as the four-argument constructor, but it also stores the detail reference as given,
     * including null.
     */
    public LightUseEvent(int lightId, String lightType, String lightEffect,
        boolean isCollect,
        RespLightEffectDetail lightEffectDetail) {
        this.lightId = lightId;
        this.lightType = lightType;
        this.lightEffect = lightEffect;
        this.isCollect = isCollect;
        this.lightEffectDetail = lightEffectDetail;
    }
}
