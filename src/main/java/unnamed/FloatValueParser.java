/*
 * Parses one JSON number with JsonPointParser.valueFromObject and multiplies it by the scale, so 2
 * with scale 1.5 gives 3.0. The single shared instance is the only way to get one.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class FloatValueParser implements ValueParser<Float> {
   public static final FloatValueParser instance = new FloatValueParser();

   private FloatValueParser() {
   }

   @Override
   public Float parse(JsonReader jsonReader, float scale) throws IOException {
      return JsonPointParser.valueFromObject(jsonReader) * scale;
   }
}
