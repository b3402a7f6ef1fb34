// Stand-in for MVVMHabit's RxBus (library not served by any registry).
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * An event bus on RxJava: post() hands an object to every toObservable() subscriber of its type.
 * A sticky post is also kept, per type, for those who subscribe later with toObservableSticky().
 * One bus for the whole app.
 */
public class RxBus {
    private static final Subject<Object> bus = PublishSubject.create().toSerialized();
    private static final Map<Class<?>, Object> stickyEvents = new ConcurrentHashMap<>();
    private static final RxBus instance = new RxBus();

    protected RxBus() {
    }

    public static RxBus getDefault() {
        return instance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }

    public Observable<Object> toObservable() {
        return bus;
    }

    public void postSticky(Object event) {
        stickyEvents.put(event.getClass(), event);
        post(event);
    }

    /** The last sticky event of that type first (if any), then every later one. */
    public <T> Observable<T> toObservableSticky(Class<T> eventType) {
        Observable<T> observable = bus.ofType(eventType);
        Object event = stickyEvents.get(eventType);
        if (event != null) {
            return Observable.merge(observable, Observable.just(eventType.cast(event)));
        }
        return observable;
    }

    public <T> T removeStickyEvent(Class<T> eventType) {
        return eventType.cast(stickyEvents.remove(eventType));
    }
}
