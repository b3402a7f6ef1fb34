/*
 * Process-wide holder for RxJava subscriptions: every non-null Disposable added goes into one
 * static CompositeDisposable that any caller can clear, dispose or remove from.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class DisposableManager2 {

    private static CompositeDisposable disposables = new CompositeDisposable();

    public static void add(Disposable disposable) {
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    public static void dispose() {
        // This is permanent: once the composite is disposed, anything added later is disposed at
        // once. clear() instead disposes the current items and keeps accepting new ones.
        disposables.dispose();
    }

    public static void clear() {
        disposables.clear();
    }

    public static boolean isDisposed() {
        return disposables.isDisposed();
    }

    public static void remove(Disposable disposable) {
        if (disposable != null) {
            disposables.remove(disposable);
        }
    }

}
