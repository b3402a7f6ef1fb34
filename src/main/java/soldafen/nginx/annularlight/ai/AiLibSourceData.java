/*
 * Mirrors the white-light library command for JSON. The nested object exists from construction, so
 * getLightSourceLibrary returns one even when a reply omits it, with brightness and GM at zero and
 * a null id.
 */
package soldafen.nginx.annularlight.ai;

/**
 * AI 光源库指令：{"whiteLight": {"lightSourceLibrary": {"brightness", "GM", "lightSourceId"}}},
 * lightSourceId being the index into LightSourceLibrary's list, as text.
 */
public class AiLibSourceData {

    public WhiteLight whiteLight = new WhiteLight();

    public static class WhiteLight {

        public LightSourceLibrary lightSourceLibrary = new LightSourceLibrary();

        public LightSourceLibrary getLightSourceLibrary() {
            return lightSourceLibrary;
        }
    }

    public static class LightSourceLibrary {

        public int brightness;
        public int GM;
        /**
         * Kept as text, so a caller must parse it to an int before using it as an index into the
         * library list.
         */
        public String lightSourceId;

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public void setGM(int GM) {
            this.GM = GM;
        }

        public void setLightSourceId(String lightSourceId) {
            this.lightSourceId = lightSourceId;
        }
    }
}
