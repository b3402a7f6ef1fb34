/*
 * Holds a colourful pixel-effect command. The nested objects and the empty colour list are created
 * with each instance, so callers can set colorful's fields and add colours straight away.
 */
package soldafen.nginx.annularlight.ai;

import java.util.ArrayList;
import java.util.List;

/**
 * AI 像素特效指令：{"pixelEffects": {"colorful": {...}}}, modeId "0x06".
 * colors holds every colour in order.
 */
public class AiPixel6Data {

    public PixelEffects pixelEffects = new PixelEffects();

    public static class PixelEffects {
        public Colorful colorful = new Colorful();
    }

    public static class Colorful {
        public String modeId;
        public int brightness;
        public int speed;
        public int direction;
        public int status;
        /**
         * Starts empty rather than null, so a new object serializes with an empty colours array.
         */
        public List<AiPixelColor> colors = new ArrayList<>();
    }
}
