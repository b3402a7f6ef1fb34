package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * A simple interface that offers access to a {@link ShapeAppearanceModel}. This allows to set and
 * get a {@link ShapeAppearanceModel} from any view.
 */
public interface ShapeAppearanceProvider {
  /** Get the current {@link ShapeAppearanceModel}. */
  @NonNull
  ShapeAppearanceModel getShapeAppearanceModel();

  /** Set a new {@link ShapeAppearanceModel}. */
  void setShapeAppearanceModel(@NonNull ShapeAppearanceModel shapeAppearanceModel);
}
