/*
 * Gson envelope for a downlink reply. @SerializedName binds the wire keys resultStatus, CODE,
 * Message, respCode and resultData to fields, and resultData becomes a list of ResultDataObject,
 * each holding a list of T. Because T is erased at runtime, the full generic type must be supplied
 * when parsing to get T objects instead of Gson's default maps.
 */
package soldafen.nginx.annularlight.httpservice.datasync;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 收到的服务器下行的对象包
 */
public class BaseDataObject<T> {
    /**
     * resultStatus is a primitive, so a reply without this key leaves it false.
     */
    @SerializedName("resultStatus")
    private boolean resultStatus;

    /**
     * CODE and respCode are separate wire keys. Both are kept as strings, with no numeric parsing.
     */
    @SerializedName("CODE")
    private String code;

    @SerializedName("Message")
    private String message;

    @SerializedName("respCode")
    private String respCode;

    /**
     * The field stays null if resultData is absent, so callers should check for null before
     * iterating.
     */
    @SerializedName("resultData")
    private List<ResultDataObject<T>> resultDataObjectList;

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public boolean isResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(boolean resultStatus) {
        this.resultStatus = resultStatus;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ResultDataObject<T>> getResultDataObjectList() {
        return resultDataObjectList;
    }

    public void setResultDataObjectList(List<ResultDataObject<T>> resultDataObjectList) {
        this.resultDataObjectList = resultDataObjectList;
    }

    @NonNull
    @Override
    public String toString() {
        // Includes resultDataObjectList, which expands through ResultDataObject.toString down to
        // each item.
        return "BaseDataObject{" +
                "resultStatus=" + resultStatus +
                ", code='" + code + '\'' +
                ", respCode='" + respCode + '\'' +
                ", message='" + message + '\'' +
                ", resultDataObjectList=" + resultDataObjectList +
                '}';
    }
}
