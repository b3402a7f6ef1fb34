/*
 * Holds the settings of a colour-temperature control as a plain mutable holder: intensity, CCT,
 * green/magenta and intensity-unit values, plus view type, dimming curve, fan mode, library type
 * and CTO/CTB gel choices. Each overloaded constructor fills a different subset of fields and
 * leaves the rest at their field defaults. So the constructor chosen decides, for example, whether
 * GM_NUM stays at 50. The view type is either derived from a GM flag or set directly. haveGM and
 * setHaveGM read and write that same cctViewType field rather than a separate flag.
 */
package soldafen.nginx.annularlight.entity;

@Deprecated
public class CctDataBean {
    /**
     * These fields are public and also have getters and setters, so both routes change the same
     * value. The defaults remain in every constructor that does not take the matching argument.
     */
    public int INT_NUM = 50;
    public int CCT_NUM = 55;
    public int GM_NUM = 50;
    public int INT_UNIT_NUM = 0;
    private int cctViewType = 0;
    private int dimmingCurveType = 0;
    private int fanMode = 0;
    /**
     * Starts as the WRITE_DAY constant, and only the constructor with a String argument or
     * setLibType changes it. The constants below are private, so callers pass their own strings,
     * and nothing here checks them against this list.
     */
    private String libType = WRITE_DAY;
    private final static String WRITE_DAY = "WRITE_DAY";
    private final static String SUNLIGHT_LAMP = "SUNLIGHT_LAMP";
    private final static String XENON_SHORT_LAMP = "XENON_SHORT_LAMP";
    private final static String WHITE_HALOGEN_LAMP = "WHITE_HALOGEN_LAMP";
    private final static String TUNGSTEN_LAMP= "TUNGSTEN_LAMP";
    private final static String HORIZON_LAMP = "HORIZON_LAMP";
    private final static String DYSPROSIUM_LAMP_5600 = "5600_DYSPROSIUM_LAMP";
    private final static String DYSPROSIUM_DAYLIGHT_LAMP = "DYSPROSIUM_DAYLIGHT_LAMP";
    private final static String MODELLING_LAMP = "MODELLING_LAMP";
    private final static String STUDIO_LIGHT_LAMP = "STUDIO_LIGHT_LAMP";

    //CTB
    public final static int CTB_TYPE = 0;
    //CTO
    public final static int CTO_TYPE = 1;
    /**
     * Defaults to 0, which equals CTB_TYPE. Only the gel constructor and setCtoOrctbType change
     * it. The two gel positions are stored independently of which type is selected.
     */
    private int ctoOrctbType = 0;
    private int gelCtoTypePosition = 0;
    private int gelCtbTypePosition = 0;


    /**
     * These are view-type codes for cctViewType. The constructors produce only NORMAL, GM and
     * CCTViewTypeCurveNoGm; the ring and 56K-signal codes can be set only through setCctViewType.
     */
    public final static int CCT_VIEW_TYPE_NORMAL = 0;
    //支持色环
    public final static int CCT_VIEW_TYPE_RING = 1;
    //带GM
    public final static int CCT_VIEW_TYPE_GM = 2;
    //带S56K信号
    public final static int CCT_VIEW_TYPE_SIGNAL_56K = 3;

    public final static int CCTViewTypeCurveNoGm = 4;

    /**
     * fanMode defaults to 0, so a bean built without a fan argument reports FAN_MODE_NOT_SUPPORT.
     */
    public final static int FAN_MODE_NOT_SUPPORT = 0;
    public final static int FAN_MODE_AUTO = 1;//自动调节
    public final static int FAN_MODE_HIGH_SPEED = 2;//高速
    public final static int FAN_MODE_LOW_SPEED = 3;//低速

    public final static int FAN_MODE_CLOSE = 4;//关

    /**
     * Leaves cctViewType at CCT_VIEW_TYPE_NORMAL, so haveGM() returns false even though a GM value
     * is given.
     */
    public CctDataBean(int INT_NUM, int CCT_NUM, int GM_NUM) {
        this.INT_NUM = INT_NUM;
        this.CCT_NUM = CCT_NUM;
        this.GM_NUM = GM_NUM;
    }

