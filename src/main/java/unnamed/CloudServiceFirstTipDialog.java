package unnamed;

import android.content.DialogInterface;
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

import soldafen.nginx.annularlight.R;

/**
 * 云服务首次提示: introduces the cloud service and lets the user turn it on or not, on
 * R.layout.dialog_cloud_service_first_tip. The caller reads {@link #isOpen()} in its dismiss
 * listener.
 */
public class CloudServiceFirstTipDialog extends BaseDialogFragment {

    private boolean open;
    private ClickCallback onDismissListener;
    private boolean dismissReported;

    /**
     * True when the user chose to turn the cloud service on.
     */
    public boolean isOpen() {
        return open;
    }

    /**
     * Runs once when the dialog closes, whichever button closed it.
     */
    public void setOnDismissListener(ClickCallback listener) {
        this.onDismissListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        DialogCloudServiceFirstTipBinding binding = DialogCloudServiceFirstTipBinding.inflate(inflater, container, false);
        // The layout holds no views of its own; title, message and buttons are added here.
        ViewGroup root = (ViewGroup) binding.getRoot();
        if (root instanceof LinearLayout) {
            ((LinearLayout) root).setGravity(Gravity.CENTER);
        }
        LinearLayout panel = addPanel(root);
        panel.addView(newText(getString(R.string.banner_hit5)));
        panel.addView(newText(getString(R.string.cloud_service_is_not_enabled_introduce_tips)));
        TextView openButton = newText(getString(R.string.open_immediately));
        openButton.setOnClickListener(v -> {
            open = true;
            dismiss();
        });
        panel.addView(openButton);
        TextView cancelButton = newText(getString(R.string.cancel));
        cancelButton.setOnClickListener(v -> {
            open = false;
            dismiss();
        });
        panel.addView(cancelButton);
        return root;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!dismissReported) {
            dismissReported = true;
            if (onDismissListener != null) {
                onDismissListener.onClick();
            }
        }
    }

    private TextView newText(String text) {
        TextView textView = new TextView(requireContext());
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }
}
