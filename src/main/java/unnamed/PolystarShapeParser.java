/*
 * Reads one polygon or star shape object from Lottie JSON into a PolystarShape. It walks the
 * object's keys with a JsonReader and delegates each animatable property to the value parsers.
 * Keys it does not know are skipped. Properties missing from the JSON stay null (hidden stays
 * false), and all of them go straight into the constructor.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class PolystarShapeParser {
  private PolystarShapeParser() {}

  /**
   * selectName returns the position of a key in this list, so the order here must match the case
   * numbers below: "nm" is 0 and "d" is 10. Inserting a key shifts every later case.
   */
  private static final JsonReader.Options NAMES =
      JsonReader.Options.of("nm", "sy",
          "pt",
          "p",
          "r", "or", "os",
          "ir", "is",
          "hd",
          "d");

  /**
   * The caller's d only seeds reversed; a "d" key inside the object wins.
   */
  static PolystarShape parse(JsonReader reader, LottieComposition composition, int d)
      throws IOException {

    // This can either be a polygon or a star.
    String name = null;
    PolystarShape.Type type = null;
    AnimatableFloatValue points = null;
    AnimatableValue<PointF, PointF> position = null;
    AnimatableFloatValue rotation = null;
    AnimatableFloatValue innerRadius = null;
    AnimatableFloatValue outerRadius = null;
    AnimatableFloatValue innerRoundedness = null;
    AnimatableFloatValue outerRoundedness = null;
    boolean hidden = false;
    // "d" == 3 marks a reversed shape; it may be overridden by a later "d" key.
    boolean reversed = d == 3;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          // "sy" holds an integer code that forValue turns into the polygon or star type.
          int pathDirection = reader.nextInt();
          type = PolystarShape.Type.forValue(pathDirection);
          break;
        case 2:
          points = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 3:
          position = AnimatablePathValueParser.a(reader, composition);
          break;
        case 4:
          rotation = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 5:
          // Outer and inner radius use the two-argument parseFloat, while points, rotation and
          // both roundedness values pass false.
          outerRadius = AnimatableValueParser.parseFloat(reader, composition);
          break;
        case 6:
          outerRoundedness = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 7:
          innerRadius = AnimatableValueParser.parseFloat(reader, composition);
          break;
        case 8:
          innerRoundedness = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 9:
          hidden = reader.nextBoolean();
          break;
        case 10:
          reversed = reader.nextInt() == 3;
          break;
        // Both the name and its value are consumed so the reader stays aligned on the next key.
        default:
          reader.skipName();
          reader.skipValue();
      }
    }

    return new PolystarShape(
        name, type, points, position, rotation, innerRadius, outerRadius, innerRoundedness,
        outerRoundedness, hidden, reversed);
  }
}
