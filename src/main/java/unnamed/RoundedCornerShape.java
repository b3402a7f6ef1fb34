/*
 * Describes a named rounded-corner modifier with an animated radius for Lottie; toContent builds a
 * RoundedCornerContent from the drawable and layer, passing this shape along with them.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

public class RoundedCornerShape implements ContentFactory {
  private final String name;
  
  private final AnimatedValue<Float, Float> cornerRadius;
  
  public RoundedCornerShape(String name, AnimatedValue<Float, Float> cornerRadius) {
    this.name = name;
    this.cornerRadius = cornerRadius;
  }
  
  public AnimatedValue<Float, Float> getCornerRadius() {
    return this.cornerRadius;
  }
  
  public String getName() {
    return this.name;
  }
  
  @Override
  @Nullable
  public Content2 toContent(LottieDrawable drawable, AnimationComposition composition, com.airbnb.lottie.model.layer.a layer) {
    return new RoundedCornerContent(drawable, layer, this);
  }
}
