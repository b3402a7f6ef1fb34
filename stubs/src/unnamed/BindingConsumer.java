// Stand-in for MVVMHabit's BindingConsumer (library not served by any registry).
package unnamed;

/** A command that takes one parameter. */
public interface BindingConsumer<T> {
    void call(T t);
}
