// Stand-in for MVVMHabit's BindingConsumer under another name some callers use (library not served by any registry).
package unnamed;

public interface ViewAction<T> extends BindingConsumer<T> {
}
