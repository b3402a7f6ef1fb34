/*
 * A mutable settings record for one lighting scene: ten public int values, three int arrays,
 * effect type codes, a scene class, an effect switch, a MusicFollow object and a fan mode. Callers
 * can read and write the ints either directly as public fields or through the accessors. The
 * no-arg and four-arg constructors fill in a fixed set of defaults, while the long constructors
 * store exactly what they are given. deepCopy gives an independent copy, so a caller can edit a
 * scene without changing the one it came from.
 */
package soldafen.nginx.annularlight.entity;

import java.util.Arrays;

public class SceneDataBean {

    public int INT_NUM;
    public int CCT_NUM;
    public int HUE_NUM;
    public int SAT_NUM;
    public int RATE_NUM;
    public int GM_NUM;
    public int EMBER_NUM;
    public int COLOR_NUM;
    public int MODE_NUM;
    public int CCT_HSI_NUM;
    /**
     * In both default constructors this holds two elements ({0, 50} here, {32, 56} and {0, 360} in
     * the next two). Nothing in this class checks the length or the order of the elements.
     */
    private int[] intMinAndMAX;
    private int[] cctMinAndMAX;
    private int[] huesMinAndMAX;
    public int EFFECT_TYPE;
    public int OLD_EFFECT_TYPE;
    public int OLD_EFFECT_MODE;
    /**
     * This initializer is the value that the first and third long constructors keep, because
     * neither of them assigns SCENE_CLASSIFY.
     */
    private int SCENE_CLASSIFY = 2;
    private boolean lightingEffectOpen;
    /**
     * No constructor sets this, so it stays null until setMusicFollow is called or deepCopy copies
     * it over.
     */
    private MusicFollow musicFollow;
    /**
     * Stays 0 in every constructor except the one whose last parameter is fanMode.
     */
    private int fanMode = 0;

    /**
     * to deep copy the bean
     */
    public SceneDataBean deepCopy(){
        // The new bean starts with the no-arg defaults, but each of the twenty fields is
        // overwritten below, so none of those defaults reach the copy.
        SceneDataBean bean = new SceneDataBean();
        bean.setINT_NUM(this.INT_NUM);
        bean.setCCT_NUM(this.CCT_NUM);
        bean.setHUE_NUM(this.HUE_NUM);
        bean.setSAT_NUM(this.SAT_NUM);
        bean.setRATE_NUM(this.RATE_NUM);
        bean.setGM_NUM(this.GM_NUM);
        bean.setEMBER_NUM(this.EMBER_NUM);
        bean.setCOLOR_NUM(this.COLOR_NUM);
        bean.setMODE_NUM(this.MODE_NUM);
        bean.setCCT_HSI_NUM(this.CCT_HSI_NUM);
        // Each array is cloned, so writing into the copy's array leaves the original untouched; a
        // null array stays null rather than becoming an empty one.
        bean.setIntMinAndMAX(this.intMinAndMAX == null? null:Arrays.copyOf(this.intMinAndMAX, this.intMinAndMAX.length));
        bean.setCctMinAndMAX(this.cctMinAndMAX == null? null:Arrays.copyOf(this.cctMinAndMAX, this.cctMinAndMAX.length));
        bean.setHuesMinAndMAX(this.huesMinAndMAX == null? null:Arrays.copyOf(this.huesMinAndMAX, this.huesMinAndMAX.length));
        bean.setEFFECT_TYPE(this.EFFECT_TYPE);
        bean.setOLD_EFFECT_TYPE(this.OLD_EFFECT_TYPE);
        bean.setOLD_EFFECT_MODE(this.OLD_EFFECT_MODE);
        bean.setSCENE_CLASSIFY(this.SCENE_CLASSIFY);
        bean.setLightingEffectOpen(this.lightingEffectOpen);
        // The nested object is copied through its own deepCopy, and a null value is kept as null.
        bean.setMusicFollow(this.musicFollow == null ? null : this.musicFollow.deepCopy());
        bean.setFanMode(this.fanMode);

        return bean;
    }

