/*
 * Lists a device's stored shooting-history effect records and lets the user copy or bulk-delete
 * them. The device type is looked up from the MAC in the current_mac extra, and it decides which
 * effect type is loaded. For type 35, matching older type-16 records are also re-tagged and
 * synced. initData must run before initView, because the adapter is built on the effects list it
 * fills. Afterwards the activity and adapter share that same list. Copy parses a record's JSON
 * effect string into a ShootingHistory. Delete-all removes new records locally, marks the rest as
 * deleted, starts a silent effect sync and empties the shared list.
 */
package soldafen.nginx.annularlight.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.entity.ShootingDetail;
import soldafen.nginx.annularlight.entity.ShootingHistory;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;

import unnamed.BaseShootingHistoryBinding;
import unnamed.OnPositiveButtonListener;
import unnamed.DataSyncUtils2;
import unnamed.HadCopyDialog;
import unnamed.MaskDialogFragment2;
import unnamed.ShootingHistoryAdapter;
import unnamed.ShootingHistoryDetailDialog;
import unnamed.StatusBarInsets;
import unnamed.TimeUtils;
import unnamed.Effect;

public class DL200ShootingHistoryActivity extends AppCompatActivity {
    /**
     * The same list instance is handed to the adapter, so it must be reassigned only before
     * initView and later changed in place.
     */
    private List<Effect> effects = new ArrayList<>();
    private String mac;
    private ShootingHistoryAdapter adapter;
    private BaseShootingHistoryBinding binding;
    /**
     * Handler on the creating thread's looper, passed to the detail and copied dialogs.
     */
    private Handler handler = new Handler(Looper.myLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BaseShootingHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //状态栏透明
        StatusBarInsets.INSTANCE.setStatusBarTranslucent(this);
        //设置marginTop和高度
        StatusBarInsets.INSTANCE.setStatusBarMarginAndHeight(binding.titleLayout, 10.0F, App.getInstance().mApplication);
        //设置根布局padding
        StatusBarInsets.INSTANCE.applyContentSystemBarInsets(binding.getRoot());

        // initData must come before initView, or the adapter would wrap the empty initial list
        // instead of the loaded records.
        initData();
        initView();
        initEvent();
    }


    private String ListToJson(List<ShootingDetail> list) {
        JsonArray memberArray = new GsonBuilder().create().toJsonTree(list).getAsJsonArray();
        return memberArray.toString();
    }

    /**
     * The copied dialog is shown first, then the record at this adapter position is parsed from
     * its JSON effect string; position must be a valid index into effects.
     */
    private void copyStr(int position) {
        //复制过
        showHadCopyDialog();
        Gson gson = new Gson();
        ShootingHistory history = gson.fromJson(effects.get(position).getEffectString(), ShootingHistory.class);
        TimeUtils.copyStr(this, history);
    }

    /**
     * The device type maps to a stored effect type: 35 to 23, 41 to 43, 93 to 48 and 36 to 33. Any
     * other type keeps the empty list.
     */
    private void initData() {
        mac = getIntent().getStringExtra("current_mac");
        int deviceType = DataSyncUtils2.getDeviceByMac(mac).getDeviceType();
        if (deviceType == 35) {
            effects = DataSyncUtils2.getAllEffects(23);
            List<Effect> effects2 = DataSyncUtils2.getAllEffects(16);
            boolean exits = false;
            for (Effect userLightEffect : effects2) {
                String effectstring = userLightEffect.getEffectString();
                // A type-16 record counts as shooting history only if its JSON string contains
                // both effectCreateTime and shootingCount; it is then re-typed to 23 and appended
                // to the list.
                if (effectstring.contains("effectCreateTime") && effectstring.contains("shootingCount")) {
                    userLightEffect.setType(23);
                    // A record still in ADD status keeps it, because it has not been uploaded yet.
                    // Any other record is marked EDIT so the type change is picked up by the next
                    // sync.
                    if (userLightEffect.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                        userLightEffect.setRealStatus(DataSyncStatus.EDIT.getCode());
                    }
                    userLightEffect.update();
                    effects.add(userLightEffect);
                    exits = true;
                }
            }
            // The silent sync runs only when at least one record was re-typed.
            if (exits) {
                DataSyncUtils.INSTANCE.syncSilently(DataSyncUtils.SyncType.EFFECT);
            }
        } else if (deviceType == 41) {
            effects = DataSyncUtils2.getAllEffects(43);
        } else if (deviceType == 93) {
            effects = DataSyncUtils2.getAllEffects(48);
        } else if (deviceType == 36) {
            effects = DataSyncUtils2.getAllEffects(33);
        }
    }

    private void initEvent() {
        binding.backButton.setOnClickListener(v -> finish());
        binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty list the confirmation dialog is not shown at all.
                if (effects.size() > 0) {
                    showDeleteDialog();
                }
            }
        });
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ShootingHistoryAdapter(this, effects);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ShootingHistoryAdapter.OnItemClickListener() {

            @Override
            public void onOnItemClick(LinearLayout layout, int position) {
                // Copying from the detail dialog goes through copyStr with the same position as
                // the tapped row.
                ShootingHistoryDetailDialog shootingHistoryDetailDialog = new ShootingHistoryDetailDialog(DL200ShootingHistoryActivity.this, effects.get(position), handler);
                shootingHistoryDetailDialog.show(getSupportFragmentManager(), "shootinghistorydetaildialog");
                shootingHistoryDetailDialog.setOnClickCopy(() -> copyStr(position));
            }

            @Override
            public void onCopyClick(ImageView copyView, int position) {
                copyStr(position);
            }
        });
    }

    private void showDeleteDialog() {
        MaskDialogFragment2 maskDialogFragment2 = new MaskDialogFragment2();
        maskDialogFragment2.setOnPositiveButtonListener(new OnPositiveButtonListener() {
            @Override
            public void onClick() {
                for (Effect userLightEffect : effects) {
                    if (userLightEffect.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                        //如果是新创的直接删除本地
                        userLightEffect.delete();
                    } else {
                        // Records that already exist remotely are kept locally as DELETED, so the
                        // following sync can act on them.
                        userLightEffect.setRealStatus(DataSyncStatus.DELETED.getCode());
                        userLightEffect.update();
                    }
                }
                DataSyncUtils.INSTANCE.syncSilently(DataSyncUtils.SyncType.EFFECT);
                // The list is cleared only after the loop has finished with every record. Because
                // it is the adapter's own list, notifyDataSetChanged then shows it as empty.
                effects.clear();
                adapter.notifyDataSetChanged();
            }
        });
        maskDialogFragment2.show(getSupportFragmentManager(), "deleteAllShootHistoryDialog");
    }

    private void showHadCopyDialog() {
        HadCopyDialog hadCopyDialog = new HadCopyDialog(handler);
        hadCopyDialog.show(getSupportFragmentManager(), "hadcopydialog");
    }
}
