/*
 * Models a token reply envelope that Gson fills from JSON: a success flag, two code strings, a
 * message and a nested Data object.
 */
package soldafen.nginx.annularlight.httpservice.oss;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class OssTokenDataObject<T> {

    @SerializedName("resultStatus")
    private boolean resultStatus;
    /**
     * Gson matches these names case-sensitively, so the reply must use CODE, Message and Data with
     * capitals, while resultStatus and respCode stay camel-case. A key spelled "code" would leave
     * this field null.
     */
    @SerializedName("CODE")
    private String code;
    @SerializedName("respCode")
    private String respCode;
    @SerializedName("Message")
    private String message;
    /**
     * Null when the reply omits Data or sends it as JSON null, so check it before reading the
     * token fields.
     */
    @SerializedName("Data")
    private OssTokenItemObject ossTokenItemObject;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public OssTokenItemObject getOssTokenItemObject() {
        return ossTokenItemObject;
    }

    public String getRespCode() {
        return respCode;
    }

    public boolean isResultStatus() {
        return resultStatus;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOssTokenItemObject(OssTokenItemObject ossTokenItemObject) {
        this.ossTokenItemObject = ossTokenItemObject;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public void setResultStatus(boolean resultStatus) {
        this.resultStatus = resultStatus;
    }

    @NonNull
    @Override
    public String toString() {
        return "BaseDataObject{" +
                "resultStatus=" + resultStatus +
                ", code='" + code + '\'' +
                ", respCode='" + respCode + '\'' +
                ", message='" + message + '\'' +
                ", ossTokenItemObject=" + ossTokenItemObject +
                '}';
    }
}
