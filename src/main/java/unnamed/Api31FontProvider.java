/*
 * Resolves a font request to an installed system font family on API 31 and above, returning null
 * at any step that fails so the caller can fall back. createFont reads the requested family name
 * and asks getSystemFontFamily for a typeface that differs from the default. It then picks that
 * typeface's primary Font through FontFamilyHelper and, only when variation settings are present,
 * rebuilds that font with the settings applied.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import androidx.core.provider.FontsContractCompat;

import java.io.IOException;

@RequiresApi(31)
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class Api31FontProvider extends FontCompatBaseImpl {

    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    protected Font createFont(FontsContractCompat.b request) {
        String systemFontFamilyName = request.getSystemFont();
        if (systemFontFamilyName == null) {
            return null;
        }
        // getSystemFontFamily returns null when the name resolves to the default typeface, so an
        // unknown family name does not pass as a match.
        Typeface systemFont = getSystemFontFamily(systemFontFamilyName);
        if (systemFont == null) {
            return null;
        }
        final Font primaryFont = FontFamilyHelper.guessPrimaryFont(systemFont);
        if (primaryFont == null) {
            return null;
        }

        // Clone the primaryFont to set additional parameters.
        // If failed, fallback to the provider fonts
        if (TextUtils.isEmpty(request.getVariationSettings())) {
            return primaryFont;
        }
        // If the Font.Builder copy fails with IOException, the error is logged and null is
        // returned rather than the unmodified primary font.
        try {
            return new Font.Builder(primaryFont)
                    .setFontVariationSettings(request.getVariationSettings())
                    .build();
        } catch (IOException e) {
            Log.e("TypefaceCompatApi31Impl",
                    "Failed to clone Font instance. Fall back to provider font.");
            return null;
        }
    }

    private static Typeface getSystemFontFamily(String familyName) {
        Typeface requestedTypeface = Typeface.create(familyName, Typeface.NORMAL);
        Typeface defaultFont = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
        if (requestedTypeface != null && !requestedTypeface.equals(defaultFont)) {
            return requestedTypeface;
        }
        return null;
    }
}
