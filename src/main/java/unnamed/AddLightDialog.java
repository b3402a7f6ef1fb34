/*
 * Builds its list each time the view is created: one row per connected light, with the row whose
 * MAC matches relationLightMac marked selected. Both listeners are optional and are read only when
 * something is clicked, so they can be set at any point before a click. A row click and the add
 * button each call their listener if one is set, then dismiss the dialog.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import soldafen.clj.fastble.BleManager;
import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.R;

/**
 * R360: picks the light linked to the turntable among the connected lights (devices with a record
 * that are no accessory, i.e. not of classify 5, 6 or 7). The linked light shows selected. Picking
 * a row hands its device to the listener; the add button hands over to the add-light listener.
 */
public class AddLightDialog extends DialogFragment {

    /**
     * Used only to inflate the rows.
     */
    private final Context context;
    /**
     * May be null, and then no row is marked selected.
     */
    @Nullable
    private final String relationLightMac;

    private OnSelectedListener onSelectedListener;
    private OnAddLightListener onAddLightListener;

    public AddLightDialog(Context context, @Nullable String relationLightMac) {
        this.context = context;
        this.relationLightMac = relationLightMac;
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        onSelectedListener = listener;
    }

    public void setOnAddLightListener(OnAddLightListener listener) {
        onAddLightListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Clears the dialog window's default background, so only the inflated layout draws.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return inflater.inflate(R.layout.dialog_r360_add_light, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        LinearLayout list = view.findViewById(R.id.ll_light_list);
        for (SoldafenDevice device : getConnectedLights()) {
            // attachToRoot is false, so the row gets the list's layout params but is added only by
            // the addView call below.
            TextView row = (TextView) LayoutInflater.from(context).inflate(R.layout.item_r360_add_light, list, false);
            row.setText(device.getShowName());
            // equalsIgnoreCase ignores letter case, so AA:BB matches aa:bb. String.valueOf keeps a
            // null linked MAC from throwing here.
            row.setSelected(device.getDeviceMac().equalsIgnoreCase(String.valueOf(relationLightMac)));
            // Each lambda captures the device of its own row, so a click reports that device.
            row.setOnClickListener(v -> {
                if (onSelectedListener != null) {
                    onSelectedListener.onSelected(device);
                }
                dismiss();
            });
            list.addView(row);
        }
        view.findViewById(R.id.tv_add_light).setOnClickListener(v -> {
            if (onAddLightListener != null) {
                onAddLightListener.onAddLight();
            }
            dismiss();
        });
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Asks the BLE manager for its connected devices on every call and keeps their order. A device
     * with no stored record is skipped, and so is any device of classify 5, 6 or 7. For example,
     * classify 2 is kept and classify 6 is dropped.
     */
    private static List<SoldafenDevice> getConnectedLights() {
        List<SoldafenDevice> lights = new ArrayList<>();
        for (BleDevice bleDevice : BleManager.getInstance().getAllConnectedDevice()) {
            SoldafenDevice device = DataSyncUtils2.getDeviceByMac(bleDevice.getMac());
            if (device == null) {
                continue;
            }
            int classify = DeviceConfigHelper.getDeviceClassify(device.getDeviceType());
            if (classify != 5 && classify != 6 && classify != 7) {
                lights.add(device);
            }
        }
        return lights;
    }

    public interface OnSelectedListener {
        void onSelected(SoldafenDevice device);
    }

    public interface OnAddLightListener {
        void onAddLight();
    }
}
