// Stand-in for MVVMHabit's BindingAction (library not served by any registry).
package unnamed;

/** A command without a parameter. */
public interface BindingAction {
    void call();
}
