package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.TimeUtils;

import java.util.Date;
import java.util.Locale;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.TimelapseParam;

/**
 * ER1 延时摄影收藏详情: a saved time-lapse parameter set, with invoke, rename and delete. Each
 * action runs its listener, if set, then closes; a tap beside them closes with no action.
 * setTimelapseParam must come before show: the texts are drawn once, when the view is built.
 */
public class FavoritesDialogTag extends DialogFragment {
    private DialogEr1TimelapseFavoritesBinding binding;
    private OnDeleteListener deleteListener;
    private OnInvokeListener invokeListener;
    private RenameListener renameListener;
    private TimelapseParam timelapseParam;

    private void fillTheInterface() {
        Window window = getDialog().getWindow();
        window.setDimAmount(0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // translucent dark background, as the realtime favourites dialog
        window.setBackgroundDrawable(new ColorDrawable(0xCC303030));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        binding = DialogEr1TimelapseFavoritesBinding.inflate(inflater, container, false);
        // The layout holds no views of its own; the lines and actions are added here.
        LinearLayout page = (LinearLayout) binding.getRoot();
        page.setGravity(Gravity.CENTER);
        // The window is full-screen and see-through: the lines and actions lie on a panel of their own.
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFF2C2C2E);
        page.addView(root);
        if (timelapseParam != null) {
            root.addView(line(timelapseParam.getName()));
            root.addView(line(TimeUtils.date2String(new Date(timelapseParam.getCreateTimestamp()))));
            root.addView(line((timelapseParam.isBtoA() ? "B-A" : "A-B") + "/"
                    + getString(timelapseParam.isAutoAB() ? R.string.er1_automatic : R.string.er1_customize)));
            root.addView(line(String.format(Locale.getDefault(), "%dfps", timelapseParam.getFps())));
            root.addView(line(getString(R.string.er1_time_length) + ": " + timelapseParam.getTimeLength() + "s"));
            // A shutter speed of 1 means the camera's own shutter; any other is a bulb time in seconds.
            root.addView(line(getString(R.string.er1_shutter_speed) + ": "
                    + (timelapseParam.getShutterSpeed() == 1 ? "CAM" : timelapseParam.getShutterSpeed() + "s")));
            root.addView(line(getString(R.string.er1_single_frame_time) + ": " + timelapseParam.getSingleFrameTime() + "s"));
        }
        root.addView(action(R.string.favorites_invoking, () -> {
            if (invokeListener != null) {
                invokeListener.onInvoke();
            }
        }));
        root.addView(action(R.string.favorites_rename, () -> {
            if (renameListener != null) {
                renameListener.onRename();
            }
        }));
        root.addView(action(R.string.favorites_action_delete, () -> {
            if (deleteListener != null) {
                deleteListener.onDelete();
            }
        }));
        page.setOnClickListener(v -> dismiss());
        return page;
    }

    private TextView line(String text) {
        TextView view = new TextView(requireContext());
        view.setText(text);
        view.setTextColor(0xFFFFFFFF);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private TextView action(@StringRes int text, Runnable run) {
        TextView view = line(getString(text));
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setOnClickListener(v -> {
            run.run();
            dismiss();
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        fillTheInterface();
    }

    public void setOnDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setOnInvokeListener(OnInvokeListener invokeListener) {
        this.invokeListener = invokeListener;
    }

    public void setOnRenameListener(RenameListener renameListener) {
        this.renameListener = renameListener;
    }

    public void setTimelapseParam(TimelapseParam timelapseParam) {
        this.timelapseParam = timelapseParam;
    }
}