    /**
     * The arrays are stored by reference, not copied, so the caller and this bean share them.
     * SCENE_CLASSIFY keeps its initializer 2, fanMode stays 0 and musicFollow stays null.
     */
    public SceneDataBean(int INT_NUM, int CCT_NUM, int HUE_NUM, int SAT_NUM, int RATE_NUM, int GM_NUM, int EMBER_NUM, int COLOR_NUM, int MODE_NUM, int CCT_HSI_NUM, int[] intMinAndMAX, int[] cctMinAndMAX, int[] huesMinAndMAX, int EFFECT_TYPE, int OLD_EFFECT_TYPE, int OLD_EFFECT_MODE, boolean lightingEffectOpen) {
        this.INT_NUM = INT_NUM;
        this.CCT_NUM = CCT_NUM;
        this.HUE_NUM = HUE_NUM;
        this.SAT_NUM = SAT_NUM;
        this.RATE_NUM = RATE_NUM;
        this.GM_NUM = GM_NUM;
        this.EMBER_NUM = EMBER_NUM;
        this.COLOR_NUM = COLOR_NUM;
        this.MODE_NUM = MODE_NUM;
        this.CCT_HSI_NUM = CCT_HSI_NUM;
        this.intMinAndMAX = intMinAndMAX;
        this.cctMinAndMAX = cctMinAndMAX;
        this.huesMinAndMAX = huesMinAndMAX;
        this.EFFECT_TYPE = EFFECT_TYPE;
        this.OLD_EFFECT_TYPE = OLD_EFFECT_TYPE;
        this.OLD_EFFECT_MODE = OLD_EFFECT_MODE;
        this.lightingEffectOpen = lightingEffectOpen;
    }

    /**
     * This has the same count of parameters as the fanMode constructor below; Java picks between
     * them by the last two types. (…, int, boolean) lands here as SCENE_CLASSIFY, while (…,
     * boolean, int) lands there as fanMode.
     */
    public SceneDataBean(int INT_NUM, int CCT_NUM, int HUE_NUM, int SAT_NUM, int RATE_NUM, int GM_NUM, int EMBER_NUM, int COLOR_NUM, int MODE_NUM, int CCT_HSI_NUM, int[] intMinAndMAX, int[] cctMinAndMAX, int[] huesMinAndMAX, int EFFECT_TYPE, int OLD_EFFECT_TYPE, int OLD_EFFECT_MODE, int SCENE_CLASSIFY, boolean lightingEffectOpen) {
        this.INT_NUM = INT_NUM;
        this.CCT_NUM = CCT_NUM;
        this.HUE_NUM = HUE_NUM;
        this.SAT_NUM = SAT_NUM;
        this.RATE_NUM = RATE_NUM;
        this.GM_NUM = GM_NUM;
        this.EMBER_NUM = EMBER_NUM;
        this.COLOR_NUM = COLOR_NUM;
        this.MODE_NUM = MODE_NUM;
        this.CCT_HSI_NUM = CCT_HSI_NUM;
        this.intMinAndMAX = intMinAndMAX;
        this.cctMinAndMAX = cctMinAndMAX;
        this.huesMinAndMAX = huesMinAndMAX;
        this.EFFECT_TYPE = EFFECT_TYPE;
        this.OLD_EFFECT_TYPE = OLD_EFFECT_TYPE;
        this.OLD_EFFECT_MODE = OLD_EFFECT_MODE;
        this.SCENE_CLASSIFY = SCENE_CLASSIFY;
        this.lightingEffectOpen = lightingEffectOpen;
    }

    /**
     * The last argument sets fanMode, and SCENE_CLASSIFY keeps 2. The arrays are shared with the
     * caller, as in the other long constructors.
     */
    public SceneDataBean(int INT_NUM, int CCT_NUM, int HUE_NUM, int SAT_NUM, int RATE_NUM, int GM_NUM, int EMBER_NUM, int COLOR_NUM, int MODE_NUM, int CCT_HSI_NUM, int[] intMinAndMAX, int[] cctMinAndMAX, int[] huesMinAndMAX, int EFFECT_TYPE, int OLD_EFFECT_TYPE, int OLD_EFFECT_MODE, boolean lightingEffectOpen, int fanMode) {
        this.INT_NUM = INT_NUM;
        this.CCT_NUM = CCT_NUM;
        this.HUE_NUM = HUE_NUM;
        this.SAT_NUM = SAT_NUM;
        this.RATE_NUM = RATE_NUM;
        this.GM_NUM = GM_NUM;
        this.EMBER_NUM = EMBER_NUM;
        this.COLOR_NUM = COLOR_NUM;
        this.MODE_NUM = MODE_NUM;
        this.CCT_HSI_NUM = CCT_HSI_NUM;
        this.intMinAndMAX = intMinAndMAX;
        this.cctMinAndMAX = cctMinAndMAX;
        this.huesMinAndMAX = huesMinAndMAX;
        this.EFFECT_TYPE = EFFECT_TYPE;
        this.OLD_EFFECT_TYPE = OLD_EFFECT_TYPE;
        this.OLD_EFFECT_MODE = OLD_EFFECT_MODE;
        this.lightingEffectOpen = lightingEffectOpen;
        this.fanMode = fanMode;
    }

