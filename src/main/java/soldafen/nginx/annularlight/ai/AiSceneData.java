/*
 * A mutable object tree for one scene lighting effect, with the path AiSceneData →
 * SystemLightEffects → SceneMode → Scene. Each getter that returns a child object creates an empty
 * one when the field is null and keeps it. A caller can then chain
 * getSystemLightEffects().getSceneMode().getScene() and fill fields in place without null checks.
 * Scene is a flat record of integer light parameters plus a few strings, with defaults of 5 for
 * sensitivity and 0 for the rest. Setters store values as given, with no range checks.
 */
package soldafen.nginx.annularlight.ai;

public class AiSceneData {

    private SystemLightEffects systemLightEffects;

    /**
     * Lazy creation means this never returns null; passing null to the setter just causes a new
     * empty object to be created on the next get.
     */
    public SystemLightEffects getSystemLightEffects() {
        if (systemLightEffects == null) {
            systemLightEffects = new SystemLightEffects();
        }
        return systemLightEffects;
    }

    public void setSystemLightEffects(SystemLightEffects systemLightEffects) {
        this.systemLightEffects = systemLightEffects;
    }

    public static class SystemLightEffects {

        private SceneMode sceneMode;

        /**
         * Same lazy rule, so the scene mode below is always reachable through this object.
         */
        public SceneMode getSceneMode() {
            if (sceneMode == null) {
                sceneMode = new SceneMode();
            }
            return sceneMode;
        }

        public void setSceneMode(SceneMode sceneMode) {
            this.sceneMode = sceneMode;
        }
    }

    /**
     * Flat holder of all scene parameters; most setters just store the value, and the begin/end
     * pairs are kept as separate ints with no check that begin does not exceed end.
     */
    public static class Scene {

        private String id;
        private int index;
        /**
         * A new Scene starts with sensitivity 5 rather than 0, so an unset value is not the same
         * as an explicit zero.
         */
        private int sensitivity = 5;
        private int rate;
        private String type;
        private int colorTempBegin;
        private int colorTempEnd;
        private int hueBegin;
        private int hueEnd;
        private int lightnessBegin;
        private int lightnessEnd;
        private int lightness;
        /**
         * GM is public, unlike the other fields, so it can be changed directly as well as through
         * getGM/setGM.
         */
        public int GM;
        private int colorTemp;
        private int hue;
        private int saturation;
        private int ember;
        private int cctOrHsi;
        private int effect;
        private String name;
        /**
         * Explicitly starts at 0, which is the same as the int default; toString prints it quoted,
         * like index and sensitivity.
         */
        private int changeMode = 0;


        /**
         * Prints every field of the scene, which is useful for logging a full effect in one line;
         * strings that are unset appear as null.
         */
        @Override
        public String toString() {
            return "Scene{" + "id='" + id + '\'' + ", lightness=" + lightness + ", colorTemp=" + colorTemp + ", colorTempBegin=" + colorTempBegin+", colorTempEnd=" + colorTempEnd+", rate=" + rate+
                    ", GM=" + GM +", ember=" + ember +
                    ", lightnessBegin=" + lightnessBegin+", lightnessEnd=" + lightnessEnd+
                    ", hue=" + hue +", hueBegin=" + hueBegin + ", hueEnd=" + hueEnd +
                    ", saturation=" + saturation + ", type=" + type +
                    ", cctOrHsi=" + cctOrHsi +", effect=" + effect +
                    ", name='" + name + '\'' + ", index='" + index + '\'' + ", sensitivity='" + sensitivity + '\'' + ", changeMode='" + changeMode + '\'' +
                    '}';
        }

        public int getCctOrHsi() {
            return cctOrHsi;
        }

        public int getChangeMode() {
            return changeMode;
        }

        public int getColorTemp() {
            return colorTemp;
        }

        public int getColorTempBegin() {
            return colorTempBegin;
        }

        public int getColorTempEnd() {
            return colorTempEnd;
        }

        public int getEffect() {
            return effect;
        }

        public int getEmber() {
            return ember;
        }

        public int getGM() {
            return GM;
        }

        public int getHue() {
            return hue;
        }

        public int getHueBegin() {
            return hueBegin;
        }

        public int getHueEnd() {
            return hueEnd;
        }

        public String getId() {
            return id;
        }

        public int getIndex() {
            return index;
        }

        public int getLightness() {
            return lightness;
        }

        public int getLightnessBegin() {
            return lightnessBegin;
        }

        public int getLightnessEnd() {
            return lightnessEnd;
        }

        public String getName() {
            return name;
        }


        public int getRate() {
            return rate;
        }

        public int getSaturation() {
            return saturation;
        }

        /**
         * Returns 5 unless setSensitivity was called, because of the field's initializer.
         */
        public int getSensitivity() {
            return sensitivity;
        }

        public String getType() {
            return type;
        }

        public void setCctOrHsi(int cctOrHsi) {
            this.cctOrHsi = cctOrHsi;
        }

        public void setChangeMode(int changeMode) {
            this.changeMode = changeMode;
        }

        public void setColorTemp(int colorTemp) {
            this.colorTemp = colorTemp;
        }

        public void setColorTempBegin(int colorTempBegin) {
            this.colorTempBegin = colorTempBegin;
        }

        public void setColorTempEnd(int colorTempEnd) {
            this.colorTempEnd = colorTempEnd;
        }

        public void setEffect(int effect) {
            this.effect = effect;
        }

        public void setEmber(int ember) {
            this.ember = ember;
        }

        public void setGM(int GM) {
            this.GM = GM;
        }

        public void setHue(int hue) {
            this.hue = hue;
        }

        public void setHueBegin(int hueBegin) {
            this.hueBegin = hueBegin;
        }

        public void setHueEnd(int hueEnd) {
            this.hueEnd = hueEnd;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setLightness(int lightness) {
            this.lightness = lightness;
        }

        public void setLightnessBegin(int lightnessBegin) {
            this.lightnessBegin = lightnessBegin;
        }

        public void setLightnessEnd(int lightnessEnd) {
            this.lightnessEnd = lightnessEnd;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public void setSaturation(int saturation) {
            this.saturation = saturation;
        }

        public void setSensitivity(int sensitivity) {
            this.sensitivity = sensitivity;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Pairs a mode string with one Scene; mode has no default and stays null until set.
     */
    public static class SceneMode {

        private String mode;
        private Scene scene;

        public String getMode() {
            return mode;
        }

        /**
         * Creates and keeps an empty Scene on first access, so a caller may fill fields in place
         * without calling setScene.
         */
        public Scene getScene() {
            if (scene == null) {
                scene = new Scene();
            }
            return scene;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public void setScene(Scene scene) {
            this.scene = scene;
        }
    }
}
