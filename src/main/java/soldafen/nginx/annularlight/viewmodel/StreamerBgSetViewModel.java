/*
 * Holds the single background colour being edited for a streamer effect. initConfig prepares the
 * GM and HSI colour lists from flEffectJson. The screen reads and writes the colour through
 * setCurrentStreamerColor and getCurrentColorBean, and save posts it in a StreamerBgColorSetEvent
 * before going back.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.entity.streamer.FlEffectJson;
import soldafen.nginx.annularlight.entity.streamer.StreamerColor;
import soldafen.nginx.annularlight.entity.streamer.StreamerModel;
import soldafen.nginx.annularlight.event.StreamerBgColorSetEvent;

import unnamed.BindingCommand;
import unnamed.DeviceConfigHelper;
import org.greenrobot.eventbus.EventBus;

public class StreamerBgSetViewModel extends BaseViewModel {
    public int groupId = 0;
    public ObservableField<Integer> seekBarProgress = new ObservableField<>(3);
    public ObservableField<Integer> colorMode = new ObservableField<>(1);
    public ObservableField<Integer> CCT_NUM = new ObservableField<>(0);
    public ObservableField<Integer> GM_NUM = new ObservableField<>(50);
    public ObservableField<Integer> HUE_NUM = new ObservableField<>(15);
    public ObservableField<Integer> SAT_NUM = new ObservableField<>(15);

    public FlEffectJson flEffectJson;
    public List<StreamerColor> hsiColors;
    public List<StreamerColor> gmColors;
    public StreamerModel streamer1Model;
    public StreamerColor mCurrentStreamerColor;
    public String devCode = null;


    public StreamerBgSetViewModel(@NonNull Application application) {
        super(application);
    }

    public void setCurrentStreamerColor(StreamerColor streamerColor) {
        this.mCurrentStreamerColor = streamerColor;
    }

    public StreamerColor getCurrentColorBean() {
        return mCurrentStreamerColor;
    }


    public void initConfig() {
        DeviceConfigHelper.getGroupCCTRange(groupId);

        // Unlike StreamColorSetViewModel.loadDeviceMsg, this replaces a missing flEffectJson with
        // a default instance, so the two getters below always have an object to call.
        if (flEffectJson == null) {
            flEffectJson = new FlEffectJson();
        }
        gmColors = flEffectJson.getGmColors();
        hsiColors = flEffectJson.getHsiColors();
    }

    /**
     * Example: 30 gives "-20" and 75 gives "25".
     */
    public String mapToRange(int value) {
        //中间值50 对应0 范围是   -50 到 50
        return (value - 50) + "";
    }

    /**
     * 设置返回
     */
    public BindingCommand comeBack = new BindingCommand<>(() -> {
        onBackPressed();
    });

    /**
     * Posts whatever mCurrentStreamerColor holds at tap time, which is null if nothing was set,
     * then leaves the screen.
     */
    public BindingCommand save = new BindingCommand<>(() -> {
        EventBus.getDefault().post(new StreamerBgColorSetEvent(mCurrentStreamerColor));
        onBackPressed();
    });
}
