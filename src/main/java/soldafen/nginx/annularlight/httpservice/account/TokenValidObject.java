/*
 * Gson maps a token-validity response onto this class. Both "resultData" and "Data" are read as
 * separate plain strings. The status fields follow the same layout as TokenJsonObject, but no
 * nested object is built, so any "Data" payload stays as text.
 */
package soldafen.nginx.annularlight.httpservice.account;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class TokenValidObject {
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
     * "Data" and "resultData" are different keys filled independently. Either one may be null when
     * the server leaves it out, and a JSON object in either makes parsing throw.
     */
    @SerializedName("Data")
    private String data;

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

    public String getData() {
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

    public void setData(String data) {
        this.data = data;
    }

    @NonNull
    @Override
    public String toString() {
        return "TokenValidObject{" +
                "code='" + code + '\'' +
                ", respCode='" + respCode + '\'' +
                ", message='" + message + '\'' +
                ", resultStatus=" + resultStatus +
                ", resultData='" + resultData + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
