/*
 * Hosts a two-tab favorites pager for one ERTrack, or hands a parameter name back to the caller
 * when told to by broadcast. The launching intent picks the start page and the track by tag code;
 * initViewObservable resolves the track, builds the pager and attaches the tabs in that order.
 * While the screen is resumed, an ACTION_INVOKE_PARAM broadcast ends it with RESULT_OK and puts
 * the received name in the result.
 */
package soldafen.nginx.annularlight.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;

import me.goldze.mvvmhabit.base.BaseActivity;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.ERTrack;
import soldafen.nginx.annularlight.viewmodel.ERFavoritesViewModel;

import unnamed.ActivityEr1FavoritesBinding;
import unnamed.FavoritesPagerAdapter;
import unnamed.StatusBarInsets;

public class ERFavoritesActivity extends BaseActivity<ActivityEr1FavoritesBinding, ERFavoritesViewModel> {

    public static final String ACTION_INVOKE_PARAM = "ACTION_INVOKE_PARAM";

    public static final String KEY_PARAM_NAME = "param_name";

    private FavoritesPagerAdapter mPagerAdapter;

    /**
     * Track kept when the intent has no track tag code, or has one that matches no ERTrack value.
     */
    private ERTrack mTrack = ERTrack.LENGTH_80;

    /**
     * Copies the param_name extra into the result as extra_param_name, so a missing extra gives a
     * null result value, then closes with RESULT_OK.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_INVOKE_PARAM.equals(intent.getAction())) {
                String paramName = intent.getStringExtra(KEY_PARAM_NAME);
                Intent resultIntent = new Intent();
                resultIntent.putExtra("extra_param_name", paramName);
                ERFavoritesActivity.this.setResult(Activity.RESULT_OK, resultIntent);
                ERFavoritesActivity.this.finish();
            }
        }
    };

    private void initTabLayout() {
        // Position 1 is labelled timelapse photography and every other position realtime video.
        // attach() needs the ViewPager2 to already have its adapter, which is why initView runs
        // first.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            tab.setText(position == 1 ? getString(R.string.er1_timelapse_photography) : getString(R.string.er1_realtime_video));
        }).attach();
    }

    private void initView() {
        // The adapter is built only once and takes the current mTrack, so the track must be
        // resolved before this first call.
        if (mPagerAdapter == null) {
            mPagerAdapter = new FavoritesPagerAdapter(getSupportFragmentManager(), getLifecycle());
            mPagerAdapter.setERTrack(mTrack);
        }
        // A limit of 2 keeps the neighbouring page's fragment alive when the user swipes, instead
        // of rebuilding it.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setUserInputEnabled(true);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
        binding.viewPager.setAdapter(mPagerAdapter);
    }

    private void register() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_INVOKE_PARAM);
        // RECEIVER_NOT_EXPORTED stops other apps from delivering ACTION_INVOKE_PARAM to this
        // receiver.
        registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    private void unregister() {
        unregisterReceiver(mReceiver);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_er1_favorites;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarInsets.INSTANCE.setStatusBarTranslucent(this);
        StatusBarInsets.INSTANCE.setStatusBarMarginAndHeight(binding.titleBar, 10f, App.getInstance().mApplication);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        Intent intent = getIntent();
        int page = intent.getIntExtra("extra_page_number", 0);
        // The default is LENGTH_80's own tag code. For example, an absent extra matches LENGTH_80
        // in the loop, and an unknown code leaves the field default in place.
        int trackTagCode = intent.getIntExtra("extra_track_tag_code", ERTrack.LENGTH_80.getTagCode());
        for (ERTrack track : ERTrack.values()) {
            if (track.getTagCode() == trackTagCode) {
                mTrack = track;
                break;
            }
        }
        initView();
        binding.backButton.setOnClickListener(v -> finish());

        initTabLayout();
        // Runs after the adapter is set, so the requested page exists. A missing page extra gives
        // 0, the realtime video tab.
        binding.viewPager.setCurrentItem(page);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Registration in onResume is paired with removal here, so broadcasts reach this screen
        // only while it is in the foreground, and each register has exactly one matching
        // unregister.
        unregister();
    }

    @Override
    protected void onResume() {
        super.onResume();
        register();
    }
}
