/*
 * Abstract hook a fragment container implements to find a view by id and report whether it has a
 * view. The deprecated instantiate forwards to Fragment.instantiate with the class name and
 * arguments.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class FragmentHost {
    @NonNull @Deprecated public Fragment instantiate(@NonNull Context context, @NonNull String str, @Nullable Bundle bundle) {
        return Fragment.instantiate(context, str, bundle);
    }

    @Nullable public abstract View onFindViewById(@IdRes int i);

    public abstract boolean onHasView();
}
