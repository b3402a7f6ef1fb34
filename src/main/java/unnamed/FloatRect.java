/*
 * Mutable float rectangle stored by its edges; each center is the midpoint of two edges, e.g. left
 * 2 and right 6 give centerX 4.
 */
package unnamed;

public class FloatRect {
    public float bottom;
    public float left;
    public float right;
    public float top;

    public final float centerX() {
        return (this.left + this.right) * 0.5f;
    }

    public final float centerY() {
        return (this.top + this.bottom) * 0.5f;
    }
}
