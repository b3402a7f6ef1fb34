/*
 * Gson maps a response with the standard status fields onto this class, with "Data" read as a
 * single String. It uses the same keys as LoginJsonObject, but the payload is kept as text and no
 * nested object is built.
 */
package soldafen.nginx.annularlight.httpservice.account;

import com.google.gson.annotations.SerializedName;

public class PicInfo {
    @SerializedName("respCode")
    private String respCode;
    /**
     * Boxed Boolean, so an absent "resultStatus" stays null, and unboxing it without a check
     * throws.
     */
    @SerializedName("resultStatus")
    private Boolean resultStatus;
    @SerializedName("CODE")
    private String code;
    @SerializedName("Message")
    private String message;
    /**
     * "Data" must be a JSON string, number or boolean here. The last two are stored as their text,
     * and a JSON object or array makes Gson throw.
     */
    @SerializedName("Data")
    private String data;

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

    public String getData() {
        return data;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public void setResultStatus(Boolean resultStatus) {
        this.resultStatus = resultStatus;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "PicInfo{" +
                "respCode='" + respCode + '\'' +
                ", resultStatus=" + resultStatus +
                ", code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
