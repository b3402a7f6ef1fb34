// Stand-in for MVVMHabit's recycler-view ViewAdapter under the shortened name some callers use (library not served by any registry).
package me.goldze.mvvmhabit.binding.viewadapter.recyclerview;

public class b extends ViewAdapter {
    private b() {
    }
}
