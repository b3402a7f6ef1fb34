/*
 * Edits pixel effect colours in a dialog, either one colour when dialogType is 1 or one chosen
 * entry of a colour list otherwise. The caller sets dialogType, singleColor or multiColors, and
 * normalSelectItem before showing it. onCreateView binds the views and listeners, and onResume
 * shows the matching preview and loads the current colour into the controls through updateMode.
 * Seekbars, plus and minus buttons and the two mode switches write straight into currentColor,
 * then updateColor recomputes the preview colours. Confirm hands the edited objects to the
 * listener; cancel calls onCancel.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.SeekBar
import androidx.core.content.res.ResourcesCompat
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.PixelEffectColor
import unnamed.ColorTemperature.HSVToColor

class ColorEditDialog : BaseDialogFragment() {
    private lateinit var binding: DialogDiyColorEditBinding
    /**
     * 1 selects single-colour editing; any other value selects list editing.
     */
    var dialogType = 0
    private var colorEditListener: ColorEditListener? = null//编辑监听
    /**
     * The setter refills the existing list instead of replacing it, then rebuilds the preview
     * colours. Elements are added by reference, so edits made here change the caller's
     * PixelEffectColor objects.
     */
    var multiColors: MutableList<PixelEffectColor> = ArrayList()
        set(value) {
            field.clear()
            field.addAll(value)
            parseNormalShowColor()
        }
    /**
     * Preview colours kept index-for-index with multiColors by parseNormalShowColor and
     * updateColor.
     */
    var multiNormalColors = ArrayList<Int>()
    /**
     * Index into multiColors; in list mode it must be in range, or currentColor and updateColor
     * throw.
     */
    var normalSelectItem = 0
    /**
     * The setter keeps singleNormalColor in step with the assigned colour.
     */
    var singleColor = PixelEffectColor(1, null, null, 25, 100, 0)
        set(value) {
            field = value
            singleNormalColor = parsePixelColorToColor(value)
        }
    var singleNormalColor = 0
    /**
     * Target of every edit: singleColor in single mode, otherwise the selected list entry.
     */
    private val currentColor: PixelEffectColor
        get() = if (dialogType == 1) singleColor else multiColors[normalSelectItem]

    fun setOnColorEditListener(mOnColorEditListener: ColorEditListener) {
        colorEditListener = mOnColorEditListener
    }

    private fun initEvent() {
        // Selecting another block first reloads the controls from that entry, then refreshes its
        // preview.
        binding.diyColorBlock.setOnItemClickListener { index ->
            normalSelectItem = index
            updateMode()
            updateColor()
        }

        binding.label1.setOnClickListener {
            colorEditListener?.onCancel()
            dismiss()
        }
        // Confirm returns the same objects that were edited in place, not copies.
        binding.label4.setOnClickListener {
            if (dialogType == 1) {
                colorEditListener?.onSureForSingleColor(singleColor)
            } else {
                colorEditListener?.onSureForMultiColor(multiColors)
            }
            dismiss()
        }

        //普通色块点击事件
        binding.diyColorBlock.setOnItemClickListener { index ->
            normalSelectItem = index
            updateMode()
            updateColor()
        }

        //选择范围灯
        binding.color1.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Mode 1 shows the hue and saturation panels, because only that mode uses them for
                // its colour.
                binding.panelTop.visibility = View.VISIBLE
                binding.panelBottom.visibility = View.VISIBLE
                binding.label0.visibility = View.GONE
                // The mode is written to the model only while the fragment is visible; the panels
                // and preview are updated either way.
                if (isVisible) currentColor.mode = 1
                updateColor()
            }
        }

        //选择固定灯
        binding.color0.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.panelTop.visibility = View.GONE
                binding.panelBottom.visibility = View.GONE
                binding.label0.visibility = View.VISIBLE
                // Mode 2 hides the panels, and parsePixelColorToColor then previews black.
                if (isVisible) currentColor.mode = 2
                updateColor()
            }
        }

        //色相seekbar监听
        binding.seekBarBrightness.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The label follows every progress change, including those set by updateMode and
                // the plus and minus buttons. The model is written only on user drags, since those
                // other paths set the model themselves.
                binding.label2.text = getString(R.string.control_hues, progress.toString())
                if (fromUser) {
                    currentColor.hue = progress
                    updateColor()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        //饱和度seekbar监听
        binding.seekBarSaturation.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.label3.text = getString(R.string.control_saturation, progress.toString())
                if (fromUser) {
                    currentColor.saturation = progress
                    updateColor()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        initOperatorButtonEvent()
    }

    /**
     * 初始化色相、饱和度左右+-号按钮事件
     */
    private fun initOperatorButtonEvent() {
        binding.buttonDelete.setOnClickListener {
            if (binding.seekBarBrightness.progress > 0) {
                // Setting progress in code fires onProgressChanged with fromUser false, which
                // updates the label but not the model, so the hue is copied explicitly here.
                binding.seekBarBrightness.progress -= 1
                currentColor.hue = binding.seekBarBrightness.progress
                updateColor()
            }
        }
        binding.buttonAdd.setOnClickListener {
            // The upper limit here is 360 for hue; the saturation buttons below stop at 100.
            if (binding.seekBarBrightness.progress < 360) {
                binding.seekBarBrightness.progress += 1
                currentColor.hue = binding.seekBarBrightness.progress
                updateColor()
            }
        }
        binding.buttonRemove.setOnClickListener {
            if (binding.seekBarSaturation.progress > 0) {
                binding.seekBarSaturation.progress -= 1
                currentColor.saturation = binding.seekBarSaturation.progress
                updateColor()
            }
        }
        binding.buttonEdit.setOnClickListener {
            if (binding.seekBarSaturation.progress < 100) {
                binding.seekBarSaturation.progress += 1
                currentColor.saturation = binding.seekBarSaturation.progress
                updateColor()
            }
        }
    }

    private fun initView() {
        //初始化seekbar的样式
        val drawable = arrayOfNulls<Drawable>(1)
        // The hue track drawable is wrapped in a one-layer LayerDrawable so it can be drawn 9dp
        // tall and centred vertically inside the seekbar.
        drawable[0] = ResourcesCompat.getDrawable(resources, R.drawable.control_hues, null)
        val seekBarLayer = LayerDrawable(drawable)
        seekBarLayer.setLayerHeight(0, DensityUtils.dp2px(9f))
        seekBarLayer.setLayerGravity(0, Gravity.CENTER_VERTICAL)
        binding.seekBarBrightness.progressDrawable = seekBarLayer

        // The labels are filled once from the starting progress, because the listeners only update
        // them on a change.
        binding.label2.text = getString(R.string.control_hues, binding.seekBarBrightness.progress.toString())
        binding.label3.text = getString(R.string.control_saturation, binding.seekBarSaturation.progress.toString())
        binding.diyColorBlock.MIN_COLOR_NUMBER = 1
    }

    /**
     * 把多色列表转换成显示用的颜色列表
     */
    private fun parseNormalShowColor() {
        multiNormalColors.clear()
        // Rebuilt in full whenever multiColors is assigned, so both lists end up the same length.
        for (i in multiColors.indices) {
            val pixel = multiColors[i]
            val color = parsePixelColorToColor(pixel)
            multiNormalColors.add(color)
        }
    }

    /**
     * 把像素效果颜色转换成显示颜色
     * @param pixelEffectColor 像素效果颜色
     * @return 显示颜色
     */
    private fun parsePixelColorToColor(pixelEffectColor: PixelEffectColor): Int {
        // For example, mode 1 with hue 25 and saturation 100 previews HSVToColor(25, 100), while
        // any other mode previews black whatever its hue.
        return if (pixelEffectColor.mode == 1) {
            //选择范围灯的图标颜色
            HSVToColor(pixelEffectColor.hue, pixelEffectColor.saturation)
        } else Color.BLACK //选择固定灯时显示黑色
    }

    /**
     * 更新界面中的颜色
     */
    private fun updateColor() {
        if (dialogType == 1) {
            // Single mode recolours only the side bar tint.
            singleNormalColor = parsePixelColorToColor(singleColor)
            binding.siderBar.backgroundTintList = ColorStateList.valueOf(singleNormalColor)
        } else {
            // List mode recomputes only the selected slot, then assigns the list again so the
            // block receives the updated colours.
            multiNormalColors[normalSelectItem] = parsePixelColorToColor(multiColors[normalSelectItem])
            binding.diyColorBlock.colorList = multiNormalColors
        }
    }

    /**
     * 根据当前颜色刷新控件
     */
    private fun updateMode() {
        // Setting isChecked fires the mode listeners, which also call updateColor.
        if (dialogType == 1) {
            binding.seekBarBrightness.progress = singleColor.hue
            binding.seekBarSaturation.progress = singleColor.saturation
            if (singleColor.mode == 1) {
                binding.color1.isChecked = true
            } else {
                binding.color0.isChecked = true
            }
        } else {
            val color = multiColors[normalSelectItem]
            binding.seekBarBrightness.progress = color.hue
            binding.seekBarSaturation.progress = color.saturation
            if (color.mode == 1) {
                binding.color1.isChecked = true
            } else {
                binding.color0.isChecked = true
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The title is removed before the content view exists, since requestFeature has to come
        // before content is added.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = DialogDiyColorEditBinding.inflate(inflater, container, false)
        initView()
        // Listeners are attached after initView, so its label setup does not run through them.
        initEvent()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the caller's fields must already be set when the dialog first
        // appears.
        if (dialogType == 1) {
            binding.diyColorBlock.visibility = View.GONE
            binding.siderBar.visibility = View.VISIBLE
            updateMode()
            updateColor()
        } else {
            binding.diyColorBlock.visibility = View.VISIBLE
            binding.siderBar.visibility = View.GONE
            binding.diyColorBlock.colorList = multiNormalColors
            // List mode highlights the selected block, then updateMode loads that entry; its mode
            // switch listener refreshes the preview.
            binding.diyColorBlock.showSelectState = true
            binding.diyColorBlock.selectedItem = normalSelectItem
            updateMode()
        }
    }
}
