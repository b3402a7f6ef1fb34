// Stand-in for MVVMHabit's BindingCommand under another name some callers use (library not served by any registry).
package unnamed;

public class DataBindingCommand<T> extends BindingCommand<T> {
    public DataBindingCommand(BindingAction execute) {
        super(execute);
    }

    public DataBindingCommand(BindingConsumer<T> execute) {
        super(execute);
    }
}
