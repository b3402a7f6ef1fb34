/*
 * A single shared, stateless INSTANCE that hands each reader and scale to JsonPointParser.parse
 * and returns the resulting point.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PointFParser implements ValueParser<PointF> {
  public static final PointFParser INSTANCE = new PointFParser();
  private PointFParser() {}

  @Override public PointF parse(JsonReader reader, float scale) throws IOException {
    return JsonPointParser.parse(reader, scale);
  }
}
