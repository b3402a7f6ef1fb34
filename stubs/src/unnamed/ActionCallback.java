// Stand-in for MVVMHabit's BindingAction under another name some callers use (library not served by any registry).
package unnamed;

public interface ActionCallback extends BindingAction {
}
