package unnamed;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * One shared repeating timer: every period it reports to the one observer or listener that
 * started it, until {@link #killTimer()} or the next start.
 */
public class IntervalTimer {

    /** Told the number of periods gone by, from 1. */
    public interface TimerObserver {
        void updateTimer(int count);
    }

    /** Told the type it was started with, each period. */
    public interface IntervalListener extends Consumer<Object> {
        void callback(int type);
    }

    private static IntervalTimer instance;
    private Disposable disposable;

    public static synchronized IntervalTimer getInstance() {
        if (instance == null) {
            instance = new IntervalTimer();
        }
        return instance;
    }

    public void startInterval(long periodMs, TimerObserver observer, int type) {
        killTimer();
        disposable = Observable.interval(periodMs, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> observer.updateTimer((int) (count + 1)));
    }

    public void startInterval(long periodMs, IntervalListener listener, int type) {
        killTimer();
        disposable = Observable.interval(periodMs, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> listener.callback(type));
    }

    public void killTimer() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }
}
