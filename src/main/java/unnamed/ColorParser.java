/*
 * Reads one color from JSON as red, green and blue numbers plus an optional alpha, with or without
 * an enclosing array, and packs them into an Android ARGB int; the scale argument is not used.
 */
package unnamed;

import android.graphics.Color;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ColorParser implements ValueParser<Integer> {

    public static final ColorParser INSTANCE = new ColorParser();

    private ColorParser() {
    }

    @Override
    public Integer parse(JsonReader reader, float scale) throws IOException {
        boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }

        double red = reader.nextDouble();
        double green = reader.nextDouble();
        double blue = reader.nextDouble();
        double alpha = 1.0;
        if (reader.peek() == JsonReader.Token.NUMBER) {
            alpha = reader.nextDouble();
        }

        if (isArray) {
            reader.endArray();
        }

        // Components given in the 0..1 range are scaled up to 0..255
        if (red <= 1 && green <= 1 && blue <= 1) {
            red *= 255;
            green *= 255;
            blue *= 255;
            // Alpha is scaled only when it too is at most 1, so [0.5, 0.5, 0.5, 200] keeps alpha
            // 200 while each color channel becomes 127 (127.5 truncated by the int cast).
            if (alpha <= 1) {
                alpha *= 255;
            }
        }

        return Color.argb((int) alpha, (int) red, (int) green, (int) blue);
    }
}
