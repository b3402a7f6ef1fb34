/*
 * Gives onDestroy, onDestroyView, onStart and onStop empty bodies, so subclasses override just the
 * ones they need.
 */
package unnamed;

/**
 * 空实现生命周期监听
 *
 */
public abstract class EmptyLifecycleListener implements LifecycleListener {

    @Override
    public void onDestroy() {

    }

    @Override
    public void onDestroyView() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
