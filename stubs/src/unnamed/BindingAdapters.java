// Stand-in for MVVMHabit's view binding adapters (library not served by any registry).
package unnamed;

import android.os.SystemClock;
import android.view.View;

/** Wires a view's clicks to the BindingCommand of its view model. */
public class BindingAdapters {
    /** Clicks closer together than this are dropped when a binding asks for throttling. */
    public static final long CLICK_INTERVAL_MS = 1000;

    protected BindingAdapters() {
    }

    /** Runs the command on each click, or only on the first of a burst when isThrottleFirst. */
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        view.setOnClickListener(new View.OnClickListener() {
            private long last = -CLICK_INTERVAL_MS;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (isThrottleFirst && now - last < CLICK_INTERVAL_MS) {
                    return;
                }
                last = now;
                if (clickCommand != null) {
                    clickCommand.execute();
                }
            }
        });
    }

    public static void onLongClickCommand(View view, final BindingCommand clickCommand) {
        view.setOnLongClickListener(v -> {
            if (clickCommand != null) {
                clickCommand.execute();
            }
            return false;
        });
    }

    /** Hands the view itself to the command. */
    @SuppressWarnings("unchecked")
    public static void replyCurrentView(View currentView, BindingCommand bindingCommand) {
        if (bindingCommand != null) {
            bindingCommand.execute(currentView);
        }
    }
}
