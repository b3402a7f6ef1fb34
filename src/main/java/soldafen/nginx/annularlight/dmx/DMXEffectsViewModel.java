/*
 * Screen model for the DMX effects page: backClick leaves the page, helpClick opens the help
 * fragment in a container activity, and getSysDmx starts a sync of the system effects.
 */
package soldafen.nginx.annularlight.dmx;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.dmx.dmxHttp.DMXSyncUtils;
import soldafen.nginx.annularlight.dmx.dmxfragment.NWDMXEffectsHelpFragment;

import unnamed.BindingCommand;

public class DMXEffectsViewModel extends BaseViewModel {
    public DMXEffectsViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand backClick = new BindingCommand(() -> {
        onBackPressed();
    });

    public BindingCommand helpClick = new BindingCommand(() -> {
        startContainerActivity(NWDMXEffectsHelpFragment.class.getCanonicalName());
    });

    /**
     * Passes false and null to the sync helper; what those arguments select is decided inside
     * DMXSyncUtils.
     */
    public void getSysDmx() {
        DMXSyncUtils.INSTANCE.getSysDmxEffectsSync(false, null);
    }
}
