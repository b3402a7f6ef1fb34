package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.google.android.material.R;

/**
 * A utility class to obtain a wrapped {@link Context} from the current one.
 */
public class MaterialThemeOverlayWrapper {
  /**
   * The order sets the getResourceId indexes: 0 is android:theme and 1 is the app theme attribute.
   */
  private static final int[] THEME_ATTRS = new int[] {android.R.attr.theme, R.attr.theme};
  private static final int[] MATERIAL_THEME_OVERLAY_ATTRS = new int[] {R.attr.materialThemeOverlay};

  private MaterialThemeOverlayWrapper() {}

  @StyleRes
  private static int obtainAndroidThemeOverlayId(@NonNull Context context, AttributeSet attrs) {
    TypedArray array = context.obtainStyledAttributes(attrs, THEME_ATTRS);
    int androidThemeId = array.getResourceId(0, 0);
    int themeAttrId = array.getResourceId(1, 0);
    array.recycle();

    // android:theme wins when both are set; 0 means neither is set.
    return androidThemeId != 0 ? androidThemeId : themeAttrId;
  }

  @StyleRes
  private static int obtainMaterialThemeOverlayId(
      @NonNull Context context,
      @Nullable AttributeSet attrs,
      @AttrRes int defStyleAttr,
      @StyleRes int defStyleRes) {
    // This lookup also honors defStyleAttr and defStyleRes, so the overlay can come from a default
    // style. The theme lookup reads only attrs.
    TypedArray array =
        context.obtainStyledAttributes(attrs, MATERIAL_THEME_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
    int materialThemeOverlayId = array.getResourceId(0, 0);
    array.recycle();

    return materialThemeOverlayId;
  }

  @NonNull
  public static Context wrap(
      @NonNull Context context,
      @Nullable AttributeSet attrs,
      @AttrRes int defStyleAttr,
      @StyleRes int defStyleRes) {
    int materialThemeOverlayId = obtainMaterialThemeOverlayId(context, attrs, defStyleAttr, defStyleRes);
    // A context that already carries this same overlay id is not wrapped again, which avoids
    // stacking the overlay twice.
    boolean wrapContext =
        !(context instanceof ThemedContextWrapper)
            || ((ThemedContextWrapper) context).getThemeResId() != materialThemeOverlayId;

    if (materialThemeOverlayId != 0 && wrapContext) {
      // If we have a valid materialThemeOverlay, we need to use an overlay wrapper to
      // apply the theme.
      Context contextThemeWrapper = new ThemedContextWrapper(context, materialThemeOverlayId);

      // In addition to wrapping the context with the unique themeOverlay, 'android:theme' or
      // 'theme' attribute must also be applied to the context.
      int androidThemeOverlayId = obtainAndroidThemeOverlayId(context, attrs);
      if (androidThemeOverlayId != 0) {
        // This is applied after the overlay with force set to true, so android:theme values
        // override the overlay's values.
        contextThemeWrapper.getTheme().applyStyle(androidThemeOverlayId, true);
      }
      return contextThemeWrapper;
    }

    // The context is returned unchanged when there is no overlay or the same one is already
    // present. android:theme is not applied in that case.
    return context;
  }
}
