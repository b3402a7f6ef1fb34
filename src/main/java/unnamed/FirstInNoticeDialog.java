package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.R;

/**
 * DL200/DL300/DL400 首次进入提示: a welcome shown when a slider's page first opens. With "don't show
 * again" ticked, closing it clears the device's "show once" key in the "dl200" store, which the
 * page reads before showing it.
 */
public class FirstInNoticeDialog extends BaseDialogFragment {

    /**
     * The store keys, by device: 0 is the DL200, 1 the DL300, 2 the DL400.
     */
    private static final String[] SHOW_KEYS = {
            "SHOW_DIALOG_FIRST_IN", "SHOW_DIALOG_FIRST_IN_DL300", "SHOW_DIALOG_FIRST_IN_DL400"};

    private final int deviceTypeEnum;

    public FirstInNoticeDialog() {
        this(0);
    }

    public FirstInNoticeDialog(int deviceTypeEnum) {
        this.deviceTypeEnum = deviceTypeEnum;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        DialogDl200FirstInBinding binding = DialogDl200FirstInBinding.inflate(inflater, container, false);
        binding.actionText.setText(R.string.er1_welcome);
        binding.titleText.setText(R.string.dl200_name);
        binding.messageText.setText(R.string.dl200_first_in_tips);
        binding.checkBox.setText(R.string.er1_deactivate_on_screen_prompts);
        binding.leftIcon.setImageResource(R.drawable.ic_close);
        binding.leftIcon.setOnClickListener(v -> {
            if (binding.checkBox.isChecked()) {
                SpUtils2.getInstance("dl200").put(SHOW_KEYS[deviceTypeEnum], false);
            }
            dismiss();
        });
        return binding.getRoot();
    }
}
