package unnamed;

import android.graphics.RectF;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

/**
 * Corner size as a fraction of the bounds height, so the corner scales with the shape.
 */
public final class RelativeCornerSize implements CornerSizeProvider {

  private final float percent;

    /**
   * @param percent The percent as a value from 0 to 1, used to relatively set the size of a
   *     corner.
   */
  public RelativeCornerSize(@FloatRange(from = 0f, to = 1f) float percent) {
    this.percent = percent;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof RelativeCornerSize)) {
      return false;
    }
    RelativeCornerSize oRelativeCornerSize = (RelativeCornerSize) o;
    return percent == oRelativeCornerSize.percent;
  }

  @Override
  public float getCornerSize(@NonNull RectF bounds) {
    // For example, percent 0.5 on bounds 40 px tall gives a 20 px corner. Width is ignored.
    return percent * bounds.height();
  }

  /** Returns the percent used to calculate corner size. */
  @FloatRange(from = 0f, to = 1f)
  public float getRelativePercent() {
    return percent;
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(percent);
  }


}
