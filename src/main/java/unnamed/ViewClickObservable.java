/*
 * Turns clicks on one view into a stream. Each subscription installs a click listener that emits a
 * placeholder item per click and removes the listener when disposed. Subscribing off the main
 * thread returns without installing anything.
 */
package unnamed;

import android.view.View;

import com.jakewharton.rxbinding2.internal.Notification;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

final class ViewClickObservable extends Observable<Object> {
    private final View mView;

    ViewClickObservable(View view) {
        this.mView = view;
    }

    @Override // io.reactivex.Observable
    protected void subscribeActual(Observer<? super Object> observer) {
        if (!MainThreadChecks.checkMainThread(observer)) {
            return;
        }
        ViewClickDisposable listener = new ViewClickDisposable(this.mView, observer);
        // onSubscribe comes before the listener is attached, so the observer holds the disposable
        // before any click can be delivered.
        observer.onSubscribe(listener);
        // A view holds one click listener, so this replaces any listener set earlier, including
        // one installed by another subscription.
        this.mView.setOnClickListener(listener);
    }

    static final class ViewClickDisposable extends MainThreadDisposable implements View.OnClickListener {
        private final Observer<? super Object> mObserver;
        private final View mView;

        ViewClickDisposable(View view, Observer<? super Object> observer) {
            this.mView = view;
            this.mObserver = observer;
        }

        @Override
        protected void onDispose() {
            this.mView.setOnClickListener(null);
        }

        @Override
        // android.view.View.OnClickListener
        public void onClick(View v) {
            // Drops clicks that arrive after disposal but before onDispose has removed the
            // listener.
            if (!isDisposed()) {
                this.mObserver.onNext(Notification.INSTANCE);
            }
        }
    }
}
