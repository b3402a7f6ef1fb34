/*
 * Dialog that lets the user pick one model from the factory test catalogue. The constructor builds
 * a name-to-bean map from the catalogue. onCreate lists the names in a RecyclerView and narrows
 * them as the filter text changes. On confirm it reports the bean of the first ticked name to the
 * listener, then closes. Cancel and an empty selection only close the dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.FactoryDeviceBean;

/**
 * 设备筛选: picks one model of the factory test catalogue and hands back its name with its device
 * types. Confirming with no model ticked only closes the dialog.
 */
public class DeviceFilterDialog extends Dialog {
    private final String title;
    /**
     * LinkedHashMap keeps the catalogue's order of first appearance. A repeated name replaces the
     * stored bean but not its place in the list.
     */
    private final Map<String, FactoryDeviceBean> devices = new LinkedHashMap<>();
    private OnItemClickListener listener;
    private DeviceListAdapter3 adapter;

    public DeviceFilterDialog(Activity activity, String title) {
        super(activity);
        this.title = title;
        // A name that repeats in the catalogue list is kept once.
        for (FactoryDeviceBean bean : FactoryDeviceCatalog.getAllTestDeviceList()) {
            devices.put(bean.getDeviceSelectName(), bean);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choice_device);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        // This snapshot of the names is the full list. Every filter pass starts again from it, not
        // from the list shown last.
        List<String> names = new ArrayList<>(devices.keySet());
        RecyclerView deviceList = findViewById(R.id.lv_device_list);
        deviceList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DeviceListAdapter3(getContext(), names);
        deviceList.setAdapter(adapter);

        ((Button) findViewById(R.id.btn_cancle)).setOnClickListener(view -> dismiss());
        ((Button) findViewById(R.id.btn_sure)).setOnClickListener(view -> {
            // Only the first entry of the adapter's selection is used, even if more are ticked.
            List<String> selected = adapter.getSelectDeviceList();
            if (listener != null && !selected.isEmpty()) {
                // The bean is looked up by name in the map, so the listener gets whichever bean
                // was put last under that name.
                listener.onConfirm(devices.get(selected.get(0)));
            }
            dismiss();
        });
        ((EditText) findViewById(R.id.et_filter)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The match ignores case and looks for the text anywhere in the name. An empty or
                // all-space filter matches every name, which restores the full list.
                String text = s.toString().trim().toLowerCase();
                adapter.setRestaurants(names.stream().filter(name -> name.toLowerCase().contains(text))
                        .collect(Collectors.toList()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * Receives the single chosen bean, never called with an empty selection.
         */
        void onConfirm(FactoryDeviceBean choiceList);
    }
}
