package soldafen.nginx.annularlight.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;
import soldafen.nginx.annularlight.viewmodel.SceneControlViewModel;

import unnamed.FragmentSceneControlBinding;
import unnamed.OnSceneControlListener;

/**
 * 场景控制界面
 * 提供多种场景模式，包括音乐跟随等功能
 */
public class SceneControlFragment extends LazyLoadingFragment<FragmentSceneControlBinding, SceneControlViewModel> implements OnSceneControlListener, RgbMainContrlViewModel.OnNotifyInterface {
    
    // 音乐跟随弹出窗口
    private PopupWindow musicFollowPopupWindow;



    /**
     * 设置所有控件的状态
     */
    private void setState(boolean enable) {
        // Disabled controls are dimmed to 40% opacity and enabled ones are fully opaque. Both
        // lists below name the same views, so add any new control to both.
        float c = enable ? 1.0f : 0.4f;
        
        // 设置透明度
        binding.sceneLabel.setAlpha(c);
        binding.sceneButton21.setAlpha(c);
        binding.sceneButton22.setAlpha(c);
        binding.slider8.setAlpha(c);
        binding.sceneButton13.setAlpha(c);
        binding.sceneButton14.setAlpha(c);
        binding.rangeSlider3.setAlpha(c);
        binding.sceneButton7.setAlpha(c);
        binding.sceneButton8.setAlpha(c);
        binding.brightnessSlider4.setAlpha(c);
        binding.sceneButton9.setAlpha(c);
        binding.sceneButton10.setAlpha(c);
        binding.rangeSlider1.setAlpha(c);
        binding.sceneButton11.setAlpha(c);
        binding.sceneButton12.setAlpha(c);
        binding.rangeSlider2.setAlpha(c);
        binding.sceneButton19.setAlpha(c);
        binding.sceneButton20.setAlpha(c);
        binding.slider7.setAlpha(c);
        binding.sceneButton25.setAlpha(c);
        binding.sceneButton26.setAlpha(c);
        binding.slider10.setAlpha(c);
        binding.sceneButton15.setAlpha(c);
        binding.sceneButton16.setAlpha(c);
        binding.slider5.setAlpha(c);
        binding.sceneButton17.setAlpha(c);
        binding.sceneButton18.setAlpha(c);
        binding.slider6.setAlpha(c);
        binding.sceneButton23.setAlpha(c);
        binding.sceneButton24.setAlpha(c);
        binding.slider9.setAlpha(c);
        binding.sceneButton1.setAlpha(c);
        binding.brightnessSlider1.setAlpha(c);
        binding.sceneButton2.setAlpha(c);
        binding.sceneButton5.setAlpha(c);
        binding.sceneButton6.setAlpha(c);
        binding.brightnessSlider3.setAlpha(c);
        binding.sceneButton3.setAlpha(c);
        binding.sceneButton4.setAlpha(c);
        binding.brightnessSlider2.setAlpha(c);
        binding.sceneRow3.setAlpha(c);
        
        // 设置启用状态
        binding.sceneLabel.setEnabled(enable);
        // Alpha only changes how a view looks. Input is blocked by the setEnabled calls.
        binding.sceneButton21.setEnabled(enable);
        binding.sceneButton22.setEnabled(enable);
        binding.slider8.setEnabled(enable);
        binding.sceneButton13.setEnabled(enable);
        binding.sceneButton14.setEnabled(enable);
        binding.rangeSlider3.setEnabled(enable);
        binding.sceneButton7.setEnabled(enable);
        binding.sceneButton8.setEnabled(enable);
        binding.brightnessSlider4.setEnabled(enable);
        binding.sceneButton9.setEnabled(enable);
        binding.sceneButton10.setEnabled(enable);
        binding.rangeSlider1.setEnabled(enable);
        binding.sceneButton11.setEnabled(enable);
        binding.sceneButton12.setEnabled(enable);
        binding.rangeSlider2.setEnabled(enable);
        binding.sceneButton19.setEnabled(enable);
        binding.sceneButton20.setEnabled(enable);
        binding.slider7.setEnabled(enable);
        binding.sceneButton25.setEnabled(enable);
        binding.sceneButton26.setEnabled(enable);
        binding.slider10.setEnabled(enable);
        binding.sceneButton15.setEnabled(enable);
        binding.sceneButton16.setEnabled(enable);
        binding.slider5.setEnabled(enable);
        binding.sceneButton17.setEnabled(enable);
        binding.sceneButton18.setEnabled(enable);
        binding.slider6.setEnabled(enable);
        binding.sceneButton23.setEnabled(enable);
        binding.sceneButton24.setEnabled(enable);
        binding.slider9.setEnabled(enable);
        binding.sceneButton1.setEnabled(enable);
        binding.brightnessSlider1.setEnabled(enable);
        binding.sceneButton2.setEnabled(enable);
        binding.sceneButton5.setEnabled(enable);
        binding.sceneButton6.setEnabled(enable);
        binding.brightnessSlider3.setEnabled(enable);
        binding.sceneButton3.setEnabled(enable);
        binding.sceneButton4.setEnabled(enable);
        binding.brightnessSlider2.setEnabled(enable);
        binding.sceneRow3.setEnabled(enable);
    }
    
