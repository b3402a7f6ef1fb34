/*
 * Colour-replacement pixel payload for JSON. The nested objects and the colours list exist from
 * construction, so an empty reply reads as zero values and no colours.
 */
package soldafen.nginx.annularlight.ai;

import java.util.ArrayList;
import java.util.List;

/**
 * AI 像素特效指令：{"pixelEffects": {"colorReplacement": {...}}}, modeId "0x01".
 * colors holds every colour in order.
 */
public class AiPixel1Data {

    public PixelEffects pixelEffects = new PixelEffects();

    public static class PixelEffects {
        public ColorReplacement colorReplacement = new ColorReplacement();
    }

    public static class ColorReplacement {
        public String modeId;
        public int brightness;
        /**
         * colorCount is a number of its own, separate from colors.size(); nothing in this class
         * keeps the two equal.
         */
        public int colorCount;
        public int speed;
        public int direction;
        public int status;
        public List<AiPixelColor> colors = new ArrayList<>();
    }
}
