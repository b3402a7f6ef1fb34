/*
 * Shows one saved Effect record in a full-screen dialog with its name, save time and sliding
 * settings. onCreateView inflates the binding first, and then initView and initEvent fill it.
 * initView parses the record's JSON effect string into one of two bean types, chosen by the record
 * type, and hides the rows that type does not use. The delete, invoke and rename buttons pass the
 * record id to optional listeners and then dismiss. Cancel only dismisses. onStart stretches the
 * window over the screen.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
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

import com.google.gson.Gson;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.DL200RealtimeBean;
import soldafen.nginx.annularlight.entity.DL200TimeLapseBean;

public class CollectOptionsDialog extends DialogFragment {
    private CollectOptionsBinding binding;
    /**
     * Supplied by the caller and used only to read string resources for the direction and mode
     * texts.
     */
    private Context context;
    /**
     * The record shown; its id is what every listener receives.
     */
    private Effect collect;

    /**
     * 背景图像
     */
    private Drawable backgroundDrawable;

    /**
     * 对话框填充所有屏幕
     */
    private void fillTheInterface() {
        // getDialog() has a window only once the dialog exists, which is why this runs from
        // onStart. The -1 values are MATCH_PARENT in both directions.
        Window view = getDialog().getWindow();
        // Dimming is off because the window background below supplies the darkening. 0xcc000000 is
        // black with alpha 0xcc, about 80% opaque.
        view.setDimAmount(0f);
        view.setLayout(-1, -1);
        // Created once and reused each time onStart runs again.
        if (backgroundDrawable == null) {
            backgroundDrawable = new ColorDrawable(0xcc000000);
        }
        view.setBackgroundDrawable(backgroundDrawable);
    }

    public CollectOptionsDialog(Context context, Effect collect) {
        // 外部传递上下文,收藏数据
        this.context = context;
        this.collect = collect;
    }

    @Override
    public void onStart() {
        super.onStart();

        // 填充屏幕
        fillTheInterface();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestFeature has to happen before the window gets its content, and DialogFragment sets
        // that content from the view returned here.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // attachToParent is false because DialogFragment attaches the returned root itself.
        binding = CollectOptionsBinding.inflate(inflater, container, false);

        // Both steps read the binding, so they must follow the inflate.
        initView();
        initEvent();

        return binding.getRoot();
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        binding.collectNameText.setText(collect.getCollectName());
        binding.collectTimeText.setText(TimeUtils.dateToString(collect.getDataTime(), "yyyy/MM/dd HH:mm"));
        // 公共部分,根据类型显示不同布局
        if ((collect.getType() == 21) || (collect.getType() == 41) || (collect.getType() == 46)) {
            // Types 21, 41 and 46 take this realtime layout: the shutter, interval and photo-count
            // rows are hidden, and the effect string is read as a DL200RealtimeBean. Any other
            // type falls to the time-lapse branch.
            binding.shutterSpeedLabel.setVisibility(View.GONE);
            binding.shutterSpeedText.setVisibility(View.GONE);
            binding.intervalLabel.setVisibility(View.GONE);
            binding.intervalText.setVisibility(View.GONE);
            binding.photoCountLabel.setVisibility(View.GONE);
            binding.photoCountText.setVisibility(View.GONE);
            DL200RealtimeBean dl200RealtimeBean = jsonToDL200RealtimeBean(collect.getEffectString());
            // The run length gets "cm" appended, so 50 shows as "50cm".
            binding.runLengthText.setText(dl200RealtimeBean.getRunLength() + "cm");//滑行长度
            // A direction of 1 shows the left string and any other value shows the right string.
            // For the mode on the next line, 0 shows the constant string and anything else shows
            // the slow string.
            binding.runDirectionText.setText(dl200RealtimeBean.getRunDirection() == 1 ? context.getResources().getString(R.string.left) : context.getResources().getString(R.string.right));//滑行方向
            binding.runModeText.setText(dl200RealtimeBean.getRunMode() == 0 ? context.getResources().getString(R.string.er1_constant) : context.getResources().getString(R.string.er1_slow));//滑行模式
            binding.runTimeText.setText(dl200RealtimeBean.getRunTime());//滑行时间
            binding.modeIcon.setImageResource(R.drawable.svg_live_video_dl200);
        } else {
            // The time-lapse layout hides the run mode and run time rows and reads the string as a
            // DL200TimeLapseBean.
            binding.runModeLabel.setVisibility(View.GONE);
            binding.runModeText.setVisibility(View.GONE);
            binding.runTimeLabel.setVisibility(View.GONE);
            binding.runTimeText.setVisibility(View.GONE);
            DL200TimeLapseBean dl200TimeLapseBean = jsonToDL200TimelapseBean(collect.getEffectString());
            binding.runLengthText.setText(dl200TimeLapseBean.getRunLength() + "cm");//滑行长度
            binding.runDirectionText.setText((dl200TimeLapseBean.getRunDirection() == 1) ? context.getResources().getString(R.string.left) : context.getResources().getString(R.string.right));//滑行方向
            // The speed string is converted to seconds. When that gives exactly 1, "CAM" is shown
            // in place of the raw speed text.
            if (TimeUtils.strTimeToSecond(dl200TimeLapseBean.getSpeed()) == 1) {//快门速度
                binding.shutterSpeedText.setText("CAM");
            } else {
                binding.shutterSpeedText.setText(dl200TimeLapseBean.getSpeed());
            }
            binding.intervalText.setText(dl200TimeLapseBean.getGridTime());//分格时间
            // String.valueOf keeps the photo count from being passed to setText(int), which would
            // treat it as a resource id.
            binding.photoCountText.setText(String.valueOf(dl200TimeLapseBean.getPhotoNum()));//拍照数量
            binding.modeIcon.setImageResource(R.drawable.svg_live_clock_dl200);
        }
    }

    /**
     * Gson maps the JSON fields onto the bean by name. A new Gson is built on every call.
     */
    private DL200RealtimeBean jsonToDL200RealtimeBean(String value) {
        Gson gson = new Gson();
        return gson.fromJson(value, DL200RealtimeBean.class);
    }

    private DL200TimeLapseBean jsonToDL200TimelapseBean(String value) {
        Gson gson = new Gson();
        return gson.fromJson(value, DL200TimeLapseBean.class);
    }

    private void initEvent() {
        // Each action button reads its listener at click time, so a listener set after the dialog
        // is shown still receives the call. The dialog dismisses whether or not a listener is set.
        binding.deleteButton.setOnClickListener(v -> {
            if (deleteListener != null) {
                deleteListener.onDelete(collect.getId());
            }
            dismiss();
        });

        binding.invokeButton.setOnClickListener(v -> {
            if (invokeListener != null) {
                invokeListener.onInvoke(collect.getId());
            }
            dismiss();
        });

        binding.renameButton.setOnClickListener(v -> {
            if (renameListener != null) {
                renameListener.onRename(collect.getId());
            }
            dismiss();
        });

        binding.cancelButton.setOnClickListener(v -> dismiss());
    }

    /**
     * 删除收藏
     */
    private OnDeleteListener deleteListener;

    public interface OnDeleteListener {
        void onDelete(int collectId);
    }

    /**
     * A null listener makes the delete button only dismiss.
     */
    public void setOnDeleteListener(OnDeleteListener listener) {
        this.deleteListener = listener;
    }

    /**
     * 调用收藏
     */
    private OnInvokeListener invokeListener;

    public interface OnInvokeListener {
        void onInvoke(int collectId);
    }

    public void setOnInvokeListener(OnInvokeListener listener) {
        this.invokeListener = listener;
    }

    /**
     * 重命名收藏
     */
    private OnRenameListener renameListener;

    public interface OnRenameListener {
        void onRename(int collectId);
    }

    public void setOnRenameListener(OnRenameListener listener) {
        this.renameListener = listener;
    }
}
