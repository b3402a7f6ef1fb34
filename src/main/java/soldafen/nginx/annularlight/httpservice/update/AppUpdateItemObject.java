/*
 * Describes one app release as returned in the update check's resultData: ids, version text,
 * changelog, download link, size, maintenance flags and timestamps. Gson fills each field from the
 * key named in its annotation. The getters and setters only read and write those fields, with no
 * parsing or checking.
 */
package soldafen.nginx.annularlight.httpservice.update;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class AppUpdateItemObject {

    /**
     * If the key is absent, this int stays 0, which cannot be told apart from an explicit 0.
     */
    @SerializedName("versionId")
    private int versionId;
    @SerializedName("osType")
    private String osType;
    @SerializedName("appName")
    private String appName;
    /**
     * Kept as text, so versions must be parsed before they are ordered; compared as strings, "10"
     * sorts before "9".
     */
    @SerializedName("versionCode")
    private String versionCode;
    @SerializedName("updateLog")
    private String updateLog;
    /**
     * Stored as received; nothing here checks that it is a well-formed URL.
     */
    @SerializedName("downloadUrl")
    private String downloadUrl;
    /**
     * Gson stores a numeric JSON value here as its text, so 1048576 becomes "1048576"; no unit is
     * attached or converted.
     */
    @SerializedName("packageSize")
    private String packageSize;
    /**
     * A boolean flag, while curMaintenanceStatus below is text from a separate key; nothing here
     * keeps the two in agreement.
     */
    @SerializedName("maintenanceStatus")
    private boolean maintenanceStatus;
    @SerializedName("appPackageEncrypt")
    private String appPackageEncrypt;
    /**
     * Both timestamps are plain strings; no date format is parsed or enforced.
     */
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("updateTime")
    private String updateTime;
    @SerializedName("curMaintenanceStatus")
    private String curMaintenanceStatus;
    @SerializedName("appSource")
    private String appSource;
    /**
     * Kept as text under its lower-case key, so it is null when the reply spells the key any other
     * way.
     */
    @SerializedName("sellitemmenu")
    private String sellitemmenu;

    public String getAppName() {
        return appName;
    }

    public String getAppPackageEncrypt() {
        return appPackageEncrypt;
    }

    public String getAppSource() {
        return appSource;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCurMaintenanceStatus() {
        return curMaintenanceStatus;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getOsType() {
        return osType;
    }

    public String getPackageSize() {
        return packageSize;
    }

    public String getSellitemmenu() {
        return sellitemmenu;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public int getVersionId() {
        return versionId;
    }

    public boolean isMaintenanceStatus() {
        return maintenanceStatus;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppPackageEncrypt(String appPackageEncrypt) {
        this.appPackageEncrypt = appPackageEncrypt;
    }

    public void setAppSource(String appSource) {
        this.appSource = appSource;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurMaintenanceStatus(String curMaintenanceStatus) {
        this.curMaintenanceStatus = curMaintenanceStatus;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setMaintenanceStatus(boolean maintenanceStatus) {
        this.maintenanceStatus = maintenanceStatus;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setPackageSize(String packageSize) {
        this.packageSize = packageSize;
    }

    public void setSellitemmenu(String sellitemmenu) {
        this.sellitemmenu = sellitemmenu;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionId(int versionId) {
        this.versionId = versionId;
    }

    /**
     * Prints every field, including the full updateLog text and the download link, so one log line
     * can get long.
     */
    @NonNull
    @Override
    public String toString() {
        return "AppUpdateItemObject{" +
                "versionId=" + versionId +
                ", osType='" + osType + '\'' +
                ", appName='" + appName + '\'' +
                ", versionCode='" + versionCode + '\'' +
                ", updateLog='" + updateLog + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", packageSize='" + packageSize + '\'' +
                ", maintenanceStatus=" + maintenanceStatus +
                ", appPackageEncrypt='" + appPackageEncrypt + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", curMaintenanceStatus='" + curMaintenanceStatus + '\'' +
                ", appSource='" + appSource + '\'' +
                ", sellitemmenu='" + sellitemmenu + '\'' +
                '}';
    }
}
