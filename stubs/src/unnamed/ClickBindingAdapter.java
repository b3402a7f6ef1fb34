// Stand-in for MVVMHabit's view binding adapters under another name some callers use (library not served by any registry).
package unnamed;

public class ClickBindingAdapter extends BindingAdapters {
    private ClickBindingAdapter() {
    }
}
