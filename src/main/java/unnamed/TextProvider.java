/*
 * Single-method callback an implementer answers with a string, taking no arguments.
 */
package unnamed;

public interface TextProvider {
    /**
     * 让宿主提供一个字符串
     */
    String provideText();
}
