/*
 * Base for fragments that lock the host activity to portrait and listen on the default EventBus
 * while their view exists.
 */
package soldafen.nginx.annularlight.fragment;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import androidx.databinding.ViewDataBinding;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.event.AccountOfflineEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;

/**
 * 竖屏 Fragment 基类：锁定竖屏方向，并在 initData 与 onDestroyView 之间注册事件总线。
 */
public abstract class PortraitBaseFragment<V extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseFragment<V, VM> {

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Applied on each attach, so the host activity turns portrait when the fragment is added.
        context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void initData() {
        // Registered before subclass setup runs and removed in onDestroyView, which ties the
        // subscription to the view's lifetime.
        EventBus.getDefault().register(this);
        super.initData();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAccountOffline(AccountOfflineEvent event) {
        // 默认不处理，子类可覆写。
    }
}
