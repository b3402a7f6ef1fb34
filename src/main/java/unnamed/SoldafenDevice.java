/*
 * Persistent device record, stored through DBFlow's BaseModel, that carries account, MAC address,
 * type, names, group membership, sync state and many per-mode setting strings. Group membership is
 * kept as a single groupId plus a groupIdList string. addGroupId, removeGroupId and getGroupIdInts
 * turn that string into an int list and back through DataSyncUtils2, and a parallel
 * serverGroupIdList works the same way for server-side ids. Two devices are equal when emailName,
 * deviceMac and sceneId match, and hashCode hashes the same three values. getShowName picks the
 * user-edited name when present and otherwise the nickname with a per-type text correction.
 * hasSync treats any nonzero serverId as synced.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;
import java.util.Objects;

import soldafen.nginx.annularlight.db.DataSyncStatus;

/**
 * 设备数据结构
 */
public class SoldafenDevice extends BaseModel {
    /**
     * Defaults to 0 until setDeviceId or a stored row sets it.
     */
    private int deviceId;
    private String emailName;//账号
    private String deviceNickName;//设备名称
    private String modifiedName; //用户修改后的设备名称
    private String deviceMac;//mac标识
    /**
     * Chooses which name correction getShowName applies; other values leave the nickname
     * unchanged.
     */
    private int deviceType;
    /**
     * Current single group, default 0. removeGroupId moves it to the last remaining id when its
     * group is removed.
     */
    private int groupId = 0;//分组id
    /**
     * Group ids are stored as one string and parsed through DataSyncUtils2 on every add, remove or
     * read. It starts as "0", the same value removeGroupId writes back when the last group is
     * removed.
     */
    private String groupIdList = "0";//分组id列表
    /**
     * Part of the identity used by equals and hashCode together with emailName and deviceMac.
     */
    private int sceneId;
    /**
     * Public as well as exposed through isSwitchPower and setSwitchPower, so writes can bypass the
     * setter.
     */
    public boolean switchPower;//开关机状态，true 开机，false 关机
    private boolean mainNode; //主节点
    private boolean is24GDevice;  // 是否是2.4G设备
    private boolean online;  // 是否在线
    @Deprecated
    private String cct1;//cct1
    @Deprecated
    private String cct2;//cct2
    @Deprecated
    private String hsi1;//hsi1
    @Deprecated
    private String hsi2;//hsi2
    @Deprecated
    private String scence1;
    @Deprecated
    private String scence2;
    @Deprecated
    private String rgbcw1;
    @Deprecated
    private String rgbcw2;
    @Deprecated
    private String colorCoordinate1;
    private String colorCoordinate2;
    private String gels1;
    @Deprecated
    private String gels2;

    @Deprecated
    private String pixel1;  // pixel
    @Deprecated
    private String pixel2;  // pixel
    @Deprecated
    private String musicFx;
    @Deprecated
    private int pagerType;

    /**
     * Starts at 1 rather than 0 for new devices.
     */
    private int sceneType = 1;
    private boolean collect = false;
    /**
     * Zero means no server copy yet; hasSync reports false while it stays 0.
     */
    private long serverId;
    /**
     * New devices start with the ADD sync code from DataSyncStatus.
     */
    private int realStatus = DataSyncStatus.ADD.getCode();
    private int fanMode = 0;
    private int tempUnitType = 0;
    /**
     * New devices report 100 until a real value is set.
     */
    private int deviceBattery = 100;        // 默认100%。设备电量

    private String deviceStyle; // 标记是哪一款设备
    private String subDeviceStyle; // 标记是哪一款设备   类型模糊的设备

    private String deviceUuid;  //用来标记设备

    private String addTime;  //添加时间

    private int serverGroupId;//分组id，来自服务器
    /**
     * Has no initializer, unlike groupIdList, so it is null until setServerGroupIdList runs, and
     * addServerGroupId passes that value to DataSyncUtils2 as is.
     */
    private String serverGroupIdList;//分组id列表，来自服务器
    private int modeType;
    private String modeString;
    /**
     * Defaults to 0 for a device without a remote scene.
     */
    private int serverSceneId = 0; // 远端scence id
    private String hsirgb1;
    private String hsirgb2;

    private String cctlib1;
    private String cctlib2;
    private String cctctob1;
    private String cctctob2;

    private String tempScene1; //设备临时使用
    private String tempScene2; //设备临时使用

    private boolean switchDmx;
    private int dmxFlashStatus;
    private String diy1;
    private String diy2;
    private String rgbw1;
    private String rgbw2;

