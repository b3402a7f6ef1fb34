// Stand-in for MVVMHabit's BindingCommand under another name some callers use (library not served by any registry).
package unnamed;

public class ParamBindCommand<T> extends BindingCommand<T> {
    public ParamBindCommand(BindingAction execute) {
        super(execute);
    }

    public ParamBindCommand(BindingConsumer<T> execute) {
        super(execute);
    }
}
