// Stand-in for MVVMHabit's BindingCommand under another name some callers use (library not served by any registry).
package unnamed;

public class ClickCommand<T> extends BindingCommand<T> {
    public ClickCommand(BindingAction execute) {
        super(execute);
    }

    public ClickCommand(BindingConsumer<T> execute) {
        super(execute);
    }
}
