/*
 * Persisted record of a saved effect: its color settings, the MACs of the devices it targets, and
 * its sync state, stored through DBFlow's BaseModel. Besides plain accessors it derives data from
 * the device list: countGroupType looks up the devices named in the comma-separated devicesMac,
 * classifies each by HSI support and command type, and writes a groupType code, while
 * filter24GDeviceMacList returns the MACs whose device has connection type 1. isFromDemo lets the
 * app's current scene override the stored fromDemo flag.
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

/**
 * 用户数据 Model
 */

public class Effect extends BaseModel {

    /**
     * Local id, kept separate from serverId.
     */
    private int id;
    private String collectName;//收藏的名称
    private String userEmail;//用户
    private String oldColorEffect;//以前的老效果
    private int type;//效果类型
    /**
     * Used as the range whenever no other value is set; stored as text.
     */
    private String cctRange="3200-5600";//CCT范围
    private String colorHsv;//HSV颜色参数
    private String colorCct;//Cct颜色参数
    private String colorEffect;
    private String rgbcwString;//自定义效果相关数字参数
    private String devicesMac;//多个灯珠mac使用逗号隔开
    private String devicesName;//多个灯珠name
    private long dataTime;//记录时间
    private int realStatus = DataSyncStatus.ADD.getCode();//实际上传服务器状态，默认为添加
    /**
     * Two-part code, "y,N" or "n,N", written by countGroupType; null until that method or the
     * setter assigns it.
     */
    private String groupType;
    private String effectString;//效果参数配置字符串
    /**
     * Public, so it can be set directly as well as through setEffectTop.
     */
    public boolean effectTop;//是否置顶
    private long topTime;
    private long serverId;//服务器返回的唯一ID
    /**
     * Stored flag; isFromDemo returns it only when the app has no current scene.
     */
    public boolean fromDemo;
    private boolean light;//是否加灯光

    private int dmxType=0;//灯光类型
    private String fromUser=null;
    private String firstFrameImage=null; //第一帧颜色图片

    /**
     * Public like effectTop and fromDemo; not included in toString.
     */
    public boolean ai = false;

    public Effect() {
    }

    /**
     * 计算群组类型
     */

    public void countGroupType() {
        // Requires devicesMac to be non-null, because split is called on it directly. Each found
        // device adds at most one category to groupList, and the list then decides between a
        // shared "y" code and a type-based "n" code.
        List<Integer> groupList = new ArrayList<>();
        String[] macAddressList = devicesMac.split(",");
        // Devices come back in the lookup's order; a MAC with no known device adds no category.
        List<SoldafenDevice> deviceList = DataSyncUtils2.getDeviceByMacList(Arrays.asList(macAddressList));
        boolean isSame = false;
        boolean isFirst = true;
        int lastLightType = 0;
        if (!deviceList.isEmpty())
            for (SoldafenDevice userLight : deviceList) {
                // Logs each found device at error level before classifying it.
                LogUtils.e(userLight);
                for (String mac : macAddressList) {
                  // For the matching MAC: without HSI, command type 2 gives 2 and anything else 0;
                  // with HSI, command types 0, 2 and 1 give 1, 2 and 3, and any other command type
                  // adds nothing.
                  if(userLight.getDeviceMac().equals(mac)){
                      //按是否支持HSI及命令类型归为0、1、2、3
                      if(!DeviceConfigHelper.supportHSI(userLight.getDeviceType())){
                          if(DeviceConfigHelper.getCommandType(userLight.getDeviceType()) == 2){
                              groupList.add(2);
                          }else{
                              groupList.add(0);
                          }
                      }else {
                          if(DeviceConfigHelper.getCommandType(userLight.getDeviceType()) == 0){
                              groupList.add(1);
                          }else if(DeviceConfigHelper.getCommandType(userLight.getDeviceType()) == 2){
                              groupList.add(2);
                          }else if(DeviceConfigHelper.getCommandType(userLight.getDeviceType()) == 1){
                              groupList.add(3);
                          }

                      }

                      // Stops at the first matching MAC so each device contributes at most one
                      // category.
                      break;
                  }
                 
                }
            }
        // isSame ends true only when every category equals the first; an empty list leaves it
        // false, which takes the type-based branch below.
        for (int i = 0; i < groupList.size(); i++) {
            if (isFirst) {
                isFirst = false;
                isSame = true;
                lastLightType = groupList.get(i);
            } else {
                isSame = lastLightType == groupList.get(i);
                if (!isSame) {
                    break;
                }
            }
        }
        // Example: categories [1, 1] give "y,1"; categories [1, 3] with type 2 give "n,0".
        if (isSame) {
            switch (lastLightType) {
                case 0:
                    setGroupType("y,0");
                    break;
                case 1:
                    setGroupType("y,1");
                    break;
                case 2:
                    setGroupType("y,2");
                    break;
                case 3:
                    setGroupType("y,3");
                    break;
            }
        } else {
            // Any type outside 1 to 5 leaves groupType as it was.
            if (type == 1) {
                setGroupType("n,1");
            } else if (type == 2 || type == 4) {
                setGroupType("n,0");
            } else if (type == 3) {
                setGroupType("n,4");
            }else if (type == 5){
                setGroupType("n,5");
            }
        }
    }

