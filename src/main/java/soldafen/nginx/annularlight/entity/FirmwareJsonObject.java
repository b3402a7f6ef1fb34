/*
 * Carries a firmware query reply: a success flag, an error code and message, and a nested
 * FirmwareResultData, with the JSON keys given by SerializedName. It can also travel between
 * Android components as a Parcelable. writeToParcel writes the four fields in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order, so any
 * field that is added or moved must change both together.
 */
package soldafen.nginx.annularlight.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public class FirmwareJsonObject implements Parcelable {

    // 接口状态
    @SerializedName("resultStatus")
    private boolean resultStatus;
    // 接口反馈code
    @SerializedName("errorCode")
    private String errorCode;
    // 接口反馈信息
    @SerializedName("errorMessage")
    private String errorMessage;

    // 固件信息数据对象
    @SerializedName("resultData")
    private FirmwareResultData resultData;

    protected FirmwareJsonObject(Parcel in) {
        // The boolean travels as one byte: writeToParcel writes 1 for true and 0 for false, and
        // any nonzero byte reads back as true.
        resultStatus = in.readByte() != 0;
        errorCode = in.readString();
        errorMessage = in.readString();
        // The nested object is read with FirmwareResultData's class loader so its own CREATOR can
        // rebuild it. It must stay last here because writeToParcel writes it last.
        resultData = in.readParcelable(FirmwareResultData.class.getClassLoader());
    }

    public static final Creator<FirmwareJsonObject> CREATOR = new Creator<FirmwareJsonObject>() {
        @Override
        public FirmwareJsonObject createFromParcel(Parcel in) {
            return new FirmwareJsonObject(in);
        }

        @Override
        public FirmwareJsonObject[] newArray(int size) {
            return new FirmwareJsonObject[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public FirmwareResultData getResultData() {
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

    public void setResultData(FirmwareResultData resultData) {
        this.resultData = resultData;
    }

    public void setResultStatus(boolean resultStatus) {
        this.resultStatus = resultStatus;
    }

    @NotNull
    @Override
    public String toString() {
        return "FirmwareJsonObject{" +
                "resultStatus=" + resultStatus +
                ", errorCode='" + errorCode + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                ", resultData=" + resultData +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (resultStatus ? 1 : 0));
        dest.writeString(errorCode);
        dest.writeString(errorMessage);
        dest.writeParcelable(resultData, flags);
    }
}
