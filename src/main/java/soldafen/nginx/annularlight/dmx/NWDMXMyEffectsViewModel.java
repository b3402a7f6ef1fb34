/*
 * Backs the "my effects" screen: sharing an effect list and pull-to-refresh both start with a
 * one-shot network check. A custom Observable reads network availability on an IO thread and emits
 * it to an observer on the main thread. If the network is up, sharing goes to DMXSyncUtils and
 * refresh goes to DataSyncUtils; if not, a DMXNoNetworkEvent is posted. Refresh also needs the
 * cloud service switched on, otherwise cloudRequiredCommand fires. toLogin resets the network
 * state before it opens the login screen.
 */
package soldafen.nginx.annularlight.dmx;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.activity.LoginActivity;
import soldafen.nginx.annularlight.dmx.dmxHttp.DMXSyncUtils;
import soldafen.nginx.annularlight.event.DMXNoNetworkEvent;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;

import org.greenrobot.eventbus.EventBus;
import unnamed.SingleLiveEvent;
import unnamed.Effect;

public class NWDMXMyEffectsViewModel extends BaseViewModel {
    /**
     * Starts false; nothing in this class changes it.
     */
    public ObservableField<Boolean> loadingState = new ObservableField<>(false);
    /**
     * Fired by swipeRefresh when the cloud service is off, so the view can react.
     */
    public SingleLiveEvent<Void> cloudRequiredCommand = new SingleLiveEvent<>();

    public NWDMXMyEffectsViewModel(@NonNull Application application) {
        super(application);
    }

    public void shareDmxEffect(String name, String info, ArrayList<Effect> list) {
        // 检查网络
        Observable<Boolean> oa = new Observable<Boolean>() {
            @Override
            protected void subscribeActual(Observer<? super Boolean> observer) {
                // subscribeOn(Schedulers.io()) makes this check run off the main thread.
                boolean available = NetworkUtils.isAvailable();
                // The availability is emitted before the stream ends, so the observer makes its
                // choice in onNext; its onError and onComplete do nothing.
                observer.onNext(available);
                if (available) {
                    observer.onComplete();
                } else {
                    observer.onError(null);
                }
            }
        };
        Observer<Boolean> observer = new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean available) {
                if (available) {
                    Log.e("NWDMXMyEffectsViewModel", "initData: 有网络，分享dmx的effect数据");
                    // name, info and list are passed to DMXSyncUtils unchanged.
                    DMXSyncUtils.INSTANCE.shareDmx(name, info, list);
                } else {
                    Log.e("NWDMXMyEffectsViewModel", "onNext: 无网络，弹框提示无网络----------");
                    EventBus.getDefault().post(new DMXNoNetworkEvent());
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        };
        // The Disposable is not kept, so this check cannot be cancelled once it has started.
        oa.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

    }


    /**
     * 下拉刷新
     */
    public void swipeRefresh() {
        // Pull-to-refresh syncs from the server only while the cloud service is on.
        if (App.getInstance().isOpenCloudService()) {
            // 检查网络
            Observable<Boolean> oa = new Observable<Boolean>() {
                @Override
                protected void subscribeActual(Observer<? super Boolean> observer) {
                    boolean available = NetworkUtils.isAvailable();
                    observer.onNext(available);
                    if (available) {
                        observer.onComplete();
                    } else {
                        observer.onError(null);
                    }
                }
            };
            Observer<Boolean> observer = new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean available) {
                    // Same check as in shareDmxEffect, but an available network starts a silent
                    // effect sync instead of a share.
                    if (available) {
                        Log.e("NWDMXMyEffectsViewModel", "initData: 有网络，开始从服务器端拉取effect数据---");
                        // 更新数据
                        DataSyncUtils.INSTANCE.syncEffectSilently();
                    } else {
                        Log.e("NWDMXMyEffectsViewModel", "onNext: 无网络，弹框提示无网络----------");
                        EventBus.getDefault().post(new DMXNoNetworkEvent());
                    }
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {

                }
            };
            oa.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

        } else {
            cloudRequiredCommand.call();
        }

    }

    public void toLogin() {
        // The steps run in order: the network id is reset to 0 and saved, the device list is
        // cleared, and only then is the login screen opened and this screen finished.
        App.getInstance().networkId = 0;
        App.getInstance().saveNetworkId();
        App.getInstance().user.mInfinityDeviceList.clear();
        startActivity(LoginActivity.class);
        finish();
    }


}