    /**
     * Returns null, never an empty list, when devicesMac is null or no device has connection type
     * 1; otherwise the matching MACs in the order the device lookup returns them. The inner loop
     * does not stop at the first match, so a MAC repeated in devicesMac is added once per repeat.
     */
    public List<String> filter24GDeviceMacList() {
        List<String> listResult = new ArrayList<>();
        if(devicesMac == null){
            return null;
        }
        
        String[] macAddressList = devicesMac.split(",");
        List<SoldafenDevice> deviceList = DataSyncUtils2.getDeviceByMacList(Arrays.asList(macAddressList));
        if(!deviceList.isEmpty()) {
           
            for (SoldafenDevice userLight : deviceList) {
                for (String mac : macAddressList) {
                    if(userLight.getDeviceMac().equals(mac)){
                        if(DeviceConfigHelper.getConnectionType(userLight.getDeviceType()) == 1){
                            listResult.add(mac);
                        }
                    }
                }
            }
        }
        
        if(listResult.size()>0){
            return listResult;
        }
        return null;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCollectName() {
        return collectName;
    }

    public void setCollectName(String collectName) {
        this.collectName = collectName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getOldColorEffect() {
        return oldColorEffect;
    }

    public void setOldColorEffect(String oldColorEffect) {
        this.oldColorEffect = oldColorEffect;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCctRange() {
        return cctRange;
    }

    public void setCctRange(String cctRange) {
        this.cctRange = cctRange;
    }

    public String getColorHsv() {
        return colorHsv;
    }

    public void setColorHsv(String colorHsv) {
        this.colorHsv = colorHsv;
    }

    public String getColorCct() {
        return colorCct;
    }

    public void setColorCct(String colorCct) {
        this.colorCct = colorCct;
    }

    public String getColorEffect() {
        return colorEffect;
    }

    public void setColorEffect(String colorEffect) {
        this.colorEffect = colorEffect;
    }

    public String getRgbcwString() {
        return rgbcwString;
    }

    public void setRgbcwString(String rgbcwString) {
        this.rgbcwString = rgbcwString;
    }

    public String getDevicesMac() {
        return devicesMac;
    }

    public void setDevicesMac(String devicesMac) {
        this.devicesMac = devicesMac;
    }

    public String getDevicesName() {
        return devicesName;
    }

    public void setDevicesName(String devicesName) {
        this.devicesName = devicesName;
    }

    public long getDataTime() {
        return dataTime;
    }

    public void setDataTime(long dataTime) {
        this.dataTime = dataTime;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getEffectString() {
        return effectString;
    }

    public void setEffectString(String effectString) {
        this.effectString = effectString;
    }

    public boolean isEffectTop() {
        return effectTop;
    }

    public void setEffectTop(boolean effectTop) {
        this.effectTop = effectTop;
    }

    public long getTopTime() {
        return topTime;
    }

    public void setTopTime(long topTime) {
        this.topTime = topTime;
    }



    public long getServerId() {
        return serverId;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public int getRealStatus() {
        return realStatus;
    }

    public void setRealStatus(int realStatus) {
        this.realStatus = realStatus;
    }

    /**
     * A current scene on the app takes precedence, so the stored fromDemo is read only when no
     * scene is set; setFromDemo has no visible effect while a scene exists.
     */
    public boolean isFromDemo() {
        if(App.getInstance().currentScene != null){
            return App.getInstance().currentScene.isDemoScene();
        }
        return fromDemo;
    }

    public void setFromDemo(boolean fromDemo) {
        this.fromDemo = fromDemo;
    }

     public boolean isLight() {
        return light;
    }

    public void setLight(boolean light) {
        this.light = light;
    }

    public int getDmxType() {
        return dmxType;
    }

    public void setDmxType(int dmxType) {
        this.dmxType = dmxType;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public String getFirstFrameImage() {
        return firstFrameImage;
    }

    public void setFirstFrameImage(String firstFrameImage) {
        this.firstFrameImage = firstFrameImage;
    }

    public boolean isAi() {
        return ai;
    }

    public void setAi(boolean ai) {
        this.ai = ai;
    }

    @NonNull
    @Override
    public String toString() {
        // Lists every field except fromDemo and ai.
        return "Effect{" +
                "id=" + id +
                ", CollectName='" + collectName + '\'' +
                ", userEmail='" + userEmail + '\'' +
                ", oldColorEffect='" + oldColorEffect + '\'' +
                ", type=" + type +
                ", cctRange='" + cctRange + '\'' +
                ", ColorHsv='" + colorHsv + '\'' +
                ", ColorCct='" + colorCct + '\'' +
                ", ColorEffect='" + colorEffect + '\'' +
                ", rgbcwString='" + rgbcwString + '\'' +
                ", DevicesMac='" + devicesMac + '\'' +
                ", DevicesName='" + devicesName + '\'' +
                ", dataTime=" + dataTime +
                ", groupType='" + groupType + '\'' +
                ", effectString='" + effectString + '\'' +
                ", effectTop=" + effectTop +
                ", topTime=" + topTime +
                ", serverId=" + serverId +
                ", realStatus=" + realStatus +
                ", isLight=" + light +
                ", dmxType=" + dmxType +
                ", fromUser=" + fromUser +
                ", firstFrameImage=" + firstFrameImage +
                '}';
    }
}