    /**
     * GM_NUM keeps its default of 50.
     */
    public CctDataBean(int INT_NUM, int CCT_NUM) {
        this.INT_NUM = INT_NUM;
        this.CCT_NUM = CCT_NUM;
    }

    public CctDataBean(int INT_NUM, int CCT_NUM, int GM_NUM, boolean haveGM) {
        this.INT_NUM = INT_NUM;
        this.CCT_NUM = CCT_NUM;
        this.GM_NUM = GM_NUM;
        this.cctViewType = haveGM?CCT_VIEW_TYPE_GM:CCT_VIEW_TYPE_NORMAL;
    }

    public CctDataBean(int INT_NUM, int CCT_NUM, int GM_NUM, boolean haveGM, int dimmingCurveType, int INT_UNIT_NUM) {
        this.INT_NUM = INT_NUM;
        this.CCT_NUM = CCT_NUM;
        this.GM_NUM = GM_NUM;
        // The GM flag wins over the curve: true gives CCT_VIEW_TYPE_GM whatever the curve.
        // Otherwise curve 0 gives CCT_VIEW_TYPE_NORMAL, and any other curve, such as 1 or -1,
        // gives CCTViewTypeCurveNoGm (4). So (…, false, 2, …) yields 4, and (…, true, 2, …) yields
        // 2.
        cctViewType = haveGM?CCT_VIEW_TYPE_GM:(dimmingCurveType==0?CCT_VIEW_TYPE_NORMAL:CCTViewTypeCurveNoGm);
        this.dimmingCurveType = dimmingCurveType;
        this.INT_UNIT_NUM = INT_UNIT_NUM;
    }

    /**
     * Uses the same view-type derivation as the six-argument constructor, but here fanMode comes
     * before INT_UNIT_NUM. The String and gel constructors take INT_UNIT_NUM before fanMode, and
     * swapping these two int arguments still compiles.
     */
    public CctDataBean(int INT_NUM, int CCT_NUM, int GM_NUM, boolean haveGM, int dimmingCurveType, int fanMode, int INT_UNIT_NUM) {
        this.INT_NUM = INT_NUM;
        this.CCT_NUM = CCT_NUM;
        this.GM_NUM = GM_NUM;
        cctViewType = haveGM?CCT_VIEW_TYPE_GM:(dimmingCurveType==0?CCT_VIEW_TYPE_NORMAL:CCTViewTypeCurveNoGm);
        this.dimmingCurveType = dimmingCurveType;
        this.fanMode = fanMode;
        this.INT_UNIT_NUM = INT_UNIT_NUM;
    }

    public CctDataBean(int INT_NUM, int CCT_NUM, boolean haveGM) {
        this.INT_NUM = INT_NUM;
        this.CCT_NUM = CCT_NUM;
        this.cctViewType = haveGM?CCT_VIEW_TYPE_GM:CCT_VIEW_TYPE_NORMAL;
    }

    /**
     * This is the only constructor that sets libType. It does not take a dimming curve, so
     * cctViewType can only be GM or NORMAL.
     */
    public CctDataBean(int INT_NUM, int CCT_NUM, int GM_NUM, boolean haveGM, String libType, int INT_UNIT_NUM, int fanMode) {
        this.INT_NUM = INT_NUM;
        this.CCT_NUM = CCT_NUM;
        this.GM_NUM = GM_NUM;
        this.cctViewType = haveGM?CCT_VIEW_TYPE_GM:CCT_VIEW_TYPE_NORMAL;
        this.libType = libType;
        this.INT_UNIT_NUM = INT_UNIT_NUM;
        this.fanMode = fanMode;
    }

    /**
     * In the gel constructor, the third to fifth ints are the CTO/CTB type code and the CTO and
     * CTB gel positions, in that order. GM_NUM stays at 50, cctViewType stays NORMAL and libType
     * stays WRITE_DAY.
     */
    public CctDataBean(int INT_NUM, int CCT_NUM, int ctoOrctbType, int gelCtoTypePosition, int gelCtbTypePosition, int INT_UNIT_NUM, int fanMode) {
        this.INT_NUM = INT_NUM;
        this.CCT_NUM = CCT_NUM;
        this.ctoOrctbType = ctoOrctbType;
        this.gelCtoTypePosition = gelCtoTypePosition;
        this.gelCtbTypePosition = gelCtbTypePosition;
        this.INT_UNIT_NUM = INT_UNIT_NUM;
        this.fanMode = fanMode;
    }

