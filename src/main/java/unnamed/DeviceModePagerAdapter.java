/*
 * Serves the four DL200 mode pages to a ViewPager2 and routes device data and commands to them.
 * Each page is created once with the adapter; the constructor then swaps in any instance the
 * fragment manager already holds, and createFragment hands back the held instances by position
 * instead of building new ones. Every other public method forwards one device report or request to
 * the matching page, so a caller holding the adapter never reaches a page directly.
 * setRunStateListener gives one listener to both the realtime and the timelapse page.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import soldafen.nginx.annularlight.entity.DL200ABActiveReportingBean;
import soldafen.nginx.annularlight.entity.DL200ABBean;
import soldafen.nginx.annularlight.entity.DL200ManualBean;
import soldafen.nginx.annularlight.entity.DL200RealtimeBean;
import soldafen.nginx.annularlight.entity.DL200TimeLapseBean;
import soldafen.nginx.annularlight.entity.DL200TimelapseShootingTimeBean;
import soldafen.nginx.annularlight.entity.RealTimeCountDownBean;
import soldafen.nginx.annularlight.entity.TimelapsePointCountDownBean;
import soldafen.nginx.annularlight.entity.TimelapseSportCountDownBean;
import soldafen.nginx.annularlight.fragment.DL200ABFragment;
import soldafen.nginx.annularlight.fragment.DL200ManualFragment;
import soldafen.nginx.annularlight.fragment.DL200RealtimeFragment;
import soldafen.nginx.annularlight.fragment.DL200TimelapseFragment;

/**
 * DL200 mode pages: 0 manual, 1 A/B points, 2 realtime video, 3 timelapse
 * (DL200MainFragment.PAGE_ITEM_*). The pages are made once, so the device reports that the main
 * page receives reach each of them.
 */
public class DeviceModePagerAdapter extends FragmentStateAdapter {
    /**
     * Built eagerly so forwarding calls reach a page even before the pager asks for it; the
     * constructor may swap it for a restored instance.
     */
    private DL200ManualFragment manualFragment = DL200ManualFragment.newInstance();
    private DL200ABFragment abFragment = DL200ABFragment.newInstance();
    private DL200RealtimeFragment realtimeFragment = DL200RealtimeFragment.newInstance();
    private DL200TimelapseFragment timelapseFragment = new DL200TimelapseFragment();

    public DeviceModePagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        // Field initializers have already run at this point, so a restored fragment overwrites the
        // fresh one built above and the fresh one is never shown.
        adoptRestoredFragments(fragmentManager);
    }

    /** Uses the pages the fragment manager restored, since the pager shows those instead of new ones. */
    private void adoptRestoredFragments(FragmentManager fragmentManager) {
        // If none of the listed fragments matches, the fresh fields stay; if two of one class were
        // listed, the later one in the list wins.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof DL200ManualFragment) {
                manualFragment = (DL200ManualFragment) fragment;
            } else if (fragment instanceof DL200ABFragment) {
                abFragment = (DL200ABFragment) fragment;
            } else if (fragment instanceof DL200RealtimeFragment) {
                realtimeFragment = (DL200RealtimeFragment) fragment;
            } else if (fragment instanceof DL200TimelapseFragment) {
                timelapseFragment = (DL200TimelapseFragment) fragment;
            }
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Any position other than 1, 2 or 3, including 0, gets the manual page; for example
        // position 2 returns realtimeFragment.
        switch (position) {
            case 1:
                return abFragment;
            case 2:
                return realtimeFragment;
            case 3:
                return timelapseFragment;
            default:
                return manualFragment;
        }
    }

    @Override
    public int getItemCount() {
        // Has to match the cases in createFragment: with 5 here and no new case, position 4 would
        // fall to the default and return the manual page instance a second time.
        return 4;
    }

    /** Told true when a realtime or timelapse run starts and false when it stops. */
    public void setRunStateListener(BooleanChangeListener listener) {
        // Both pages get the same listener object, so its callback alone does not say which of the
        // two changed state.
        realtimeFragment.setOnRealtimeRunStateChangeListener(listener);
        timelapseFragment.setOnTimelapseRunStateChangeListener(listener);
    }

    public void initManualFragment(DL200ManualBean bean) {
        manualFragment.setParameters(bean);
    }

    public void initABFragment(DL200ABBean bean) {
        abFragment.setParameters(bean);
    }

    public void setABSetSuc(boolean suc) {
        abFragment.setABSetSuc(suc);
    }

    public void abActiveReporting(DL200ABActiveReportingBean bean) {
        abFragment.setABActiveReporting(bean);
    }

    public void initRealTimeFragment(DL200RealtimeBean bean) {
        realtimeFragment.setParameters(bean);
    }

    public void setRealtimeCountDown(RealTimeCountDownBean bean) {
        realtimeFragment.setCountDown(bean);
    }

    public void setRealtimeSlowSS(int slowSS) {
        realtimeFragment.setSlowSS(slowSS);
    }

    /**
     * The collect, cancel, query and set calls below act on the page's own collected state; the
     * adapter stores none of it.
     */
    public void collectRealtimeParams() {
        realtimeFragment.collect();
    }

    public void cancelRealtimeCollection() {
        realtimeFragment.cancelCollection();
    }

    public boolean isRealtimeCollected() {
        return realtimeFragment.isCollected();
    }

    public void setRealtimeCollectedState(boolean collected, int effectId) {
        realtimeFragment.setCollected(collected, effectId);
    }

    public void initTimelapseFragment(DL200TimeLapseBean bean) {
        timelapseFragment.setParameters(bean);
    }

    public void setTimelapseShootingTime(DL200TimelapseShootingTimeBean bean) {
        timelapseFragment.setShootingTime(bean);
    }

    public void setTimelapseSportCountDown(TimelapseSportCountDownBean bean) {
        timelapseFragment.setSportCountDown(bean);
    }

    public void setTimelapsePointCountDown(TimelapsePointCountDownBean bean) {
        timelapseFragment.setPointCountDown(bean);
    }

    public void collectTimeLapseParams() {
        timelapseFragment.collect();
    }

    public void cancelTimelapseCollection() {
        timelapseFragment.cancelCollection();
    }

    public boolean isTimelapseCollected() {
        return timelapseFragment.isCollected();
    }

    public void setTimelapseCollectedState(boolean collected, int effectId) {
        timelapseFragment.setCollected(collected, effectId);
    }
}
