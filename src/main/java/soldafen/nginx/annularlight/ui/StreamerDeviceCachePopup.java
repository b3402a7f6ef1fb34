/*
 * Shows a popup that lists cached streamer devices in a RecyclerView, with a title, a tips line
 * and one confirm button. The constructor keeps only entries whose isSupport() is false, while
 * setDeviceList replaces the list with every entry it is given. Text setters keep a resource id
 * and apply it at once if the views already exist, and onCreate applies any non-zero ids, so the
 * setters work before or after the popup is shown. Tapping the confirm button dismisses the popup
 * and then calls the OnSureListener.
 */
package soldafen.nginx.annularlight.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.StreamerDeviceCacheInfo;

import unnamed.StreamerDeviceCacheAdapter;

public class StreamerDeviceCachePopup extends BasePopupView {
    /**
     * The adapter is built over this same list object, so changes made to the list show up after
     * notifyDataSetChanged.
     */
    private ArrayList<StreamerDeviceCacheInfo> devices=new ArrayList<StreamerDeviceCacheInfo>();
    private StreamerDeviceCacheAdapter adapter;
    private RecyclerView recyclerView;
    private TextView titleView, tipsView, positiveView;
    private Context context;
    private OnSureListener sureListener;
    private int titleResId, tipsResId,positiveResId;
    public StreamerDeviceCachePopup(@NonNull Context context, ArrayList<StreamerDeviceCacheInfo> data) {
        super(context);
        devices.clear();
        this.context = context;
        // 只保留不支持的设备
        for (StreamerDeviceCacheInfo device: data){
            if (!device.isSupport()){
                devices.add(device);
            }
        }
    }

    @Override
    protected int getInnerLayoutId() {
        return R.layout.popup_streamer_device_cache;
    }

    public void setDeviceList(ArrayList<StreamerDeviceCacheInfo> data){
        if (devices!=null && devices.size()>0){
            devices.clear();
        }
        // Unlike the constructor, this adds supported and unsupported devices alike.
        devices.addAll(data);

        // Before onCreate there is no adapter yet; the new data is picked up when onCreate creates
        // one.
        if (adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Logs the device list as JSON at error level each time the popup view is created.
        Log.e("TAG", "onCreate: doalog初始化 "+GsonUtils.toJson(devices) );

        titleView = findViewById(R.id.dialog_dmx_reset_title);
        tipsView = findViewById(R.id.dialog_dmx_reset_tips);
        positiveView = findViewById(R.id.tv_positive);
        recyclerView = findViewById(R.id.streamer_rcv);

        adapter = new StreamerDeviceCacheAdapter(devices);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        // Zero means the setter was never called, so the layout's own text stays.
        if (titleResId != 0) titleView.setText(titleResId);
        if (tipsResId != 0) tipsView.setText(tipsResId);
        if (positiveResId != 0) positiveView.setText(positiveResId);

        positiveView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                        if (sureListener != null) sureListener.onSure();
                    }
                }
        );
    }


    public StreamerDeviceCachePopup setTips(int resId) {
        tipsResId = resId;
        if (tipsView != null) {
            tipsView.setText(resId);
        }
        return this;
    }

    public StreamerDeviceCachePopup setTvPositive(int resId) {
        positiveResId = resId;
        if (positiveView != null) {
            positiveView.setText(resId);
        }
        return this;
    }

    public StreamerDeviceCachePopup setTitle(int resId) {
        titleResId = resId;
        if (titleView != null) {
            titleView.setText(resId);
        }
        return this;
    }

    /**
     * The listener runs after dismiss() on each confirm tap; while it is null, taps only dismiss.
     */
    public StreamerDeviceCachePopup setOnFrameDelClickListener(OnSureListener listener) {
        sureListener = listener;
        return this;
    }




    public interface OnSureListener {
        void onSure();
    }
}