    /**
     * Keeps every default: 50, 55 and 50 for intensity, CCT and GM, zero for the other ints, and
     * WRITE_DAY as the library.
     */
    public CctDataBean() {
    }

    public int getINT_NUM() {
        return INT_NUM;
    }

    public void setINT_NUM(int INT_NUM) {
        this.INT_NUM = INT_NUM;
    }

    public int getCCT_NUM() {
        return CCT_NUM;
    }

    public void setCCT_NUM(int CCT_NUM) {
        this.CCT_NUM = CCT_NUM;
    }

    public int getGM_NUM() {
        return GM_NUM;
    }

    public int getGelCtoTypePosition() {
        return gelCtoTypePosition;
    }

    public int getGelCtbTypePosition() {
        return gelCtbTypePosition;
    }

    public int getCtoOrctbType() {
        return ctoOrctbType;
    }

    public void setGM_NUM(int GM_NUM) {
        this.GM_NUM = GM_NUM;
    }

    public int getCctViewType() {
        return cctViewType;
    }

    public void setCctViewType(int cctViewType) {
        this.cctViewType = cctViewType;
    }

    /**
     * Returns true only for CCT_VIEW_TYPE_GM; the ring, 56K-signal and curve types all return
     * false.
     */
    public boolean haveGM() {
        return cctViewType==CCT_VIEW_TYPE_GM;
    }

    /**
     * Overwrites the whole view type, so setHaveGM(false) on a bean of type RING or 4 (curve
     * without GM) resets it to NORMAL and loses that type.
     */
    public void setHaveGM(boolean haveGM) {
        this.cctViewType = haveGM?CCT_VIEW_TYPE_GM:CCT_VIEW_TYPE_NORMAL;
    }

    public int getDimmingCurveType() {
        return dimmingCurveType;
    }

    public void setDimmingCurveType(int dimmingCurveType) {
        this.dimmingCurveType = dimmingCurveType;
    }

    public int getFanMode() {
        return fanMode;
    }

    public void setFanMode(int fanMode) {
        this.fanMode = fanMode;
    }

    public String getLibType() {
        return libType;
    }

    public int getINT_UNIT_NUM() {
        return INT_UNIT_NUM;
    }

    public void setINT_UNIT_NUM(int INT_UNIT_NUM) {
        this.INT_UNIT_NUM = INT_UNIT_NUM;
    }

    public void setLibType(String libType) {
        this.libType = libType;
    }

    public void setCtoOrctbType(int ctoOrctbType) {
        this.ctoOrctbType = ctoOrctbType;
    }

    public void setGelCtoTypePosition(int gelCtoTypePosition) {
        this.gelCtoTypePosition = gelCtoTypePosition;
    }

    public void setGelCtbTypePosition(int gelCtbTypePosition) {
        this.gelCtbTypePosition = gelCtbTypePosition;
    }

    @Override
    public String toString() {
        // Lists every field, including those the chosen constructor left at its default. For
        // example, it shows GM_NUM=50 even when no GM value was supplied.
        return "CctDataBean{" +
                "INT_NUM=" + INT_NUM +
                ", CCT_NUM=" + CCT_NUM +
                ", GM_NUM=" + GM_NUM +
                ", INT_UNIT_NUM=" + INT_UNIT_NUM +
                ", cctViewType=" + cctViewType +
                ", dimmingCurveType=" + dimmingCurveType +
                ", fanMode=" + fanMode +
                ", libType='" + libType + '\'' +
                ", ctoOrctbType=" + ctoOrctbType +
                ", gelCtoTypePosition=" + gelCtoTypePosition +
                ", gelCtbTypePosition=" + gelCtbTypePosition +
                '}';
    }
}
