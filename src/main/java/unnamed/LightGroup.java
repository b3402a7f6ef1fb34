/*
 * Holds one light group as a DBFlow row: its local and server ids, owner, name, type, scene links,
 * sync status, mode and page state, two parameter strings per light mode and the cloud state
 * strings. All values are plain fields read and written through getters and setters; nothing here
 * parses or checks the strings. hasSync reads only serverId, so a group counts as synced exactly
 * when a non-zero server id has been set. toString prints the identity and sync fields only.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.structure.BaseModel;

import soldafen.nginx.annularlight.db.DataSyncStatus;

/**
 * 分组数据结构. A group keeps the same per-mode parameter slots as a device (slot 1 and slot 2 of
 * each mode), plus the cloud state columns that DataSyncUtils2 resets.
 */
public class LightGroup extends BaseModel {
    /**
     * Auto-increment key; 0 until the first save.
     */
    private int groupId;
    private String emailName;
    private String groupName;
    private int groupType;
    private int sceneId;
    private int serverId;
    private int serverSceneId;
    /**
     * New objects start with the code of DataSyncStatus.ADD; every other status has to be written
     * through setRealStatus.
     */
    private int realStatus = DataSyncStatus.ADD.getCode();
    /**
     * False for a new group until setUnfold(true).
     */
    private boolean unfold;
    /**
     * modeType and pagerType are raw ints with no range check here; both start at 0.
     */
    private int modeType;
    private String modeString;
    private int pagerType;
    /**
     * Kept as an opaque string; no JSON is parsed or validated in this class.
     */
    private String flEffectJson;

    // 各模式参数
    private String cct1;
    /**
     * Every mode parameter field below is null until set, so readers of a fresh group must expect
     * null.
     */
    private String cct2;
    private String hsi1;
    private String hsi2;
    private String scene1;
    private String scene2;
    private String rgbcw1;
    private String rgbcw2;
    private String colorCoordinate1;
    private String colorCoordinate2;
    private String gels1;
    private String gels2;
    private String pixel1;
    private String pixel2;
    /**
     * Unlike the other modes, music FX has one slot only, with no 1 and 2 pair.
     */
    private String musicFx;
    private String hsirgb1;
    private String hsirgb2;
    private String cctlib1;
    private String cctlib2;
    private String cctctob1;
    private String cctctob2;
    private String tempScene1;
    private String tempScene2;
    private String diy1;
    private String diy2;
    private String rgbw1;
    private String rgbw2;

    // 云端状态数据
    private int stateType;
    /**
     * The cloud state strings below are stored as given and start null.
     */
    private String stateData;
    private String stateExtraData;
    private String effectData;
    private String effectExtraData;
    private String paramData;
    private String paramExtraData;
    private String extraData;
    /**
     * Also left out of toString, like every field from cct1 on.
     */
    private String backupData;

    /**
     * DBFlow builds rows it loads through this public no-argument constructor, so it has to stay.
     */
    public LightGroup() {
    }

    /**
     * True once the server has given this group an id; serverId starts at 0.
     */
    public boolean hasSync() {
        // Example: serverId 0 gives false, 17 gives true; only 0 is tested, so a negative id also
        // gives true.
        return serverId != 0;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        // The key is auto-increment, so a value set here before the first save may be replaced
        // when the row is inserted.
        this.groupId = groupId;
    }

    public String getEmailName() {
        return emailName;
    }

