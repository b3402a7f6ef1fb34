package soldafen.nginx.annularlight.fragment;

import android.view.View;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.MusicFollow;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;
import soldafen.nginx.annularlight.viewmodel.SceneControlViewModel;

import unnamed.EffectSwitchListener;
import unnamed.FragmentSceneControlBinding;

/**
 * Fragment for scene effects whose updateEffectUi maps the current scene category and effect id to
 * the set of visible control rows. binding and viewModel are inherited and must be bound before
 * that method runs.
 */
public class SceneControlFragment extends LazyLoadingFragment<FragmentSceneControlBinding, SceneControlViewModel> implements EffectSwitchListener, RgbMainContrlViewModel.OnNotifyInterface {

    /**
     * Selects which visibility table updateEffectUi applies and starts at 2. The field is public
     * and is not range-checked, so a value other than 2 to 6 or 8 makes every effect change leave
     * the rows as they are.
     */
    public int sceneClassify = 2;

    /**
     * 效果改变的时候，ui的改变
     */
    private void updateEffectUi(int ID) {
        // Each scene category shows its own set of control rows per effect id
        switch (sceneClassify) {
            // Every listed entry sets all thirteen effect rows: 16, 12, 7, 10, 14, 15, 11, 19, 18,
            // 13, 9, 17 and 8. The result therefore does not depend on which effect was shown
            // before. The exceptions are an effect id that a category does not list, and the 10013
            // entries described below, which leave the previous layout in place.
            case 2:
            case 3:
                switch (ID) {
                    // In every entry of every category exactly one of rows 16 and 12 is visible.
                    // The exceptions are 10017 and 10018, which hide both.
                    case 10000:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.VISIBLE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    // This entry differs from 10000 only by showing row 14.
                    case 10001:
                    case 10002:
                    case 10005:
                    case 10007:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.VISIBLE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.VISIBLE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    // This entry is the 10001 layout plus row 13.
                    case 10003:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.VISIBLE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.VISIBLE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.VISIBLE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    // This entry swaps row 16 for row 12 and keeps rows 7 and 14 from the 10001
                    // layout.
                    case 10004:
                    case 10014:
                        binding.sceneRow16.setVisibility(View.GONE);
                        binding.sceneRow12.setVisibility(View.VISIBLE);
                        binding.sceneRow7.setVisibility(View.VISIBLE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.VISIBLE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    // Only 10006 and 10008 show row 19, and they hide row 7. Apart from these,
                    // only 10013 with CCT_HSI_NUM equal to 1 shows row 15.
                    case 10006:
                    case 10008:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.GONE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.VISIBLE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.VISIBLE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    // 10009 is the only effect that shows row 9. Row 18 is the only other row it
                    // keeps.
                    case 10009:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.GONE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.VISIBLE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    // This entry is the 10004 layout plus row 13.
                    case 10010:
                        binding.sceneRow16.setVisibility(View.GONE);
                        binding.sceneRow12.setVisibility(View.VISIBLE);
                        binding.sceneRow7.setVisibility(View.VISIBLE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.VISIBLE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.VISIBLE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    // 10011 is the only effect that shows row 11.
                    case 10011:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.GONE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.VISIBLE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    // 10012 is the only effect that shows row 10, and it does so in every category
                    // that lists it.
                    case 10012:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.GONE);
                        binding.sceneRow10.setVisibility(View.VISIBLE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    case 10013:
                        binding.sceneRow16.setVisibility(View.GONE);
                        binding.sceneRow12.setVisibility(View.VISIBLE);
                        // Row 8 is set before the branch, so it is visible for this effect even
                        // when CCT_HSI_NUM is neither 0 nor 1. Branch 1 sets it visible a second
                        // time.
                        binding.sceneRow8.setVisibility(View.VISIBLE);
                        // Only CCT_HSI_NUM values 0 and 1 are handled. For any other value only
                        // rows 16, 12 and 8 are set here, and every other row keeps whatever
                        // visibility the previously shown effect left behind.
                        if (getSceneDataBean().getCCT_HSI_NUM() == 0) {
                            binding.sceneRow7.setVisibility(View.VISIBLE);
                            binding.sceneRow10.setVisibility(View.GONE);
                            binding.sceneRow14.setVisibility(View.GONE);
                            binding.sceneRow15.setVisibility(View.GONE);
                            binding.sceneRow11.setVisibility(View.GONE);
                            binding.sceneRow19.setVisibility(View.GONE);
                            binding.sceneRow18.setVisibility(View.VISIBLE);
                            binding.sceneRow13.setVisibility(View.GONE);
                            binding.sceneRow9.setVisibility(View.GONE);
                            binding.sceneRow17.setVisibility(View.GONE);
                        } else if (getSceneDataBean().getCCT_HSI_NUM() == 1) {
                            binding.sceneRow7.setVisibility(View.GONE);
                            binding.sceneRow10.setVisibility(View.GONE);
                            // With CCT_HSI_NUM equal to 1, row 15 takes the place of row 7. The 0
                            // branch shows row 7 and hides row 15.
                            binding.sceneRow15.setVisibility(View.VISIBLE);
                            binding.sceneRow11.setVisibility(View.GONE);
                            binding.sceneRow14.setVisibility(View.GONE);
                            binding.sceneRow19.setVisibility(View.GONE);
                            binding.sceneRow18.setVisibility(View.VISIBLE);
                            binding.sceneRow13.setVisibility(View.GONE);
                            binding.sceneRow9.setVisibility(View.GONE);
                            binding.sceneRow17.setVisibility(View.GONE);
                            binding.sceneRow8.setVisibility(View.VISIBLE);
                        }
                        break;
                    // In categories 2, 3 and 8, 10015 shows row 17 together with row 13. In
                    // categories 4, 5 and 6 it shows row 13 without row 17.
                    case 10015:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.GONE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.VISIBLE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.VISIBLE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    // 10016 shows row 17 without row 13 and is absent from categories 4, 5 and 6.
                    case 10016:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.GONE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.VISIBLE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    // 10017 hides all thirteen effect rows, including row 18, which every other
                    // effect except 10018 keeps visible. Only categories 2, 3, 5 and 6 list it. In
                    // categories 4 and 8 it leaves the previous layout in place.
                    case 10017:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.GONE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.GONE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                }
                break;
            // Categories 5 and 6 never show rows 14, 15, 19, 9, 11, 17 or 8. Effect ids 10006,
            // 10008, 10009, 10011, 10016 and 10018 are not listed, so they leave the previous
            // layout in place.
            case 5:
            case 6:
                switch (ID) {
                    // 10000 shares one entry with 10001, 10002, 10005 and 10007 here. In
                    // categories 2, 3 and 8 the only difference between them is row 14, which this
                    // category never shows.
                    case 10000:
                    case 10001:
                    case 10002:
                    case 10005:
                    case 10007:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.VISIBLE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    case 10003:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.VISIBLE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.VISIBLE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    case 10004:
                    case 10014:
                        binding.sceneRow16.setVisibility(View.GONE);
                        binding.sceneRow12.setVisibility(View.VISIBLE);
                        binding.sceneRow7.setVisibility(View.VISIBLE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    case 10010:
                        binding.sceneRow16.setVisibility(View.GONE);
                        binding.sceneRow12.setVisibility(View.VISIBLE);
                        binding.sceneRow7.setVisibility(View.VISIBLE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.VISIBLE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    case 10012:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.GONE);
                        binding.sceneRow10.setVisibility(View.VISIBLE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    // In categories 5 and 6, 10013 does not consult CCT_HSI_NUM. It always shows
                    // row 7 and hides row 8.
                    case 10013:
                        binding.sceneRow16.setVisibility(View.GONE);
                        binding.sceneRow12.setVisibility(View.VISIBLE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.VISIBLE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        break;
                    case 10015:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.GONE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.VISIBLE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    case 10017:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.GONE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.GONE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                }
                break;
            // Category 4 matches categories 5 and 6 entry for entry, except that row 7 is gated on
            // the CCT range and 10017 is not listed.
            case 4:
                switch (ID) {
                    case 10000:
                    case 10001:
                    case 10002:
                    case 10005:
                    case 10007:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        // Category 4 shows row 7 only when cctMax and cctMin differ. With equal
                        // bounds the row stays hidden even for effects that show it in every other
                        // category. The same gate guards row 7 in each entry of this category that
                        // can show it.
                        if (viewModel.cctMax != viewModel.cctMin) {
                            binding.sceneRow7.setVisibility(View.VISIBLE);
                        } else {
                            binding.sceneRow7.setVisibility(View.GONE);
                        }
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    case 10003:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        if (viewModel.cctMax != viewModel.cctMin) {
                            binding.sceneRow7.setVisibility(View.VISIBLE);
                        } else {
                            binding.sceneRow7.setVisibility(View.GONE);
                        }
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.VISIBLE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    case 10004:
                    case 10014:
                        binding.sceneRow16.setVisibility(View.GONE);
                        binding.sceneRow12.setVisibility(View.VISIBLE);
                        // The operands are in the opposite order from the other range checks. The
                        // test is the same, since only inequality is compared.
                        if (viewModel.cctMin != viewModel.cctMax) {
                            binding.sceneRow7.setVisibility(View.VISIBLE);
                        } else {
                            binding.sceneRow7.setVisibility(View.GONE);
                        }
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    case 10010:
                        binding.sceneRow16.setVisibility(View.GONE);
                        binding.sceneRow12.setVisibility(View.VISIBLE);
                        if (viewModel.cctMax != viewModel.cctMin) {
                            binding.sceneRow7.setVisibility(View.VISIBLE);
                        } else {
                            binding.sceneRow7.setVisibility(View.GONE);
                        }
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.VISIBLE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    case 10012:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.GONE);
                        binding.sceneRow10.setVisibility(View.VISIBLE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    // As in categories 5 and 6, 10013 here hides row 8 and ignores CCT_HSI_NUM.
                    // Only the CCT range decides row 7.
                    case 10013:
                        binding.sceneRow16.setVisibility(View.GONE);
                        binding.sceneRow12.setVisibility(View.VISIBLE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        if (viewModel.cctMax != viewModel.cctMin) {
                            binding.sceneRow7.setVisibility(View.VISIBLE);
                        } else {
                            binding.sceneRow7.setVisibility(View.GONE);
                        }
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        break;
                    case 10015:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.GONE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.VISIBLE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                }
                break;
            // The effect table for category 8 matches the one for categories 2 and 3 entry for
            // entry. The differences are that 10017 is absent and 10018 is added.
            case 8:
                // Category 8 hides the scene layout and rows 3 to 6 before looking at the effect
                // id. Every effect except 10018 therefore ends with them hidden, and so does an id
                // not listed below. The other categories never touch these five views, so they
                // keep whatever state they had.
                binding.sceneLayout1.setVisibility(View.GONE);
                binding.sceneRow4.setVisibility(View.GONE);
                binding.sceneRow6.setVisibility(View.GONE);
                binding.sceneRow5.setVisibility(View.GONE);
                binding.sceneRow3.setVisibility(View.GONE);
                switch (ID) {
                    case 10000:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.VISIBLE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    case 10001:
                    case 10002:
                    case 10005:
                    case 10007:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.VISIBLE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.VISIBLE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    case 10003:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.VISIBLE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.VISIBLE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.VISIBLE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    case 10004:
                    case 10014:
                        binding.sceneRow16.setVisibility(View.GONE);
                        binding.sceneRow12.setVisibility(View.VISIBLE);
                        binding.sceneRow7.setVisibility(View.VISIBLE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.VISIBLE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    case 10006:
                    case 10008:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.GONE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.VISIBLE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.VISIBLE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    case 10009:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.GONE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.VISIBLE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    case 10010:
                        binding.sceneRow16.setVisibility(View.GONE);
                        binding.sceneRow12.setVisibility(View.VISIBLE);
                        binding.sceneRow7.setVisibility(View.VISIBLE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.VISIBLE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.VISIBLE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    case 10011:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.GONE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.VISIBLE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    case 10012:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.GONE);
                        binding.sceneRow10.setVisibility(View.VISIBLE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    case 10013:
                        binding.sceneRow16.setVisibility(View.GONE);
                        binding.sceneRow12.setVisibility(View.VISIBLE);
                        binding.sceneRow8.setVisibility(View.VISIBLE);
                        // Only CCT_HSI_NUM values 0 and 1 are handled, as in categories 2 and 3.
                        // Any other value sets only rows 16, 12 and 8, and the remaining rows keep
                        // the visibility from the previous effect.
                        if (getSceneDataBean().getCCT_HSI_NUM() == 0) {
                            binding.sceneRow7.setVisibility(View.VISIBLE);
                            binding.sceneRow10.setVisibility(View.GONE);
                            binding.sceneRow14.setVisibility(View.GONE);
                            binding.sceneRow15.setVisibility(View.GONE);
                            binding.sceneRow11.setVisibility(View.GONE);
                            binding.sceneRow19.setVisibility(View.GONE);
                            binding.sceneRow18.setVisibility(View.VISIBLE);
                            binding.sceneRow13.setVisibility(View.GONE);
                            binding.sceneRow9.setVisibility(View.GONE);
                            binding.sceneRow17.setVisibility(View.GONE);
                        } else if (getSceneDataBean().getCCT_HSI_NUM() == 1) {
                            binding.sceneRow7.setVisibility(View.GONE);
                            binding.sceneRow10.setVisibility(View.GONE);
                            binding.sceneRow15.setVisibility(View.VISIBLE);
                            binding.sceneRow11.setVisibility(View.GONE);
                            binding.sceneRow14.setVisibility(View.GONE);
                            binding.sceneRow19.setVisibility(View.GONE);
                            binding.sceneRow18.setVisibility(View.VISIBLE);
                            binding.sceneRow13.setVisibility(View.GONE);
                            binding.sceneRow9.setVisibility(View.GONE);
                            binding.sceneRow17.setVisibility(View.GONE);
                            binding.sceneRow8.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 10015:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.GONE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.VISIBLE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.VISIBLE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    case 10016:
                        binding.sceneRow16.setVisibility(View.VISIBLE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.GONE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.VISIBLE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.VISIBLE);
                        binding.sceneRow8.setVisibility(View.GONE);
                        break;
                    case 10018:
                        // 10018 exists only in category 8. It hides all thirteen effect rows and
                        // then shows the music-follow views below instead.
                        binding.sceneRow16.setVisibility(View.GONE);
                        binding.sceneRow12.setVisibility(View.GONE);
                        binding.sceneRow7.setVisibility(View.GONE);
                        binding.sceneRow10.setVisibility(View.GONE);
                        binding.sceneRow14.setVisibility(View.GONE);
                        binding.sceneRow15.setVisibility(View.GONE);
                        binding.sceneRow11.setVisibility(View.GONE);
                        binding.sceneRow19.setVisibility(View.GONE);
                        binding.sceneRow18.setVisibility(View.GONE);
                        binding.sceneRow13.setVisibility(View.GONE);
                        binding.sceneRow9.setVisibility(View.GONE);
                        binding.sceneRow17.setVisibility(View.GONE);
                        binding.sceneRow8.setVisibility(View.GONE);

                        // These are the only statements in the method that make the scene layout
                        // and rows 4 to 6 visible. Any other category-8 effect leaves them hidden
                        // by the reset at the top.
                        binding.sceneLayout1.setVisibility(View.VISIBLE);
                        binding.sceneRow4.setVisibility(View.VISIBLE);
                        binding.sceneRow6.setVisibility(View.VISIBLE);
                        binding.sceneRow5.setVisibility(View.VISIBLE);

                        // When this check fails, the title label keeps its previous text and row 3
                        // stays hidden. Rows 4, 5 and 6 and the scene layout stay visible either
                        // way.
                        if (canMusicFollowDataUseful()) {
                            // musicFollow is read only after canMusicFollowDataUseful() has
                            // returned true.
                            MusicFollow musicFollow = getSceneDataBean().getMusicFollow();
                            // titleStr starts as the energy string. A lightingEffect outside 0 to
                            // 5 therefore still gets that title, while row 3 stays hidden from the
                            // reset at the top of category 8.
                            String titleStr = getResources().getString(R.string.energy);
                            switch (musicFollow.getLightingEffect()) {
                                case 0:
                                    titleStr = getResources().getString(R.string.energy);
                                    // Only the energy effect, value 0, shows row 3. Every other
                                    // value, listed or not, leaves it hidden.
                                    binding.sceneRow3.setVisibility(View.VISIBLE);
                                    break;
                                case 1:
                                    titleStr = getResources().getString(R.string.diy_breathe);
                                    binding.sceneRow3.setVisibility(View.GONE);
                                    break;
                                case 2:
                                    titleStr = getResources().getString(R.string.beat);
                                    binding.sceneRow3.setVisibility(View.GONE);
                                    break;
                                case 3:
                                    titleStr = getResources().getString(R.string.meteor);
                                    binding.sceneRow3.setVisibility(View.GONE);
                                    break;
                                case 4:
                                    titleStr = getResources().getString(R.string.starry_sky);
                                    binding.sceneRow3.setVisibility(View.GONE);
                                    break;
                                case 5:
                                    titleStr = getResources().getString(R.string.neon);
                                    // Neon is the only lighting effect that also hides row 6,
                                    // undoing the show just above for 10018.
                                    binding.sceneRow6.setVisibility(View.GONE);
                                    binding.sceneRow3.setVisibility(View.GONE);
                                    break;
                            }
                            // The title is written once after the switch, so every lightingEffect
                            // value sets the label, including values with no case of their own.
                            binding.titleLabel.setText(titleStr);
                        }

                        break;
                }
                break;
        }
    }

}
