/*
 * Wraps the FontFamily.Builder constructor so a builder can be started from one Font.
 */
package unnamed;

import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;

public final class FontFamilyBuilderHelper {

    public static  FontFamily.Builder createBuilder(Font font){
        return new FontFamily.Builder(font);
    }
}
