/*
 * Gson fills the fields of this read-only holder by reflection when it parses a WeChat
 * authorisation payload through WeChatAuthJsonObject. There are no setters, so after parsing the
 * values change only through reflection. Serializable lets an instance go through Java
 * serialization, and every field is a String or Boolean, which are themselves serializable.
 */
package soldafen.nginx.annularlight.httpservice.account;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WeChatAuthInfo implements Serializable {

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("unionId")
    private String unionId;

    @SerializedName("openId")
    private String openId;

    /**
     * Gson reads this flag from either "isFirstLogin" or "firstLogin". It stays null when neither
     * key is present, so callers must null-check before unboxing.
     */
    @SerializedName(value = "isFirstLogin", alternate = "firstLogin")
    private Boolean firstLogin;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getOpenId() {
        return openId;
    }

    public Boolean getFirstLogin() {
        return firstLogin;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
