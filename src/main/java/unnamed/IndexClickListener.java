/*
 * Single-method click callback that receives an int argument.
 */
package unnamed;

public interface IndexClickListener {
    void onClick(int i);
}
