/*
 * Static helpers for dialog fragments: one reports whether a dialog fragment is currently shown,
 * the other builds a single-tip message dialog and shows it.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class DialogUtils {
    public static boolean isDialogFragmentShowing(DialogFragment dialogFragment){
        // Because && binds tighter than ||, a null fragment fails the first group and then the
        // instanceof test, so the result is false; a BaseDialogFragment that reports isShowing()
        // counts as shown even when it is not yet added.
        return dialogFragment != null && (dialogFragment.isAdded()
                || (dialogFragment.getDialog() != null && dialogFragment.getDialog().isShowing()))
                || (dialogFragment instanceof BaseDialogFragment && ((BaseDialogFragment)dialogFragment).isShowing());
    }

    public static void showSingleTipDialog(String text, FragmentManager fragmentManager, @Nullable String tag){
        SingleTipDialogFragment dialogFragment = new SingleTipDialogFragment();
        dialogFragment.setIsSingleTip(true);
        dialogFragment.setTipMessage(text);
        dialogFragment.show(fragmentManager, tag);
    }
}
