/*
 * Language picker. It maps the stored locale tag to a row in a fixed list of eight languages,
 * shows the list with that row marked, and keeps the tag of the tapped row in the view model.
 * Tapping the title view stores the chosen tag, applies the locale, clears the current scene and
 * disconnects every BLE device. After a 100 ms delay on the main thread it then relaunches
 * LaunchActivity and finishes. All setup runs from initViewObservable through initView; initData
 * does nothing.
 */
package soldafen.nginx.annularlight.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.LanguageBean;
import soldafen.nginx.annularlight.viewmodel.SettingLanguageViewModel;

import unnamed.ActivityTransition;
import soldafen.clj.fastble.BleManager;
import unnamed.LanguageAdapter;
import unnamed.AppConstants;
import unnamed.LanguageUtils;
import unnamed.LocaleManager;
import unnamed.SetLanguageBinding;
import unnamed.SpUtils;

public class SetLanguageActivity extends BaseActivity<SetLanguageBinding,SettingLanguageViewModel> {
    private static final String TAG = "TAG_" + SetLanguageActivity.class.getSimpleName();
    /**
     * Locale tag read at startup; used only to pick the initial row.
     */
    private String sta = null;
    /**
     * Index of the selected row in list; it stays 0 (简体中文) when no language is stored.
     */
    int pos;

    /**
     * The entry order here must match the pos values chosen in initView, since pos is used
     * directly as an index.
     */
    List<LanguageBean> list = new ArrayList<>();


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_set_language;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewObservable() {
        //各种 Adapter 的数据设置和初始化，以及点击事件等
        Log.e(TAG, "initViewObservable--->");
        initView();
    }

    private void initView() {
        //当前语言
        sta = LanguageUtils.getLanguageLocal(this);
        //默认选中 简体中文
        if (sta == null || "".equals(sta)) {
            // pos keeps its default selection
        } else if (sta.equalsIgnoreCase("zh-CN") || sta.equalsIgnoreCase("zh-cn") || sta.contains("zh")) {
            pos = 0;
        } else if (sta.equalsIgnoreCase("fr-FR") || sta.equalsIgnoreCase("fr-fr") || sta.contains("fr")) {
            pos = 2;
        } else if (sta.equalsIgnoreCase("en") || sta.equalsIgnoreCase("en-US") || sta.equalsIgnoreCase("en-us")|| sta.contains("en")) {
            pos = 1;
        } else if (sta.equalsIgnoreCase("nl-NL") || sta.equalsIgnoreCase("nl-nl") || sta.contains("nl")) {
            pos = 3;
        } else if (sta.equalsIgnoreCase("es-ES") || sta.equalsIgnoreCase("es-es") || sta.contains("es")) {
            pos = 4;
        } else if (sta.equalsIgnoreCase("it-IT") || sta.equalsIgnoreCase("it_IT") || sta.equalsIgnoreCase("it_it") || sta.contains("it")) {
            pos = 5;
        } else if (sta.equalsIgnoreCase("ja-JP") || sta.equalsIgnoreCase("ja-jp") || sta.contains("ja")) {
            pos = 6;
        } else if (sta.equalsIgnoreCase("de-DE") || sta.equalsIgnoreCase("de-de") || sta.contains("de")) {
            pos = 7;
        } else {
            pos = 1;
        }
        list.add(new LanguageBean("简体中文", "zh-CN"));
        list.add(new LanguageBean("English", "en-US"));
        list.add(new LanguageBean("Français", "fr-FR"));
        list.add(new LanguageBean("Nederlands", "nl-NL"));
        list.add(new LanguageBean("Español", "es-ES"));
        list.add(new LanguageBean("Italiano", "it-IT"));
        list.add(new LanguageBean("日本語", "ja-JP"));
        list.add(new LanguageBean("Deutsch", "de-DE"));

        // Seeding the view model with the current row means that confirming without tapping
        // anything reapplies the language already in use.
        viewModel.language = list.get(pos).getTag();

        LanguageAdapter adapter = new LanguageAdapter(this, list, pos);
        binding.listView.setAdapter(adapter);

        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap only moves the selection and updates the tag; nothing is saved until the
                // title view is clicked.
                adapter.setSelectLanguagePosition(position);
                viewModel.language = list.get(position).getTag();
                pos = position;
            }
        });

        binding.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLanguage();
            }
        });
    }

    //Set language.
    private void setLanguage() {
        // The chosen tag is stored under KEY_LANGUAGE first, and only then is the locale manager
        // applied with the locale from LanguageUtils.
        SpUtils.getInstance().put(AppConstants.KEY_LANGUAGE, viewModel.language);
        //设置语言
        LocaleManager.Holder.getInstance().language(LanguageUtils.getSetLanguageLocale(this)).apply(this, new Intent(), ActivityTransition.Holder.getInstance());
        // The current scene is cleared and every BLE device is disconnected, so the relaunched app
        // starts without the previous session's device state.
        App.getInstance().currentScene = null;
        //断开当前所有设备
        BleManager.getInstance().disconnectAllDevice();

        // The relaunch is posted to the main looper 100 ms later, so it runs only after this click
        // handler and the calls above have returned.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(LaunchActivity.class);
            finish();
        }, 100);

    }

}
