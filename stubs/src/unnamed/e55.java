// Stand-in for MVVMHabit's RxBus under another name some callers use (library not served by any registry).
package unnamed;

/** The same bus as RxBus. */
public class e55 extends RxBus {
    private static final e55 instance = new e55();

    private e55() {
    }

    public static e55 getDefault() {
        return instance;
    }
}
