/*
 * A smaller variant of the scene effect tree, with the same path AiSceneOldData →
 * SystemLightEffects → SceneMode → Scene. Here Scene holds only an id and a brightness. As in the
 * larger version, each child getter creates and keeps an empty object when the field is null, so
 * chained calls never hit null.
 */
package soldafen.nginx.annularlight.ai;

public class AiSceneOldData {

    private SystemLightEffects systemLightEffects;

    /**
     * Never returns null; a null set through the setter is replaced by a new empty object on the
     * next call.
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
     * Only two fields: id stays null and brightness stays 0 until they are set.
     */
    public static class Scene {

        private String id;
        private int brightness;

        public int getBrightness() {
            return brightness;
        }

        public String getId() {
            return id;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    public static class SceneMode {

        private String mode;
        private Scene scene;

        public String getMode() {
            return mode;
        }

        /**
         * Lazily creates the Scene, so setting brightness through getScene() works even if
         * setScene was never called.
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
