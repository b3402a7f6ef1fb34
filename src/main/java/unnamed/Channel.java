/*
 * Contract for a resource that can be opened, closed and checked for being open.
 */
package unnamed;

public interface Channel {
    void close();

    boolean isOpen();

    void open();
}
