/*
 * Holds one instance of each of three page fragments, hands those instances to a ViewPager2 by
 * position, and relays the main screen's calls to them. The three fields are the adapter's only
 * state. They start as new fragments, and the constructor replaces any of them with an instance
 * the fragment manager has restored, so a relayed call reaches the fragment that is actually
 * attached. createFragment returns these held instances instead of building new ones, and every
 * other method is a one-line relay to one field.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import soldafen.nginx.annularlight.entity.ABParam;
import soldafen.nginx.annularlight.entity.ManualParam;
import soldafen.nginx.annularlight.entity.RealtimeParam;
import soldafen.nginx.annularlight.entity.TimelapseCountDownParam;
import soldafen.nginx.annularlight.entity.TimelapseLimitInfo;
import soldafen.nginx.annularlight.entity.TimelapseParam;
import soldafen.nginx.annularlight.fragment.ERManualFragment;
import soldafen.nginx.annularlight.fragment.ERRealtimeFragment;
import soldafen.nginx.annularlight.fragment.ERTimelapseFragment;

/**
 * ER1 pages: 0 manual, 1 realtime video, 2 timelapse (ERMainFragment.PAGE_ITEM_*). The three
 * pages are made once, so the main page can hand device reports to a page that is not shown.
 * <p>
 * init* shows a parameter the device already runs with (no command is sent), sync* shows a saved
 * parameter and sends it to the device, syncCollected* does the same for a collected favourite,
 * which then stays marked as collected.
 */
public class ERPagerAdapter extends FragmentStateAdapter {
    /**
     * Not final because adoptRestoredFragments may swap in a restored instance after these
     * initializers run.
     */
    private ERManualFragment manualFragment = new ERManualFragment();
    private ERRealtimeFragment realtimeFragment = new ERRealtimeFragment();
    private ERTimelapseFragment timelapseFragment = new ERTimelapseFragment();

