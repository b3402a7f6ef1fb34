/*
 * Hosts a two-page ViewPager (the device list and the group page) under a custom tab layout, shows
 * a first-run guide over a highlighted view, and checks the fine-location permission on every
 * resume. onFragmentResume rebuilds the pager wiring, the tab-selection callback and the guide,
 * then recomputes the view model's denied-permission list. The view model's request event opens
 * the location dialog, whose positive button asks the system for the denied permissions. The
 * permission result re-runs the check and opens the Wi-Fi connect screen once location is granted.
 * Page selection writes viewModel.isGroupTab, and pause resets it to false.
 */
package soldafen.nginx.annularlight.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.HomeViewModel;

import unnamed.ActivityRouter;
import unnamed.CommonDialog;
import unnamed.ControlPagerAdapter;
import unnamed.DialogUtils;
import unnamed.GuideUtils;
import unnamed.GuideVisibilityListener;
import unnamed.HomeBinding;
import unnamed.StatusBarInsets;

public class HomeFragment extends LazyLoadingFragment<HomeBinding, HomeViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    /**
     * Notified when the first guide page has been removed.
     */
    public interface GuideGoneListener {
        /**
         * Called from the guide's onRemoved callback, after mGuide1_isGone has been set to true.
         */
        void Guide1_gone();
    }

    /**
     * Titles given to the tab layout's setUpTitle. The list is rebuilt on each resume and
     * re-applied on every tab selection.
     */
    private List<String> fmlistTitle = new ArrayList<>();
    //Fragment
    private GroupsFragment groupsFragment;
    private MyDevicesFragment devicesFragment;
    private ControlPagerAdapter pagerAdapter;
    /**
     * One dialog instance is reused for every location prompt, which lets openLocationPermission
     * detect that it is already showing.
     */
    private final CommonDialog mLocationDialog = new CommonDialog();
    private GuideGoneListener mListener;
    /**
     * Both pager listeners are kept so the ones from an earlier resume can be removed before new
     * ones are added. Without this, listeners would pile up with each resume.
     */
    private ViewPager.OnPageChangeListener mTabPageListener;
    private ViewPager.OnPageChangeListener mPageSelectedListener;



    @Override
    public void initViewObservable() {
        super.initViewObservable();
        initView();
        // 显示登录的提示框
        viewModel.showDialog.observe(this, v -> {
            CommonDialog jd = new CommonDialog();
            jd.setTitle(R.string.wifi_tips);
            jd.setTitleTextColor(getResources().getColor(R.color.white, null));
            jd.setMessageText(R.string.login_first);
            jd.setMessageTextColor(getResources().getColor(R.color.xuxian, null));
            jd.setOnNegativeButtonListener(R.string.cancel, getResources().getColor(R.color.white, null),null);
            jd.setOnPositiveButtonListener(R.string.confirm, () -> {
                // 跳去登录页面
                startActivity(ActivityRouter.loginEntryActivityClass());
                viewModel.finish();
            });
            jd.show(getParentFragmentManager(), CommonDialog.class.getSimpleName());
        });

        // 请求权限时弹出定位权限提示框
        viewModel.getRequestPermissionEvent().observe(this, v -> {
            // The list passed here was filled by checkLocationPermission during the latest resume.
            openLocationPermission(viewModel.getPermissionDeniedList());
        });
    }

    @Override
    protected void onFragmentResume() {
        StatusBarInsets.INSTANCE.systemBarLightMode(requireActivity(), false);
        // The order matters: setSprnnerListener's callback dereferences pagerAdapter, which
        // initFragmentAdapter creates. The permission check runs last, after the UI is wired.
        initFragmentAdapter();
        setSprnnerListener();
        setNewGuide();
        checkLocationPermission();
    }

    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        // onPageSelected sets this back to true only when page 1 is selected again.
        viewModel.isGroupTab = false;
    }

    private void initView() {

        binding.hiddenView.setVisibility(View.GONE);
    }

    public void addDevice(){
        // Public entry point; it only fires the view model's add-device command.
        viewModel.onAddDeviceClick.execute();
    }
    private void initFragmentAdapter() {

        // Fragment集合
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.clear();

        // 我的设备
        if (null == devicesFragment) {
            devicesFragment = new MyDevicesFragment();
        }
        // The devices page becomes the guide-gone listener, so it is notified when the first guide
        // page is removed.
        setOnGuide1_goneListener(devicesFragment);
        fragmentList.add(devicesFragment);

        // 分组控制
        if (null == groupsFragment) {
            groupsFragment = new GroupsFragment();
        }
        // The groups page is registered with the view model as the handler for the group add
        // button.
        viewModel.setOnGroupAddBnClickedListener(groupsFragment);
        fragmentList.add(groupsFragment);

        List<String> tabArray = new ArrayList<>();
        tabArray.add(getString(R.string.mydevices));
        tabArray.add(getString(R.string.groups));

        fmlistTitle.clear();
        fmlistTitle.add(getString(R.string.mydevices));
        fmlistTitle.add(getString(R.string.ringlight));//环形灯
        fmlistTitle.add(getString(R.string.ledvideo));//方形灯视频
        fmlistTitle.add(getString(R.string.rgbvideo));//rgb灯视频
        fmlistTitle.add(getString(R.string.photography_suite));//摄影套件

        // 创建 Adapter
        if (pagerAdapter == null){
            // The adapter is built only on the first resume. Later calls reuse it, and the
            // fragmentList and tabArray built here are not passed in again.
            pagerAdapter = new ControlPagerAdapter(getChildFragmentManager(), fragmentList, tabArray);
        }

        binding.viewPager.setAdapter(pagerAdapter);

        // setupWithViewPager creates tabs from the adapter. setUpTitle then applies the five-entry
        // custom title list on top.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.setUpTitle(fmlistTitle);

        // With only two pages, a limit of 2 keeps both child fragments alive while swiping.
        binding.viewPager.setOffscreenPageLimit(2);//预加载fragment

        if (mTabPageListener != null) {
            binding.viewPager.removeOnPageChangeListener(mTabPageListener);
        }
        mTabPageListener = new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout);
        binding.viewPager.addOnPageChangeListener(mTabPageListener);
        // When the fragment returns while the groups page is current, the tab text is hidden to
        // match what onPageSelected does for position 1.
        if (binding.viewPager.getCurrentItem()!=0){
            binding.tabLayout.setTextShow(false);
        }
       if (mPageSelectedListener != null) {
           binding.viewPager.removeOnPageChangeListener(mPageSelectedListener);
       }
       mPageSelectedListener = new ViewPager.OnPageChangeListener() {
           @Override
           public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

           }

           @Override
           public void onPageSelected(int position) {
               // Position 1 is groupsFragment, the second entry in fragmentList. Swiping to it
               // hides the tab text and sets isGroupTab to true; returning to position 0 shows the
               // text and sets it to false.
               if (position==1){
                   binding.tabLayout.setTextShow(false);
                   viewModel.isGroupTab = true;
               }else {
                   binding.tabLayout.setTextShow(true);
                   viewModel.isGroupTab = false;
               }
           }

           @Override
           public void onPageScrollStateChanged(int state) {

           }
       };
       binding.viewPager.addOnPageChangeListener(mPageSelectedListener);


    }

    /**
     * Public flag: false while the first guide page is on screen, true once it is removed. It
     * starts as false.
     */
    public boolean mGuide1_isGone;

    private void setNewGuide(){
        // Runs on every resume. It highlights binding.guideTarget using the newguide_view1 layout
        // and reports show and remove through the listener below.
        GuideUtils.with(HomeFragment.this)
                .setLabel("label1")
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(binding.guideTarget)
                        .setLayoutRes(R.layout.newguide_view1)
                )
                .setOnGuideChangedListener(new GuideVisibilityListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        mGuide1_isGone = false;
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        mGuide1_isGone = true;
                        if (mListener != null){
                            mListener.Guide1_gone();
                        }
                    }
                })
                .show();
    }

    /**
     * Only ever called with devicesFragment. onDestroy clears the reference.
     */
    private void setOnGuide1_goneListener(GuideGoneListener mListener) {
        this.mListener = mListener;
    }

    private void setSprnnerListener(){
        // The selected item's type is handed to the adapter through setCurrentShow. The pos
        // argument is not used.
        binding.tabLayout.setOnTabSelectedListener((pos,type) -> {
            pagerAdapter.setCurrentShow(type);
            /**
             *更新标题列表改变样式
             * */
            binding.tabLayout.setUpTitle(fmlistTitle);

        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the reference keeps a later guide callback from reaching the devices page after
        // this fragment is destroyed.
        mListener = null;
    }

    public void showProgress(boolean state){
        if (state){
            binding.progressBar.setVisibility(View.VISIBLE);
        }else {
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    public void showProgressGroup(boolean state){
        if (state){
            // The background is set before the view is made visible.
            binding.groupProgressView.setBackgroud();
            binding.groupProgressView.setVisibility(View.VISIBLE);
        }else {
            binding.groupProgressView.setVisibility(View.GONE);
        }
    }
    private static final String TAG = "HomeFragment";
    private static final int REQUEST_CODE_PERMISSION = 1;

    private void checkLocationPermission() {

        // Clearing first makes the list reflect only the current state. A permission granted in
        // the system settings since the last check would otherwise stay listed.
        viewModel.getPermissionDeniedList().clear();

        String permissionString = Manifest.permission.ACCESS_FINE_LOCATION;
        // 检测 定位权限
        if (ContextCompat.checkSelfPermission(requireActivity(), permissionString) != PackageManager.PERMISSION_GRANTED) {
            viewModel.getPermissionDeniedList().add(permissionString);
        }

        // Only fine location is checked, so the flag is true exactly when that permission is
        // granted.
        viewModel.setPermissionGranted(viewModel.getPermissionDeniedList().isEmpty());
    }

    private void openLocationPermission(List<String> deniedPermissionList) {

        // Showing the same DialogFragment instance again while it is already visible is skipped.
        if (DialogUtils.isDialogFragmentShowing(mLocationDialog)) {
            return;
        }

        mLocationDialog.setTitle(R.string.no_location_permission);
        mLocationDialog.setTitleTextColor(this.getResources().getColor(R.color.white, null));
        mLocationDialog.setMessageText(R.string.no_location_permission_message);
        mLocationDialog.setOnNegativeButtonListener(R.string.cancel, null);
        mLocationDialog.setOnPositiveButtonListener(R.string.go_setting, this.getResources().getColor(R.color.soldafen_blue, null), () -> {
            // The fragment's requestPermissions routes the answer to onRequestPermissionsResult
            // with request code 1.
            requestPermissions(deniedPermissionList.toArray(new String[0]), REQUEST_CODE_PERMISSION);
        });

        mLocationDialog.show(this.getParentFragmentManager(), CommonDialog.class.getSimpleName());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Each granted entry is dispatched by name. For example, permissions
        // [ACCESS_FINE_LOCATION] with results [GRANTED] opens the Wi-Fi connect screen; a denial
        // only falls through to the re-check.
        if (requestCode == REQUEST_CODE_PERMISSION && grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    onPermissionGranted(permissions[i]);
                }
            }
        }
        // Runs for every request code and every outcome, so the view model's granted flag always
        // matches the current system state.
        checkLocationPermission();
    }

    private void onPermissionGranted(@NonNull String permission) {
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                // Opens a container activity that hosts WifiConnectFragment, identified by its
                // canonical class name.
                startContainerActivity(WifiConnectFragment.class.getCanonicalName());
                break;
            default:
                break;
        }
    }

}
