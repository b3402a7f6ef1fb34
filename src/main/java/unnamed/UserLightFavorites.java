/*
 * Stores one saved light favourite as a DBFlow model row. The row holds its colour values, the
 * comma-separated MACs of the devices it targets, pinning, sync status and the scene it belongs
 * to. countGroupType looks up those devices and derives groupType. The result is a string such as
 * "y,1" when every matched device shares one light class, or "n,<code>" taken from type otherwise.
 * save fills in the current scene when none is set, then hands the row to the BaseModel save.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene;

public class UserLightFavorites extends BaseModel {

    private int id;
    private String userEmail;//登录邮箱
    private String oldColorEffect;
    private int type;
    private String ColorHsv;
    private String ColorCct;
    private String ColorEffect;
    private String rgbcwString; //RGBCW色值
    private String DevicesMac;
    private String DevicesName;
    private String CollectName;
    private long dataTime;
    private String favoriteString;
    public boolean favTop;//是否置顶
    private long topTime;//置顶时间

    //云端数据和localdata数据同步
    private long serverId;
    /**
     * A new row starts with DataSyncStatus.ADD until setRealStatus changes it.
     */
    private int realStatus = DataSyncStatus.ADD.getCode();//真实状态
    /**
     * countGroupType writes this field and leaves it unchanged when no branch there matches.
     */
    private String groupType; //组类型 -- 分组[y,n],类型
    //存储云端场景数据
    private int sceneId;
    /**
     * save fills this together with sceneId when sceneId is 0 and a current scene exists;
     * otherwise both keep their values.
     */
    private int serverSceneId;

    /**
     * DevicesMac must be non-null because it is split on commas. The devices found are classified
     * into listType in the order that DataSyncUtils2 returns them, and each device is logged.
     */
    public void countGroupType() {
        List<Integer> listType = new ArrayList<>();

        //根据Mac获取设备实体类，判断类型
        String[] macsArray = DevicesMac.split(",");
        List<String> macsList = Arrays.asList(macsArray);
        List<SoldafenDevice>  deviceList = DataSyncUtils2.getDeviceByMacList(macsList);
        if (!deviceList.isEmpty()){

            // Each device is compared with the MAC strings and adds at most one code, because of
            // the break after its first match. A device with no matching MAC adds nothing.
            for (SoldafenDevice device :deviceList ){
                LogUtils.d(device);
                for (String mac : macsArray){
                    if (device.getDeviceMac().equals(mac)) {
                        // A non-HSI device gives code 2 for command type 2 and 0 otherwise. An HSI
                        // device gives 1, 2 or 3 for command type 0, 2 or 1, and nothing for any
                        // other command type, though the break still ends its search.
                        if (!DeviceConfigHelper.supportHSI(device.getDeviceType())) {
                            if (DeviceConfigHelper.getCommandType(device.getDeviceType()) == 2) {
                                listType.add(2);
                            } else {
                                listType.add(0);
                            }
                        } else if (DeviceConfigHelper.getCommandType(device.getDeviceType()) == 0) {
                            listType.add(1);
                        } else if (DeviceConfigHelper.getCommandType(device.getDeviceType()) == 2) {
                            listType.add(2);
                        } else if (DeviceConfigHelper.getCommandType(device.getDeviceType()) == 1) {
                            listType.add(3);
                        }
                        break;
                    }
                }
            }
        }

        // a group only when every matched device has the same type
        boolean sameType = false;
        int lightType = 0;
        // sameType ends true only if the list is non-empty and every code equals the first. For
        // example, [1,1] gives "y,1", while [1,2] stops with sameType false. An empty list never
        // enters the loop, so it also falls to the type branch.
        for (int index = 0; index < listType.size(); index++) {
            if (index != 0 && lightType != listType.get(index)) {
                sameType = false;
                break;
            }
            sameType = true;
            lightType = listType.get(index);
        }

        // lightType can only be 0 to 3 here, because those are the only codes ever added.
        if (sameType) {
            if (lightType == 0) {
                setGroupType("y,0");
            } else if (lightType == 1) {
                setGroupType("y,1");
            } else if (lightType == 2) {
                setGroupType("y,2");
            } else if (lightType == 3) {
                setGroupType("y,3");
            }
        } else {
            // For example, devices coded [1,2] with type 4 end as "n,0". A type outside 1 to 5
            // leaves groupType as it was.
            if (type == 1) {
                setGroupType("n,1");
            } else if (type == 2 || type == 4) {
                setGroupType("n,0");
            } else if (type == 3) {
                setGroupType("n,4");
            } else if (type == 5) {
                setGroupType("n,5");
            }
        }
    }

    /**
     * The accessors below store and return fields with no checks or conversions.
     */
    public String getCollectName() {
        return CollectName;
    }

    public String getColorCct() {
        return ColorCct;
    }

    public String getColorEffect() {
        return ColorEffect;
    }

    public String getColorHsv() {
        return ColorHsv;
    }

    public long getDataTime() {
        return dataTime;
    }

    public String getDevicesMac() {
        return DevicesMac;
    }

    public String getDevicesName() {
        return DevicesName;
    }

    public String getFavoriteString() {
        return favoriteString;
    }

    public String getGroupType() {
        return groupType;
    }

    public int getId() {
        return id;
    }

    public String getOldColorEffect() {
        return oldColorEffect;
    }

    public int getRealStatus() {
        return realStatus;
    }

    public String getRgbcwString() {
        return rgbcwString;
    }

    public int getSceneId() {
        return sceneId;
    }

    public long getServerId() {
        return serverId;
    }

    public int getServerSceneId() {
        return serverSceneId;
    }

    public long getTopTime() {
        return topTime;
    }

    public int getType() {
        return type;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public boolean isFavTop() {
        return favTop;
    }

    public void setCollectName(String collectName) {
        CollectName = collectName;
    }

    public void setColorCct(String colorCct) {
        ColorCct = colorCct;
    }

    public void setColorEffect(String colorEffect) {
        ColorEffect = colorEffect;
    }

    public void setColorHsv(String colorHsv) {
        ColorHsv = colorHsv;
    }

    public void setDataTime(long dataTime) {
        this.dataTime = dataTime;
    }

    public void setDevicesMac(String devicesMac) {
        DevicesMac = devicesMac;
    }

    public void setDevicesName(String devicesName) {
        DevicesName = devicesName;
    }

    public void setFavTop(boolean favTop) {
        this.favTop = favTop;
    }

    public void setFavoriteString(String favoriteString) {
        this.favoriteString = favoriteString;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOldColorEffect(String oldColorEffect) {
        this.oldColorEffect = oldColorEffect;
    }

    public void setRealStatus(int realStatus) {
        this.realStatus = realStatus;
    }

    public void setRgbcwString(String rgbcwString) {
        this.rgbcwString = rgbcwString;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public void setServerSceneId(int serverSceneId) {
        this.serverSceneId = serverSceneId;
    }

    public void setTopTime(long topTime) {
        this.topTime = topTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    /**
     * A favourite saved with no scene belongs to the current one, as the scene's collection list,
     * the sync (which uploads it with the scene's server id) and the clean-up of scene-less rows read it.
     */
    @Override
    public boolean save() {
        SoldafenScene scene = App.getInstance().currentScene;
        // A row that already has a scene keeps it. With no current scene, sceneId stays 0 and the
        // row is saved without one; the result is whatever the BaseModel save returns.
        if (sceneId == 0 && scene != null) {
            sceneId = scene.getSceneId();
            serverSceneId = scene.getServerId();
        }
        return super.save();
    }

    @NonNull
    @Override
    public String toString() {
        // Prints every field in declaration order; null strings appear as 'null' inside the
        // quotes.
        return "UserLightFavorites{" +
                "id=" + id +
                ", userEmail='" + userEmail + '\'' +
                ", oldColorEffect='" + oldColorEffect + '\'' +
                ", type=" + type +
                ", ColorHsv='" + ColorHsv + '\'' +
                ", ColorCct='" + ColorCct + '\'' +
                ", ColorEffect='" + ColorEffect + '\'' +
                ", rgbcwString='" + rgbcwString + '\'' +
                ", DevicesMac='" + DevicesMac + '\'' +
                ", DevicesName='" + DevicesName + '\'' +
                ", CollectName='" + CollectName + '\'' +
                ", dataTime=" + dataTime +
                ", favoriteString='" + favoriteString + '\'' +
                ", favTop=" + favTop +
                ", topTime=" + topTime +
                ", serverId=" + serverId +
                ", realStatus=" + realStatus +
                ", groupType='" + groupType + '\'' +
                ", sceneId='" + sceneId + '\'' +
                ", serverSceneId='" + serverSceneId + '\'' +
                '}';
    }
}
