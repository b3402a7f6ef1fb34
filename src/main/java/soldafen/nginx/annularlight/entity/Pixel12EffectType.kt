/*
 * Codes the twelve Pixel12 effects 1 to 12; type is a var, so a write to it changes that
 * constant's code for the whole process.
 */
package soldafen.nginx.annularlight.entity

enum class Pixel12EffectType(var type: Int) {
    ColorReplacement(1),
    ColorAlternate(2),
    SingleColorMoving(3),
    TwoColorMoving(4),
    ThreeColorMoving(5),
    Colorful(6),
    Fire(7),
    ColorStacking(8),
    PixelInterval(9),
    ColorGradient(10),
    ColorTailing(11),
    ColorGradient2(12)
}
