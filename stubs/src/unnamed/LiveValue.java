// Stand-in for MVVMHabit's observable value holder as LP40SMainViewModel names it (library not served by any registry).
package unnamed;

import androidx.lifecycle.MutableLiveData;

/** A MutableLiveData that may start with a value. */
public class LiveValue<T> extends MutableLiveData<T> {
    public LiveValue() {
        super();
    }

    public LiveValue(T value) {
        super(value);
    }
}
