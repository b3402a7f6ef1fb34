/*
 * Pairs an Effect with an integer collect status; setters can replace both fields after
 * construction.
 */
package unnamed;

public class EffectStatus {

    private Effect effect;

    private int collectStatus;

    public EffectStatus(Effect effect, int i) {
        this.effect = effect;
        this.collectStatus = i;
    }

    public int getCollectStatus() {
        return collectStatus;
    }

    public Effect getEffect() {
        return effect;
    }

    public void setCollectStatus(int i) {
        this.collectStatus = i;
    }

    public void setEffect(Effect effect) {
        this.effect = effect;
    }
}
