/*
 * Backs the system effects screen; pull-to-refresh asks DMXSyncUtils for the system DMX effects,
 * passing true and null, with no network check or cloud-service condition here.
 */
package soldafen.nginx.annularlight.dmx;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.dmx.dmxHttp.DMXSyncUtils;

public class NWDMXSystemEffectsViewModel extends BaseViewModel {

    public ObservableField<Boolean> loadingState = new ObservableField<>(false);

    public NWDMXSystemEffectsViewModel(@NonNull Application application) {
        super(application);
    }



    /**
     * 下拉刷新
     */
    public void swipeRefresh() {


        DMXSyncUtils.INSTANCE.getSysDmxEffectsSync(true, null);

    }



}
