package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PercentPairParser implements ValueParser<PercentPair> {
    public static final PercentPairParser INSTANCE = new PercentPairParser();

    private PercentPairParser() {
    }

    // Reads two percentage values (optionally wrapped in an array) and scales them.
    @Override
    public PercentPair parse(JsonReader reader, float scale) throws IOException {
        // Accepts either an array or two bare numbers.
        boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }

        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();

        // Values past the first two are discarded, so endArray meets the closing bracket.
        while (reader.hasNext()) {
            reader.skipValue();
        }

        if (isArray) {
            reader.endArray();
        }

        // Converts percent to a fraction and then scales it. For example, 50 with a scale of 2
        // gives 1.0.
        return new PercentPair(x / 100.0F * scale, y / 100.0F * scale);
    }
}
