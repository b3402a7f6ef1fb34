/*
 * Shows one shooting history record as a full-screen overlay: the date, counts and a vertical list
 * of shooting details. The record arrives as the JSON effect string of an Effect. The constructor
 * parses it with Gson and also stores it in the arguments so it can be parsed again later.
 * onCreateView removes the title bar and inflates the layout, onViewCreated fills the views and
 * wires the buttons, and onStart styles the window. The copy button only forwards to a listener
 * given through setOnClickCopy.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.List;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.ShootingDetail;
import soldafen.nginx.annularlight.entity.ShootingHistory;

public class ShootingHistoryDetailDialog extends DialogFragment {
    private TextView dateCountText;
    private TextView dateText;
    private ImageView dismissButton;
    private RecyclerView recyclerView;
    private ShootingDetailAdapter adapter;
    private TextView pointNumText;
    private TextView sportNumText;
    private Context context;
    private TextView totalNumText;
    private List<ShootingDetail> shootingDetails;
    private CopyListener clickCopyListener;

    /**
     * The listener is kept in a plain field, so it must be set again whenever the dialog is
     * rebuilt.
     */
    public void setOnClickCopy(CopyListener copyListener) {
        clickCopyListener = copyListener;
    }

    public interface CopyListener {
        void clickCopy();
    }

    private Drawable backgroundDrawable;
    private ImageView copyButton;
    private ShootingHistory shootingHistory;
    private Effect userLightEffect;
    private Handler handler;

    /**
     * Used when the system rebuilds the dialog (a turn of the phone): initData parses the effect
     * string again from the arguments. The copy listener is not restored.
     */
    public ShootingHistoryDetailDialog() {
    }

    public ShootingHistoryDetailDialog(Context context, Effect userLightEffect, Handler handler) {
        this.context = context;
        this.userLightEffect = userLightEffect;
        Log.e("ShootingHistoryDetailDi", "ShootingHistoryDetailDialog: userLightEffect.getEffectString-->" + userLightEffect.getEffectString());
        // The string is parsed here and again from the arguments in initData, so both paths read
        // the same JSON under the key "effectString".
        shootingHistory = new Gson().fromJson(userLightEffect.getEffectString(), ShootingHistory.class);
        this.handler = handler;
        Bundle args = new Bundle();
        args.putString("effectString", userLightEffect.getEffectString());
        setArguments(args);
    }

    private void fillTheInterface() {
        // getDialog() exists only once the dialog has been created, which is why this runs from
        // onStart rather than earlier.
        Window window = this.getDialog().getWindow();
        // A dim amount of 0 leaves the activity behind undimmed; the translucent background set
        // below provides the shading instead.
        window.setDimAmount(0);
        // -1 is MATCH_PARENT in both directions, so the window fills the screen.
        window.setLayout(-1, -1);
        if (backgroundDrawable == null) {
            // The semi-transparent dark gray drawable (ARGB, alpha 0xcc) is created once and
            // reused on every later onStart.
            backgroundDrawable = new ColorDrawable(0xcc303030);
        }
        window.setBackgroundDrawable(backgroundDrawable);
    }

    private void initData() {
        if (shootingHistory == null) {
            // On the rebuild path no context was passed in, so it is taken from the host.
            context = requireContext();
            shootingHistory = new Gson().fromJson(requireArguments().getString("effectString"), ShootingHistory.class);
        }
        // onViewCreated reads shootingHistory, context and this list, so initData must run before
        // any of the views are filled.
        shootingDetails = shootingHistory.getShootingDetails();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestFeature has to run before the dialog's content is set, so it comes before
        // inflation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.dialog_shooting_history_detail, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        fillTheInterface();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initData();
        recyclerView = view.findViewById(R.id.recycle_detail);
        //布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        //设置布局方向：vertical（垂直） horizontal（横向）
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置布局管理器
        recyclerView.setLayoutManager(linearLayoutManager);

        dateText = view.findViewById(R.id.tv_date);
        dateText.setText(shootingHistory.getEffectCreateTime());
        dateCountText = view.findViewById(R.id.tv_date_count);
        dateCountText.setText(TimeUtils.numToString(shootingHistory.getShootingCount()));
        totalNumText = view.findViewById(R.id.tv_shooting_total_num);
        totalNumText.setText(TimeUtils.numToString(shootingHistory.getTotalNum()));
        sportNumText = view.findViewById(R.id.tv_shooting_sport_num);
        sportNumText.setText(TimeUtils.numToString(shootingHistory.getSportNum()));
        pointNumText = view.findViewById(R.id.tv_shooting_point_num);
        pointNumText.setText(TimeUtils.numToString(shootingHistory.getPointNum()));

        //设置适配器
        adapter = new ShootingDetailAdapter(context, shootingDetails);
        recyclerView.setAdapter(adapter);
        dismissButton = view.findViewById(R.id.iv_dismiss);
        dismissButton.setOnClickListener(v -> dismiss());
        copyButton = view.findViewById(R.id.iv_copy);
        copyButton.setOnClickListener(v -> {
            // The null check covers a dialog rebuilt through the no-argument constructor, where no
            // listener has been set yet.
            if (clickCopyListener != null) {
                clickCopyListener.clickCopy();
            }
        });
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // A remove of this fragment is queued before showing. Any exception from either step
            // is logged and swallowed, so the dialog simply does not appear instead of crashing
            // the caller.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            Log.e("ShootingHistoryDetailDi", "show: 异常--》" + e.toString());
            e.printStackTrace();
        }
    }
}
