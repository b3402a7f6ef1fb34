/*
 * Edits the colour blocks of one frame. dealWithAllFrame copies the frame's colours into
 * blockList, and the select-all command toggles selection and spreads one block's colour.
 * confirmClick writes the list back into the frame, posts it on EventBus, saves the CCT and HSI
 * preset lists and closes the screen. blockList holds the same block objects as the frame, so an
 * edit to a block changes the frame's block directly.
 */
package soldafen.nginx.annularlight.dmx;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.event.DMXEditBlockColorEvent;
import soldafen.nginx.annularlight.utils.SharedPreferencesUtils;

import unnamed.BindingCommand;
import org.greenrobot.eventbus.EventBus;
import unnamed.SingleLiveEvent;

public class NWDMXColorEditViewModel extends BaseViewModel {
    /**
     * Preset lists that confirmClick saves to shared preferences under dmx_def_cct and
     * dmx_def_hsi.
     */
    public ArrayList<NWDMXColorBlockModel> cctColorList = new ArrayList<>();
    public ArrayList<NWDMXColorBlockModel> hsiColorList = new ArrayList<>();

    public NWDMXColorFrameModel frameModel = new NWDMXColorFrameModel();
    /**
     * Stays -1 until dealWithAllFrame sets it to the number of loaded blocks.
     */
    public int blockCount = -1;
    public ArrayList<NWDMXColorBlockModel> blockList = new ArrayList<>();

    public SingleLiveEvent<Boolean> blockChangedEvent = new SingleLiveEvent<>();

    public ObservableField<Integer> frameIndex = new ObservableField(1);

    /**
     * True after select-all has selected every block, false after it has cleared them.
     */
    public boolean allSelected = false;

    /**
     * The colour type the editor shows: 0 CCT, 1 HSI.
     */
    public ObservableField<Integer> colorType = new ObservableField<>(0);

    public NWDMXColorEditViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand backClick = new BindingCommand(this::onBackPressed);
    public BindingCommand confirmClick = new BindingCommand(() -> {
        // The frame's list is cleared first and refilled from blockList, so the frame ends up with
        // exactly the edited blocks, in order.
        frameModel.getColorList().clear();

        // Selection is cleared before saving so that stored blocks carry no selection.
        for (int i = 0; i < blockList.size(); i++) {
            NWDMXColorBlockModel blockModel = blockList.get(i);
            if (blockModel.isSelected()) {
                blockModel.setSelected(false);
            }
        }
        frameModel.getColorList().addAll(blockList);
        EventBus.getDefault().post(new DMXEditBlockColorEvent(frameModel));
        SharedPreferencesUtils.setDataList("dmx_def_cct", cctColorList);
        SharedPreferencesUtils.setDataList("dmx_def_hsi", hsiColorList);
        onBackPressed();
    });

    /**
     * Appends the frame's blocks to blockList without clearing it first, then sets blockCount to
     * the new size.
     */
    public void dealWithAllFrame() {
        blockList.addAll(frameModel.getColorList());
        blockCount = blockList.size();
    }
    public BindingCommand selectAllClick = new BindingCommand(() -> {
        // First checks whether every block is already selected; an empty list counts as all
        // selected.
        allSelected = true;

        for (int i = 0; i < blockList.size(); i++) {
            NWDMXColorBlockModel blockModel = blockList.get(i);
            if (!blockModel.isSelected()) {
                allSelected = false;
                break;
            }
        }

        // Read before any selection changes, so it is the first block that was selected when the
        // command ran.
        NWDMXColorBlockModel selectBlock = getFirstBlock();

        // Otherwise every block is selected and takes the first selected block's colour. Example:
        // with A selected and B and C not, all three end up selected with A's values; with none
        // selected, all become selected and keep their own colours.
        if (!allSelected) {
            for (int i = 0; i < blockList.size(); i++) {
                NWDMXColorBlockModel blockModel = blockList.get(i);
                if (!blockModel.isSelected()) {
                    blockModel.setSelected(true);
                }

                if (selectBlock != null) {
                    blockModel.setColorType(selectBlock.getColorType());
                    blockModel.setCctBrightness(selectBlock.getCctBrightness());
                    blockModel.setCct(selectBlock.getCct());
                    blockModel.setGm(selectBlock.getGm());
                    blockModel.setHsiBrightness(selectBlock.getHsiBrightness());
                    blockModel.setHue(selectBlock.getHue());
                    blockModel.setSat(selectBlock.getSat());
                    blockModel.setNil(selectBlock.isNil());
                }
            }
            allSelected = true;
        } else {
            // When every block was already selected, the command clears every selection instead.
            for (int i = 0; i < blockList.size(); i++) {
                NWDMXColorBlockModel blockModel = blockList.get(i);
                if (blockModel.isSelected()) {
                    blockModel.setSelected(false);
                }
            }
            allSelected = false;
        }
        // Posted in both branches so the view redraws the blocks.
        blockChangedEvent.setValue(true);
    });


    /**
     * Returns null when no block is selected or the list is empty.
     */
    public NWDMXColorBlockModel getFirstBlock() {
        //获取第一个选中块 的值
        for (int i = 0; i < blockList.size(); i++) {
            NWDMXColorBlockModel blockModel = blockList.get(i);
            if (blockModel.isSelected()) {
                return blockList.get(i);
            }
        }
        return null;
    }

    /**
     * Subtracts 50 and returns the result as text: 0 gives "-50", 50 gives "0" and 75 gives "25".
     */
    public String mapToRange(int weizhi) {
        int result = weizhi - 50;
        return result + "";
    }

}
