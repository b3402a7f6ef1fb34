/*
 * Codes ten effects 1 to 10; from 8 up, the same code names a different effect than in
 * Pixel12EffectType.
 */
package soldafen.nginx.annularlight.entity

enum class PixelEffectType(val type: Int) {
    ColorReplacement(1),
    ColorAlternate(2),
    SingleColorMoving(3),
    TwoColorMoving(4),
    ThreeColorMoving(5),
    Colorful(6),
    Fire(7),
    ColorGradient(8),
    Trail(9),
    ColorShift(10)
}
