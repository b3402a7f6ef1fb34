// Stand-in for MVVMHabit's Messenger under another name some callers use (library not served by any registry).
package unnamed;

/** The same registry as Messenger. */
public class MessageBus extends Messenger {
    private static final MessageBus instance = new MessageBus();

    private MessageBus() {
    }

    public static MessageBus getDefault() {
        return instance;
    }
}
