/*
 * Gson maps a WeChat authorisation response onto this class: the standard status fields plus a
 * "Data" value read into WeChatAuthInfo. The @JsonAdapter on that field sends the value through
 * WeChatAuthInfoDeserializer, so a "Data" value that is not a JSON object yields a null getData
 * instead of failing the whole parse.
 */
package soldafen.nginx.annularlight.httpservice.account;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

public class WeChatAuthJsonObject {
    @SerializedName("respCode")
    private String respCode;
    @SerializedName("resultStatus")
    private Boolean resultStatus;
    @SerializedName("CODE")
    private String code;
    @SerializedName("Message")
    private String message;
    @JsonAdapter(WeChatAuthInfoDeserializer.class)
    @SerializedName("Data")
    private WeChatAuthInfo data;

    public String getRespCode() {
        return respCode;
    }

    public Boolean getResultStatus() {
        return resultStatus;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public WeChatAuthInfo getData() {
        return data;
    }

    /**
     * Parses JSON objects normally and maps every other shape to null. For example "Data": [] or
     * "Data": "none" yields null, while "Data": {"openId": "x"} yields a filled WeChatAuthInfo.
     */
    public static final class WeChatAuthInfoDeserializer implements JsonDeserializer<WeChatAuthInfo> {

        @Override
        public WeChatAuthInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            if (json != null && json.isJsonObject()) {
                // context.deserialize uses Gson's default reflective adapter for WeChatAuthInfo,
                // because the @JsonAdapter is on the field and not on the class. The call
                // therefore does not come back into this deserializer.
                return context.deserialize(json, WeChatAuthInfo.class);
            }
            return null;
        }
    }
}
