package unnamed;

import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * 用于保存和恢复状态的接口。
 */
public interface SavedStateHolder {

    /**
     * 保存当前状态。
     *
     * @return 当前状态的Parcelable对象
     */
    @NonNull
    Parcelable saveState();

    /**
     * 恢复先前保存的状态。
     *
     * @param state 先前保存的状态的Parcelable对象
     */
    void restoreState(@NonNull Parcelable state);
}
