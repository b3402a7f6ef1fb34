package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.R;

/**
 * DL200 拍摄张数输入: how many shots a time-lapse takes, opened on the number shown. Sure hands the
 * number to the listener (the one shown when the field is blank) and closes; cancel only closes.
 */
public class ShootNumDialog extends BaseDialogFragment {

    public interface OnSureListener {
        void onSure(int num);
    }

    private static final int MIN_SHOTS = 1;
    // The count goes to the device in two bytes.
    private static final int MAX_SHOTS = 65535;

    private final int shootNum;
    @Nullable
    private final Handler handler;
    @Nullable
    private OnSureListener sureListener;

    public ShootNumDialog() {
        this(null, 0, null);
    }

    public ShootNumDialog(@Nullable Activity activity, int shootNum, @Nullable Handler handler) {
        this.shootNum = shootNum;
        this.handler = handler;
    }

    public void setOnSureListener(@Nullable OnSureListener listener) {
        this.sureListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        DialogNumOfShotsBinding binding = DialogNumOfShotsBinding.inflate(inflater, container, false);
        binding.textView.setText(R.string.er1_number_of_shots);
        binding.textView2.setText(R.string.number_of_shots_tips);
        binding.textView3.setText(R.string.cancel);
        binding.textView4.setText(R.string.sure);
        binding.editText.setFilters(new android.text.InputFilter[]{new RangeInputFilter(MIN_SHOTS, MAX_SHOTS)});
        binding.editText.setText(String.valueOf(shootNum));
        // The page's handler puts the cursor in the field once the dialog is laid out.
        if (handler != null) {
            handler.post(binding.editText::requestFocus);
        }
        binding.textView3.setOnClickListener(v -> dismiss());
        binding.textView4.setOnClickListener(v -> {
            String text = binding.editText.getText().toString();
            int num = TextUtils.isEmpty(text.trim()) ? shootNum : Integer.parseInt(text.trim());
            if (sureListener != null) {
                sureListener.onSure(num);
            }
            dismiss();
        });
        return binding.getRoot();
    }
}
