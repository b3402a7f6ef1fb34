// Stand-in for MVVMHabit's ContainerActivity (library not served by any registry).
package me.goldze.mvvmhabit.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import unnamed.AppManagerHolder;

/**
 * Hosts one fragment: the class named by the intent extra "fragment", with the intent extra
 * "bundle" as its arguments, in a FrameLayout made in code. Back goes through the fragment's
 * isBackPressed() first when it is a BaseFragment.
 */
public class ContainerActivity extends AppCompatActivity {
    public static final String FRAGMENT = "fragment";
    public static final String BUNDLE = "bundle";
    private static final String FRAGMENT_TAG = "content_fragment_tag";
    private Fragment content;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManagerHolder.getAppManager().addActivity(this);
        // In this stub the container is a FrameLayout built in code with a generated id, whereas
        // MVVMHabit's ContainerActivity inflates its own layout resource.
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState != null) {
            content = getSupportFragmentManager().getFragment(savedInstanceState, FRAGMENT_TAG);
        }
        if (content == null) {
            content = initFromIntent();
        }
        getSupportFragmentManager().beginTransaction().replace(container.getId(), content).commitNow();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (content != null && content.isAdded()) {
            getSupportFragmentManager().putFragment(outState, FRAGMENT_TAG, content);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManagerHolder.getAppManager().removeActivity(this);
    }

    protected Fragment initFromIntent() {
        String name = getIntent().getStringExtra(FRAGMENT);
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("can not find page fragmentName");
        }
        try {
            Fragment fragment = (Fragment) Class.forName(name).getDeclaredConstructor().newInstance();
            Bundle args = getIntent().getBundleExtra(BUNDLE);
            if (args != null) {
                fragment.setArguments(args);
            }
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("fragment initialization failed: " + name, e);
        }
    }

    @Override
    public void onBackPressed() {
        if (content instanceof BaseFragment && ((BaseFragment<?, ?>) content).isBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