    /**
     * Parses the list, appends only when the id is absent, and writes the string back only in that
     * case, so adding an existing id changes nothing. Example: the list [0] plus 5 becomes [0, 5];
     * the 0 entry stays, and groupId is not updated.
     */
    public void addGroupId(int groupId) {
        List<Integer> ints = DataSyncUtils2.getIntListGroupByStr(groupIdList);
        if (!ints.contains(groupId)) {
            ints.add(groupId);
            this.groupIdList = DataSyncUtils2.getGroupStrByIntList(ints);
        }
    }

    /**
     * Same add-if-absent logic on serverGroupIdList; serverGroupId is left untouched.
     */
    public void addServerGroupId(int groupId) {
        List<Integer> ints = DataSyncUtils2.getIntListGroupByStr(serverGroupIdList);
        if (!ints.contains(groupId)) {
            ints.add(groupId);
            this.serverGroupIdList = DataSyncUtils2.getGroupStrByIntList(ints);
        }
    }

    /**
     * emailName is compared with Objects.equals, so both may be null, but deviceMac is compared
     * with String.equals on this device's value, so this device's MAC must be non-null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SoldafenDevice)) return false;
        SoldafenDevice other = (SoldafenDevice) obj;
        return java.util.Objects.equals(this.getEmailName(), (other.getEmailName())) &&
                this.getDeviceMac().equals(other.getDeviceMac()) &&
                this.getSceneId() == other.getSceneId();
    }

    public String getAddTime() {
        return addTime;
    }

    public String getCct1() {
        return cct1;
    }

    public String getCct2() {
        return cct2;
    }

    public String getCctctob1() {
        return cctctob1;
    }

    public String getCctctob2() {
        return cctctob2;
    }

    public String getCctlib1() {
        return cctlib1;
    }

    public String getCctlib2() {
        return cctlib2;
    }

    public String getColorCoordinate1() {
        return colorCoordinate1;
    }

    public String getColorCoordinate2() {
        return colorCoordinate2;
    }

    public int getDeviceBattery() {
        return deviceBattery;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public String getDeviceNickName() {
        return deviceNickName;
    }

    public String getDeviceStyle() {
        return deviceStyle;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getDeviceUuid() {
        return deviceUuid;
    }

    public String getDiy1() {
        return diy1;
    }

    public String getDiy2() {
        return diy2;
    }

    public int getDmxFlashStatus() {
        return dmxFlashStatus;
    }

    public String getEmailName() {
        return emailName;
    }

    public @NonNull
    int getFanMode() {
        return fanMode;
    }

    public String getGels1() {
        return gels1;
    }

    public String getGels2() {
        return gels2;
    }

    public int getGroupId() {
        return groupId;
    }

    /**
     * Parses groupIdList again on every call rather than caching a list.
     */
    public List<Integer> getGroupIdInts() {
        return DataSyncUtils2.getIntListGroupByStr(groupIdList);
    }

    public String getGroupIdList() {
        return groupIdList;
    }

    public String getHsi1() {
        return hsi1;
    }

    public String getHsi2() {
        return hsi2;
    }

    public String getHsirgb1() {
        return hsirgb1;
    }

    public String getHsirgb2() {
        return hsirgb2;
    }

    public String getModeString() {
        return modeString;
    }

    public int getModeType() {
        return modeType;
    }

    public String getModifiedName() {
        return modifiedName;
    }

    public String getMusicFx() {
        return musicFx;
    }

    public int getPagerType() {
        return pagerType;
    }

    public String getPixel1() {
        return pixel1;
    }

    public String getPixel2() {
        return pixel2;
    }

    public int getRealStatus() {
        return realStatus;
    }

    public String getRgbcw1() {
        return rgbcw1;
    }

    public String getRgbcw2() {
        return rgbcw2;
    }

    public String getRgbw1() {
        return rgbw1;
    }

    public String getRgbw2() {
        return rgbw2;
    }

    public String getScence1() {
        return scence1;
    }

    public String getScence2() {
        return scence2;
    }

    public int getSceneId() {
        return sceneId;
    }

    public int getSceneType() {
        return sceneType;
    }

    public int getServerGroupId() {
        return serverGroupId;
    }

    /**
     * Parses serverGroupIdList on every call, including when it is still null.
     */
    public List<Integer> getServerGroupIdInts() {
        return DataSyncUtils2.getIntListGroupByStr(serverGroupIdList);
    }

    public String getServerGroupIdList() {
        return serverGroupIdList;
    }

    public long getServerId() {
        return serverId;
    }

    public int getServerSceneId() {
        return serverSceneId;
    }

