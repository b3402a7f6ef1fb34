/*
 * Reads one JSON object's fields into a dz4: a name, two values from
 * AnimatableValueParsers.parseFloat, a transform and a hidden flag.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ShapeLayerParser {

  /**
   * selectName returns a key's position in this list, so the order here must match switch cases 0
   * to 4.
   */
  private static final JsonReader.Options NAMES = JsonReader.Options.of(
      "nm",
      "c",
      "o",
      "tr",
      "hd"
  );

  private ShapeLayerParser() {}

  static dz4 parse(JsonReader reader, u73 composition)
      throws IOException {
    String name = null;
    zc colorAnimation = null;
    zc opacity = null;
    ld transform = null;
    boolean hidden = false;

    // The reader must already be inside the object; keys that are absent leave their values null
    // or false.
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          colorAnimation = AnimatableValueParsers.parseFloat(reader, composition, false);
          break;
        case 2:
          opacity = AnimatableValueParsers.parseFloat(reader, composition, false);
          break;
        case 3:
          transform = ShapeTransformParser.parse(reader, composition);
          break;
        case 4:
          hidden = reader.nextBoolean();
          break;
        default:
          reader.skipValue();
      }
    }

    return new dz4(name, colorAnimation, opacity, transform, hidden);
  }
}
