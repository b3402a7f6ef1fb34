// Stand-in for MVVMHabit's RxBus under another name some callers use (library not served by any registry).
package unnamed;

/** The same bus as RxBus. */
public class RxEventHub extends RxBus {
    private static final RxEventHub instance = new RxEventHub();

    private RxEventHub() {
    }

    public static RxEventHub getDefault() {
        return instance;
    }
}
