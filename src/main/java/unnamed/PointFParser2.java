/*
 * Parses a JSON point into a PointF scaled by the given factor: arrays and objects go to
 * JsonPointParser, and two bare numbers are read in sequence.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PointFParser2 implements ValueParser<PointF> {
  public static final PointFParser2 INSTANCE = new PointFParser2();

  private PointFParser2() {
  }

  @Override
  public PointF parse(JsonReader reader, float scale) throws IOException {
    JsonReader.Token token = reader.peek();

    if (token == JsonReader.Token.BEGIN_ARRAY) {
      return JsonPointParser.jsonToPoint(reader, scale);
    }
    if (token == JsonReader.Token.BEGIN_OBJECT) {
      return JsonPointParser.jsonToPoint(reader, scale);
    } else if (token == JsonReader.Token.NUMBER) {
      // The two numbers become x and y, each multiplied by scale; 3 and 4 with scale 2 give (6,
      // 8), and any further values in the enclosing container are skipped.
      PointF point = new PointF(
              (float) reader.nextDouble() * scale, (float) reader.nextDouble() * scale);
      while (reader.hasNext()) {
        reader.skipValue();
      }
      return point;
    } else {
      throw new IllegalArgumentException(
              "Cannot convert json to point. Next token is " + token);
    }
  }
}