    public ERPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        // Field initializers have already run by this point, so the adopted fragments overwrite
        // the fresh ones rather than the reverse.
        adoptRestoredFragments(fragmentManager);
    }

    /** Uses the pages the fragment manager restored, since the pager shows those instead of new ones. */
    private void adoptRestoredFragments(FragmentManager fragmentManager) {
        // On a first launch the list holds no such page and the new instances stay; if two
        // fragments share a type, the later one in the list wins.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof ERManualFragment) {
                manualFragment = (ERManualFragment) fragment;
            } else if (fragment instanceof ERRealtimeFragment) {
                realtimeFragment = (ERRealtimeFragment) fragment;
            } else if (fragment instanceof ERTimelapseFragment) {
                timelapseFragment = (ERTimelapseFragment) fragment;
            }
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position 1 gives the realtime page and 2 the timelapse page; 0 and any other value fall
        // through to the manual page.
        switch (position) {
            case 1:
                return realtimeFragment;
            case 2:
                return timelapseFragment;
            default:
                return manualFragment;
        }
    }

    @Override
    public int getItemCount() {
        // Matches the three instances createFragment can return.
        return 3;
    }

    // Manual

    public void initManualFragment(ManualParam param) {
        // The false flag is what keeps this call from sending; syncManualFragment differs only in
        // passing true.
        manualFragment.setVideoParam(param, false);
    }

    public void syncManualFragment(ManualParam param) {
        manualFragment.setVideoParam(param, true);
    }

    /** Stops the movement: the UI and the device. */
    public void stopManualControl() {
        manualFragment.stop();
    }

    /** Resets the manual page's running UI without a command. */
    public void stopManualUi() {
        manualFragment.stopUi();
    }

    public void setManualRunningStatus(boolean isRunning) {
        manualFragment.setRunningStatus(isRunning);
    }

    public void setManualDirection(boolean isLeft) {
        manualFragment.setDirection(isLeft);
    }

    public void refreshManualPercentTime(int percentTime) {
        manualFragment.refreshPercentTime(percentTime);
    }

    // Realtime video

    public void initRealtimeFragment(RealtimeParam param) {
        // The second flag chooses sending and the third keeps the collected mark: init passes
        // false and false, sync passes true and false, and syncCollected passes true and true.
        realtimeFragment.setRealtimeParam(param, false, false);
    }

    public void syncRealtimeFragment(RealtimeParam param) {
        realtimeFragment.setRealtimeParam(param, true, false);
    }

    public void syncCollectedRealtime(RealtimeParam param) {
        realtimeFragment.setRealtimeParam(param, true, true);
    }

    public void collectRealtimeParam() {
        // Collection state lives in the realtime fragment; the adapter keeps none of its own and
        // just asks the fragment in isRealtimeCollected.
        realtimeFragment.collect();
    }

    public void cancelRealtimeCollection() {
        realtimeFragment.cancelCollection();
    }

    public boolean isRealtimeCollected() {
        return realtimeFragment.isCollected();
    }

    public void setRealtimeVideoAutoABParam(ABParam param) {
        realtimeFragment.setAutoABParam(param);
    }

    public void setRealtimeVideoCustomABParam(ABParam param) {
        realtimeFragment.setCustomABParam(param);
    }

    public void setRealtimeCustomEdge(boolean isA) {
        realtimeFragment.setCustomEdge(isA);
    }

    public void setRealtimeCustomStatus(boolean isSaved) {
        realtimeFragment.setCustomStatus(isSaved);
    }

    public void setRealtimeRunningStatus(boolean isRunning) {
        realtimeFragment.setRunningStatus(isRunning);
    }

    public void setRealtimeDirection(boolean isBToA) {
        realtimeFragment.setDirection(isBToA);
    }

    /** The one-way time that the reported speed gives. */
    public void refreshRealtimePercentTime(int time) {
        realtimeFragment.refreshTime(time);
    }

    public void refreshRealtimePercentSpeed(int speed) {
        // Speed goes to its own fragment method, separate from the time shown by
        // refreshRealtimePercentTime.
        realtimeFragment.refreshSpeed(speed);
    }

    // Timelapse

    public void initTimelapseFragment(TimelapseParam param) {
        // Same flag pattern as the realtime page: false and false only shows the parameter, while
        // the sync variants set the second flag and, for a collected favourite, the third.
        timelapseFragment.setTimelapseParam(param, false, false);
    }

    public void syncTimelapseFragment(TimelapseParam param) {
        timelapseFragment.setTimelapseParam(param, true, false);
    }

    public void syncCollectedTimelapse(TimelapseParam param) {
        timelapseFragment.setTimelapseParam(param, true, true);
    }

    public void collectTimelapseParam() {
        timelapseFragment.collect();
    }

    public void cancelTimelapseCollection() {
        timelapseFragment.cancelCollection();
    }

    public boolean isTimelapseCollected() {
        // Read from the timelapse fragment on each call; nothing is cached here.
        return timelapseFragment.isCollected();
    }

    public void setTimelapseAutoABParam(ABParam param) {
        timelapseFragment.setAutoABParam(param);
    }

    public void setTimelapseCustomABParam(ABParam param) {
        timelapseFragment.setCustomABParam(param);
    }

    public void setTimelapseCustomEdge(boolean isA) {
        timelapseFragment.setCustomEdge(isA);
    }

    /**
     * Unlike the realtime page, the flag passed to setCustomStatus here is named isTip, not
     * isSaved; the adapter passes it through unchanged.
     */
    public void setTimelapseCustomStatus(boolean isTip) {
        timelapseFragment.setCustomStatus(isTip);
    }

    public void setTimelapseRunningStatus(boolean isRunning) {
        timelapseFragment.setRunningStatus(isRunning);
    }

    public void setTimelapseDirection(boolean isBToA) {
        timelapseFragment.setDirection(isBToA);
    }

    public void updateTimelapseTotalTime(int totalTime) {
        timelapseFragment.setTotalTime(totalTime);
    }

    /**
     * The count-down object is handed over as is; the adapter keeps no reference to it.
     */
    public void updateTimelapseCountDownParam(TimelapseCountDownParam param) {
        timelapseFragment.setCountDownParam(param);
    }

    public void updateTimelapseMaxTimeLength(int maxTimeLength) {
        timelapseFragment.setMaxTimeLength(maxTimeLength);
    }

    public void updateTimelapseSingleFrameTime(int singleFrameTime) {
        timelapseFragment.setSingleFrameTime(singleFrameTime);
    }

    /**
     * Limit info, like the total time, maximum length and single-frame time above, goes straight
     * to the timelapse fragment without checks here.
     */
    public void updateTimelapseLimitInfo(TimelapseLimitInfo info) {
        timelapseFragment.setTimelapseLimitInfo(info);
    }
}
