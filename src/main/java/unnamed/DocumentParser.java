/*
 * Reads one keyframe of 2D points from a Lottie JSON stream, scaled by the display density factor,
 * and pairs it with its composition.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class DocumentParser {

    private DocumentParser() {
    }

    static AnimationComposition parse(JsonReader reader, LottieComposition composition)
            throws IOException {
        Keyframe startPoint;
        // Tells the keyframe parser whether the next value starts with a JSON object.
        boolean isObject = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
        startPoint = KeyframeParser.parse(reader, composition, ParserUtils.dpScale(),
                PointFParser.INSTANCE, isObject, false);

        return new AnimationComposition(composition, startPoint);
    }
}
