/*
 * Carries one flash unit's state as 41 flat fields that the all-argument constructor fills in
 * declaration order, and that writeToParcel and the Parcel constructor write and read in that same
 * order, so one page can parcel the unit and the next can rebuild an equal copy. The getters and
 * setters only read and assign, with no range checks, so the ranges given for link state, battery
 * or mode hold only as far as callers keep them. Each boolean crosses the parcel as one byte, 1
 * for true and 0 for false.
 */
package soldafen.nginx.annularlight.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One flash unit on the flash control page, as its notifications describe it: power, link state
 * (0 collected, 1 not collected, 2 disconnect seen), battery level 0-4, 2.4G channel/group/id,
 * error text, firmware version, the flash mode (0 M, 1 TTL, 2 MULTI) with each mode's value, the
 * modelling light (MOTIF) with its brightness and colour temperature, and the settings of the
 * advanced page. Handed between the pages as a Parcelable. Callers in Kotlin reach some values by
 * the field name and others through the getters, so those fields are public.
 */
public class FlashLightDevice implements Parcelable {
    /**
     * Public fields like this one can be set directly as well as through their setters; both
     * routes change the same field, so the value written to the parcel is whichever was set last.
     */
    public boolean powerOn;
    private int type;
    private String deviceName;
    private int connectStatus;
    private int battery;
    private int ch;
    private int grp;
    private int id;
    private String errorInfo;
    /**
     * The firmware version is held as three separate ints; this class never joins them, so a
     * version such as 1, 2, 3 stays three numbers until a caller formats it.
     */
    private int highVersion;
    private int mediumVersion;
    private int lowVersion;
    public boolean flashBack;
    public boolean cctMode;
    private int warnStatus;
    private boolean initFinsh;
    public boolean callBackPrompt;
    public boolean operationPrompt;
    public boolean canUpdate;
    /**
     * flashMode selects which of the per-mode values below applies; each mode keeps its own field,
     * so switching flashMode from 0 to 1 leaves MModeData unchanged, and it still holds its last
     * value if the mode is switched back.
     */
    private int flashMode;
    public int MModeData;
    public int TTLModeData;
    public int MULTIModeData;
    /**
     * MULTIFlashNum and MULTIFlashFre sit beside MULTIModeData and are parcelled right after it,
     * so the three MULTI settings travel together.
     */
    public int MULTIFlashNum;
    public int MULTIFlashFre;
    private int altNum;
    /**
     * The modelling light's on/off flag is stored apart from brightness and colorTemp, so turning
     * it off keeps the last brightness and colour temperature in the object.
     */
    private boolean MOTIF;
    private boolean PROP;
    private int brightness;
    private int colorTemp;
    public boolean burstMode;
    public boolean timeLapse;
    /**
     * timeLapseDelay is private while its timeLapse flag is public, so code outside the class
     * reads the delay only through getTimeLapseDelay but the flag either way.
     */
    private int timeLapseDelay;
    public int MOTIFMode;
    private int triggerMethod;
    private int standbyTime;
    private int powerDisplayMode;
    private int screenStandbyTime;
    private int powerStep;
    private int xSystem;
    private int flashType;

