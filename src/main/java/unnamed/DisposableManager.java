/*
 * Process-wide holder for RxJava subscriptions, backed by one static CompositeDisposable; null
 * arguments to add and remove are ignored.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class DisposableManager {

    private static CompositeDisposable compositeDisposable = new CompositeDisposable();

    public static void add(Disposable disposable) {
        if (disposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Disposes every held item but keeps the container usable for later adds.
     */
    public static void clear() {
        compositeDisposable.clear();
    }

    /**
     * The static container is never replaced, so after this it stays disposed and any later add
     * disposes its argument at once.
     */
    public static void dispose() {
        compositeDisposable.dispose();
    }

    public static boolean isDisposed() {
        return compositeDisposable.isDisposed();
    }

    public static void remove(Disposable disposable) {
        if (disposable != null) {
            compositeDisposable.remove(disposable);
        }
    }

    public static int size() {
        return compositeDisposable.size();
    }
}
