// Stand-in for the AppViewModelFactory of MVVMHabit's app template (not served by any registry).
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Makes the view models whose constructors take the Application and a repository. Each
 * constructor argument is supplied by its type: the Application; else the type's static
 * getInstance(...) (its own arguments supplied the same way); else, for an interface, its
 * implementation named &lt;Interface&gt;Impl beside it; else a new instance.
 */
public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private static volatile AppViewModelFactory INSTANCE;
    private final Application mApplication;

    private AppViewModelFactory(Application application) {
        this.mApplication = application;
    }

    public static AppViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (AppViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppViewModelFactory(application);
                }
            }
        }
        return INSTANCE;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        Constructor<?>[] constructors = modelClass.getConstructors();
        // The constructor with the most parameters is the one that takes the repository.
        Constructor<?> best = null;
        for (Constructor<?> c : constructors) {
            if (best == null || c.getParameterCount() > best.getParameterCount()) {
                best = c;
            }
        }
        if (best == null) {
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        }
        try {
            Class<?>[] types = best.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                args[i] = provide(types[i], 0);
            }
            return modelClass.cast(best.newInstance(args));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }

    private Object provide(Class<?> type, int depth) throws ReflectiveOperationException {
        if (depth > 4) {
            throw new IllegalArgumentException("Cannot supply " + type.getName());
        }
        if (type.isAssignableFrom(mApplication.getClass())) {
            return mApplication;
        }
        for (Method m : type.getMethods()) {
            if (m.getName().equals("getInstance") && Modifier.isStatic(m.getModifiers())
                    && type.isAssignableFrom(m.getReturnType())) {
                Class<?>[] types = m.getParameterTypes();
                Object[] args = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    args[i] = provide(types[i], depth + 1);
                }
                return m.invoke(null, args);
            }
        }
        if (type.isInterface() || Modifier.isAbstract(type.getModifiers())) {
            Class<?> impl = Class.forName(type.getName() + "Impl", true, type.getClassLoader());
            return provide(impl, depth + 1);
        }
        return type.getConstructor().newInstance();
    }
}
