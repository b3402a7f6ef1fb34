/*
 * Shows a full-screen dialog with the details of one RealtimeParam and passes delete, invoke and
 * rename taps to optional listeners. The param must be set before onCreateView, because initView
 * reads it only once there. The listener fields are read only when a view is clicked. onCreateView
 * drops the title, inflates the binding, fills the text and wires the clicks. onStart then
 * stretches the window and applies the dark backdrop. Every tap closes the dialog.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.TimeUtils;

import java.util.Date;
import java.util.Locale;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.RealtimeParam;

public class ParamDetailDialog extends DialogFragment {
    private DialogEr1RealtimeFavoritesBinding binding;
    private Drawable dimBackground;
    private OnDeleteListener deleteListener;
    private OnInvokeListener invokeListener;
    private RenameListener renameListener;
    private RealtimeParam realtimeParam;

    /**
     * This runs from onStart because the window's size and background are applied there. The
     * system dim is set to zero and replaced by the drawable below, and the -1 layout values
     * (MATCH_PARENT) make the window cover the whole screen.
     */
    private void fillTheInterface() {
        Window window = getDialog().getWindow();
        window.setDimAmount(0);
        window.setLayout(-1, -1);
        // The drawable is cached, so repeated onStart calls reuse one instance.
        if (dimBackground == null) {
            // translucent dark background (0xCC303030)
            dimBackground = new ColorDrawable(-869257168);
        }

        window.setBackgroundDrawable(dimBackground);
    }

    /**
     * Each action only calls its listener when one is set, and it dismisses the dialog either way.
     */
    private void initEvent() {
        binding.imageFirst.setOnClickListener((view) -> {
            if (deleteListener != null) {
                deleteListener.onDelete();
            }

            dismiss();
        });
        binding.textFifth.setOnClickListener((view) -> {
            if (invokeListener != null) {
                invokeListener.onInvoke();
            }

            dismiss();
        });
        binding.imageThird.setOnClickListener((view) -> {
            if (renameListener != null) {
                renameListener.onRename();
            }

            dismiss();
        });
        // Tapping the backdrop container closes the dialog without calling any listener.
        binding.container.setOnClickListener((view) -> dismiss());
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        // With a null param, the layout keeps its default text. Setting a param after the view is
        // created does not refresh it.
        if (realtimeParam != null) {
            binding.textTenth.setText(realtimeParam.getName());
            binding.textSecond.setText(TimeUtils.date2String(new Date(realtimeParam.getCreateTimestamp())));
            // For example, with isBtoA true and isAutoAB false, this shows "B-A/" followed by the
            // er1_customize string.
            binding.subtitleText.setText((realtimeParam.isBtoA() ? "B-A" : "A-B") + "/" + getString(realtimeParam.isAutoAB() ? R.string.er1_automatic : R.string.er1_customize));
            // A speed of 75 renders as "75%", because %% prints a literal percent sign.
            binding.textNinth.setText(String.format(Locale.getDefault(), "%d%%", realtimeParam.getSpeed()));
            binding.textSeventh.setText(getString(realtimeParam.isRamp() ? R.string.er1_slow : R.string.er1_constant));
            binding.textFourth.setText(getString(realtimeParam.isAutoReturn() ? R.string.enable : R.string.disable));
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 1 = Window.FEATURE_NO_TITLE
        getDialog().getWindow().requestFeature(1);
        // attachToRoot is false because the fragment attaches the returned root view itself.
        this.binding = DialogEr1RealtimeFavoritesBinding.inflate(inflater, container, false);
        this.initView();
        this.initEvent();
        return this.binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.fillTheInterface();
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

    public void setRealtimeParam(RealtimeParam realtimeParam) {
        this.realtimeParam = realtimeParam;
    }
}
