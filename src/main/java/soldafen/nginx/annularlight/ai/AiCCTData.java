package soldafen.nginx.annularlight.ai;

/**
 * AI 色温指令：{"whiteLight": {"CCT": {"brightness", "temperature" (K), "GM" (-50..50),
 * "transitionCurve" ("0x00".."0x04")}}}. Nested objects exist from construction, so a reply that
 * leaves one out reads as zeros.
 */
public class AiCCTData {

    public WhiteLight whiteLight = new WhiteLight();

    public static class WhiteLight {

        public CctValue CCT = new CctValue();

        public CctValue getCCT() {
            return CCT;
        }
    }

    public static class CctValue {

        public int brightness;
        public int temperature;
        public int GM;
        public String transitionCurve;

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public void setTemperature(int temperature) {
            this.temperature = temperature;
        }

        public void setGM(int GM) {
            this.GM = GM;
        }

        public void setTransitionCurve(String transitionCurve) {
            this.transitionCurve = transitionCurve;
        }
    }
}
