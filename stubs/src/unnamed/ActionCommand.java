// Stand-in for MVVMHabit's BindingCommand under another name some callers use (library not served by any registry).
package unnamed;

public class ActionCommand<T> extends BindingCommand<T> {
    public ActionCommand(BindingAction execute) {
        super(execute);
    }

    public ActionCommand(BindingConsumer<T> execute) {
        super(execute);
    }
}
