/*
 * Gson maps a token request's response onto this class: status fields, a textual "resultData", and
 * a "Data" object parsed into TokenDataObject. The getData result carries the token details, and
 * the code fields give the outcome, which callers can check against SUCCESS_CODE.
 */
package soldafen.nginx.annularlight.httpservice.account;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class TokenJsonObject {

    /**
     * Compare this constant with equals against getCode or getRespCode, because parsed strings are
     * separate instances.
     */
    public static final String SUCCESS_CODE = "200";

    @SerializedName("CODE")
    private String code;
    @SerializedName("respCode")
    private String respCode;
    @SerializedName("Message")
    private String message;
    /**
     * Primitive boolean, so an absent "resultStatus" reads as false.
     */
    @SerializedName("resultStatus")
    private boolean resultStatus;
    @SerializedName("resultData")
    private String resultData;
    /**
     * "Data" must be a JSON object or null. A string value here makes parsing of the whole
     * response throw, and a JSON null leaves getData returning null.
     */
    @SerializedName("Data")
    private TokenDataObject data;

    public String getCode() {
        return code;
    }

    public String getRespCode() {
        return respCode;
    }

    public String getMessage() {
        return message;
    }

    public boolean isResultStatus() {
        return resultStatus;
    }

    public String getResultData() {
        return resultData;
    }

    public TokenDataObject getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResultStatus(boolean resultStatus) {
        this.resultStatus = resultStatus;
    }

    public void setResultData(String resultData) {
        this.resultData = resultData;
    }

    public void setData(TokenDataObject data) {
        this.data = data;
    }

    @NonNull
    @Override
    public String toString() {
        // The nested token is printed through TokenDataObject.toString, and a null data prints as
        // null.
        return "TokenJsonObject{" +
                "code='" + code + '\'' +
                ", respCode='" + respCode + '\'' +
                ", message='" + message + '\'' +
                ", resultStatus=" + resultStatus +
                ", resultData='" + resultData + '\'' +
                ", data=" + data +
                '}';
    }
}
