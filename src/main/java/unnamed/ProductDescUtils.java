package unnamed;

import android.content.Context;

/**
 * The model line shown under a device on the firmware page.
 */
public final class ProductDescUtils {

    private ProductDescUtils() {
    }

    /** The model name of the light type, or the type number when the catalogue has no name for it. */
    public static String getProductDesc(Context context, int lightType) {
        String name = LightModelCatalog.getProjectName(lightType);
        return name == null || name.isEmpty() ? String.valueOf(lightType) : name;
    }
}
