/*
 * Home screen view model. Its click bindings open the MAC upload page, and the add button either
 * delegates to a group listener or opens FastBleFragment, depending on isGroupTab. It also holds
 * permission state for the view: a denied list, a granted flag and a request event. It can build
 * an InfinityMenuDialog on the running MainActivity and show it.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.MainActivity;
import soldafen.nginx.annularlight.fragment.FastBleFragment;
import soldafen.nginx.annularlight.fragment.UploadMacFragment;

import unnamed.BindingAction;
import unnamed.SingleLiveEvent;
import unnamed.BindingCommand;
import unnamed.AppManagerHolder;
import unnamed.GroupActionListener;
import unnamed.InfinityMenuDialog;

public class HomeViewModel extends BaseViewModel {

    public SingleLiveEvent showDialog = new SingleLiveEvent();
    private static final String TAG = "HomeViewModel";
    /**
     * The list object itself is returned by getPermissionDeniedList, so the view fills and reads
     * it in place rather than replacing it.
     */
    private final List<String> mPermissionDeniedList = new ArrayList<>();
    private boolean isPermissionGranted = false;
    private final SingleLiveEvent<Void> mRequestPermissionEvent = new SingleLiveEvent<>();
    private InfinityMenuDialog addTypeDialogUtil;
    /**
     * Chooses what onAddDeviceClick does; nothing in this class sets it.
     */
    public boolean isGroupTab;
    private GroupActionListener groupAddClickedListener;
    public BindingCommand onUploadMacClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(UploadMacFragment.class.getCanonicalName());
        }
    });
    /**
     * On the group tab the click goes to the listener given to setOnGroupAddBnClickedListener, and
     * does nothing if none was set. Otherwise FastBleFragment opens in a container activity.
     */
    public BindingCommand onAddDeviceClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (isGroupTab) {
                if (groupAddClickedListener != null) {
                    groupAddClickedListener.onAdd_Group();
                }
            } else {
                startContainerActivity(FastBleFragment.class.getCanonicalName());

            }
        }
    });

    public HomeViewModel(@NonNull Application application) {
        super(application);
    }


    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Builds the dialog on the MainActivity instance held by the app manager, keeps it in
     * addTypeDialogUtil, and shows it only when that activity is not finishing, because a
     * finishing activity's window cannot reliably host a dialog.
     */
    private void showAddTypeDialog(final InfinityMenuDialog.MenuClickListener listener) {
        addTypeDialogUtil = new InfinityMenuDialog(AppManagerHolder.getAppManager().getActivity(MainActivity.class),
                R.style.transparentFrameWindowStyle, listener);


        if (!AppManagerHolder.getAppManager().getActivity(MainActivity.class).isFinishing()) {
            addTypeDialogUtil.show();
        }


    }


    public List<String> getPermissionDeniedList() {
        return mPermissionDeniedList;
    }

    public SingleLiveEvent<Void> getRequestPermissionEvent() {
        return mRequestPermissionEvent;
    }

    public boolean isPermissionGranted() {
        return isPermissionGranted;
    }

    public void setPermissionGranted(boolean permissionGranted) {
        isPermissionGranted = permissionGranted;
    }

    public void setOnGroupAddBnClickedListener(GroupActionListener groupAddClickedListener) {
        this.groupAddClickedListener = groupAddClickedListener;
    }
}
