/*
 * Turns animated properties read from Lottie JSON into typed animatable wrappers. Each method
 * passes the reader, the composition, a ValueParser for the element type and a scale to
 * KeyframeParser.parseKeyframes, then wraps the returned keyframe list in the matching value
 * class. The scale is ParserUtils.dpScale() for point, shape path, size and dp float values, and 1
 * for colors, integers, gradients, scales and non-dp floats.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.List;

public class AnimatableValueParsers {

  /**
   * No instances are created; every method is static.
   */
  private AnimatableValueParsers() {
  }

  static IntegerKeyframeAnimation2 parseColor(JsonReader parser, LottieComposition composition)
      throws IOException {
    return new IntegerKeyframeAnimation2(parse(parser, composition, ColorParser.INSTANCE));
  }

  static AnimatablePointValue parsePointValue(JsonReader parser, LottieComposition composition)
      throws IOException {
    // Parsed points are multiplied by the dp scale, unlike the color, integer, gradient and
    // scale-value paths, which use 1.
    return new AnimatablePointValue(parse(parser, ParserUtils.dpScale(), composition, SizeParser.INSTANCE));
  }

  static ShapeKeyframeAnimation parseIntegerValue(JsonReader parser, LottieComposition composition,
                                                  int stepMode)
      throws IOException {
    // stepMode goes to the IntegerParser constructor, so each call builds its own parser instead
    // of sharing a singleton INSTANCE.
    return new ShapeKeyframeAnimation(parse(parser, composition, new IntegerParser(stepMode)));
  }

  static AnimatableGradientValue parseGradient(JsonReader parser, LottieComposition composition)
      throws IOException {
    return new AnimatableGradientValue(parse(parser, composition, GradientParser.INSTANCE));
  }

  static PointKeyframeAnimation parseShapePath(JsonReader parser, LottieComposition composition)
      throws IOException {
    // This is the only path that calls KeyframeParser directly with true as the final argument;
    // the private parse helpers always pass false.
    return new PointKeyframeAnimation(KeyframeParser.parseKeyframes(parser, composition,
        ParserUtils.dpScale(), PointFParser2.INSTANCE, true));
  }

  static AnimatableScaleValue parseScaleValue(JsonReader parser, LottieComposition composition)
      throws IOException {
    return new AnimatableScaleValue(parse(parser, composition, PercentPairParser.INSTANCE));
  }

  static AnimatableSizeValue parseSizeValue(JsonReader parser,
                                            LottieComposition composition) throws IOException {
    return new AnimatableSizeValue(parse(parser, ParserUtils.dpScale(), composition, ScaleParser.INSTANCE));
  }

  /**
   * Works the same as the scaled overload with a scale of 1, which leaves parsed values unchanged.
   */
  private static <T> List<Keyframe<T>> parse(JsonReader parser, LottieComposition composition,
                                             ValueParser<T> valueParser) throws IOException {
    return KeyframeParser
        .parseKeyframes(parser, composition, 1, valueParser, false);
  }

  public static AnimatableFloatValue parseFloat(JsonReader parser, LottieComposition composition)
      throws IOException {
    // Defaults isDp to true, so plain float properties are scaled by ParserUtils.dpScale().
    return parseFloat(parser, composition, true);
  }

  private static <T> List<Keyframe<T>> parse(JsonReader parser, float scale,
                                             LottieComposition composition, ValueParser<T> valueParser) throws IOException {
    return KeyframeParser
        .parseKeyframes(parser, composition, scale, valueParser, false);
  }

  public static AnimatableFloatValue parseFloat(JsonReader parser, LottieComposition composition,
                                                boolean isDp) throws IOException {
    // With isDp false the scale is 1; for example, a parsed value of 2.5 stays 2.5 instead of
    // being multiplied by the dp factor.
    return new AnimatableFloatValue(parse(parser, isDp ? ParserUtils.dpScale() : 1, composition, FloatValueParser.INSTANCE));
  }
}
