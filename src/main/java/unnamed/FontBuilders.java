/*
 * Starts a Font.Builder seeded with an existing Font's data and settings.
 */
package unnamed;

import android.graphics.fonts.Font;

public final class FontBuilders {
  public static Font.Builder newBuilder(Font font) {
    Font.Builder builder = new Font.Builder(font);
    return builder;
  }
}
