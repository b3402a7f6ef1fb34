/*
 * Gson maps a response that has only the four status fields onto this class. Any "Data" or other
 * key in the JSON is ignored, because Gson skips properties that have no matching field. The
 * static code constants sit among the instance fields, but Gson excludes static fields, so they
 * play no part in parsing.
 */
package soldafen.nginx.annularlight.httpservice.account;

import com.google.gson.annotations.SerializedName;

public class SetPersonalInfo {
    @SerializedName("respCode")
    private String respCode;
    /**
     * Boxed Boolean: null when the key is absent, so callers must check before unboxing.
     */
    @SerializedName("resultStatus")
    private Boolean resultStatus;
    @SerializedName("CODE")
    private String code;
    @SerializedName("Message")
    private String message;
    /**
     * These constants have the same text as those in LoginWithoutDataObject. Compare them with
     * equals against getCode or getRespCode.
     */
    public static final String SUCCESS_CODE = "200";
    public static final String ERROR_CODE_404 = "404";
    public static final String ERROR_CODE_405 = "405";
    public static final String ERROR_CODE_406 = "406";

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

    @Override
    public String toString() {
        return "SetPersonalInfo{" +
                "respCode='" + respCode + '\'' +
                ", resultStatus=" + resultStatus +
                ", code='" + code + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
