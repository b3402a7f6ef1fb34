/*
 * Each light mode gets a pair of static methods: a writer that hands its bean straight to one
 * shared Gson, and a reader that goes through the private fromJson guard, so every reader treats
 * missing and broken text the same way. The only state is that Gson instance, and calls can come
 * in any order. The entity classes decide the JSON keys, so renaming a field in one of them,
 * without a serialized-name annotation, changes the keys of newly written text and stops it
 * matching text stored before.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean;
import soldafen.nginx.annularlight.entity.HsvDataBean;
import soldafen.nginx.annularlight.entity.Pixel12Model;
import soldafen.nginx.annularlight.entity.PixelEffect12Json;
import soldafen.nginx.annularlight.entity.RGBCWDataBean;
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.entity.TempNewSceneEntity;
import soldafen.nginx.annularlight.entity.datasync.DIYEffectJson;
import soldafen.nginx.annularlight.entity.datasync.DIYModel;
import soldafen.nginx.annularlight.entity.datasync.GELSJson;
import soldafen.nginx.annularlight.entity.datasync.MusicFxJson;
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson;
import soldafen.nginx.annularlight.entity.datasync.RGBWJson;
import soldafen.nginx.annularlight.entity.effecticcker.ReqSaveLightEffect;
import soldafen.nginx.annularlight.utils.musicfx.opensles.AudioDataJson;

/**
 * 各模式数据与数据库中 JSON 字符串的互转. Every light mode keeps its state as a JSON string in the
 * device, group, effect and favourite rows; these methods write and read those strings with Gson.
 * A null, empty or malformed string reads as null.
 */
public class BeanJsonConverter {

    /**
     * Built with default settings: field names become keys, null fields are left out of the
     * output, and unknown keys in the input are skipped. Gson instances are thread-safe, so
     * sharing one across callers needs no lock.
     */
    private static final Gson GSON = new Gson();

    /**
     * Private: the class holds only static methods and is never instantiated.
     */
    private BeanJsonConverter() {
    }

    /**
     * Serializes any object by its runtime class. A null bean yields the text "null" rather than
     * null, and fromJson reads that text back as null, so a null bean round-trips.
     */
    public static String getJsonString(Object bean) {
        return GSON.toJson(bean);
    }

    /**
     * Shared read path. Null and empty strings return before Gson is touched. A syntax error or
     * type mismatch arrives as JsonParseException, of which JsonSyntaxException is a subclass, and
     * also becomes null. A caller therefore can't tell absent text from broken text and must check
     * for null either way.
     */
    private static <T> T fromJson(String json, Class<T> clazz) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            // Keys missing from the text leave their fields at the values Gson gives a new
            // instance. A string of only whitespace also comes back as null here.
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    // CCT
    public static String getCctBeanToJson(CctDataBean bean) {
        return GSON.toJson(bean);
    }

    public static CctDataBean getCctDataJsonToBean(String json) {
        return fromJson(json, CctDataBean.class);
    }

    // HSI
    public static String getHsvBeanToJson(HsvDataBean bean) {
        return GSON.toJson(bean);
    }

    public static HsvDataBean getHsvDataJsonToBean(String json) {
        return fromJson(json, HsvDataBean.class);
    }

    // 场景
    public static String getSceneBeanToJson(SceneDataBean bean) {
        return GSON.toJson(bean);
    }

    public static SceneDataBean getSceneDataJsonToBean(String json) {
        return fromJson(json, SceneDataBean.class);
    }

    /**
     * Read-only here: this class has no writer for TempNewSceneEntity.
     */
    public static TempNewSceneEntity getTempNewSceneEntity(String json) {
        return fromJson(json, TempNewSceneEntity.class);
    }

    // RGBCW
    public static String getRGBCWBeanToJson(RGBCWDataBean bean) {
        return GSON.toJson(bean);
    }

    public static RGBCWDataBean getRGBCWDataJsonToBean(String json) {
        return fromJson(json, RGBCWDataBean.class);
    }

    // RGBW
    public static String convertRGBWJsonToJson(RGBWJson bean) {
        return GSON.toJson(bean);
    }

    public static RGBWJson getRGBWJsonToBean(String json) {
        return fromJson(json, RGBWJson.class);
    }

    // 色坐标
    public static String convertCCDBeanToJson(ColorCoordinateDataBean bean) {
        return GSON.toJson(bean);
    }

    public static ColorCoordinateDataBean getColorCoordinateDataJsonToBean(String json) {
        return fromJson(json, ColorCoordinateDataBean.class);
    }

    // 色纸
    public static String convertGELSBeanToJson(GELSJson bean) {
        return GSON.toJson(bean);
    }

    public static GELSJson convertGELSJsonToBean(String json) {
        return fromJson(json, GELSJson.class);
    }

    // 像素灯效
    public static String convertPixelEffectBeanToJson(PixelEffectJson bean) {
        return GSON.toJson(bean);
    }

    public static PixelEffectJson convertPixelEffectJsonToBean(String json) {
        return fromJson(json, PixelEffectJson.class);
    }

    /**
     * The 12-pixel forms use their own classes, PixelEffect12Json and Pixel12Model, separate from
     * PixelEffectJson. Text should be read back with the reader for the class that wrote it.
     */
    public static String convertPixel12EffectBeanToJson(PixelEffect12Json bean) {
        return GSON.toJson(bean);
    }

    public static PixelEffect12Json convertPixel12EffectJsonToBean(String json) {
        return fromJson(json, PixelEffect12Json.class);
    }

    public static String convertPixel12ModelBeanToJson(Pixel12Model bean) {
        return GSON.toJson(bean);
    }

    public static Pixel12Model convertPixel12ModelToBean(String json) {
        return fromJson(json, Pixel12Model.class);
    }

    // DIY
    public static String convertDiyBeanToJson(DIYEffectJson bean) {
        return GSON.toJson(bean);
    }

    public static DIYEffectJson convertDiyJsonToBean(String json) {
        return fromJson(json, DIYEffectJson.class);
    }

    public static String convertDiyModelToJson(DIYModel bean) {
        return GSON.toJson(bean);
    }

    public static DIYModel convertDiyModelStringToBean(String json) {
        return fromJson(json, DIYModel.class);
    }

    // 音乐律动
    public static String convertMusicFxBeanToJson(MusicFxJson bean) {
        return GSON.toJson(bean);
    }

    public static MusicFxJson convertMusicFxJsonToBean(String json) {
        return fromJson(json, MusicFxJson.class);
    }

    /**
     * Like TempNewSceneEntity, AudioDataJson has a reader here but no writer.
     */
    public static AudioDataJson convertAudioDataJsonToBean(String json) {
        return fromJson(json, AudioDataJson.class);
    }

    // 取色灯效
    public static String convertEffectPickerBeanToJson(ReqSaveLightEffect bean) {
        return GSON.toJson(bean);
    }

    public static ReqSaveLightEffect getConvertEffectPickerBeanToJson(String json) {
        return fromJson(json, ReqSaveLightEffect.class);
    }
}
