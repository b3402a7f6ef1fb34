// Stand-in for MVVMHabit's ItemViewModel under the shortened name some callers use (library not served by any registry).
package unnamed;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class yq2<VM extends BaseViewModel> extends ItemViewModel<VM> {
    public yq2(@NonNull VM viewModel) {
        super(viewModel);
    }
}
