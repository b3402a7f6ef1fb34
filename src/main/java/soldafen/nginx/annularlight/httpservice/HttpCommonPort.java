/*
 * Holds request path fragments and page addresses as string constants; no logic runs here. Most
 * are relative paths starting with a slash, meant to be joined to a host, while the two AI
 * agreement entries are already full addresses.
 */
package soldafen.nginx.annularlight.httpservice;

/**
 * Http Common Port address  ----Request path
 */
public class HttpCommonPort {


    /**
     * Entries ending in a slash are prefixes, and a further path segment is appended after them.
     */
    public static final String LOGIN = "/Login/";
    public static final String CHANGE_USER_INFO = "/Login/ChangeUserInfo";

    public static final String SCORE = "/Score/";
    /**
     * The v2 prefixes use lower-case segments, unlike older counterparts such as SCORE; server
     * paths can be case-sensitive, so keep each spelling exactly as it is.
     */
    public static final String SCORE_V2 = "/score/v2/";

    public static final String PHONE = "/app/phone/";
    public static final String EMAIL = "/app/email/";
    public static final String WX = "/app/wx/";

    public static final String DEVICE_INFO = "/DeviceInfo/";
    public static final String DEVICE_INFO_V2 = "/DeviceInfo/v2/";

    public static final String EDIT_DEVICE = "/Device/EditDevice";

    public static final String OSS = "/upload/";

    public static final String SOLDAFEN_USER_AGREEMENT = "/SoldafenUserAgreement.html";
    public static final String SOLDAFEN_USER_AGREEMENT_EN = "/SoldafenUserAgreement_EN.html";
    public static final String SOLDAFEN_PRIVACY_POLICY = "/SoldafenPrivacyPolicy.html";
    public static final String SOLDAFEN_PRIVACY_POLICY_EN = "/SoldafenPrivacypolicyen.html";

    public static final String INSTRUCTIONS = "/Instructions/";
    /**
     * Ends with a question mark so a query string can be appended directly.
     */
    public static final String APP_USER_INSTRUCE = "/Instructions/AppUseInstructions.html?";
    /**
     * Ends with "lang=" so a language value can be appended directly, with no separator needed.
     */
    public static final String BLUETOOTH_GUIDE = "/bluetoothGuild/bluetoothGuide.HTML?lang=";

    public static final String DELETE_DEVICE = "/Device/DeleteDevice";

    public static final String GET_VERSION = "/Feedback/GetVersion";
    public static final String FAVORITE = "/Favorites/";
    public static final String FAVORITE_V2 = "/favorite/v2/";
    public static final String EFFECT_LIB_V2 = "/effectLib/v2/";
    public static final String GROUP_V2 = "/group/v2/";
    public static final String DEVICE_V2 = "/device/v2/";
    public static final String SCENE_V2 = "/scene/v2/";
    public static final String SCENE = "/scene/";
    public static final String EFFECT_LIB = "/Effctlib/";
    public static final String GROUP = "/Group/";

    /**
     * This is an absolute address, not a path, so it must not be prefixed with a host.
     */
    public static final String SOLDAFEN_USER_AGREEMENT_AI = "https://support.vendor.example/appserver/AI_Assistant_Terms_Disclaimers_cn.html";
    public static final String SOLDAFEN_USER_AGREEMENT_AI_EN = "https://support.vendor.example/appserver/AI_Assistant_Terms_Disclaimers_en.html";



}
