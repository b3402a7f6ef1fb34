// Stand-in for MVVMHabit's Messenger under another name some callers use (library not served by any registry).
package unnamed;

/** The same registry as Messenger. */
public class MessageCenter extends Messenger {
    private static final MessageCenter instance = new MessageCenter();

    private MessageCenter() {
    }

    public static MessageCenter getDefault() {
        return instance;
    }
}