    /**
     * 显示音乐跟随弹出窗口
     */
    private void showMusicFollowPopupWindow() {
        // Stops here when the fragment is not attached, because requireContext() below would
        // throw.
        if (!isAdded()) {
            return;
        }
        
        // A second call while the popup is showing closes it and returns without rebuilding, so
        // the caller behaves as a toggle.
        if (musicFollowPopupWindow != null && musicFollowPopupWindow.isShowing()) {
            musicFollowPopupWindow.dismiss();
            return;
        }
        
        // 加载音乐跟随弹出窗口布局
        View popupView = LayoutInflater.from(requireContext()).inflate(R.layout.popup_music_follow, null);
        
        // 获取各个子项
        TextView tvEnergy = popupView.findViewById(R.id.tv_music_follow_energy);
        TextView tvBreathe = popupView.findViewById(R.id.tv_music_follow_breathe);
        TextView tvBeat = popupView.findViewById(R.id.tv_music_follow_beat);
        TextView tvMeteor = popupView.findViewById(R.id.tv_music_follow_meteor);
        TextView tvStarrySky = popupView.findViewById(R.id.tv_music_follow_starry_sky);
        TextView tvNeon = popupView.findViewById(R.id.tv_music_follow_neon);
        
        // 设置当前灯效的选中状态
        if (canMusicFollowDataUseful()) {
            // Effect codes 0 to 5 map to the six items in the same order as the click listeners
            // below. Any other code leaves no item selected. When canMusicFollowDataUseful() is
            // false, nothing is preselected.
            int lightingEffect = getSceneDataBean().getMusicFollow().getLightingEffect();
            tvEnergy.setSelected(lightingEffect == 0);
            tvBreathe.setSelected(lightingEffect == 1);
            tvBeat.setSelected(lightingEffect == 2);
            tvMeteor.setSelected(lightingEffect == 3);
            tvStarrySky.setSelected(lightingEffect == 4);
            tvNeon.setSelected(lightingEffect == 5);
        }
        
        // 设置点击事件
        tvEnergy.setOnClickListener(createMusicFollowItemClickListener(0));
        // Each index must match the code tested for the same item above, or the highlighted item
        // and the applied effect will differ.
        tvBreathe.setOnClickListener(createMusicFollowItemClickListener(1));
        tvBeat.setOnClickListener(createMusicFollowItemClickListener(2));
        tvMeteor.setOnClickListener(createMusicFollowItemClickListener(3));
        tvStarrySky.setOnClickListener(createMusicFollowItemClickListener(4));
        tvNeon.setOnClickListener(createMusicFollowItemClickListener(5));
        
        // 测量弹出窗口大小
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Measuring with UNSPECIFIED gives the popup its natural content width. The offset below
        // is the container width minus this width minus titleLabel's left, e.g. 1080 - 400 - 48 =
        // 632 px. If sceneLayout1 has not been laid out yet, its width is 0 and the offset goes
        // negative.
        int popupWidth = popupView.getMeasuredWidth();
        
        // 计算弹出窗口位置：右侧与容器右边的距离等于title_label的左边距
        // 获取title_label的左边距作为左padding
        int leftPadding = binding.titleLabel.getLeft();
        
        // 计算弹出窗口相对title_label的x偏移（容器宽度减去弹出窗口宽度，再减去左边距）
        int xOff = (binding.sceneLayout1.getWidth() - popupWidth) - leftPadding;
        
        // y坐标在title_label的下方
        int yOff = getResources().getDimensionPixelSize(R.dimen.dp_4);
        
        // 创建并显示弹出窗口
        musicFollowPopupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );
        
        // On older platform versions a non-null background is needed before outside touches
        // dismiss the popup. A transparent one keeps the layout's own look.
        musicFollowPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        musicFollowPopupWindow.setOutsideTouchable(true);
        musicFollowPopupWindow.setTouchable(true);
        
        // This runs on every dismissal, including the toggle close at the top of this method.
        musicFollowPopupWindow.setOnDismissListener(this::onMusicFollowPopupWindowDismiss);
        
        // The offsets are measured from titleLabel's bottom-left corner.
        musicFollowPopupWindow.showAsDropDown(binding.titleLabel, xOff, yOff);
    }

}
