/*
 * Parses one font JSON object into an hs1: fFamily, fName and fStyle as strings and ascent as a
 * float. Missing keys leave the strings null and ascent at 0.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ms1 {

  private static final JsonReader.a FONT_KEYS = JsonReader.a.of("fFamily", "fName", "fStyle", "ascent");

  private ms1() {
  }

  static hs1 a(JsonReader reader) throws IOException {
    String family = null;
    String name = null;
    String style = null;
    float ascent = 0f;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(FONT_KEYS)) {
        case 0:
          family = reader.nextString();
          break;
        case 1:
          name = reader.nextString();
          break;
        case 2:
          style = reader.nextString();
          break;
        case 3:
          ascent = (float) reader.nextDouble();
          break;
        // Keys not in FONT_KEYS skip both the name and its value, so the reader stays on the next
        // key.
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    return new hs1(family, name, style, ascent);
  }
}
