/*
 * Colour-alternate pixel payload for JSON. It differs from colour replacement by having a
 * transition value and no colorCount, so the number of colours here is only the size of colors.
 */
package soldafen.nginx.annularlight.ai;

import java.util.ArrayList;
import java.util.List;

/**
 * AI 像素特效指令：{"pixelEffects": {"colorAlternate": {...}}}, modeId "0x02".
 * colors holds every colour in order.
 */
public class AiPixel2Data {

    public PixelEffects pixelEffects = new PixelEffects();

    public static class PixelEffects {
        public ColorAlternate colorAlternate = new ColorAlternate();
    }

    public static class ColorAlternate {
        public String modeId;
        public int brightness;
        public int speed;
        public int direction;
        public int transition;
        public int status;
        /**
         * Because the list exists from construction, Gson leaves it empty, not null, when a reply
         * has no colors key.
         */
        public List<AiPixelColor> colors = new ArrayList<>();
    }
}
