// Stand-in for MVVMHabit's RxUtils scheduler helper as one caller names it (library not served by any registry).
package unnamed;

import io.reactivex.ObservableTransformer;

public class SchedulerUtils {
    /** Subscribes on the IO scheduler and delivers on the main thread. */
    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        return RxSchedulers.schedulersTransformer();
    }
}