    /**
     * Falls back to the nickname when modifiedName is null, empty or only whitespace; a non-blank
     * modifiedName is returned untrimmed. The fallback calls contains on deviceNickName, so that
     * must be non-null in this case.
     */
    public String getShowName() {
        if (modifiedName == null || modifiedName.trim().isEmpty()) {
            String ret = deviceNickName;
            // Each listed type removes one model-specific "-2" form from the nickname. Example:
            // type 77 with "RL45B-2 Desk" gives "RL45B Desk"; replace rewrites every occurrence,
            // and a nickname for a type not listed comes back as stored.
            if (deviceType == 72) {
                if (ret.contains("RP18B PRO-2")) {
                    ret = ret.replace("RP18B PRO-2", "RP18B PRO");
                }
            } else if (deviceType == 77) {
                if (ret.contains("RL45B-2")) {
                    ret = ret.replace("RL45B-2", "RL45B");
                }
            } else if (deviceType == 87) {
                if (ret.contains("T100C-2")) {
                    ret = ret.replace("T100C-2", "T100C");
                }
            } else if (deviceType == 218) {
                if (ret.contains("TL97C-2")) {
                    ret = ret.replace("TL97C-2", "TL97C");
                }
            } else if (deviceType == 109) { //RGB18(II)
                if (ret.contains("RGB18(II)-2")) {
                    ret = ret.replace("RGB18(II)-2", "RGB18(II)");
                }
            } else if (deviceType == 111) { //GL25C
                if (ret.contains("GL25C-2")) {
                    ret = ret.replace("GL25C-2", "GL25C");
                }
            } else if (deviceType == 259) { //FL12C
                if (ret.contains("FL12C-2")) {
                    ret = ret.replace("FL12C-2", "FL12C");
                }
            }
            return ret;
        }
        return modifiedName;
    }

    public String getSubDeviceStyle() {
        return subDeviceStyle;
    }

    public String getTempScene1() {
        return tempScene1;
    }

    public String getTempScene2() {
        return tempScene2;
    }

    public int getTempUnitType() {
        return tempUnitType;
    }

    /**
     * True once any nonzero server id has been assigned, negative values included.
     */
    public boolean hasSync() {
        return getServerId() != 0;
    }

    /**
     * Hashes the same three fields equals compares, so equal devices share a hash code.
     */
    @Override
    public int hashCode() {
        return java.util.Objects.hash(getEmailName(), getDeviceMac(), getSceneId());
    }

    public boolean is24GDevice() {
        return is24GDevice;
    }

    public boolean isCollect() {
        return collect;
    }

    public boolean isMainNode() {
        return mainNode;
    }

    public boolean isSwitchDmx() {
        return switchDmx;
    }

    public boolean isSwitchPower() {
        return switchPower;
    }

    public boolean isOnline() {
        return online;
    }

    /**
     * Removes one group id and keeps the list non-empty by falling back to 0. groupId is then
     * moved to the last entry of the list when it pointed at the removed id.
     */
    public void removeGroupId(int groupId) {
        List<Integer> ints = DataSyncUtils2.getIntListGroupByStr(groupIdList);
        if (ints.contains(groupId)) {
            int arrayIndex = -1;
            // The loop does not break, so arrayIndex ends at the last matching position if the
            // list holds duplicates.
            for (int i = 0; i < ints.size(); i++) {
                if (ints.get(i) == groupId) {
                    arrayIndex = i;
                }
            }
            if (arrayIndex != -1 && arrayIndex < ints.size()) {
                // arrayIndex is an int, so this removes by position, not by the value groupId.
                ints.remove(arrayIndex);
            }
            // An empty list is written back as [0], the same value a new device starts with.
            if (ints.isEmpty()) {
                ints.add(0);
            }
            this.groupIdList = DataSyncUtils2.getGroupStrByIntList(ints);
        }
        //返回最后一次组的id
        if (this.groupId == groupId) {
            // Runs even when the id was not in the list. Example: list [3, 5] with groupId 5,
            // removing 5 leaves [3] and sets groupId to 3; removing 3 from [3] leaves [0] and sets
            // groupId to 0.
            this.groupId = ints.get(ints.size() - 1);
        }
    }

    /**
     * Same removal and [0] fallback as removeGroupId, applied to serverGroupIdList; serverGroupId
     * is not adjusted.
     */
    public void removeServerGroupId(int groupId) {
        List<Integer> ints = DataSyncUtils2.getIntListGroupByStr(serverGroupIdList);
        if (ints.contains(groupId)) {
            int arrayIndex = -1;
            for (int i = 0; i < ints.size(); i++) {
                if (ints.get(i) == groupId) {
                    arrayIndex = i;
                }
            }
            // Removes by index for the same reason as in removeGroupId.
            if (arrayIndex != -1 && arrayIndex < ints.size()) {
                ints.remove(arrayIndex);
            }
            if (ints.isEmpty()) {
                ints.add(0);
            }
            this.serverGroupIdList = DataSyncUtils2.getGroupStrByIntList(ints);
        }
    }