    /**
     * Fresh arrays are built for every bean, so two default beans never share an array.
     */
    public SceneDataBean() {
        this.INT_NUM = 50;
        this.CCT_NUM = 55;
        this.HUE_NUM = 210;
        this.SAT_NUM = 100;
        this.RATE_NUM = 5;
        this.GM_NUM = 50;
        this.EMBER_NUM = 5;
        this.COLOR_NUM = 2;
        this.MODE_NUM = 0;
        this.CCT_HSI_NUM = 0;
        this.intMinAndMAX = new int[]{0,50};
        this.cctMinAndMAX = new int[]{32,56};
        this.huesMinAndMAX = new int[]{0,360};
        this.EFFECT_TYPE = 10000;
        this.OLD_EFFECT_TYPE = -1;
        this.OLD_EFFECT_MODE = -1;
        this.SCENE_CLASSIFY = 2;
        this.lightingEffectOpen = false; // default is turn off effect;
        this.fanMode = 0;
    }

    /**
     * Only INT_NUM and the three effect codes come from the caller; every other field gets the
     * no-arg defaults. For example, new SceneDataBean(80, 3, -1, -1) gives INT_NUM 80 with CCT_NUM
     * 55 and HUE_NUM 210.
     */
    public SceneDataBean(int INT_NUM, int EFFECT_TYPE, int OLD_EFFECT_TYPE, int OLD_EFFECT_MODE) {
        this.CCT_NUM = 55;
        this.HUE_NUM = 210;
        this.SAT_NUM = 100;
        this.RATE_NUM = 5;
        this.GM_NUM = 50;
        this.EMBER_NUM = 5;
        this.COLOR_NUM = 2;
        this.MODE_NUM = 0;
        this.CCT_HSI_NUM = 0;
        this.intMinAndMAX = new int[]{0,50};
        this.cctMinAndMAX = new int[]{32,56};
        this.huesMinAndMAX = new int[]{0,360};
        this.INT_NUM = INT_NUM;
        this.EFFECT_TYPE = EFFECT_TYPE;
        this.OLD_EFFECT_TYPE = OLD_EFFECT_TYPE;
        this.OLD_EFFECT_MODE = OLD_EFFECT_MODE;
        this.SCENE_CLASSIFY = 2;
        this.lightingEffectOpen = false; // default is turn off effect;
        this.fanMode = 0;
    }

    public int getCCT_HSI_NUM() {
        return CCT_HSI_NUM;
    }

    public int getCCT_NUM() {
        return CCT_NUM;
    }

    public int getCOLOR_NUM() {
        return COLOR_NUM;
    }

    /**
     * Returns the bean's own array, not a copy, so writing into the result changes this bean; use
     * deepCopy when an independent copy is needed. The same holds for the other two array getters.
     */
    public int[] getCctMinAndMAX() {
        return cctMinAndMAX;
    }

    public int getEFFECT_TYPE() {
        return EFFECT_TYPE;
    }

    public int getEMBER_NUM() {
        return EMBER_NUM;
    }

    public int getFanMode() {
        return fanMode;
    }

    public int getGM_NUM() {
        return GM_NUM;
    }

    public int getHUE_NUM() {
        return HUE_NUM;
    }

    public int[] getHuesMinAndMAX() {
        return huesMinAndMAX;
    }

    public int getINT_NUM() {
        return INT_NUM;
    }

    public int[] getIntMinAndMAX() {
        return intMinAndMAX;
    }

    public int getMODE_NUM() {
        return MODE_NUM;
    }

    public MusicFollow getMusicFollow() {
        return musicFollow;
    }

    public int getOLD_EFFECT_MODE() {
        return OLD_EFFECT_MODE;
    }

    public int getOLD_EFFECT_TYPE() {
        return OLD_EFFECT_TYPE;
    }

    public int getRATE_NUM() {
        return RATE_NUM;
    }

    public int getSAT_NUM() {
        return SAT_NUM;
    }