    public void setEmailName(String emailName) {
        this.emailName = emailName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public int getSceneId() {
        return sceneId;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        // Writing 0 back makes hasSync return false again.
        this.serverId = serverId;
    }

    public int getServerSceneId() {
        return serverSceneId;
    }

    public void setServerSceneId(int serverSceneId) {
        // A plain int like sceneId; 0 until set, with no link to serverId checked here.
        this.serverSceneId = serverSceneId;
    }

    public int getRealStatus() {
        return realStatus;
    }

    public void setRealStatus(int realStatus) {
        // Any int is accepted; nothing checks that it is one of the DataSyncStatus codes.
        this.realStatus = realStatus;
    }

    public boolean isUnfold() {
        return unfold;
    }

    public void setUnfold(boolean unfold) {
        // Stored as given, with no save triggered.
        this.unfold = unfold;
    }

    public int getModeType() {
        return modeType;
    }

    public void setModeType(int modeType) {
        // No check that the value names a known mode.
        this.modeType = modeType;
    }

    public String getModeString() {
        return modeString;
    }

    public void setModeString(String modeString) {
        // Kept apart from modeType; nothing here keeps the two in step.
        this.modeString = modeString;
    }

    public int getPagerType() {
        return pagerType;
    }

    public void setPagerType(int pagerType) {
        // No range check, like modeType.
        this.pagerType = pagerType;
    }

    public String getFlEffectJson() {
        return flEffectJson;
    }

    public void setFlEffectJson(String flEffectJson) {
        // Stored without parsing; an invalid string is only found by whoever reads it.
        this.flEffectJson = flEffectJson;
    }

    public String getCct1() {
        return cct1;
    }

    public void setCct1(String cct1) {
        // Setters for the mode slots store the string as is, so null clears a slot.
        this.cct1 = cct1;
    }

    public String getCct2() {
        return cct2;
    }

    public void setCct2(String cct2) {
        this.cct2 = cct2;
    }

    public String getHsi1() {
        return hsi1;
    }

    public void setHsi1(String hsi1) {
        this.hsi1 = hsi1;
    }

    public String getHsi2() {
        return hsi2;
    }

    public void setHsi2(String hsi2) {
        this.hsi2 = hsi2;
    }

    public String getScene1() {
        return scene1;
    }

    public void setScene1(String scene1) {
        this.scene1 = scene1;
    }

    public String getScene2() {
        return scene2;
    }

    public void setScene2(String scene2) {
        this.scene2 = scene2;
    }

    public String getRgbcw1() {
        return rgbcw1;
    }

    public void setRgbcw1(String rgbcw1) {
        this.rgbcw1 = rgbcw1;
    }

    public String getRgbcw2() {
        return rgbcw2;
    }

    public void setRgbcw2(String rgbcw2) {
        this.rgbcw2 = rgbcw2;
    }

    public String getColorCoordinate1() {
        return colorCoordinate1;
    }

    public void setColorCoordinate1(String colorCoordinate1) {
        this.colorCoordinate1 = colorCoordinate1;
    }

    public String getColorCoordinate2() {
        return colorCoordinate2;
    }

    public void setColorCoordinate2(String colorCoordinate2) {
        this.colorCoordinate2 = colorCoordinate2;
    }

    public String getGels1() {
        return gels1;
    }

    public void setGels1(String gels1) {
        this.gels1 = gels1;
    }

    public String getGels2() {
        return gels2;
    }

    public void setGels2(String gels2) {
        this.gels2 = gels2;
    }

    public String getPixel1() {
        return pixel1;
    }

    public void setPixel1(String pixel1) {
        this.pixel1 = pixel1;
    }

    public String getPixel2() {
        return pixel2;
    }

    public void setPixel2(String pixel2) {
        this.pixel2 = pixel2;
    }

    public String getMusicFx() {
        return musicFx;
    }

    public void setMusicFx(String musicFx) {
        // The one music FX value; there is no second slot to keep in step.
        this.musicFx = musicFx;
    }

    public String getHsirgb1() {
        return hsirgb1;
    }

    public void setHsirgb1(String hsirgb1) {
        this.hsirgb1 = hsirgb1;
    }

    public String getHsirgb2() {
        return hsirgb2;
    }

    public void setHsirgb2(String hsirgb2) {
        this.hsirgb2 = hsirgb2;
    }

    public String getCctlib1() {
        return cctlib1;
    }

    public void setCctlib1(String cctlib1) {
        this.cctlib1 = cctlib1;
    }

    public String getCctlib2() {
        return cctlib2;
    }

    public void setCctlib2(String cctlib2) {
        this.cctlib2 = cctlib2;
    }

    public String getCctctob1() {
        return cctctob1;
    }

    public void setCctctob1(String cctctob1) {
        this.cctctob1 = cctctob1;
    }

    public String getCctctob2() {
        return cctctob2;
    }

    public void setCctctob2(String cctctob2) {
        this.cctctob2 = cctctob2;
    }

    public String getTempScene1() {
        return tempScene1;
    }

    public void setTempScene1(String tempScene1) {
        this.tempScene1 = tempScene1;
    }

    public String getTempScene2() {
        return tempScene2;
    }

    public void setTempScene2(String tempScene2) {
        this.tempScene2 = tempScene2;
    }

    public String getDiy1() {
        return diy1;
    }

    public void setDiy1(String diy1) {
        this.diy1 = diy1;
    }

    public String getDiy2() {
        return diy2;
    }

    public void setDiy2(String diy2) {
        this.diy2 = diy2;
    }

    public String getRgbw1() {
        return rgbw1;
    }

    public void setRgbw1(String rgbw1) {
        this.rgbw1 = rgbw1;
    }

    public String getRgbw2() {
        return rgbw2;
    }

    public void setRgbw2(String rgbw2) {
        this.rgbw2 = rgbw2;
    }

    public int getStateType() {
        return stateType;
    }

    public void setStateType(int stateType) {
        // Any int is accepted, with no check against the state data.
        this.stateType = stateType;
    }

    public String getStateData() {
        return stateData;
    }

    public void setStateData(String stateData) {
        // Stored as is; nothing here keeps it consistent with stateType.
        this.stateData = stateData;
    }

    public String getStateExtraData() {
        return stateExtraData;
    }

    public void setStateExtraData(String stateExtraData) {
        this.stateExtraData = stateExtraData;
    }

    public String getEffectData() {
        return effectData;
    }

    public void setEffectData(String effectData) {
        this.effectData = effectData;
    }

    public String getEffectExtraData() {
        return effectExtraData;
    }

    public void setEffectExtraData(String effectExtraData) {
        this.effectExtraData = effectExtraData;
    }

    public String getParamData() {
        return paramData;
    }

    public void setParamData(String paramData) {
        this.paramData = paramData;
    }

    public String getParamExtraData() {
        return paramExtraData;
    }

    public void setParamExtraData(String paramExtraData) {
        this.paramExtraData = paramExtraData;
    }

    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public String getBackupData() {
        return backupData;
    }

    public void setBackupData(String backupData) {
        // The last cloud column; like the others it is stored without checks.
        this.backupData = backupData;
    }

    /**
     * Never null, since the result is built by concatenation; null string fields print as "null".
     */
    @NonNull
    @Override
    public String toString() {
        // Prints only identity and sync fields, so two groups that differ in mode parameters or
        // cloud data can print the same text.
        return "LightGroup{" +
                "groupId=" + groupId +
                ", emailName='" + emailName + '\'' +
                ", groupName='" + groupName + '\'' +
                ", groupType=" + groupType +
                ", sceneId=" + sceneId +
                ", serverId=" + serverId +
                ", serverSceneId=" + serverSceneId +
                ", realStatus=" + realStatus +
                '}';
    }
}
