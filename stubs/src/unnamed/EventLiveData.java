// Stand-in for MVVMHabit's SingleLiveEvent under another name some callers use (library not served by any registry).
package unnamed;

public class EventLiveData<T> extends SingleLiveEvent<T> {
}
