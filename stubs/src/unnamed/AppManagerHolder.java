// Stand-in for MVVMHabit's AppManager (library not served by any registry).
package unnamed;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of running activities. BaseActivity and ContainerActivity add themselves when created
 * and remove themselves when destroyed.
 */
public class AppManagerHolder {
    private static final Stack<Activity> activityStack = new Stack<>();
    private static final AppManagerHolder instance = new AppManagerHolder();

    protected AppManagerHolder() {
    }

    public static AppManagerHolder getAppManager() {
        return instance;
    }

    public static Stack<Activity> getActivityStack() {
        return activityStack;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /** Whether any activity is running. */
    public boolean isActivity() {
        return !activityStack.isEmpty();
    }

    /** The activity on top, or null when none runs. */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    public void finishActivity() {
        finishActivity(currentActivity());
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** Finishes every running activity of that class. */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new java.util.ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new java.util.ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /** The running activity of that class, or null. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T getActivity(Class<T> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                return (T) activity;
            }
        }
        return null;
    }

    /** Finishes every activity; the process itself is left to Android. */
    public void AppExit() {
        finishAllActivity();
    }
}
