/*
 * Builds a short-lived notice entirely in code: a centred vertical LinearLayout holds the panel
 * from the base class's addPanel. The icon and the message are added only when given. Creating the
 * view posts autoDismiss on the handler passed in, so that handler's looper decides where dismiss
 * runs. onDestroyView removes that same Runnable, so a view torn down before SHOW_TIME passes
 * queues no late dismiss.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 图标提示弹窗: an icon and a short message that close by themselves after {@link #SHOW_TIME} ms,
 * timed on the handler the screen hands in.
 */
public class IconMessageDialog extends BaseDialogFragment {

    public static final long SHOW_TIME = 1500L;

    private final Handler handler;
    @DrawableRes
    private final int iconRes;
    private final String message;
    /**
     * Kept as one instance in a field so that removeCallbacks in onDestroyView matches exactly the
     * Runnable that postDelayed queued.
     */
    private final Runnable autoDismiss = this::dismiss;

    /**
     * For the framework when it recreates the dialog: no icon, no message.
     */
    public IconMessageDialog() {
        // With iconRes 0 and a null message, onCreateView adds neither child, leaving an empty
        // padded panel that still closes itself on the main looper.
        this(new Handler(Looper.getMainLooper()), 0, null);
    }

    public IconMessageDialog(Handler handler, @DrawableRes int iconRes, String message) {
        this.handler = handler;
        this.iconRes = iconRes;
        this.message = message;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        LinearLayout panel = addPanel(root);
        // 16 dp converted to pixels and truncated: at density 2.0 this is 32 px; at 1.5 it is 24
        // px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        panel.setPadding(padding, padding, padding, padding);
        if (iconRes != 0) {
            ImageView icon = new ImageView(requireContext());
            icon.setImageResource(iconRes);
            panel.addView(icon);
        }
        if (!TextUtils.isEmpty(message)) {
            TextView text = new TextView(requireContext());
            text.setText(message);
            text.setGravity(Gravity.CENTER);
            panel.addView(text);
        }
        // Posted each time a view is created, so a recreated view schedules its own dismiss; the
        // previous post was removed in onDestroyView.
        handler.postDelayed(autoDismiss, SHOW_TIME);
        return root;
    }

    @Override
    public void onDestroyView() {
        // Removing before super keeps a pending dismiss from firing on a fragment whose view is
        // already gone.
        handler.removeCallbacks(autoDismiss);
        super.onDestroyView();
    }
}
