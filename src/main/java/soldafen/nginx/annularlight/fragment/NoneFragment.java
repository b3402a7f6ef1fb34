/*
 * Empty lazy-loading page with no data. It only records whether it is currently shown.
 * onFragmentResume sets the public isVisible flag to true and onFragmentPause sets it back to
 * false, so other code can read it.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.NonelViewModel;

import unnamed.NoneBinding;

public class NoneFragment extends LazyLoadingFragment<NoneBinding, NonelViewModel> {

    private static final String TAG = "NoneFragment";


    /**
     * Public and changed only by the two lazy callbacks; it stays false until the first
     * onFragmentResume.
     */
    public boolean isVisible = false;

    @Override
    public int initContentView(LayoutInflater arg0, @Nullable ViewGroup arg1, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_none;
    }

    @RequiresApi(api = 26)
    @Override
    protected void onFragmentResume() {
        // Both callbacks log at error level, so the transitions show up in logcat under the
        // NoneFragment tag.
        Log.e(TAG, "onFragmentResume: ----");
        isVisible = true;
    }

    @Override
    protected void onFragmentPause() {
        Log.e(TAG, "onFragmentPause: ------");
        isVisible = false;
    }

    @Override
    public int initVariableId() {
        return 23;
    }


    @Override
    public void initData() {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