    /**
     * Takes all 41 values by position in the order the fields are declared. Many neighbours share
     * a type, such as ch, grp and id, so two swapped arguments still compile and land in the wrong
     * fields without any error; keep the argument order matched to the field list when adding one.
     */
    public FlashLightDevice(boolean powerOn, int type, String deviceName, int connectStatus, int battery, int ch, int grp, int id, String errorInfo, int highVersion, int mediumVersion, int lowVersion, boolean flashBack, boolean cctMode, int warnStatus, boolean initFinsh, boolean callBackPrompt, boolean operationPrompt, boolean canUpdate, int flashMode, int MModeData, int TTLModeData, int MULTIModeData, int MULTIFlashNum, int MULTIFlashFre, int altNum, boolean MOTIF, boolean PROP, int brightness, int colorTemp, boolean burstMode, boolean timeLapse, int timeLapseDelay, int MOTIFMode, int triggerMethod, int standbyTime, int powerDisplayMode, int screenStandbyTime, int powerStep, int xSystem, int flashType) {
        // Each argument goes to the field of the same name with no checks or defaults, so a null
        // deviceName or errorInfo is kept as null.
        this.powerOn = powerOn;
        this.type = type;
        this.deviceName = deviceName;
        this.connectStatus = connectStatus;
        this.battery = battery;
        this.ch = ch;
        this.grp = grp;
        this.id = id;
        this.errorInfo = errorInfo;
        this.highVersion = highVersion;
        this.mediumVersion = mediumVersion;
        this.lowVersion = lowVersion;
        this.flashBack = flashBack;
        this.cctMode = cctMode;
        this.warnStatus = warnStatus;
        this.initFinsh = initFinsh;
        this.callBackPrompt = callBackPrompt;
        this.operationPrompt = operationPrompt;
        this.canUpdate = canUpdate;
        this.flashMode = flashMode;
        this.MModeData = MModeData;
        this.TTLModeData = TTLModeData;
        this.MULTIModeData = MULTIModeData;
        this.MULTIFlashNum = MULTIFlashNum;
        this.MULTIFlashFre = MULTIFlashFre;
        this.altNum = altNum;
        this.MOTIF = MOTIF;
        this.PROP = PROP;
        this.brightness = brightness;
        this.colorTemp = colorTemp;
        this.burstMode = burstMode;
        this.timeLapse = timeLapse;
        this.timeLapseDelay = timeLapseDelay;
        this.MOTIFMode = MOTIFMode;
        this.triggerMethod = triggerMethod;
        this.standbyTime = standbyTime;
        this.powerDisplayMode = powerDisplayMode;
        this.screenStandbyTime = screenStandbyTime;
        this.powerStep = powerStep;
        this.xSystem = xSystem;
        this.flashType = flashType;
    }

    /**
     * Rebuilds the unit by reading in exactly the order writeToParcel writes. Adding, removing or
     * moving a field in only one of the two methods shifts every later read; for example an extra
     * writeInt after type would make the readString for deviceName start at the wrong bytes.
     */
    protected FlashLightDevice(Parcel in) {
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0, so a round trip keeps
        // the value.
        powerOn = in.readByte() != 0;
        type = in.readInt();
        // readString gives back null when null was written, so a unit without a name or error text
        // stays null after the round trip.
        deviceName = in.readString();
        connectStatus = in.readInt();
        battery = in.readInt();
        ch = in.readInt();
        grp = in.readInt();
        id = in.readInt();
        errorInfo = in.readString();
        highVersion = in.readInt();
        mediumVersion = in.readInt();
        lowVersion = in.readInt();
        // flashBack and cctMode follow lowVersion here just as they do in writeToParcel.
        flashBack = in.readByte() != 0;
        cctMode = in.readByte() != 0;
        warnStatus = in.readInt();
        initFinsh = in.readByte() != 0;
        callBackPrompt = in.readByte() != 0;
        operationPrompt = in.readByte() != 0;
        canUpdate = in.readByte() != 0;
        flashMode = in.readInt();
        MModeData = in.readInt();
        TTLModeData = in.readInt();
        MULTIModeData = in.readInt();
        MULTIFlashNum = in.readInt();
        MULTIFlashFre = in.readInt();
        altNum = in.readInt();
        MOTIF = in.readByte() != 0;
        PROP = in.readByte() != 0;
        brightness = in.readInt();
        colorTemp = in.readInt();
        burstMode = in.readByte() != 0;
        timeLapse = in.readByte() != 0;
        timeLapseDelay = in.readInt();
        MOTIFMode = in.readInt();
        triggerMethod = in.readInt();
        standbyTime = in.readInt();
        powerDisplayMode = in.readInt();
        screenStandbyTime = in.readInt();
        powerStep = in.readInt();
        xSystem = in.readInt();
        flashType = in.readInt();
    }

    public boolean isPowerOn() {
        return powerOn;
    }

