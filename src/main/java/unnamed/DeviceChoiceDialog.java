/*
 * Device picker dialog. The constructor loads the full device list from FactoryDeviceCatalog and,
 * if that list is not null, the saved selection from the "config" preferences. onCreate inflates
 * the layout, builds the adapter with the full list and the saved name, and attaches a text
 * watcher that refilters on every keystroke through applyFilterText and updateData. The sure
 * button passes the adapter's current selection to the listener and then closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.stream.Collectors;

import soldafen.nginx.annularlight.R;

public class DeviceChoiceDialog extends Dialog {
    Button cancelButton;
    private Context context;
    private OnItemClickListener listener;
    private List<String> allDevices;
    private DeviceListAdapter3 adapter;
    public int selectedPosition = -1;
    /**
     * Stays empty when the catalog returns null, so the adapter then gets no preselected name.
     */
    private String selectedName = "";
    Button sureButton;
    private String title;
    TextView titleView;
    private EditText filterEdit;
    private RecyclerView deviceList;

    private static String TAG = "MySingleSelDialog";
    public DeviceChoiceDialog(Context context, String title) {
        super(context);
        this.context = context;
        allDevices = FactoryDeviceCatalog.getAllDeviceList();
        this.title = title;
        if (allDevices != null) {
            selectedName = SpUtils2.getInstance("config")
                    .getString("factory_selected_device_sub_name", "");
        }

    }

    /**
     * Static bridge used by the text watcher; it only routes the text into updateData.
     */
    static void applyFilterText(DeviceChoiceDialog dialog, String text) {
        dialog.updateData(text);
    }

    static String getTag() {
        return TAG;
    }


    /**
     * Case-insensitive substring match over the full list, e.g. "LED" matches "Ring led 2", and
     * null entries are dropped. Empty text or a null catalog restores the unfiltered list. It
     * needs the adapter, which exists only after onCreate.
     */
    private void updateData(String text) {

        if (!text.isEmpty() && allDevices != null) {
            // 过滤逻辑
            List<String> filteredList = allDevices.stream()
                    .filter(device -> device != null && device.toLowerCase().contains(text.toLowerCase()))
                    .collect(Collectors.toList());
            adapter.setRestaurants(filteredList); // 更新数据源
        }else {
            adapter.setRestaurants(allDevices);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choice_device);

        deviceList = (RecyclerView) findViewById(R.id.lv_device_list);
        titleView = (TextView) findViewById(R.id.tv_title);
        cancelButton = (Button) findViewById(R.id.btn_cancle);
        sureButton = (Button) findViewById(R.id.btn_sure);
        filterEdit = (EditText) findViewById(R.id.et_filter);
        // A transparent window background leaves only the layout's own drawable visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        deviceList.setLayoutManager(linearLayoutManager);
        adapter = new DeviceListAdapter3(context, allDevices);
        // Preselect the saved name before the adapter is attached to the list.
        adapter.setSelectedDevice(selectedName);
        deviceList.setAdapter(adapter);

        cancelButton.setOnClickListener(view -> dismiss());
        // The listener must be set before this button is pressed, because the handler calls it
        // directly with the adapter's selection.
        sureButton.setOnClickListener(view -> {
            listener.onOnItemClick(adapter.getSelectDeviceList());
            dismiss();
        });
        filterEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.e(getTag(),"onTextChanged: char-->" + charSequence);
                // Text is trimmed so surrounding spaces don't affect matching, and each change
                // filters the full list again rather than the previous result.
                DeviceChoiceDialog.applyFilterText(DeviceChoiceDialog.this,charSequence.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    /**
     * titleView is assigned only in onCreate, so call this only after the dialog has been created.
     */
    public void setTitle(String title) {
        this.title = title;
        titleView.setText(title);
    }

    public interface OnItemClickListener {
        void onOnItemClick(List<String> selectedDevices);
    }
}
