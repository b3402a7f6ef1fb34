/*
 * Gson maps a response that carries the usual status fields and a plain-string "resultData" onto
 * this class, with no nested Data object. Unlike LoginJsonObject, resultStatus is a primitive
 * boolean, so a missing key reads as false rather than null.
 */
package soldafen.nginx.annularlight.httpservice.account;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class LoginWithoutDataObject {

    /**
     * Each constant name repeats its own value. Callers compare them with equals against the
     * String code fields.
     */
    public static final String SUCCESS_CODE = "200";
    public static final String ERROR_CODE_404 = "404";
    public static final String ERROR_CODE_405 = "405";
    public static final String ERROR_CODE_406 = "406";

    @SerializedName("CODE")
    private String code;
    @SerializedName("respCode")
    private String respCode;
    @SerializedName("Message")
    private String message;
    /**
     * Primitive boolean: if "resultStatus" is absent, the field keeps its default false, so a
     * missing key cannot be told apart from an explicit false.
     */
    @SerializedName("resultStatus")
    private boolean resultStatus;
    /**
     * Gson reads "resultData" as text. A JSON number or boolean becomes its string form, and a
     * JSON object or array makes parsing throw.
     */
    @SerializedName("resultData")
    private String resultData;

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

    @NonNull
    @Override
    public String toString() {
        return "LoginWithoutDataObject{" +
                "code='" + code + '\'' +
                ", respCode='" + respCode + '\'' +
                ", message='" + message + '\'' +
                ", resultStatus=" + resultStatus +
                ", resultData='" + resultData + '\'' +
                '}';
    }
}
