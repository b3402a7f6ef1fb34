// Stand-in for MVVMHabit's view binding adapters under another name some callers use (library not served by any registry).
package unnamed;

public class ClickCommandAdapter extends BindingAdapters {
    private ClickCommandAdapter() {
    }
}
