/*
 * Shows a three-page swipe guide and then moves on to StatementActivity. The carousel is built
 * from three local images with autoplay off, and each page selection swaps the two hint texts. The
 * logout view appears only on the last page. Two things leave this screen: tapping that view, or
 * swiping from the last page back to the first. Both finish this activity before opening
 * StatementActivity. The position field connects successive page callbacks so that the wrap from
 * the last page can be detected.
 */
package soldafen.nginx.annularlight.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.utils.OKHttpUtils;

import unnamed.StatusBarInsets;

/**
 * 引导页
 */

public class BannerActivity extends AppCompatActivity {

    /**
     * Index of the most recently selected page, starting at 0, so a change from 2 to 0 can be
     * recognised as leaving the guide.
     */
    private int position;
    private TextView titleText;
    private TextView subtitleText;
    private TextView logoutView;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner);

        StatusBarInsets.INSTANCE.setStatusBarTranslucent(this);
        StatusBarInsets.INSTANCE.applyContentSystemBarInsets(this);

        initParam();
        Banner banner = findViewById(R.id.guide_banner);
        titleText = findViewById(R.id.hit_2);
        subtitleText = findViewById(R.id.hit_1);
        logoutView = findViewById(R.id.logout);
        // Finishing this screen before starting StatementActivity removes the guide from the back
        // stack, so Back does not return to it.
        logoutView.setOnClickListener(v -> {
            finish();
            startActivity(new Intent(BannerActivity.this,StatementActivity.class));
        });
        initBanner(banner);
    }

    private void initParam() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The order of the image list fixes the page indexes 0, 1 and 2 that onPageSelected maps to
     * hint texts.
     */
    private void initBanner(Banner banner) {
        List<Integer> images = new ArrayList<>();
        images.add(R.mipmap.guide_main1);
        images.add(R.mipmap.guide_main2);
        images.add(R.mipmap.guide_main3);
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        banner.setImageLoader(new OKHttpUtils.MyLoader());
        // With autoplay off, page changes come only from the user swiping.
        banner.isAutoPlay(false);
        banner.setImages(images).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Example: on page 2 (position == 2), a swipe that selects page 0 leaves the guide
                // instead of showing page 0's texts.
                if(position == 2 && i == 0){
                    finish();
                    startActivity(new Intent(BannerActivity.this, StatementActivity.class));
                    return;
                }
                // Position is updated only after the wrap check, so that check always compares
                // against the previous page.
                position = i;
                if(i == 0){
                    titleText.setText(R.string.banner_hit1);
                    subtitleText.setText(R.string.banner_hit2);
                    logoutView.setVisibility(View.INVISIBLE);
                }else if(i == 1){
                    titleText.setText(R.string.banner_hit3);
                    subtitleText.setText(R.string.banner_hit4);
                    logoutView.setVisibility(View.INVISIBLE);
                }else if(i == 2){
                    titleText.setText(R.string.banner_hit5);
                    subtitleText.setText(R.string.banner_hit6);
                    // Only the last page makes the logout view visible, and pages 0 and 1 hide it
                    // again.
                    logoutView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Start is called last, after the images, loader and listener are configured.
        banner.start();
    }
}
