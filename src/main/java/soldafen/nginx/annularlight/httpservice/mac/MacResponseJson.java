/*
 * Models the reply envelope of the device import call: a success flag, an error code and message,
 * and a result payload, each filled by Gson from the key of the same name.
 */
package soldafen.nginx.annularlight.httpservice.mac;

import com.google.gson.annotations.SerializedName;

public class MacResponseJson {

    /**
     * If the reply has no resultStatus key, this stays false and cannot be told apart from an
     * explicit false.
     */
    @SerializedName("resultStatus")
    private boolean resultStatus;
    @SerializedName("errorCode")
    private String errorCode;
    @SerializedName("errorMessage")
    private String errorMessage;
    /**
     * Mapped as a String, so Gson accepts a JSON string, number, boolean or null here but fails on
     * a nested object or array.
     */
    @SerializedName("resultData")
    private String resultData;


    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getResultData() {
        return resultData;
    }

    public boolean isResultStatus() {
        return resultStatus;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResultData(String resultData) {
        this.resultData = resultData;
    }

    public void setResultStatus(boolean resultStatus) {
        this.resultStatus = resultStatus;
    }

    @Override
    public String toString() {
        return "MacResponseJson{" +
                "resultStatus=" + resultStatus +
                ", errorCode='" + errorCode + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                ", resultData='" + resultData + '\'' +
                '}';
    }
}
