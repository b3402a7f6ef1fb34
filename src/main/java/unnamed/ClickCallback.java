/*
 * No-argument callback whose only method signals a click.
 */
package unnamed;

public interface ClickCallback {
    void onClick();
}
