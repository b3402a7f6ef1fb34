/*
 * Models the update-check reply envelope, with the same resultStatus, errorCode and errorMessage
 * keys as the device-import reply. Here resultData is parsed into a nested AppUpdateItemObject
 * instead of a string.
 */
package soldafen.nginx.annularlight.httpservice.update;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class AppUpdateObject  {

    /**
     * Defaults to false when the key is missing.
     */
    @SerializedName("resultStatus")
    private boolean resultStatus;
    @SerializedName("errorCode")
    private String errorCode;
    @SerializedName("errorMessage")
    private String errorMessage;
    /**
     * Null whenever the reply omits resultData or sends it as JSON null, so check it, along with
     * resultStatus, before reading the release fields.
     */
    @SerializedName("resultData")
    private AppUpdateItemObject resultData;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public AppUpdateItemObject getResultData() {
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

    public void setResultData(AppUpdateItemObject resultData) {
        this.resultData = resultData;
    }

    public void setResultStatus(boolean resultStatus) {
        this.resultStatus = resultStatus;
    }

    /**
     * Embeds resultData's own toString output, or the text null when there is no release.
     */
    @NonNull
    @Override
    public String toString() {
        return "AppUpdateObject{" +
                "resultStatus=" + resultStatus +
                ", errorCode='" + errorCode + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                ", resultData=" + resultData +
                '}';
    }
}
