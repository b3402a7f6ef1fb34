/*
 * Shows saved favorites in a swipeable ViewPager2 with two tabs, realtime video and timelapse, and
 * hands a picked light effect back to the caller. The starting page comes from the CURRENT_PAGE
 * intent extra, and pageNumber then follows every page selection. When the adapter reports a
 * chosen effect id from either tab, the launching intent is reused as result data. That data
 * carries the tab index (0 or 1) and USER_LIGHT_EFFECT_ID, and is returned with RESULT_OK before
 * finishing.
 */
package soldafen.nginx.annularlight.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;

import me.goldze.mvvmhabit.base.BaseActivity;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.DL200FavoritesViewModel;

import unnamed.DL200FavoritesBinding;
import unnamed.FavoritesPagerAdapter2;
import unnamed.StatusBarInsets;

public class DL200FavoritesActivity extends BaseActivity<DL200FavoritesBinding, DL200FavoritesViewModel> {
    private static final String TAG = "DL200FavoritesActivity";
    /**
     * Selected page index: it starts as the CURRENT_PAGE extra and is then overwritten by the
     * page-change callback.
     */
    public int pageNumber = 0;
    public int currentPage = 0;
    public int deviceType = 35;
    private FavoritesPagerAdapter2 mPagerAdapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_dl200_favorites;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    /**
     * Position 1 is labelled timelapse photography, and every other position gets the realtime
     * video label.
     */
    private void initTabLayout() {
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager, (tab, position) -> {
                    String tabName;
                    if (position == 1) {
                        tabName = getString(R.string.er1_timelapse_photography);
                    } else {
                        tabName = getString(R.string.er1_realtime_video);
                    }
                    tab.setText(tabName);
                });
        tabLayoutMediator.attach();
    }

    @Override
    public void initData() {
        super.initData();

        StatusBarInsets.INSTANCE.systemBarLightMode(this, false);
        StatusBarInsets.INSTANCE.setStatusBarMarginAndHeight(binding.titleLayout, 10.0F, App.getInstance().mApplication);
        // A missing CURRENT_PAGE extra opens the first tab (index 0).
        currentPage = getIntent().getIntExtra("CURRENT_PAGE", 0);
        deviceType = getIntent().getIntExtra("DEVICE_TYPE", 35);

        pageNumber = currentPage;
        mPagerAdapter = new FavoritesPagerAdapter2(getSupportFragmentManager(), getLifecycle());
        // Keeps pages up to two positions away from the current one created, so switching tabs
        // does not rebuild them.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setUserInputEnabled(true);
        // The callback is registered before the adapter and setCurrentItem, so the initial page
        // selection also updates pageNumber.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                Log.e(TAG, "onPageSelected: position-->" + position);
                pageNumber = position;
            }
        });
        // The adapter must be set before initTabLayout, because TabLayoutMediator.attach throws if
        // the ViewPager2 has no adapter.
        binding.viewPager.setAdapter(mPagerAdapter);
        binding.backButton.setOnClickListener(v -> finish());
        initTabLayout();
        binding.viewPager.setCurrentItem(pageNumber);

        // A pick in the realtime tab returns CURRENT_PAGE 0 with the effect id, so the caller
        // knows which mode the id belongs to.
        mPagerAdapter.setRealtimeInvoke(lightEffectId -> {
            Log.e(TAG, "initData: 实时视频参数调用---");
            Intent intent = getIntent();

            intent.putExtra("CURRENT_PAGE", 0);
            intent.putExtra("USER_LIGHT_EFFECT_ID", lightEffectId);
            setResult(RESULT_OK, intent);
            finish();
        });

        // A pick in the timelapse tab returns CURRENT_PAGE 1, matching that tab's index.
        mPagerAdapter.setTimelapseInvoke(lightEffectId -> {
            Log.e(TAG, "initData: 延时摄影参数调用-----");
            Intent intent = getIntent();
            intent.putExtra("CURRENT_PAGE", 1);
            intent.putExtra("USER_LIGHT_EFFECT_ID", lightEffectId);
            setResult(RESULT_OK, intent);
            finish();
        });

    }
}