    public int getSCENE_CLASSIFY() {
        return SCENE_CLASSIFY;
    }

    public boolean isLightingEffectOpen() {
        return lightingEffectOpen;
    }

    public void setCCT_HSI_NUM(int CCT_HSI_NUM) {
        this.CCT_HSI_NUM = CCT_HSI_NUM;
    }

    public void setCCT_NUM(int CCT_NUM) {
        this.CCT_NUM = CCT_NUM;
    }

    public void setCOLOR_NUM(int COLOR_NUM) {
        this.COLOR_NUM = COLOR_NUM;
    }

    /**
     * Stores the given array itself, so later changes the caller makes to it show up in this bean.
     */
    public void setCctMinAndMAX(int[] cctMinAndMAX) {
        this.cctMinAndMAX = cctMinAndMAX;
    }

    public void setEFFECT_TYPE(int EFFECT_TYPE) {
        this.EFFECT_TYPE = EFFECT_TYPE;
    }

    public void setEMBER_NUM(int EMBER_NUM) {
        this.EMBER_NUM = EMBER_NUM;
    }

    public void setFanMode(int fanMode) {
        this.fanMode = fanMode;
    }

    public void setGM_NUM(int GM_NUM) {
        this.GM_NUM = GM_NUM;
    }

    public void setHUE_NUM(int HUE_NUM) {
        this.HUE_NUM = HUE_NUM;
    }

    public void setHuesMinAndMAX(int[] huesMinAndMAX) {
        this.huesMinAndMAX = huesMinAndMAX;
    }

    public void setINT_NUM(int INT_NUM) {
        this.INT_NUM = INT_NUM;
    }

    public void setIntMinAndMAX(int[] intMinAndMAX) {
        this.intMinAndMAX = intMinAndMAX;
    }

    public void setLightingEffectOpen(boolean lightingEffectOpen) {
        this.lightingEffectOpen = lightingEffectOpen;
    }

    public void setMODE_NUM(int MODE_NUM) {
        this.MODE_NUM = MODE_NUM;
    }

    public void setMusicFollow(MusicFollow musicFollow) {
        this.musicFollow = musicFollow;
    }

    public void setOLD_EFFECT_MODE(int OLD_EFFECT_MODE) {
        this.OLD_EFFECT_MODE = OLD_EFFECT_MODE;
    }

    public void setOLD_EFFECT_TYPE(int OLD_EFFECT_TYPE) {
        this.OLD_EFFECT_TYPE = OLD_EFFECT_TYPE;
    }

    public void setRATE_NUM(int RATE_NUM) {
        this.RATE_NUM = RATE_NUM;
    }

    public void setSAT_NUM(int SAT_NUM) {
        this.SAT_NUM = SAT_NUM;
    }

    public void setSCENE_CLASSIFY(int SCENE_CLASSIFY) {
        this.SCENE_CLASSIFY = SCENE_CLASSIFY;
    }

    /**
     * Arrays.toString prints the contents of each array, or "null" when the field is null.
     * musicFollow is printed through its own toString, or as "null".
     */
    @Override
    public String toString() {
        return "SceneDataBean{" +
                "INT_NUM=" + INT_NUM +
                ", CCT_NUM=" + CCT_NUM +
                ", HUE_NUM=" + HUE_NUM +
                ", SAT_NUM=" + SAT_NUM +
                ", RATE_NUM=" + RATE_NUM +
                ", GM_NUM=" + GM_NUM +
                ", EMBER_NUM=" + EMBER_NUM +
                ", COLOR_NUM=" + COLOR_NUM +
                ", MODE_NUM=" + MODE_NUM +
                ", CCT_HSI_NUM=" + CCT_HSI_NUM +
                ", intMinAndMAX=" + Arrays.toString(intMinAndMAX) +
                ", cctMinAndMAX=" + Arrays.toString(cctMinAndMAX) +
                ", huesMinAndMAX=" + Arrays.toString(huesMinAndMAX) +
                ", EFFECT_TYPE=" + EFFECT_TYPE +
                ", OLD_EFFECT_TYPE=" + OLD_EFFECT_TYPE +
                ", OLD_EFFECT_MODE=" + OLD_EFFECT_MODE +
                ", SCENE_CLASSIFY=" + SCENE_CLASSIFY +
                ", lightingEffectOpen=" + lightingEffectOpen +
                ", musicFollow=" + musicFollow +
                ", fanMode=" + fanMode +
                '}';
    }
}
