/*
 * Backs the "shared effects" screen with the same network-checked flows as the "my effects" view
 * model. Each action builds an Observable that reads network availability on an IO thread and
 * delivers it to an observer on the main thread. An available network leads to DMXSyncUtils
 * sharing the effects or to DataSyncUtils syncing them silently. An unavailable network posts a
 * DMXNoNetworkEvent for the view. Refresh runs only while the cloud service is on; otherwise
 * cloudRequiredCommand fires.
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
import soldafen.nginx.annularlight.dmx.dmxHttp.DMXSyncUtils;
import soldafen.nginx.annularlight.event.DMXNoNetworkEvent;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;

import org.greenrobot.eventbus.EventBus;
import unnamed.SingleLiveEvent;
import unnamed.Effect;

public class NWDMXSharedEffectsViewModel extends BaseViewModel {
    /**
     * Starts false; nothing in this class changes it.
     */
    public ObservableField<Boolean> loadingState = new ObservableField<>(false);
    public SingleLiveEvent<Void> cloudRequiredCommand = new SingleLiveEvent<>();

    public NWDMXSharedEffectsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The list is passed on unchanged, and the share is only attempted after the network check
     * passes.
     */
    public void shareDmxEffect(String name, String info, ArrayList<Effect> list){
        // 检查网络
        Observable<Boolean> oa = new Observable<Boolean>() {
            @Override
            protected void subscribeActual(Observer<? super Boolean> observer) {
                boolean available = NetworkUtils.isAvailable();
                // The result is emitted before the stream ends, so the branch is chosen in onNext,
                // and the empty onError and onComplete add nothing.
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
                    DMXSyncUtils.INSTANCE.shareDmx(name,info,list);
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
        // The check runs on an IO thread and its answer arrives on the main thread, where the
        // observer reacts.
        oa.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

    }
    /**
     * 下拉刷新
     */
    public void swipeRefresh() {
        // A cloud service that is off skips the network check and fires cloudRequiredCommand
        // instead.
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
                    // On an available network a silent effect sync starts; its results do not come
                    // back through this class.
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
            // No Disposable is kept, so the check cannot be cancelled once it has started.
            oa.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

        } else {
            cloudRequiredCommand.call();
        }

    }


}
