// Stand-in for MVVMHabit's ItemViewModel under another name some callers use (library not served by any registry).
package unnamed;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class BaseItemViewModel<VM extends BaseViewModel> extends ItemViewModel<VM> {
    public BaseItemViewModel(@NonNull VM viewModel) {
        super(viewModel);
    }
}
