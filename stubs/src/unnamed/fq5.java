// Stand-in for MVVMHabit's SingleLiveEvent under the shortened name some callers use (library not served by any registry).
package unnamed;

public class fq5<T> extends SingleLiveEvent<T> {
}
