/*
 * A dialog that fills the screen, cannot be cancelled by the user and closes itself two seconds
 * after it is shown. show() posts a delayed dismissAllowingStateLoss to a main-looper handler, and
 * onDestroy clears that handler so the callback cannot run once the fragment is gone. onCreateView
 * removes the title bar and inflates the layout binding. onStart then sizes the window and clears
 * its dim, which works because the dialog window exists by that point.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

public class AutoDismissDialogFragment extends androidx.fragment.app.DialogFragment {
    private DialogEr1SettingFailBinding binding;
    private Drawable backgroundDrawable;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private void fillTheInterface() {
        Window window = getDialog().getWindow();
        window.setDimAmount(0.0f);
        // Both -1 values are ViewGroup.LayoutParams.MATCH_PARENT, so the window takes the full
        // width and height.
        window.setLayout(-1, -1);
        if (this.backgroundDrawable == null) {
            // The drawable is created once and reused, so restarting the fragment does not
            // allocate a new one.
            this.backgroundDrawable = new ColorDrawable(-869257168);
        }
        window.setBackgroundDrawable(this.backgroundDrawable);
    }

    private void initEvent() {
    }

    private void initView() {
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window features must be requested before content is added to the window, so this runs
        // before the layout is inflated; 1 is Window.FEATURE_NO_TITLE.
        getDialog().getWindow().requestFeature(1);
        this.binding = DialogEr1SettingFailBinding.inflate(inflater, container, false);
        initView();
        initEvent();
        return this.binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        fillTheInterface();
        // Back presses and outside taps no longer close the dialog, so the posted timer in show()
        // is what dismisses it.
        setCancelable(false);
    }

    @Override
    public void onDestroy() {
        // Passing null removes every pending runnable on this handler, including the delayed
        // dismiss, so it cannot fire on a destroyed fragment.
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
        // Close the dialog on its own after two seconds
        this.handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                // This variant does not throw if the host's state was already saved when the two
                // seconds run out.
                AutoDismissDialogFragment.this.dismissAllowingStateLoss();
            }
        }, 2000L);
    }
}
