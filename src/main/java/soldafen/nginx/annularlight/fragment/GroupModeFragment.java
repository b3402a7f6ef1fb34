/*
 * Lets the user choose a mode for a light group, with one tab per mode and a tip icon. The group
 * id from the arguments goes to the view model before the tabs are set from the group's type. Back
 * opens the screen for the current type; the confirm dialog first saves the selected type and then
 * opens its screen. Both paths close this screen after 50 ms, with type 0 mapped to
 * RgbMainContrlFragment and 1 to StreamerEffectsFragment.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.CustomTabLayout;
import soldafen.nginx.annularlight.viewmodel.GroupModeViewModel;

import unnamed.MessageDialog;
import unnamed.OnClickCallback;
import unnamed.FragmentGroupModeBinding;

public class GroupModeFragment extends LazyLoadingFragment<FragmentGroupModeBinding, GroupModeViewModel> {
    private Bundle bundle;
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_group_model;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        super.initData();
        bundle = getArguments();
        if (bundle != null) {
            // A missing "groupId" key reads as 0 from getInt.
            viewModel.getGroupId(bundle.getInt("groupId"));
        }
        binding.textBottom.setText(getString(R.string.soldafen_group_mode));
        binding.buttonBack.setOnClickListener(v -> {
            // Types other than 0 and 1 open no screen; this screen still closes.
            if (viewModel.groupType == 0) {
                startContainerActivity(RgbMainContrlFragment.class.getCanonicalName(), bundle);
            } else if (viewModel.groupType == 1) {
                startContainerActivity(StreamerEffectsFragment.class.getCanonicalName(), bundle);
            }
            new Handler().postDelayed(() -> viewModel.onBackPressed(), 50);
        });

        viewModel.loadModeTipsData();
        // Preselects the tab that matches the group's stored type.
        binding.tabLayout.setDefSelect(viewModel.soldafenGroup.getGroupType());
        binding.tabLayout.setItemNames(getResources().getStringArray(R.array.custom_tab_name));
        binding.tabLayout.setOnCustomTabClickListener(new CustomTabLayout.TabClickListener() {
            @Override
            public void onTabClick(int index) {
                viewModel.selectMode(index);
            }
        });

        binding.buttonMore.setOnClickListener(v -> {
            MessageDialog dialog = new MessageDialog();
            dialog.setMessageTextSize(14f);
            dialog.setOnNegativeButtonListener(R.string.sure, new OnClickCallback() {
                @Override
                public void onClick() {
                    switch (viewModel.getSelectGroupType()) {
                        case 0:
                            // The next screen opens only if modifyGroupType returns true; this
                            // screen closes either way.
                            if (viewModel.modifyGroupType(0)) {
                                startContainerActivity(RgbMainContrlFragment.class.getCanonicalName(), bundle);
                            }
                            break;
                        case 1:
                            if (viewModel.modifyGroupType(1)) {
                                startContainerActivity(StreamerEffectsFragment.class.getCanonicalName(), bundle);
                            }
                            break;
                    }
                    new Handler().postDelayed(() -> viewModel.onBackPressed(), 50);
                }
            });
            dialog.show(getParentFragmentManager(), "LogoutDialog");
        });
        // The icon comes from the tips bean that loadModeTipsData filled above.
        binding.imageIcon.setImageResource(viewModel.mGroupModeTipsBean.get().getTopIcon());
    }
}