    public void setPowerOn(boolean powerOn) {
        this.powerOn = powerOn;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getConnectStatus() {
        return connectStatus;
    }

    public void setConnectStatus(int connectStatus) {
        this.connectStatus = connectStatus;
    }

    /**
     * Returned as stored; nothing here clamps it to the 0-4 range.
     */
    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public int getCh() {
        return ch;
    }

    public void setCh(int ch) {
        this.ch = ch;
    }

    public int getGrp() {
        return grp;
    }

    public void setGrp(int grp) {
        this.grp = grp;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public int getHighVersion() {
        return highVersion;
    }

    public void setHighVersion(int highVersion) {
        this.highVersion = highVersion;
    }

    public int getMediumVersion() {
        return mediumVersion;
    }

    public void setMediumVersion(int mediumVersion) {
        this.mediumVersion = mediumVersion;
    }

    public int getLowVersion() {
        return lowVersion;
    }

    public void setLowVersion(int lowVersion) {
        this.lowVersion = lowVersion;
    }

    public boolean isFlashBack() {
        return flashBack;
    }

    public void setFlashBack(boolean flashBack) {
        this.flashBack = flashBack;
    }

    /**
     * The accessors spell CCT in capitals while the field is cctMode; the public field and this
     * getter read the same value.
     */
    public boolean isCCTMode() {
        return cctMode;
    }

    public void setCCTMode(boolean cctMode) {
        this.cctMode = cctMode;
    }

    public int getWarnStatus() {
        return warnStatus;
    }

    public void setWarnStatus(int warnStatus) {
        this.warnStatus = warnStatus;
    }

    public boolean isInitFinsh() {
        return initFinsh;
    }

    public void setInitFinsh(boolean initFinsh) {
        this.initFinsh = initFinsh;
    }

    public boolean isCallBackPrompt() {
        return callBackPrompt;
    }

    public void setCallBackPrompt(boolean callBackPrompt) {
        this.callBackPrompt = callBackPrompt;
    }

    public boolean isOperationPrompt() {
        return operationPrompt;
    }

    public void setOperationPrompt(boolean operationPrompt) {
        this.operationPrompt = operationPrompt;
    }

    public boolean isCanUpdate() {
        return canUpdate;
    }

    public void setCanUpdate(boolean canUpdate) {
        this.canUpdate = canUpdate;
    }

    /**
     * Returns the raw mode number; a value outside 0-2 passes through unchanged.
     */
    public int getFlashMode() {
        return flashMode;
    }

    public void setFlashMode(int flashMode) {
        this.flashMode = flashMode;
    }

    public int getMModeData() {
        return MModeData;
    }

    public void setMModeData(int MModeData) {
        this.MModeData = MModeData;
    }

    public int getTTLModeData() {
        return TTLModeData;
    }

    public void setTTLModeData(int TTLModeData) {
        this.TTLModeData = TTLModeData;
    }

    public int getMULTIModeData() {
        return MULTIModeData;
    }

    public void setMULTIModeData(int MULTIModeData) {
        this.MULTIModeData = MULTIModeData;
    }

    public int getMULTIFlashNum() {
        return MULTIFlashNum;
    }

    public void setMULTIFlashNum(int MULTIFlashNum) {
        this.MULTIFlashNum = MULTIFlashNum;
    }

    public int getMULTIFlashFre() {
        return MULTIFlashFre;
    }

    public void setMULTIFlashFre(int MULTIFlashFre) {
        this.MULTIFlashFre = MULTIFlashFre;
    }

    public int getAltNum() {
        return altNum;
    }

    public void setAltNum(int altNum) {
        this.altNum = altNum;
    }

    public boolean isMOTIF() {
        return MOTIF;
    }

    public void setMOTIF(boolean MOTIF) {
        this.MOTIF = MOTIF;
    }

    public boolean isPROP() {
        return PROP;
    }

    public void setPROP(boolean PROP) {
        this.PROP = PROP;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public int getColorTemp() {
        return colorTemp;
    }

    public void setColorTemp(int colorTemp) {
        this.colorTemp = colorTemp;
    }

    public boolean isBurstMode() {
        return burstMode;
    }

    public void setBurstMode(boolean burstMode) {
        this.burstMode = burstMode;
    }

    public boolean isTimeLapse() {
        return timeLapse;
    }

    public void setTimeLapse(boolean timeLapse) {
        this.timeLapse = timeLapse;
    }

    public int getTimeLapseDelay() {
        return timeLapseDelay;
    }

    public void setTimeLapseDelay(int timeLapseDelay) {
        this.timeLapseDelay = timeLapseDelay;
    }

    public int getMOTIFMode() {
        return MOTIFMode;
    }

    public void setMOTIFMode(int MOTIFMode) {
        this.MOTIFMode = MOTIFMode;
    }

    public int getTriggerMethod() {
        return triggerMethod;
    }

    public void setTriggerMethod(int triggerMethod) {
        this.triggerMethod = triggerMethod;
    }

    public int getStandbyTime() {
        return standbyTime;
    }

    public void setStandbyTime(int standbyTime) {
        this.standbyTime = standbyTime;
    }

    public int getPowerDisplayMode() {
        return powerDisplayMode;
    }

    public void setPowerDisplayMode(int powerDisplayMode) {
        this.powerDisplayMode = powerDisplayMode;
    }

    public int getScreenStandbyTime() {
        return screenStandbyTime;
    }

    public void setScreenStandbyTime(int screenStandbyTime) {
        this.screenStandbyTime = screenStandbyTime;
    }

    public int getPowerStep() {
        return powerStep;
    }

    public void setPowerStep(int powerStep) {
        this.powerStep = powerStep;
    }

    /**
     * xSystem is private, so these two accessors are the only way other classes reach it.
     */
    public int getXSystem() {
        return xSystem;
    }

    public void setXSystem(int xSystem) {
        this.xSystem = xSystem;
    }

    public int getFlashType() {
        return flashType;
    }

    public void setFlashType(int flashType) {
        this.flashType = flashType;
    }

    /**
     * Returns 0 since the parcel holds only bytes, ints and strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in field-declaration order; the Parcel constructor reads back in this same
        // sequence, so the two lists must change together.
        dest.writeByte((byte) (powerOn ? 1 : 0));
        dest.writeInt(type);
        // writeString accepts null, so a missing deviceName or errorInfo is written as null rather
        // than failing.
        dest.writeString(deviceName);
        dest.writeInt(connectStatus);
        dest.writeInt(battery);
        dest.writeInt(ch);
        dest.writeInt(grp);
        dest.writeInt(id);
        dest.writeString(errorInfo);
        dest.writeInt(highVersion);
        dest.writeInt(mediumVersion);
        dest.writeInt(lowVersion);
        dest.writeByte((byte) (flashBack ? 1 : 0));
        dest.writeByte((byte) (cctMode ? 1 : 0));
        dest.writeInt(warnStatus);
        dest.writeByte((byte) (initFinsh ? 1 : 0));
        dest.writeByte((byte) (callBackPrompt ? 1 : 0));
        dest.writeByte((byte) (operationPrompt ? 1 : 0));
        dest.writeByte((byte) (canUpdate ? 1 : 0));
        dest.writeInt(flashMode);
        // The three mode values and the MULTI count and frequency go out one after another
        // following flashMode, matching the reads in the Parcel constructor.
        dest.writeInt(MModeData);
        dest.writeInt(TTLModeData);
        dest.writeInt(MULTIModeData);
        dest.writeInt(MULTIFlashNum);
        dest.writeInt(MULTIFlashFre);
        dest.writeInt(altNum);
        dest.writeByte((byte) (MOTIF ? 1 : 0));
        dest.writeByte((byte) (PROP ? 1 : 0));
        dest.writeInt(brightness);
        dest.writeInt(colorTemp);
        dest.writeByte((byte) (burstMode ? 1 : 0));
        dest.writeByte((byte) (timeLapse ? 1 : 0));
        dest.writeInt(timeLapseDelay);
        dest.writeInt(MOTIFMode);
        dest.writeInt(triggerMethod);
        dest.writeInt(standbyTime);
        dest.writeInt(powerDisplayMode);
        dest.writeInt(screenStandbyTime);
        dest.writeInt(powerStep);
        dest.writeInt(xSystem);
        // flashType is written last, so a new field appended at the end of both methods leaves
        // every earlier position unchanged.
        dest.writeInt(flashType);
    }

    /**
     * Android rebuilds a Parcelable through a public static field named CREATOR, so its name and
     * modifiers must stay as they are for the object to be passed between pages.
     */
    public static final Creator<FlashLightDevice> CREATOR = new Creator<FlashLightDevice>() {
        @Override
        public FlashLightDevice createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which holds the read order.
            return new FlashLightDevice(in);
        }

        @Override
        public FlashLightDevice[] newArray(int size) {
            // Returns an array of the given size whose slots are all null, for the caller to fill.
            return new FlashLightDevice[size];
        }
    };
}
