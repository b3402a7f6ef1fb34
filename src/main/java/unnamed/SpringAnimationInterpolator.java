/*
 * Interpolator that forwards every query to one of two engines. config switches to the tween
 * engine; springConfig creates the spring engine on first use and switches to it. Each engine
 * keeps its own settings, so switching back to spring reuses the same SpringEngine instance.
 */
package unnamed;

/**
 * 弹簧动画差值器
 */
public class SpringAnimationInterpolator extends BaseInterpolator {
    private TweenEngine tweenEngine = new TweenEngine();
    /**
     * Starts on the tween engine, so queries made before any config call reach a TweenEngine that
     * has not been configured.
     */
    private EasingEngine activeEngine = this.tweenEngine;
    private SpringEngine springEngine;

    public void config(float f, float f2, float f3, float f4, float f5, float f6) {
        this.activeEngine = this.tweenEngine;
        this.tweenEngine.config(f, f2, f3, f4, f5, f6);
    }

    public String debug(String str, float f) {
        return this.activeEngine.debug(str, f);
    }

    @Override
    public float getInterpolation(float f) {
        return this.activeEngine.getInterpolation(f);
    }

    public float getVelocity(float f) {
        return this.activeEngine.getVelocity(f);
    }

    public boolean isStopped() {
        return this.activeEngine.isStopped();
    }

    public void springConfig(float f, float f2, float f3, float f4, float f5, float f6, float f7, int i) {
        if (this.springEngine == null) {
            this.springEngine = new SpringEngine();
        }
        this.activeEngine = this.springEngine;
        this.springEngine.springConfig(f, f2, f3, f4, f5, f6, f7, i);
    }

    @Override
    public float getVelocity() {
        return this.activeEngine.getVelocity();
    }
}
