/*
 * Drives a lighting control page where hue, saturation and intensity are set through a colour
 * wheel, seek bars, plus/minus buttons, value dialogs and three RGB edit fields. Every input
 * writes into shared fields and then posts UPDATE_UI to a main-looper handler. The handler sends
 * the packed HSI value to the selected Bluetooth devices or group, outside demo scenes, and then
 * redraws every widget from those fields. Two scene beans, dataOne and dataTwo, hold separate HSI
 * sets; the effect buttons swap between them, and onPause publishes both to PSMainControlFragment.
 * Long-press drag-and-drop copies colours between seven slots, and the favourite button saves the
 * current values as an effect and as a favourite record.
 */
package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.HsvDataBean;
import soldafen.nginx.annularlight.ui.view.round.RoundTextView;
import soldafen.nginx.annularlight.utils.ParamsSettingDialog;
import soldafen.nginx.annularlight.viewmodel.PSHsiControlViewModel;
import soldafen.nginx.annularlight.viewmodel.PSMainControlViewModel;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;

import top.defaults.colorpicker.ColorPickerView;

import unnamed.BeanJsonConverter;
import unnamed.BleDeviceControl;
import unnamed.BleDeviceUtils;
import unnamed.ClickUtils;
import unnamed.ColorTemperature;
import unnamed.DataSyncUtils2;
import com.blankj.utilcode.util.ConvertUtils;
import unnamed.DeviceConfigHelper;
import unnamed.EditButtonDialog;
import unnamed.EffectSwitchListener;
import unnamed.FragmentPsHsiControlBinding;
import unnamed.KeyboardStateListener;
import unnamed.KeyboardWatcher;
import unnamed.LightGroup;
import unnamed.PopupRequest;
import unnamed.AppLog;
import unnamed.Effect;
import unnamed.UserLightFavorites;

public class PSHsiControlFragment extends LazyLoadingFragment<FragmentPsHsiControlBinding, PSHsiControlViewModel> implements EffectSwitchListener, RgbMainContrlViewModel.OnNotifyInterface {

    private static final String TAG = "TAG_RGBContrlFragmentl";

    /**
     * Message codes for mUiHandler. UPDATE_UI is the path every input takes to reach the devices
     * and the widgets. The other codes show or dismiss the edit dialog, restore the RGB edit
     * texts, or switch the tab layout.
     */
    private static final int UPDATE_UI = 10000;
    private static final int UPDATE_UI_DIALOG_SHOW = 10001;
    private static final int UPDATE_UI_DIALOG_DISS = 10002;
    private static final int UPDATE_FIRST_UI = 10003;
    private static final int UPDATE_CHANGE_TYPE_UI = 10004;
    /**
     * Set on touch-down in the matching red, green or blue edit field. They tell the
     * keyboard-hidden callback which field to read back, and that callback clears each one as it
     * processes it.
     */
    private boolean rType = false;
    private boolean gType = false;
    private boolean bType = false;
    /**
     * Current hue (degrees, 0..360), saturation (0..100) and intensity (0..100). They start at
     * 50/210/100 and are reset to those values when a device or group has no stored HSI JSON.
     */
    private int INT_NUM = 50;
    private int HUE_NUM = 210;
    private int SAT_NUM = 100;
    /**
     * Colour shown in the previews. updateUi recomputes it from hue and saturation at full value,
     * so intensity never changes it.
     */
    private int COLOR_NUM = 0;
    /**
     * RGB channel values shown in the edit fields. Hue or saturation changes recompute them; typed
     * entries overwrite them and are converted back to hue and saturation in setDataToMcu.
     */
    private int RED = 0;
    private int BLUE = 250;
    private int GREEN = 128;
    /**
     * HSI values of the two scenes. The one selected by SCENE_ONE receives each updateUi
     * write-back, and onPause hands both to PSMainControlFragment.
     */
    private HsvDataBean dataOne = new HsvDataBean();
    private HsvDataBean dataTwo = new HsvDataBean();
    private EditButtonDialog editDialog = null;
    /**
     * True while scene one is active. It chooses which bean initDataPage reads from and which bean
     * updateUi writes into.
     */
    private boolean SCENE_ONE = true;
    /**
     * 1 while the hue or saturation bar is being dragged. During that time their progress
     * callbacks also recompute COLOR_NUM and RGB.
     */
    private int SEEK_BAR_DOWN = 0;
    private boolean isGroup;
    private boolean isGroupGone;
    /**
     * True only between getDown and getUp on the colour wheel. The wheel's colour callback copies
     * colours into the fields only while this is set.
     */
    private boolean isPick = false;
    /**
     * Marks RGB as the latest source of truth. setDataToMcu converts RED/GREEN/BLUE to hue and
     * saturation once and then clears the flag.
     */
    private boolean isRGB = false;

    /**
     * 0 shows the first tab's layout and 1 the second's. changControlType treats any other value
     * like 0.
     */
    private int CONTROL_TYPE = 0;

    /**
     * Runs on the main looper, so all widget updates and device writes triggered through messages
     * happen on the UI thread, in the order they were posted.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mUiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //更新UI
                case UPDATE_UI:
                    // isVisible is false between onFragmentPause and onFragmentResume, and isAdded
                    // is false once the fragment has left its activity. Either case drops the
                    // update before binding or resources are touched.
                    if (!isVisible)
                        return;
                    if (!isAdded())
                        return;
                    AppLog.tag(TAG).e("UPDATE_UI---H->");
                    // Check-and-clear gate. The first UPDATE_UI after canClick is set runs, and
                    // any further UPDATE_UI is dropped until some caller sets canClick true again.
                    // That is why every input handler sets the flag before posting.
                    if (ClickUtils.canClick) {
                        ClickUtils.canClick = false;
                        AppLog.tag(TAG).e("UPDATE_UI---running->");
                        // Demo scenes only redraw. No value is written to the devices.
                        if (!App.getInstance().currentScene.isDemoScene()) {
                            // Must run before updateUi: when isRGB is set it rewrites HUE_NUM and
                            // SAT_NUM from the typed RGB values, and updateUi then draws those
                            // values.
                            setDataToMcu();
                        }
                        updateUi();
                    }
                    break;
                //编辑框
                case UPDATE_UI_DIALOG_SHOW:
                    // Opens the dialog in green-channel mode (RGB 2) and schedules it to close one
                    // second later.
                    toShowDialogStation(3, 2, 0);
                    mUiHandler.sendEmptyMessageDelayed(UPDATE_UI_DIALOG_DISS, 1000);
                    break;
                case UPDATE_UI_DIALOG_DISS:
                    if (editDialog != null) {
                        editDialog.dismiss();
                    }
                    break;
                // Puts the stored RED/GREEN/BLUE back into the edit fields. It is used to discard
                // an empty or out-of-range entry.
                case UPDATE_FIRST_UI:
                    binding.redEdit.setText(String.valueOf(RED));
                    binding.redEdit.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

                    getResources().getString(R.string.control_green);
                    binding.greenEdit.setText(String.valueOf(GREEN));
                    binding.greenEdit.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

                    getResources().getString(R.string.control_blue);
                    binding.blueEdit.setText(String.valueOf(BLUE));
                    binding.blueEdit.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    break;
                // Re-applies the tab selection and visibility for CONTROL_TYPE.
                case UPDATE_CHANGE_TYPE_UI:
                    changControlType();
                    break;
            }
        }
    };
    /**
     * Devices that commands are written to and whose MACs and names go into saved favourites.
     * initDevices replaces the reference rather than copying the list.
     */
    private ArrayList<BleDevice> mCurrentSelcetDevices = new ArrayList<>();


