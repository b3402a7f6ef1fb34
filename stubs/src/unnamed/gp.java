// Stand-in for MVVMHabit's BindingCommand under another name some callers use (library not served by any registry).
package unnamed;

public class gp<T> extends BindingCommand<T> {
    public gp(BindingAction execute) {
        super(execute);
    }

    public gp(BindingConsumer<T> execute) {
        super(execute);
    }
}
