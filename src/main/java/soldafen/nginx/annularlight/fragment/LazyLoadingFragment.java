/*
 * Tracks whether a fragment is really visible to the user and turns visibility changes into
 * onFragmentFirstVisible, onFragmentResume and onFragmentPause callbacks for subclasses. A
 * fragment becomes visible in onViewCreated, or later through setUserVisibleHint. It becomes
 * invisible through setUserVisibleHint or onDestroyView. Every change passes through
 * dispatchVisibleState, which ignores repeated states and will not show a child while a
 * lazy-loading parent is invisible. It then forwards the change to visible lazy-loading children,
 * which read the parent's currentVisibleState through isParentInvisible.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.StatusBarInsets;

/**
 * Description: <懒加载Fragment><br>
 */
public abstract class LazyLoadingFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends PortraitBaseFragment<V, VM> {

    /**
     * Root view passed to onViewCreated, kept for subclasses.
     */
    protected View mRoot;

    /**
     * Hints that arrive before the view exists are only stored by super; onViewCreated then reads
     * getUserVisibleHint to catch up.
     */
    protected boolean isViewCreated = false;

    /**
     * Never reset in onDestroyView, so onFragmentFirstVisible fires once per fragment instance
     * even if its view is recreated.
     */
    private boolean isFirstVisible = true;

    /**
     * Last visibility dispatched. Comparing against it makes each transition fire the callbacks
     * once, and child fragments read it to decide whether they may show.
     */
    private boolean currentVisibleState = false;

    /**
     * Holds the array reference passed to setDeviceParametersData, for subclasses to read.
     */
    protected byte[] mParametersData = null;

    protected boolean isFragmentResume = false;

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        mRoot = v;
        isViewCreated = true;
        StatusBarInsets.INSTANCE.systemBarLightMode(requireActivity(), false);
        // A fragment that was added hidden, or a pager page whose hint is false, stays invisible
        // here until setUserVisibleHint reports it.
        if (!isHidden() && getUserVisibleHint()) {
            dispatchVisibleState(true);
        }
    }

    public void setDeviceParametersData(byte[] data) {
        mParametersData = data;
    }

    /**
     * Only children that are lazy-loading, not hidden and hinted visible are told. Children
     * already in the requested state do nothing because dispatchVisibleState drops repeats.
     */
    private void dispatchChildVisibilityState(boolean visible) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        List<Fragment> fragments = childFragmentManager.getFragments();
        if (fragments != null) {
            for (Fragment child : fragments) {
                if (child instanceof LazyLoadingFragment && !child.isHidden() && child.getUserVisibleHint()) {
                    ((LazyLoadingFragment<?, ?>) child).dispatchVisibleState(visible);
                }
            }
        }
    }

    private void dispatchVisibleState(boolean visible) {
        // The parent check comes first. If the parent's currentVisibleState is false, a request to
        // show returns without changing state, and the parent's later
        // dispatchChildVisibilityState(true) retries it. Requests to hide are never blocked.
        if (visible && isParentInvisible()) {
            return;
        }
        if (visible == currentVisibleState) {
            return;
        }
        // Set before the callbacks and child dispatch, so children asking isParentInvisible
        // already see this fragment as visible.
        currentVisibleState = visible;
        if (visible) {
            if (isFirstVisible) {
                isFirstVisible = false;
                // On the first show, subclasses get onFragmentFirstVisible before
                // onFragmentResume.
                onFragmentFirstVisible();
            }
            onFragmentResume();
            dispatchChildVisibilityState(true);
        } else {
            onFragmentPause();
            dispatchChildVisibilityState(false);
        }
    }

    private boolean isParentInvisible() {
        Fragment parentFragment = getParentFragment();
        // Only a LazyLoadingFragment parent is consulted; no parent, or a plain parent, counts as
        // visible.
        if (parentFragment instanceof LazyLoadingFragment) {
            LazyLoadingFragment<?, ?> parentLazyLoadingFragment = (LazyLoadingFragment<?, ?>) parentFragment;
            return !parentLazyLoadingFragment.currentVisibleState;
        }
        return false;
    }

    protected void onFragmentFirstVisible() {
    }

    protected void onFragmentResume() {
    }

    protected void onFragmentPause() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isViewCreated) {
            if (!currentVisibleState && isVisibleToUser) {
                dispatchVisibleState(true);
            } else if (currentVisibleState && !isVisibleToUser) {
                dispatchVisibleState(false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Pause is dispatched while the view still exists, before isViewCreated is cleared and
        // super tears it down, so onFragmentPause can still touch views.
        if (currentVisibleState) {
            dispatchVisibleState(false);
        }
        isViewCreated = false;
        super.onDestroyView();
    }
}
