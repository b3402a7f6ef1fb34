// Stand-in for MVVMHabit's LineManagers under the shortened name some callers use (library not served by any registry).
package me.goldze.mvvmhabit.binding.viewadapter.recyclerview;

public class a extends LineManagers {
    private a() {
    }
}
