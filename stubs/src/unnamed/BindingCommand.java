// Stand-in for MVVMHabit's BindingCommand (library not served by any registry).
package unnamed;

/**
 * What a view model hands a view through data binding: a BindingAction run by execute(), or a
 * BindingConsumer run by execute(T) with the view's value.
 */
public class BindingCommand<T> {
    private BindingAction execute;
    private BindingConsumer<T> consumer;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public BindingCommand(BindingConsumer<T> execute) {
        this.consumer = execute;
    }

    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }

    public void execute(T parameter) {
        if (consumer != null) {
            consumer.call(parameter);
        }
    }
}