    /**
     * Takes the target devices and the two mode flags from the parent page. isGroupGone routes
     * setDataToMcu per device, and isGroup routes it through the group paths.
     */
    public void initDevices(boolean isGroup, boolean isGroupGone, ArrayList<BleDevice> currentSelcetDevices) {
        this.isGroup = isGroup;
        this.isGroupGone = isGroupGone;
        mCurrentSelcetDevices = currentSelcetDevices;
    }


    /**
     * Loads hue, saturation and intensity from a favourite and forces one UPDATE_UI, so the values
     * are sent and drawn. The other bean fields are not used here.
     */
    public void initFavData(HsvDataBean hsvDataBean) {
        HUE_NUM = hsvDataBean.getHUE_NUM();
        SAT_NUM = hsvDataBean.getSAT_NUM();
        INT_NUM = hsvDataBean.getINT_NUM();
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(UPDATE_UI);
    }

    /**
     * Set in onFragmentResume and cleared in onFragmentPause. It gates the handler, the effect and
     * switch callbacks, and the notify callback.
     */
    private boolean isVisible;


    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_ps_hsi_control;
    }

    /**
     * Stops the click timer and marks the page hidden, so any queued UPDATE_UI returns early.
     */
    @Override
    protected void onFragmentPause() {
        ClickUtils.cancelTimer();
        isVisible = false;
    }

    /**
     * Order matters here. The notify callback is registered and isVisible is set before initView,
     * because initView installs the hue bar drawable only when visible and posts a first
     * UPDATE_UI. Power state is then applied, and finally the tab layout is refreshed.
     */
    @Override
    protected void onFragmentResume() {
        Log.e("TAG_RGBContrlFragmentl", "onFragmentResume: ----");
        PSMainControlViewModel.setOnNotify(this);
        isVisible = true;
        ClickUtils.canClick = true;
        initView();
        if (!isGroup) {
            if (PSMainControlFragment.newDev != null) {
                setState(PSMainControlFragment.newDev.isSwitchPower());
            }
        } else {
            // In group mode the enabled state comes from the power state of the group at
            // groupHeaderPosition in the app's current group list.
            setState(DataSyncUtils2.getGroupLightPowerState(App.getInstance().currentGroupList.get(PSMainControlFragment.groupHeaderPosition).getGroupId()));
        }
        mUiHandler.sendEmptyMessage(UPDATE_CHANGE_TYPE_UI);
    }

    /**
     * Set on drag-started or drag-entered over a slot and cleared when the drag exits one. A drop
     * on the container with this false counts as a drop outside every slot.
     */
    private boolean isInView = false;

    /**
     * Entry i holds the layout params of colorItem(i+1). initData fills both lists in slot order,
     * and the create methods pick an entry by slot index.
     */
    private List<FrameLayout.LayoutParams> colorLayoutParams = new ArrayList<>();
    private List<FrameLayout.LayoutParams> emptyColorLayoutParams = new ArrayList<>();


    private void onColorChanged(int index, int newColor) {
        AppLog.e("color changed, index:$index, color:$color");
    }


    /**
     * Drag listener shared by every slot, placeholder and created item. A drop on a slot copies
     * the dragged colour into a new item at that slot, replacing it. Returning true for every
     * action keeps this view receiving the rest of the drag's events.
     */
    private final View.OnDragListener hsiColorItemDragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            Log.e("onDrag", "onDrag----->0");
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:
                case DragEvent.ACTION_DRAG_ENTERED:
                    Log.e("onDrag", "onDrag----->1");
                    isInView = true;
                    return true;
                case DragEvent.ACTION_DRAG_LOCATION:
                    return true;
                case DragEvent.ACTION_DRAG_EXITED:
                    Log.e("onDrag", "onDrag----->2");
                    isInView = false;
                    return true;
                case DragEvent.ACTION_DROP:
                    Log.e("onDrag", "onDrag----->3");
                    // The local state is the view handed to startDragAndDrop by the long-click
                    // listener, so the source view and its tag are known here.
                    View target = (View) event.getLocalState();
                    int fromIndex = Integer.parseInt(target.getTag().toString());
                    int toIndex = Integer.parseInt(v.getTag().toString());
                    // Dropping a slot on itself changes nothing.
                    if (fromIndex == toIndex) {
                        Log.e("onDrag", "onDrag----->4");
                        return true;
                    }

                    // Parents are captured before any removal, because getParent returns null once
                    // a view is removed.
                    ViewGroup parent = (ViewGroup) target.getParent();
                    ViewGroup toParent = (ViewGroup) v.getParent();

                    // The colour travels in the ClipData intent that the long-click listener
                    // built. It defaults to 0 if the extra is absent.
                    int fromColor = event.getClipData().getItemAt(0).getIntent().getIntExtra("color", 0);

                    RoundTextView newColorItem = createColorItem(toIndex, fromColor);


                    // A source whose tag parses to 0 is left in place, so dragging it copies the
                    // colour. Any other source slot is emptied.
                    if (fromIndex != 0) {
                        Log.e("onDrag", "onDrag----->5");
                        // The removed slot is replaced by a placeholder with the same index.
                        // addView appends to the FrameLayout, and the copied layout params, not
                        // the child order, put it back at the slot's position.
                        parent.removeView(target);

                        ImageView emptyColorItem = createEmptyColorItem(fromIndex);
                        emptyColorItem.setOnDragListener(hsiColorItemDragListener);

                        parent.addView(emptyColorItem);
                        onColorChanged(fromIndex, Integer.MIN_VALUE);
                    }

                    // The target view is swapped for the new coloured item, which takes the target
                    // slot's saved layout params.
                    toParent.removeView(v);
                    toParent.addView(newColorItem);

                    onColorChanged(toIndex, fromColor);
                    return true;
                case DragEvent.ACTION_DRAG_ENDED:
                    return true;
                default:
                    break;
            }
            return true;
        }
    };

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private int getSoftButtonsBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        //这个方法获取可能不是真实屏幕的高度
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        //获取当前屏幕的真实高度
        getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }


    private ParamsSettingDialog mParamsSettingDialog;

    /**
     * Fills HUE_NUM, SAT_NUM and INT_NUM for the active scene from the stored HSI JSON of the
     * single device or of the current group. Both JSON strings must be present; otherwise the
     * defaults 50/210/100 are set. For a single device with newDev null, nothing changes.
     */
    private void initDataPage() {
        if (!isGroup) {
            if (PSMainControlFragment.newDev != null) {
                if (PSMainControlFragment.newDev.getHsi1() != null && PSMainControlFragment.newDev.getHsi2() != null) {
                    // Both beans are rebuilt from JSON here, so scene values edited earlier in
                    // this fragment are replaced by the stored ones.
                    dataOne = BeanJsonConverter.getHsvDataJsonToBean(PSMainControlFragment.newDev.getHsi1());
                    dataTwo = BeanJsonConverter.getHsvDataJsonToBean(PSMainControlFragment.newDev.getHsi2());
                    Log.e(TAG, "initDataPage: dataOne = " + dataOne);
                    Log.e(TAG, "initDataPage: datatwo = " + dataTwo);
                    // With scene one active and dataOne parsed, scene one's values win. If dataOne
                    // is null, or scene two is active, dataTwo is used when it is non-null; if
                    // both are null the fields keep their earlier values.
                    if (SCENE_ONE) {
                        if (dataOne != null) {
                            INT_NUM = dataOne.getINT_NUM();
                            HUE_NUM = dataOne.getHUE_NUM();
                            SAT_NUM = dataOne.getSAT_NUM();
                            return;
                        }
                    }
                    if (dataTwo != null) {
                        INT_NUM = dataTwo.getINT_NUM();
                        HUE_NUM = dataTwo.getHUE_NUM();
                        SAT_NUM = dataTwo.getSAT_NUM();
                        return;
                    }
                    return;
                }
                INT_NUM = 50;
                HUE_NUM = 210;
                SAT_NUM = 100;
            }
        } else {
            // The group at groupHeaderPosition in the app's current group list supplies both
            // scenes' JSON, the same way a single device does.
            LightGroup lightGroup = App.getInstance().currentGroupList.get(PSMainControlFragment.groupHeaderPosition);
            if (lightGroup != null) {
                if (lightGroup.getHsi1() != null && lightGroup.getHsi2() != null) {
                    dataOne = BeanJsonConverter.getHsvDataJsonToBean(lightGroup.getHsi1());
                    dataTwo = BeanJsonConverter.getHsvDataJsonToBean(lightGroup.getHsi2());
                    Log.e(TAG, "initDataPage: 初始化群组控制页面数据  dataOne = " + dataOne);
                    Log.e(TAG, "initDataPage: 初始化群组控制页面数据  dataTwo = " + dataTwo);
                    // Unlike the single-device branch, there is no null fallback between the beans
                    // here; the active scene's bean is read directly.
                    if (SCENE_ONE) {
                        INT_NUM = dataOne.getINT_NUM();
                        HUE_NUM = dataOne.getHUE_NUM();
                        SAT_NUM = dataOne.getSAT_NUM();

                    } else {
                        INT_NUM = dataTwo.getINT_NUM();
                        HUE_NUM = dataTwo.getHUE_NUM();
                        SAT_NUM = dataTwo.getSAT_NUM();
                    }

                    return;
                }
                INT_NUM = 50;
                HUE_NUM = 210;
                SAT_NUM = 100;
            }
        }


    }


    /**
     * Runs the data load before the layout-param capture. It expects the seven colour slots to be
     * inflated and still carrying their layout-defined params.
     */
    @Override
    public void initData() {
        Log.e(TAG, "initData: ----------");
        initDataPage();
        // The slots' layout params, and the empty-slot params spaced 45 dp apart from 0 to 270 dp,
        // that a dropped or cleared slot takes.
        for (View colorItem : new View[]{binding.colorItem1, binding.colorItem2, binding.colorItem3, binding.colorItem4, binding.colorItem5, binding.colorItem6, binding.colorItem7}) {
            // The copy keeps each slot's original margins, so a created item dropped into slot i
            // lands where colorItem(i+1) was.
            colorLayoutParams.add(new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) colorItem.getLayoutParams()));
            FrameLayout.LayoutParams emptyLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            emptyLayoutParams.setMargins(ConvertUtils.dp2px(45 * emptyColorLayoutParams.size()), 0, 0, 0);
            emptyColorLayoutParams.add(emptyLayoutParams);
        }
    }

    /**
     * Decides whether initView posts its first UPDATE_UI. For a single device it returns false
     * only when newDev is known and powered off; a missing newDev counts as allowed. For a group
     * it returns the group's power state.
     */
    private boolean checkForSendData() {
        if (!isGroup) {
            if (PSMainControlFragment.newDev != null) {
                if (!PSMainControlFragment.newDev.isSwitchPower()) {
                    return false;
                }
            }
        } else {
            return DataSyncUtils2.getGroupLightPowerState(App.getInstance().currentGroupList.get(PSMainControlFragment.groupHeaderPosition).getGroupId());
        }
        return true;
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        // These tab listeners replace the empty ones initView sets earlier, because initView calls
        // this method last through setOnClickListener.
        binding.colorTypeTwoTab.setOnClickListener(v -> {
            CONTROL_TYPE = 1;
            mUiHandler.sendEmptyMessage(UPDATE_CHANGE_TYPE_UI);
        });
        binding.colorTypeOneTab.setOnClickListener(v -> {
            CONTROL_TYPE = 0;
            mUiHandler.sendEmptyMessage(UPDATE_CHANGE_TYPE_UI);
        });


        binding.colorItem1.setOnClickListener(v -> {
        });
        // Every slot, and the first tab's preview, can start a drag. The preview supplies
        // COLOR_NUM as its colour.
        binding.colorItem1.setOnLongClickListener(colorItemLongClickLister);
        binding.colorItem1.setOnDragListener(hsiColorItemDragListener);
        binding.colorTypeOnePreview.setOnLongClickListener(colorItemLongClickLister);
        // The container sees drops that land on no slot. It removes the dragged view and puts an
        // empty placeholder in its place.
        binding.colorItemContainer.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                // A drop that lands outside every slot clears the dragged slot. The tag is read
                // through toString, so both Integer and String tags parse as indexes.
                if (event.getAction() == DragEvent.ACTION_DROP && !isInView) {
                    View target = (View) event.getLocalState();
                    ViewGroup parent = (ViewGroup) target.getParent();
                    int fromIndex = Integer.parseInt(target.getTag().toString());
                    // Hidden before removal so the view does not flash while the placeholder is
                    // added.
                    target.setVisibility(View.INVISIBLE);
                    parent.removeView(target);
                    parent.addView(createEmptyColorItem(fromIndex));
                }
                return true;
            }
        });


        binding.colorItem2.setOnClickListener(v -> {
        });
        binding.colorItem2.setOnLongClickListener(colorItemLongClickLister);
        binding.colorItem2.setOnDragListener(hsiColorItemDragListener);


        binding.colorItem3.setOnLongClickListener(colorItemLongClickLister);
        binding.colorItem3.setOnDragListener(hsiColorItemDragListener);


        binding.colorItem4.setOnLongClickListener(colorItemLongClickLister);
        binding.colorItem4.setOnDragListener(hsiColorItemDragListener);


        binding.colorItem5.setOnLongClickListener(colorItemLongClickLister);
        binding.colorItem5.setOnDragListener(hsiColorItemDragListener);


        binding.colorItem6.setOnLongClickListener(colorItemLongClickLister);
        binding.colorItem6.setOnDragListener(hsiColorItemDragListener);


        binding.colorItem7.setOnLongClickListener(colorItemLongClickLister);
        binding.colorItem7.setOnDragListener(hsiColorItemDragListener);


        setOnLongClickListener();
    }

    /**
     * The keyboard service used to hide the soft keyboard when Enter is pressed in an RGB field.
     */
    private InputMethodManager methodManager;
    private KeyboardWatcher keyboardWatcher;

    /**
     * 初始化界面
     */
    private void initView() {
        methodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Enter on key-down hides the keyboard. That triggers the keyboard watcher, which commits
        // the entry. Returning false lets the edit field still handle the key.
        binding.redEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN && methodManager.isActive()) {
                    methodManager.hideSoftInputFromWindow(binding.redEdit.getApplicationWindowToken(), 0);
                }
                return false;
            }
        });
        binding.greenEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN && methodManager.isActive()) {
                    methodManager.hideSoftInputFromWindow(binding.greenEdit.getApplicationWindowToken(), 0);
                }
                return false;
            }
        });
        binding.blueEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN && methodManager.isActive()) {
                    methodManager.hideSoftInputFromWindow(binding.blueEdit.getApplicationWindowToken(), 0);
                }
                return false;
            }
        });
        // Typed RGB values are committed when the keyboard closes, not on each keystroke.
        // Keyboard-shown events only log.
        keyboardWatcher = KeyboardWatcher.get().init(getContext(), getActivity().getWindow().getDecorView(), new KeyboardStateListener() {
            @Override
            public void onKeyboardStateChange(boolean isShow, int heightDiff) {
                if (isShow) {
                    Log.e(TAG, "键盘显示了！高度差：" + heightDiff);
                    return;
                }
                // Red is handled only if its field was touched since the last close. Red and green
                // fall through, so several touched fields are all processed; blue returns when
                // done.
                if (rType) {
                    rType = false;
                    binding.redEdit.setCursorVisible(false);
                    if (binding.redEdit.getText().toString().length() > 0) {
                        int value = Integer.parseInt(binding.redEdit.getText().toString());
                        // Accepted range is 0..255. Example: "300" fails the check, so the fields
                        // are restored from the stored values and a toast is shown.
                        if (value >= 0 && value <= 255) {
                            RED = value;
                            // A grey entry such as 128/128/128 also moves intensity. isRGB then
                            // makes setDataToMcu derive hue and saturation from the three
                            // channels.
                            changeBrightnessWithRGB();
                            isRGB = true;
                            ClickUtils.canClick = true;
                            mUiHandler.sendEmptyMessage(UPDATE_UI);
                        } else {
                            mUiHandler.sendEmptyMessage(UPDATE_FIRST_UI);
                            Toast toast = Toast.makeText(requireContext(), R.string.neewwr_setting_rgb_num_hint, Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    } else {
                        // An empty field is treated like an invalid one: the stored values are
                        // restored and the hint toast is shown.
                        mUiHandler.sendEmptyMessage(UPDATE_FIRST_UI);
                        Toast toast = Toast.makeText(requireContext(), R.string.neewwr_setting_rgb_num_hint, Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
                if (gType) {
                    gType = false;
                    binding.greenEdit.setCursorVisible(false);
                    if (binding.greenEdit.getText().toString().length() > 0) {
                        int value = Integer.parseInt(binding.greenEdit.getText().toString());
                        if (value >= 0 && value <= 255) {
                            GREEN = value;
                            changeBrightnessWithRGB();
                            isRGB = true;
                            ClickUtils.canClick = true;
                            mUiHandler.sendEmptyMessage(UPDATE_UI);
                        } else {
                            mUiHandler.sendEmptyMessage(UPDATE_FIRST_UI);
                            Toast toast = Toast.makeText(requireContext(), R.string.neewwr_setting_rgb_num_hint, Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    } else {
                        mUiHandler.sendEmptyMessage(UPDATE_FIRST_UI);
                        Toast toast = Toast.makeText(requireContext(), R.string.neewwr_setting_rgb_num_hint, Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
                if (bType) {
                    bType = false;
                    binding.blueEdit.setCursorVisible(false);
                    if (binding.blueEdit.getText().toString().length() > 0) {
                        int value = Integer.parseInt(binding.blueEdit.getText().toString());
                        if (value >= 0 && value <= 255) {
                            BLUE = value;
                            changeBrightnessWithRGB();
                            isRGB = true;
                            ClickUtils.canClick = true;
                            mUiHandler.sendEmptyMessage(UPDATE_UI);
                            return;
                        }
                        mUiHandler.sendEmptyMessage(UPDATE_FIRST_UI);
                        Toast toast = Toast.makeText(requireContext(), R.string.neewwr_setting_rgb_num_hint, Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        return;
                    }
                    mUiHandler.sendEmptyMessage(UPDATE_FIRST_UI);
                    Toast toast = Toast.makeText(requireContext(), R.string.neewwr_setting_rgb_num_hint, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });
        Log.e(TAG, "initView---->");
        // setDataToMcu reads mCurrentCH and isRBG1In from the parent through this reference, so it
        // must be set before any UPDATE_UI runs.
        viewModel.mainFragment = (PSMainControlFragment) getParentFragment();
        if (isVisible) {
            // The hue bar's track is a single layer 9 dp high, centred vertically, with 9 dp right
            // padding.
            Drawable[] layers = {getResources().getDrawable(R.drawable.control_hues, null)};
            LayerDrawable layerDrawable = new LayerDrawable(layers);
            layerDrawable.setLayerHeight(0, ConvertUtils.dp2px(9.0F));
            layerDrawable.setLayerGravity(0, Gravity.CENTER_VERTICAL);
            layerDrawable.setPadding(0, 0, ConvertUtils.dp2px(9.0F), 0);
            binding.hueSeekBar.setProgressDrawable(layerDrawable);
        }
        binding.colorPicker.setViewTouchListener(new ColorPickerView.ViewTouchListener() {
            @Override
            public void getDown(float x, float y) {
                // While the finger is down the wheel's selector stops following colour updates, so
                // the redraws that updateUi triggers do not move it under the finger.
                isPick = true;
                binding.colorPicker.colorWheelView.touchState.selectorFollowsColor = false;
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
            }

            @Override
            public void getMOVE(float x, float y) {
            }

            @Override
            public void getUp() {
                ClickUtils.cancelTimer();
                isPick = false;
                ClickUtils.canClick = true;
                binding.colorPicker.colorWheelView.touchState.selectorFollowsColor = true;
                // 200 ms after release, one more UPDATE_UI is forced so the last picked colour is
                // sent and drawn even if earlier updates were dropped by the canClick gate.
                mUiHandler.postDelayed(() -> {
                    ClickUtils.cancelTimer();
                    ClickUtils.canClick = true;
                    mUiHandler.sendEmptyMessage(UPDATE_UI);
                }, 200);
            }
        });
        // Android's HSV has hue in 0..360 and saturation in 0..1. Example: hsv 210.7, 0.456 gives
        // HUE_NUM 210 and SAT_NUM 45, because the casts truncate.
        binding.colorPicker.subscribe((color, fromUser) -> {
            float[] hsv = new float[3];
            Color.colorToHSV(color, hsv);
            // Colours pushed to the wheel by updateUi arrive here too. Copying them only while
            // isPick is set keeps programmatic colours from overwriting the fields.
            if (isPick) {
                COLOR_NUM = color;
                RED = ColorTemperature.colorToRgb(color)[0];
                GREEN = ColorTemperature.colorToRgb(color)[1];
                BLUE = ColorTemperature.colorToRgb(color)[2];
                HUE_NUM = (int) hsv[0];
                SAT_NUM = (int) (hsv[1] * 100);
            }
            // Only user-driven changes post an update, and only while the gate is open.
            if (ClickUtils.canClick && fromUser) {
                LogUtils.e();
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        });
        binding.intSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The value is stored on every change, including programmatic setProgress from
                // updateUi, where fromUser is false and no update is posted.
                INT_NUM = progress;
                if (fromUser && ClickUtils.canClick) {
                    mUiHandler.sendEmptyMessage(UPDATE_UI);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
            }

            // On release the gate is reopened and one final UPDATE_UI sends the value reached at
            // the end of the drag.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.canClick = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        });
        binding.satSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                SAT_NUM = progress;
                // While the bar is being dragged, RGB follows hue and saturation at full value so
                // the edit fields stay consistent. Programmatic changes outside a drag leave RGB
                // alone.
                if (SEEK_BAR_DOWN == 1) {
                    COLOR_NUM = ColorTemperature.HSVToColor(HUE_NUM, SAT_NUM, 100);
                    RED = ColorTemperature.colorToRgb(COLOR_NUM)[0];
                    GREEN = ColorTemperature.colorToRgb(COLOR_NUM)[1];
                    BLUE = ColorTemperature.colorToRgb(COLOR_NUM)[2];
                }
                if (fromUser && ClickUtils.canClick) {
                    mUiHandler.sendEmptyMessage(UPDATE_UI);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
                SEEK_BAR_DOWN = 1;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                SEEK_BAR_DOWN = 0;
                ClickUtils.canClick = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        });
        binding.hueSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                HUE_NUM = progress;
                // Same as saturation: during a drag the colour is recomputed from the new hue at
                // the current saturation and full value.
                if (SEEK_BAR_DOWN == 1) {
                    COLOR_NUM = ColorTemperature.HSVToColor(HUE_NUM, SAT_NUM, 100);
                    RED = ColorTemperature.colorToRgb(COLOR_NUM)[0];
                    GREEN = ColorTemperature.colorToRgb(COLOR_NUM)[1];
                    BLUE = ColorTemperature.colorToRgb(COLOR_NUM)[2];
                }
                if (fromUser && ClickUtils.canClick) {
                    mUiHandler.sendEmptyMessage(UPDATE_UI);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
                SEEK_BAR_DOWN = 1;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SEEK_BAR_DOWN = 0;
                ClickUtils.cancelTimer();
                ClickUtils.canClick = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        });
        // These empty handlers are set before setOnClickListener runs, and initListener replaces
        // them at its end, so the tabs keep their switching behaviour.
        binding.colorTypeOneTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        binding.colorTypeTwoTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Caps each RGB field at three characters; the 0..255 check happens when the keyboard
        // closes.
        setLength();
        setOnClickListener();
        // Sends an initial update 100 ms later only when the target is powered on, or when a
        // single device is not yet known.
        if (checkForSendData()) {
            ClickUtils.canClick = true;
            mUiHandler.sendEmptyMessageDelayed(UPDATE_UI, 100);
        }
    }

    /**
     * Shows the selected tab's layout, content and preview, and paints that preview with
     * COLOR_NUM. Corner radius is 8 for the first tab and 16 for the second.
     */
    private void changControlType() {
        if (CONTROL_TYPE == 0) {
            binding.colorTypeOneTab.setSelected(true);
            binding.colorTypeTwoTab.setSelected(false);
            binding.colorTypeOneLayout.setVisibility(View.VISIBLE);
            binding.colorTypeOneContent.setVisibility(View.VISIBLE);
            binding.colorTypeTwoPreview.setVisibility(View.GONE);
            binding.colorTypeTwoLayout.setVisibility(View.GONE);
            binding.colorTypeTwoContent.setVisibility(View.GONE);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(COLOR_NUM);
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setCornerRadius(8);
            binding.colorTypeOnePreview.setBackgroundDrawable(gradientDrawable);
        } else if (CONTROL_TYPE == 1) {
            binding.colorTypeOneLayout.setVisibility(View.GONE);
            binding.colorTypeOneContent.setVisibility(View.GONE);
            binding.colorTypeTwoPreview.setVisibility(View.VISIBLE);
            binding.colorTypeTwoLayout.setVisibility(View.VISIBLE);
            binding.colorTypeTwoContent.setVisibility(View.VISIBLE);
            binding.colorTypeOneTab.setSelected(false);
            binding.colorTypeTwoTab.setSelected(true);

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(COLOR_NUM);
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setCornerRadius(16);
            binding.colorTypeTwoPreview.setBackgroundDrawable(gradientDrawable);
        } else {
            binding.colorTypeOneTab.setSelected(true);
            binding.colorTypeTwoTab.setSelected(false);
            binding.colorTypeOneLayout.setVisibility(View.VISIBLE);
            binding.colorTypeOneContent.setVisibility(View.VISIBLE);
            binding.colorTypeTwoPreview.setVisibility(View.GONE);
            binding.colorTypeTwoLayout.setVisibility(View.GONE);
            binding.colorTypeTwoContent.setVisibility(View.GONE);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(COLOR_NUM);
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setCornerRadius(8);
            binding.colorTypeOnePreview.setBackgroundDrawable(gradientDrawable);
        }
    }

    /**
     * Only for grey RGB does intensity follow the channel level, rounded to nearest. Example: 128
     * gives 128/255*100 + 0.5 = 50.7, so INT_NUM becomes 50; 255 gives 100.
     */
    private void changeBrightnessWithRGB() {
        if (RED == GREEN && GREEN == BLUE) {
            INT_NUM = (int) (RED / 255f * 100 + 0.5f);
        }
    }


    /**
     * Builds a coloured slot view with the same tag, drag and long-click wiring as the layout
     * slots. Slot index maps to a params entry as index-1 for 1..5 and index-6 above 5. Example:
     * index 3 uses entry 2, and index 7 uses entry 1.
     */
    private RoundTextView createColorItem(int index, int color) {
        RoundTextView textView = new RoundTextView(getContext());
        textView.setTag(index);
        textView.delegate.setBackgroundPressColor(color);
        textView.delegate.setBackgroundColor(color);
        textView.delegate.setCornerRadius(5);
        textView.setLayoutParams(colorLayoutParams.get(index > 5 ? index - 5 - 1 : index - 1));
        textView.setOnLongClickListener(colorItemLongClickLister);
        textView.setOnDragListener(hsiColorItemDragListener);
        return textView;
    }

    /**
     * Builds the empty placeholder for a slot. It has a drag listener but no long-click listener,
     * so an empty slot can take a drop but cannot start a drag. Its params use the same index
     * mapping as createColorItem.
     */
    private ImageView createEmptyColorItem(int index) {
        ImageView imageView = new ImageView(getContext());
        imageView.setTag(index);
        imageView.setImageResource(R.mipmap.light_color10);
        imageView.setLayoutParams(emptyColorLayoutParams.get(index > 5 ? index - 5 - 1 : index - 1));
        imageView.setOnDragListener(hsiColorItemDragListener);
        return imageView;
    }

    /**
     * Starts a drag from a slot or from the preview and carries the colour in the clip.
     */
    private final View.OnLongClickListener colorItemLongClickLister = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the long-press vibration play even when the system
            // haptic setting is off.
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
            Intent intent = new Intent();

            // A slot carries its colour in its delegate; the preview shows the current colour.
            int backgroundColor = v instanceof RoundTextView ? ((RoundTextView) v).delegate.getBackgroundColor() : COLOR_NUM;
            intent.putExtra("color", backgroundColor);
            // The shared shadow view is tinted with the dragged colour and used as the drag image,
            // so the shadow shows the colour instead of the pressed view.
            binding.dragShadowView.delegate.setBackgroundColor(backgroundColor);
            RoundTextView shadowView = binding.dragShadowView;
            // created items carry an Integer tag, layout items a String tag
            intent.putExtra("index", v.getTag() == null ? null : v.getTag().toString());
            // Both drop handlers read the colour from this clip's intent.
            ClipData data = ClipData.newIntent("params", intent);
            View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(shadowView);
            // Passing v as local state is what lets the drop handlers find and replace the source
            // view.
            v.startDragAndDrop(data, dragShadowBuilder, v, 0);
            return true;
        }
    };

    /**
     * 设置编辑框的长度
     */
    private void setLength() {
        binding.redEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        binding.greenEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        binding.blueEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
    }

    /**
     * Installs the RGB field touch handlers, the plus/minus buttons and the value dialogs, then
     * ends by calling initListener.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setOnClickListener() {

        // Touch-down marks which field is being edited for the keyboard-close commit. Touch-up
        // selects the whole text so typing replaces it. Returning false keeps the field's own
        // focus and cursor handling.
        binding.redEdit.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    rType = true;
                    binding.redEdit.setCursorVisible(true);
                    break;
                case MotionEvent.ACTION_UP:
                    binding.redEdit.setSelectAllOnFocus(true);
                    binding.redEdit.selectAll();
                    break;
            }
            return false;
        });
        binding.greenEdit.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        gType = true;
                        binding.greenEdit.setCursorVisible(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        binding.greenEdit.setSelectAllOnFocus(true);
                        binding.greenEdit.selectAll();
                        break;
                }
                return false;
            }
        });
        binding.blueEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        bType = true;
                        binding.blueEdit.setCursorVisible(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        binding.blueEdit.setSelectAllOnFocus(true);
                        binding.blueEdit.selectAll();
                        break;
                }
                return false;
            }
        });

        /*色调加*/
        binding.hueAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HUE_NUM >= 0 && HUE_NUM < 360) {
                    HUE_NUM++;
                    int temp = ColorTemperature.HSVToColor(HUE_NUM, SAT_NUM, 100);
                    RED = ColorTemperature.colorToRgb(temp)[0];
                    GREEN = ColorTemperature.colorToRgb(temp)[1];
                    BLUE = ColorTemperature.colorToRgb(temp)[2];
                    ClickUtils.canClick = true;
                    mUiHandler.sendEmptyMessage(UPDATE_UI);
                }
            }
        });
        /*色调减*/
        binding.hueSubButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Decrement works only from 1..360, so hue never goes below 0.
                if (1 <= HUE_NUM && HUE_NUM <= 360) {
                    HUE_NUM--;
                    int temp = ColorTemperature.HSVToColor(HUE_NUM, SAT_NUM, 100);
                    RED = ColorTemperature.colorToRgb(temp)[0];
                    GREEN = ColorTemperature.colorToRgb(temp)[1];
                    BLUE = ColorTemperature.colorToRgb(temp)[2];
                    ClickUtils.canClick = true;
                    mUiHandler.sendEmptyMessage(UPDATE_UI);
                }
            }
        });
        /*亮度加*/
        binding.intAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Intensity steps by 1 within 0..100. It does not touch RGB, because the colour is
                // always built at full value.
                if (INT_NUM >= 0 && INT_NUM < 100) {
                    INT_NUM++;
                    ClickUtils.canClick = true;
                    mUiHandler.sendEmptyMessage(UPDATE_UI);
                }
            }
        });
        /*亮度减*/
        binding.intSubButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 <= INT_NUM && INT_NUM <= 100) {
                    INT_NUM--;
                    ClickUtils.canClick = true;
                    mUiHandler.sendEmptyMessage(UPDATE_UI);
                }
            }
        });
        /*饱和度加*/
        binding.satAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saturation steps by 1 within 0..100, and RGB is recomputed from hue and the new
                // saturation at full value.
                if (SAT_NUM >= 0 && SAT_NUM < 100) {
                    SAT_NUM++;
                    ClickUtils.canClick = true;
                    int temp = ColorTemperature.HSVToColor(HUE_NUM, SAT_NUM, 100);
                    RED = ColorTemperature.colorToRgb(temp)[0];
                    GREEN = ColorTemperature.colorToRgb(temp)[1];
                    BLUE = ColorTemperature.colorToRgb(temp)[2];
                    mUiHandler.sendEmptyMessage(UPDATE_UI);
                }
            }
        });

        /*饱和度减*/
        binding.satSubButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 <= SAT_NUM && SAT_NUM <= 100) {
                    SAT_NUM--;
                    int temp = ColorTemperature.HSVToColor(HUE_NUM, SAT_NUM, 100);
                    ClickUtils.canClick = true;
                    RED = ColorTemperature.colorToRgb(temp)[0];
                    GREEN = ColorTemperature.colorToRgb(temp)[1];
                    BLUE = ColorTemperature.colorToRgb(temp)[2];
                    mUiHandler.sendEmptyMessage(UPDATE_UI);
                }
            }
        });
        binding.hueValueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap, prefilled with the current hue and
                // saturation. Its callback sets both values, recomputes RGB and forces an update.
                mParamsSettingDialog = new ParamsSettingDialog(requireContext());
                mParamsSettingDialog.setHue(HUE_NUM);
                mParamsSettingDialog.setSaturation(SAT_NUM);
                mParamsSettingDialog.setValueChangeListener(new ParamsSettingDialog.ValueChangeListener() {
                    @Override
                    public void onValueChanged(int hue, int saturation) {
                        HUE_NUM = hue;
                        SAT_NUM = saturation;
                        int temp = ColorTemperature.HSVToColor(HUE_NUM, SAT_NUM, 100);
                        RED = ColorTemperature.colorToRgb(temp)[0];
                        GREEN = ColorTemperature.colorToRgb(temp)[1];
                        BLUE = ColorTemperature.colorToRgb(temp)[2];
                        ClickUtils.canClick = true;
                        mUiHandler.sendEmptyMessage(UPDATE_UI);
                    }
                });

                // The popup opens with the soft keyboard already shown for typing values.
                new PopupRequest.PopupBuilder(requireContext())
                        .autoOpenSoftInput(Boolean.TRUE)
                        .asCustom(mParamsSettingDialog)
                        .show();

            }
        });


        // Tapping the saturation label opens the same combined hue and saturation dialog as the
        // hue label.
        binding.satValueText.setOnClickListener((v) -> {
            mParamsSettingDialog = new ParamsSettingDialog(requireContext());
            mParamsSettingDialog.setHue(HUE_NUM);
            mParamsSettingDialog.setSaturation(SAT_NUM);
            mParamsSettingDialog.setValueChangeListener(new ParamsSettingDialog.ValueChangeListener() {
                @Override
                public void onValueChanged(int hue, int saturation) {
                    HUE_NUM = hue;
                    SAT_NUM = saturation;
                    int temp = ColorTemperature.HSVToColor(HUE_NUM, SAT_NUM, 100);
                    RED = ColorTemperature.colorToRgb(temp)[0];
                    GREEN = ColorTemperature.colorToRgb(temp)[1];
                    BLUE = ColorTemperature.colorToRgb(temp)[2];
                    ClickUtils.canClick = true;
                    mUiHandler.sendEmptyMessage(UPDATE_UI);
                }
            });
            new PopupRequest.PopupBuilder(requireContext())
                    .autoOpenSoftInput(Boolean.TRUE)
                    .asCustom(mParamsSettingDialog)
                    .show();
        });
        // Called last so the tab listeners and drag wiring it installs override the empty ones set
        // earlier in initView.
        initListener();
    }

    /**
     * 更新UI
     */
    private void updateUi() {
        Log.e(TAG, "UPDATE=====");


        // setProgress calls the bars' listeners with fromUser false, so they store the same values
        // back and post no update.
        binding.hueSeekBar.setProgress(HUE_NUM);
        binding.satSeekBar.setProgress(SAT_NUM);
        binding.intSeekBar.setProgress(INT_NUM);


        String STR_HUE = getResources().getString(R.string.control_hues);
        // The hue and saturation labels are built from format strings taking one string argument.
        binding.hueText.setText(String.format(STR_HUE, String.valueOf(HUE_NUM)));


        String STR_SAT = getResources().getString(R.string.control_saturation);
        binding.satText.setText(String.format(STR_SAT, String.valueOf(SAT_NUM)));


        String STR_INT = getResources().getString(R.string.control_int_three);
        binding.intText.setText(getResources().getString(R.string.lightness) + ": " + String.valueOf(INT_NUM) + "%");


        String STR_RED = getResources().getString(R.string.control_reb);
        binding.redEdit.setText(String.valueOf(RED));
        binding.redEdit.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        String STR_GREEN = getResources().getString(R.string.control_green);
        binding.greenEdit.setText(String.valueOf(GREEN));
        binding.greenEdit.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        String STR_BLUE = getResources().getString(R.string.control_blue);
        binding.blueEdit.setText(String.valueOf(BLUE));
        binding.hueValueText.setText("H: " + HUE_NUM + "°");
        binding.satValueText.setText("S: " + SAT_NUM + "%");
        binding.blueEdit.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);


        // Value is fixed at 100, so the previews and the wheel show hue and saturation only.
        // Example: hue 210, saturation 100 always gives the same colour at any intensity.
        COLOR_NUM = ColorTemperature.HSVToColor(HUE_NUM, SAT_NUM, 100);

        //颜色改变
        binding.colorPicker.colorWheelView.setColor(COLOR_NUM);
        binding.colorPicker.setInitialColor(COLOR_NUM);
        binding.colorPicker.colorWheelView.selector.setWheelSelectorColor(COLOR_NUM);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(COLOR_NUM);
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(16);
        binding.colorTypeTwoPreview.setBackgroundDrawable(gradientDrawable);

        GradientDrawable gradientDrawable1 = new GradientDrawable();
        gradientDrawable1.setColor(COLOR_NUM);
        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable1.setCornerRadius(8);
        binding.colorTypeOnePreview.setBackgroundDrawable(gradientDrawable1);

        // The active scene's bean always holds the latest drawn values, so switching scenes or
        // pausing keeps them.
        if (SCENE_ONE) {
            dataOne.setINT_NUM(INT_NUM);
            dataOne.setHUE_NUM(HUE_NUM);
            dataOne.setSAT_NUM(SAT_NUM);
        } else {
            dataTwo.setINT_NUM(INT_NUM);
            dataTwo.setHUE_NUM(HUE_NUM);
            dataTwo.setSAT_NUM(SAT_NUM);
        }
    }

    /**
     * 编辑框
     */
    public void toShowDialogStation(int showType, int RGB, int num) {
        editDialog = new EditButtonDialog(getContext(), showType, num);
        if (RGB == 0) {
            editDialog.setOnlyCount(getResources().getString(R.string.collected));
        } else if (RGB == 1) {
            editDialog.setRGB(true);
            editDialog.setTitle(getString(R.string.control_color_red));
            editDialog.setEditHint(getString(R.string.neewwr_setting_rgb_num_hint));
            editDialog.setEditText(String.valueOf(RED));
        } else if (RGB == 2) {
            editDialog.setRGB(true);
            editDialog.setEditText(String.valueOf(GREEN));
            editDialog.setTitle(getString(R.string.control_color_green));
            editDialog.setEditHint(getString(R.string.neewwr_setting_rgb_num_hint));
        } else if (RGB == 3) {
            editDialog.setRGB(true);
            editDialog.setEditText(String.valueOf(BLUE));
            editDialog.setTitle(getString(R.string.control_color_blue));
            editDialog.setEditHint(getString(R.string.neewwr_setting_rgb_num_hint));
        }

        editDialog.setYesOnclickListener(null, s -> {
            // An entry within 0..255 sets the chosen channel, closes the dialog and forces an
            // update with isRGB set. Any other number clears the field and keeps the dialog open.
            if (Integer.parseInt(s) >= 0 && Integer.parseInt(s) <= 255) {
                if (RGB == 1) {
                    RED = Integer.parseInt(s);
                } else if (RGB == 2) {
                    GREEN = Integer.parseInt(s);
                } else if (RGB == 3) {
                    BLUE = Integer.parseInt(s);
                }
                editDialog.dismiss();
                isRGB = true;
                ClickUtils.canClick = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);

            } else {
                editDialog.setEditText("");
            }
        });
        editDialog.setNoOnclickListener(null, () -> editDialog.dismiss());
        editDialog.show();
    }

    /**
     * Returns false, leaving the long press unconsumed, so Android still delivers the click when
     * the button is released.
     */
    private final View.OnLongClickListener mOnLongClickListener = view -> false;

    private void setOnLongClickListener() {
        binding.hueAddButton.setOnLongClickListener(mOnLongClickListener);
        binding.hueSubButton.setOnLongClickListener(mOnLongClickListener);
        binding.intAddButton.setOnLongClickListener(mOnLongClickListener);
        binding.intSubButton.setOnLongClickListener(mOnLongClickListener);
        binding.satAddButton.setOnLongClickListener(mOnLongClickListener);
        binding.satAddButton.setOnLongClickListener(mOnLongClickListener);
    }

    /**
     * Switching to scene one saves the current values into dataTwo, loads dataOne, and redraws and
     * sends only when the page is visible.
     */
    @Override
    public void onEffectBtnOne() {

        Log.e(TAG, "onEffectBn_One click-->");
        SCENE_ONE = true;
        dataTwo.setINT_NUM(INT_NUM);
        dataTwo.setHUE_NUM(HUE_NUM);
        dataTwo.setSAT_NUM(SAT_NUM);
        Log.e(TAG, "onEffectBn_Two click-->" + dataOne.toString());
        INT_NUM = dataOne.getINT_NUM();
        HUE_NUM = dataOne.getHUE_NUM();
        SAT_NUM = dataOne.getSAT_NUM();
        if (isVisible) {
            ClickUtils.canClick = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }

    /**
     * Mirror of onEffectBtnOne: the current values go into dataOne, and dataTwo's values are
     * loaded.
     */
    @Override
    public void onEffectBtnTwo() {
        SCENE_ONE = false;
        dataOne.setINT_NUM(INT_NUM);
        dataOne.setHUE_NUM(HUE_NUM);
        dataOne.setSAT_NUM(SAT_NUM);
        Log.e(TAG, "onEffectBn_Two click-->" + dataTwo.toString());
        INT_NUM = dataTwo.getINT_NUM();
        HUE_NUM = dataTwo.getHUE_NUM();
        SAT_NUM = dataTwo.getSAT_NUM();
        if (isVisible) {
            ClickUtils.canClick = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }

    /**
     * Only while visible, the current HSI values are saved as an effect named from those values,
     * and as a favourite named from the given name.
     */
    @Override
    public void onFavoriteBtnClick(String usefulName) {

        if (isVisible) {
            saveEffect(DataSyncUtils2.getEffectUsefulName(DataSyncUtils2.getHSICollectName(INT_NUM, HUE_NUM, SAT_NUM)));
            saveFavorites(DataSyncUtils2.getFavUsefulName(usefulName));
        }

    }


    /**
     * Saves nothing when no device is selected. Otherwise it stores the current HSI as JSON with
     * type 1 and the current time as both data and top time. It also records whether the scene is
     * a demo.
     */
    private void saveEffect(String effect) {
        if (mCurrentSelcetDevices.size() == 0)
            return;
        Effect userLightEffect = new Effect();
        userLightEffect.setCollectName(effect);
        userLightEffect.setUserEmail(App.getInstance().user.getEmail());
        userLightEffect.setGroupType("y,1");
        userLightEffect.setType(1);
        userLightEffect.setColorHsv(BeanJsonConverter.getHsvBeanToJson(new HsvDataBean(INT_NUM, HUE_NUM, SAT_NUM)));
        userLightEffect.setDataTime(System.currentTimeMillis());
        userLightEffect.setTopTime(System.currentTimeMillis());
        userLightEffect.setFromDemo(App.getInstance().currentScene.isDemoScene());
        userLightEffect.save();
    }

    /**
     * Saves a favourite with the selected devices' MACs and nicknames joined by commas. Example:
     * two devices give "mac1,mac2". The empty-list check ahead keeps the trailing-comma delete
     * from running on an empty builder.
     */
    private void saveFavorites(String favName) {
        if (mCurrentSelcetDevices.size() == 0)
            return;
        UserLightFavorites userLightFavorites = new UserLightFavorites();
        userLightFavorites.setCollectName(favName);
        userLightFavorites.setUserEmail(App.getInstance().user.getEmail());

        StringBuilder macBuilder = new StringBuilder();
        StringBuilder nameBuilder = new StringBuilder();
        for (BleDevice bleDevice : mCurrentSelcetDevices) {
            macBuilder.append(bleDevice.getMac()).append(",");
            nameBuilder.append(bleDevice.getNickName()).append(",");
        }
        // Each append adds a trailing comma, so one character is removed from each builder's end.
        macBuilder.delete(macBuilder.length() - 1, macBuilder.length());
        nameBuilder.delete(nameBuilder.length() - 1, nameBuilder.length());

        userLightFavorites.setDevicesMac(macBuilder.toString());
        userLightFavorites.setDevicesName(nameBuilder.toString());

        userLightFavorites.setType(1);
        // In per-device mode the record computes its own group type; otherwise the fixed value is
        // stored.
        if (isGroupGone) {
            userLightFavorites.countGroupType();
        } else {
            userLightFavorites.setGroupType("y,1");
        }

        userLightFavorites.setColorHsv(BeanJsonConverter.getHsvBeanToJson(new HsvDataBean(INT_NUM, HUE_NUM, SAT_NUM)));
        userLightFavorites.setDataTime(System.currentTimeMillis());
        userLightFavorites.setTopTime(System.currentTimeMillis());
        userLightFavorites.save();
    }

    /**
     * Power toggles from the parent apply only while this page is visible. onFragmentResume
     * re-applies the current state when the page returns.
     */
    @Override
    public void onSwitchClick(boolean isSwitch) {
        if (isVisible)
            setState(isSwitch);
    }

    /*
     * 设置不可点击
     * */
    private void setState(boolean isEnabled) {
        float alpha = isEnabled ? 1.0f : 0.4f;
        binding.colorItemContainer.setAlpha(alpha);
        binding.intAddButton.setAlpha(alpha);
        binding.intSubButton.setAlpha(alpha);
        binding.intSeekBar.setAlpha(alpha);
        binding.hueAddButton.setAlpha(alpha);
        binding.hueSubButton.setAlpha(alpha);
        binding.hueSeekBar.setAlpha(alpha);
        binding.satAddButton.setAlpha(alpha);
        binding.satSubButton.setAlpha(alpha);
        binding.satSeekBar.setAlpha(alpha);
        binding.blueEdit.setAlpha(alpha);
        binding.greenEdit.setAlpha(alpha);
        binding.redEdit.setAlpha(alpha);

        binding.colorItemContainer.setEnabled(isEnabled);
        binding.intAddButton.setEnabled(isEnabled);
        binding.intSubButton.setEnabled(isEnabled);
        binding.intSeekBar.setEnabled(isEnabled);
        binding.hueAddButton.setEnabled(isEnabled);
        binding.hueSubButton.setEnabled(isEnabled);
        binding.hueSeekBar.setEnabled(isEnabled);
        binding.satAddButton.setEnabled(isEnabled);
        binding.satSubButton.setEnabled(isEnabled);
        binding.satSeekBar.setEnabled(isEnabled);
        binding.blueEdit.setEnabled(isEnabled);
        binding.greenEdit.setEnabled(isEnabled);
        binding.redEdit.setEnabled(isEnabled);
        binding.colorPicker.setEnabled(isEnabled);
        binding.colorPicker.colorWheelView.touchState.setMove(isEnabled);

    }


    /**
     * Builds a four-entry payload of hue (two entries), saturation and intensity, and writes it to
     * the targets chosen by the group mode, channel and device-type flags. The 4 passed with each
     * command matches the payload's length.
     */
    private void setDataToMcu() {
        // After a typed RGB entry, hue and saturation are taken from the three channels once.
        // Example: 255/0/0 gives hue 0 and saturation 100; the flag is then cleared so later sends
        // use the HSI fields directly.
        if (isRGB) {
            float[] hsv = new float[3];
            Color.RGBToHSV(RED, GREEN, BLUE, hsv);
            HUE_NUM = (int) hsv[0];
            SAT_NUM = (int) (hsv[1] * 100);
            isRGB = false;
        }
        int[] data = new int[4];
        // The hue is split into low and high bytes as signed values. Example: 300 is 0x12C, so
        // data[0] is 44 and data[1] is 1. Hue 200 gives data[0] -56, since (byte) 0xC8 is
        // negative.
        data[0] = (byte) (HUE_NUM << 8 >> 8);
        data[1] = (byte) (HUE_NUM >> 8);
        data[2] = SAT_NUM;
        data[3] = INT_NUM;
        // Per-device mode: devices whose command type is 2 are reached by one group write through
        // the first device in the user's infinity list, using the parent's current channel. Every
        // other device gets its own direct write.
        if (isGroupGone) {
            boolean isSendInfinity = false;
            for (int i = 0; i < mCurrentSelcetDevices.size(); i++) {
                if (DeviceConfigHelper.getCommandType(mCurrentSelcetDevices.get(i).getDeviceType()) == 2) {
                    // Ensures the infinity-list write happens at most once per send, however many
                    // type-2 devices are selected.
                    if (!isSendInfinity) {
                        if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                            BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGB1GroupLightValue(146, 4, 134, viewModel.mainFragment.mCurrentCH, data), App.getInstance().user.mInfinityDeviceList.get(0));
                        }
                        isSendInfinity = true;
                    }
                } else {
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(134, 4, data), mCurrentSelcetDevices.get(i));
                }
            }
        } else {
            if (isGroup) {
                // A channel of -1 means a direct write to all selected devices. Otherwise the
                // first infinity-list device gets the channel write, and the subset returned by
                // BleDeviceUtils.getBleBleDevice gets direct writes.
                if (viewModel.mainFragment.mCurrentCH == -1) {
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(134, 4, data), mCurrentSelcetDevices);
                    return;
                }
                if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGB1GroupLightValue(146, 4, 134, viewModel.mainFragment.mCurrentCH, data), App.getInstance().user.mInfinityDeviceList.get(0));
                }
                ArrayList<BleDevice> bleBleDevice = BleDeviceUtils.getBleBleDevice(mCurrentSelcetDevices);
                BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(134, 4, data), bleBleDevice);
            } else {
                // A single device is written directly unless the parent reports isRBG1In. In that
                // case the command goes through the first infinity-list device and carries the
                // selected device's MAC.
                if (!viewModel.mainFragment.isRBG1In) {
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(134, 4, data), mCurrentSelcetDevices);
                } else {
                    if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGB1EffectValue(143, 4, 134, data, mCurrentSelcetDevices.get(0).getMac()), App.getInstance().user.mInfinityDeviceList.get(0));
                    }
                }
            }
        }
    }

    /**
     * Device notifications reopen the gate and redraw 300 ms later, so the page reflects the new
     * state after the notification arrives.
     */
    @Override
    public void onNotifyCallback() {
        if (isVisible) {
            ClickUtils.canClick = true;

            mUiHandler.postDelayed(() -> {
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }, 300);
        }
    }


    @Override
    public void onNotifyDate(byte[] data) {
    }


    /**
     * Publishes both scene beans to PSMainControlFragment's static fields so the parent keeps the
     * latest HSI values after this page pauses.
     */
    @Override
    public void onPause() {
        Log.e(TAG, "onPause--->");
        super.onPause();
        if (dataOne != null) {
            PSMainControlFragment.hsvDataBean_one = dataOne;
        }
        if (dataTwo != null) {
            PSMainControlFragment.hsvDataBean_two = dataTwo;
        }
        Log.e(TAG, "onStop--1-->" + PSMainControlFragment.hsvDataBean_one.toString());
        Log.e(TAG, "onStop--2-->" + PSMainControlFragment.hsvDataBean_two.toString());
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: ----------");
    }

}
