/*
 * Gson model for an error reply, holding a code, message, status flag and raw string payloads
 * under the keys in each @SerializedName. Fields absent from the JSON stay null, or false for
 * resultStatus.
 */
package soldafen.nginx.annularlight.httpservice.account;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class LoginFailObject {


    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * respCode has a getter but no setter, so only Gson fills it.
     */
    public String getRespCode() {
        return respCode;
    }

    public String getResultData() {
        return resultData;
    }

    public boolean isResultStatus() {
        return resultStatus;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    public void setResultData(String resultData) {
        this.resultData = resultData;
    }

    public void setResultStatus(boolean resultStatus) {
        this.resultStatus = resultStatus;
    }

    @NonNull
    @Override
    public String toString() {
        // Includes every field except respCode.
        return "LoginFailObject{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", resultStatus=" + resultStatus +
                ", resultData='" + resultData + '\'' +
                ", data='" + data + '\'' +
                '}';
    }

    /**
     * The keys mix styles (CODE, Message, resultStatus); Gson matches them exactly, so keep the
     * spelling unchanged.
     */
    @SerializedName("CODE")
    private String code;
    @SerializedName("Message")
    private String message;
    @SerializedName("resultStatus")
    private boolean resultStatus;
    @SerializedName("respCode")
    private String respCode;
    @SerializedName("resultData")
    private String resultData;
    /**
     * Data and resultData are held as plain strings; any structure inside them is not parsed here.
     */
    @SerializedName("Data")
    private String data;
}
