/*
 * Turns a View's attach and detach callbacks into an RxJava stream of attach or detach events that
 * never completes by itself. A subscription made on the main thread creates one listener per
 * observer, hands it over as the observer's Disposable, and only then registers it on the view.
 */
package unnamed;

import android.view.View;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

final class ViewAttachObservable extends Observable<ViewAttachEvent> {

    private final View view;

    ViewAttachObservable(View view) {
        this.view = view;
    }

    @Override
    protected void subscribeActual(Observer<? super ViewAttachEvent> observer) {
        if (!ThreadPreconditions.checkMainThread(observer)) {
            return;
        }
        ViewAttachListener listener = new ViewAttachListener(view, observer);
        // Handed to onSubscribe before registration, so the observer can dispose before any
        // callback fires; disposal removes the listener from the view.
        observer.onSubscribe(listener);
        view.addOnAttachStateChangeListener(listener);
    }



    static final class ViewAttachListener extends MainThreadDisposable implements View.OnAttachStateChangeListener {
        private final View view;
        private final Observer<? super ViewAttachEvent> observer;

        ViewAttachListener(View view, Observer<? super ViewAttachEvent> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override protected void onDispose() {
            view.removeOnAttachStateChangeListener(this);
        }

        @Override public void onViewAttachedToWindow(View v) {
            if (!isDisposed()) {
                observer.onNext(ViewAttachAttachedEvent.create(view));
            }
        }

        @Override public void onViewDetachedFromWindow(View v) {
            if (!isDisposed()) {
                observer.onNext(ViewAttachDetachedEvent.create(view));
            }
        }
    }
}