    public void set24GDevice(boolean is24GDevice) {
        this.is24GDevice = is24GDevice;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setCct1(String cct1) {
        this.cct1 = cct1;
    }

    public void setCct2(String cct2) {
        this.cct2 = cct2;
    }

    public void setCctctob1(String cctctob1) {
        this.cctctob1 = cctctob1;
    }

    public void setCctctob2(String cctctob2) {
        this.cctctob2 = cctctob2;
    }

    public void setCctlib1(String cctlib1) {
        this.cctlib1 = cctlib1;
    }

    public void setCctlib2(String cctlib2) {
        this.cctlib2 = cctlib2;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public void setColorCoordinate1(String colorCoordinate1) {
        this.colorCoordinate1 = colorCoordinate1;
    }

    public void setColorCoordinate2(String colorCoordinate2) {
        this.colorCoordinate2 = colorCoordinate2;
    }

    public void setDeviceBattery(int deviceBattery) {
        this.deviceBattery = deviceBattery;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setDeviceNickName(String deviceNickName) {
        this.deviceNickName = deviceNickName;
    }

    public void setDeviceStyle(String deviceStyle) {
        this.deviceStyle = deviceStyle;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceUuid(String deviceUuid) {
        this.deviceUuid = deviceUuid;
    }

    public void setDiy1(String diy1) {
        this.diy1 = diy1;
    }

    public void setDiy2(String diy2) {
        this.diy2 = diy2;
    }

    public void setDmxFlashStatus(int dmxFlashStatus) {
        this.dmxFlashStatus = dmxFlashStatus;
    }

    public void setEmailName(String emailName) {
        this.emailName = emailName;
    }

    public void setFanMode(int fanMode) {
        this.fanMode = fanMode;
    }

    public void setGels1(String gels1) {
        this.gels1 = gels1;
    }

    public void setGels2(String gels2) {
        this.gels2 = gels2;
    }

    /**
     * Sets only the single id; groupIdList is not touched, so the two can disagree until
     * addGroupId is called.
     */
    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    /**
     * Replaces the whole list string; later add and remove calls parse whatever is stored here.
     */
    public void setGroupIdList(String groupIdList) {
        this.groupIdList = groupIdList;
    }

    public void setHsi1(String hsi1) {
        this.hsi1 = hsi1;
    }

    public void setHsi2(String hsi2) {
        this.hsi2 = hsi2;
    }

    public void setHsirgb1(String hsirgb1) {
        this.hsirgb1 = hsirgb1;
    }

    public void setHsirgb2(String hsirgb2) {
        this.hsirgb2 = hsirgb2;
    }

    public void setMainNode(boolean mainNode) {
        this.mainNode = mainNode;
    }

    public void setModeString(String modeString) {
        this.modeString = modeString;
    }

    public void setModeType(int modeType) {
        this.modeType = modeType;
    }

    /**
     * A blank value makes getShowName fall back to the nickname.
     */
    public void setModifiedName(String modifiedName) {
        this.modifiedName = modifiedName;
    }

    public void setMusicFx(String musicFx) {
        this.musicFx = musicFx;
    }

    public void setPagerType(int pagerType) {
        this.pagerType = pagerType;
    }

    public void setPixel1(String pixel1) {
        this.pixel1 = pixel1;
    }

    public void setPixel2(String pixel2) {
        this.pixel2 = pixel2;
    }

    public void setRealStatus(int realStatus) {
        this.realStatus = realStatus;
    }

    public void setRgbcw1(String rgbcw1) {
        this.rgbcw1 = rgbcw1;
    }

    public void setRgbcw2(String rgbcw2) {
        this.rgbcw2 = rgbcw2;
    }

    public void setRgbw1(String rgbw1) {
        this.rgbw1 = rgbw1;
    }

    public void setRgbw2(String rgbw2) {
        this.rgbw2 = rgbw2;
    }

    public void setScence1(String scence1) {
        this.scence1 = scence1;
    }

    public void setScence2(String scence2) {
        this.scence2 = scence2;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public void setServerGroupId(int serverGroupId) {
        this.serverGroupId = serverGroupId;
    }

    public void setServerGroupIdList(String serverGroupIdList) {
        this.serverGroupIdList = serverGroupIdList;
    }

    /**
     * Any nonzero value makes hasSync return true.
     */
    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public void setServerSceneId(int serverSceneId) {
        this.serverSceneId = serverSceneId;
    }

    public void setSubDeviceStyle(String subDeviceStyle) {
        this.subDeviceStyle = subDeviceStyle;
    }

    public void setSwitchDmx(boolean switchDmx) {
        this.switchDmx = switchDmx;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setSwitchPower(boolean switchPower) {
        this.switchPower = switchPower;
    }

    public void setTempScene1(String tempScene1) {
        this.tempScene1 = tempScene1;
    }

    public void setTempScene2(String tempScene2) {
        this.tempScene2 = tempScene2;
    }

    public void setTempUnitType(int tempUnitType) {
        this.tempUnitType = tempUnitType;
    }

    @Override
    public String toString() {
        return "SoldafenDevice{" +
                "deviceId=" + deviceId +
                ", emailName='" + emailName + '\'' +
                ", deviceNickName='" + deviceNickName + '\'' +
                ", modifiedName='" + modifiedName + '\'' +
                ", deviceMac='" + deviceMac + '\'' +
                ", deviceType=" + deviceType +
                ", groupId=" + groupId +
                ", groupIdList=" + groupIdList +
                ", sceneId=" + sceneId +
                ", switchPower=" + switchPower +
                ", isMainNode=" + mainNode +
                ", is24GDevice=" + is24GDevice +
                ", cct1='" + cct1 + '\'' +
                ", cct2='" + cct2 + '\'' +
                ", hsi1='" + hsi1 + '\'' +
                ", hsi2='" + hsi2 + '\'' +
                ", scence1='" + scence1 + '\'' +
                ", scence2='" + scence2 + '\'' +
                ", rgbcw1='" + rgbcw1 + '\'' +
                ", rgbcw2='" + rgbcw2 + '\'' +
                ", colorCoordinate1='" + colorCoordinate1 + '\'' +
                ", colorCoordinate2='" + colorCoordinate2 + '\'' +
                ", gels1='" + gels1 + '\'' +
                ", gels2='" + gels2 + '\'' +
                ", pixel1='" + pixel1 + '\'' +
                ", pixel2='" + pixel2 + '\'' +
                ", musicFx='" + musicFx + '\'' +
                ", pagerType=" + pagerType +
                ", sceneType=" + sceneType +
                ", isCollect=" + collect +
                ", serverId=" + serverId +
                ", realStatus=" + realStatus +
                ", deviceStyle='" + deviceStyle + '\'' +
                ", subDeviceStyle='" + subDeviceStyle + '\'' +
                ", deviceUuid='" + deviceUuid + '\'' +
                ", addTime='" + addTime + '\'' +
                ", serverGroupId=" + serverGroupId +
                ", serverGroupIdList=" + serverGroupIdList +
                ", fanMode=" + fanMode +
                ", tempUnitType=" + tempUnitType +
                ", modeType=" + modeType +
                ", modeString='" + modeString + '\'' +
                ", serverSceneId=" + serverSceneId +
                ", hsirgb1='" + hsirgb1 + '\'' +
                ", hsirgb2='" + hsirgb2 + '\'' +
                ", cctlib1='" + cctlib1 + '\'' +
                ", cctlib2='" + cctlib2 + '\'' +
                ", cctctob1='" + cctctob1 + '\'' +
                ", cctctob2='" + cctctob2 + '\'' +
                ", tempScene1='" + tempScene1 + '\'' +
                ", tempScene2='" + tempScene2 + '\'' +
                ", switchDmx=" + switchDmx +
                ", dmxFlashStatus=" + dmxFlashStatus +
                ", diy1=" + diy1 +
                ", diy2=" + diy2 +
                ", rgbw1=" + rgbw1 +
                ", rgbw2=" + rgbw2 +
                '}';
    }

    /**
     * DBFlow loads rows into models created through a no-argument constructor, so every field
     * starts at its declared default.
     */
    public SoldafenDevice() {
    }

    /**
     * @param emailName    email
     * @param deviceNickName 名称
     * @param deviceMac  mac
     * @param deviceType 类型
     */
    public SoldafenDevice(String emailName, String deviceNickName, String deviceMac, int deviceType) {
        // Only these four fields are set; the rest keep their defaults, such as groupIdList "0",
        // battery 100, sceneType 1 and the ADD sync status.
        this.emailName = emailName;
        this.deviceNickName = deviceNickName;
        this.deviceMac = deviceMac;
        this.deviceType = deviceType;
    }
}
