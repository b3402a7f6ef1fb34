package unnamed;

import java.util.ArrayList;

import kotlin.Pair;
import soldafen.nginx.annularlight.entity.PixelEffectColor;

/**
 * The answer of the pixel effect's colour editor: the normal colour list or the fire pair, each
 * with the colours to show for them, or none.
 */
public interface ColorEditListener2 {
    void onSureForNormal(ArrayList<PixelEffectColor> normalColorList, ArrayList<Integer> showNormalColorList);

    void onSureForFire(Pair<PixelEffectColor, PixelEffectColor> fireColorPair, Pair<Integer, Integer> showFireColorPair);

    void onCancel();
}
