/*
 * Gives subclasses a Dialog shape to fill for asking about permissions. They supply the positive
 * button, which is never null, an optional negative button, and the permission names to request.
 * Both constructors pass straight through to Dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public abstract class PermissionRationaleDialog extends Dialog {
    @Nullable
    public abstract View getNegativeButton();
    @NonNull
    public abstract List<String> getPermissionsToRequest();
    @NonNull
    public abstract View getPositiveButton();

    public PermissionRationaleDialog(@NonNull Context context) {
        super(context);
    }

    public PermissionRationaleDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
}
