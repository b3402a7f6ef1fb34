/*
 * Describes one firmware package as returned in a reply: version, size, download details, a log,
 * date strings and a flag string telling whether the update is forced. Gson maps the JSON keys
 * given in SerializedName onto the fields. writeToParcel and the Parcel constructor copy all
 * twelve fields in one fixed order. isForceUpdate turns the flag string into a boolean by
 * comparing it with MENU_FORCE_UPDATE.
 */
package soldafen.nginx.annularlight.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FirmwareResultData implements Parcelable {

    // 版本号
    @SerializedName("versionCode")
    private String versionCode;
    // 固件包大小(字节)
    @SerializedName("packageSize")
    private long packageSize;
    // 开发者
    @SerializedName("developer")
    private String developer;
    // 下载链接
    @SerializedName("downloadUrl")
    private String downloadUrl;
    // 下载次数
    @SerializedName("downloadTimes")
    private int downloadTimes;
    // 更新日志
    @SerializedName("updateLog")
    private String updateLog;
    // 上架时间
    @SerializedName("marketDate")
    private String marketDate;
    // 创建时间
    @SerializedName("createDate")
    private String createDate;
    // 包名称
    @SerializedName("packageName")
    private String packageName;
    // 升级包加密
    @SerializedName("firmwareEncrypt")
    private String firmwareEncrypt;
    // 升级包类型
    @SerializedName("updateType")
    private String updateType;
    /**
     * The JSON key sellitemmenu fills forceUpdateString. Within this class its text is only
     * returned by the getter and compared by isForceUpdate.
     */
    @SerializedName("sellitemmenu")
    private String forceUpdateString;

    /**
     * isForceUpdate compares only against MENU_FORCE_UPDATE, so MENU_NOT_FORCE_UPDATE, any other
     * text and a null value all read as not forced.
     */
    public static final String MENU_FORCE_UPDATE = "强制升级";
    public static final String MENU_NOT_FORCE_UPDATE = "非强制升级";


    /**
     * Reads the fields in exactly the order writeToParcel writes them, with packageSize as a long
     * and downloadTimes as an int among the strings. Reading one with the wrong type or out of
     * order would shift every field after it.
     */
    protected FirmwareResultData(Parcel in) {
        versionCode = in.readString();
        packageSize = in.readLong();
        developer = in.readString();
        downloadUrl = in.readString();
        downloadTimes = in.readInt();
        updateLog = in.readString();
        marketDate = in.readString();
        createDate = in.readString();
        packageName = in.readString();
        firmwareEncrypt = in.readString();
        updateType = in.readString();
        forceUpdateString = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances, and arrays of them, from a Parcel;
     * createFromParcel just hands the parcel to the protected constructor.
     */
    public static final Creator<FirmwareResultData> CREATOR = new Creator<FirmwareResultData>() {
        @Override
        public FirmwareResultData createFromParcel(Parcel in) {
            return new FirmwareResultData(in);
        }

        @Override
        public FirmwareResultData[] newArray(int size) {
            return new FirmwareResultData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDeveloper() {
        return developer;
    }

    public int getDownloadTimes() {
        return downloadTimes;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFirmwareEncrypt() {
        return firmwareEncrypt;
    }

    public String getForceUpdateString() {
        return forceUpdateString;
    }

    public String getMarketDate() {
        return marketDate;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getPackageSize() {
        return packageSize;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public String getUpdateType() {
        return updateType;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public boolean isForceUpdate() {
        // equals is called on the constant, so a null field gives false rather than a
        // NullPointerException, as when a reply lacks the sellitemmenu key.
        return MENU_FORCE_UPDATE.equals(forceUpdateString);
    }


    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    public void setDownloadTimes(int downloadTimes) {
        this.downloadTimes = downloadTimes;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setFirmwareEncrypt(String firmwareEncrypt) {
        this.firmwareEncrypt = firmwareEncrypt;
    }

    public void setForceUpdateString(String forceUpdateString) {
        this.forceUpdateString = forceUpdateString;
    }

    public void setMarketDate(String marketDate) {
        this.marketDate = marketDate;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPackageSize(long packageSize) {
        this.packageSize = packageSize;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    @Override
    public String toString() {
        return "FirmwareResultData{" +
                "versionCode='" + versionCode + '\'' +
                ", packageSize=" + packageSize +
                ", developer='" + developer + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", downloadTimes=" + downloadTimes +
                ", updateLog='" + updateLog + '\'' +
                ", marketDate='" + marketDate + '\'' +
                ", createDate='" + createDate + '\'' +
                ", packageName='" + packageName + '\'' +
                ", firmwareEncrypt='" + firmwareEncrypt + '\'' +
                ", updateType='" + updateType + '\'' +
                ", forceUpdateString='" + forceUpdateString + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract with the Parcel constructor: versionCode, packageSize,
        // developer, downloadUrl and downloadTimes, then the seven remaining strings.
        dest.writeString(versionCode);
        dest.writeLong(packageSize);
        dest.writeString(developer);
        dest.writeString(downloadUrl);
        dest.writeInt(downloadTimes);
        dest.writeString(updateLog);
        dest.writeString(marketDate);
        dest.writeString(createDate);
        dest.writeString(packageName);
        dest.writeString(firmwareEncrypt);
        dest.writeString(updateType);
        dest.writeString(forceUpdateString);
    }
}
