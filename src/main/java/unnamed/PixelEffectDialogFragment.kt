/*
 * Edits the colors of a pixel light effect in a dialog. For most types it edits a list of per-item
 * colors shown in colorBlockView; for the Fire type it edits a foreground/background pair.
 * getCurrentColor picks the PixelEffectColor being edited, and updateMode loads its values into
 * the seek bars and mode radio buttons. The seek bar, plus/minus and radio listeners then write
 * changes back into that same object, and updateColor recomputes the preview ints through
 * ColorTemperature. The caller sets type, colors, lock settings and CCT bounds before the view is
 * created, and gets the edited data back through ColorEditListener2 when the dialog is confirmed.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.Range
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.SeekBar
import androidx.annotation.RequiresApi
import androidx.core.content.res.ResourcesCompat
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.PixelEffectColor
import soldafen.nginx.annularlight.entity.PixelEffectType
import com.blankj.utilcode.util.ConvertUtils as DensityUtils2

class PixelEffectDialogFragment : BaseDialogFragment() {

    private lateinit var binding: PixelEffectDialogBinding

    /**
     * Chooses the Fire branch or the list branch in onResume, the confirm button, updateColor and
     * getCurrentColor; the setter only stores the value.
     */
    var type = PixelEffectType.ColorReplacement
        set(value) {
            field = value
        }

    /**
     * Inclusive range of list indices. For the moving types, editing an item inside it copies that
     * color into every slot of the range; it is also handed to colorBlockView.
     */
    var lockRange: Range<Int>? = null

    var showLock = false

    /**
     * Become the min and max of sbCct in initView, so they must be set before onCreateView runs.
     * They are in hundreds of kelvin, because the label and the preview multiply the progress by
     * 100.
     */
    var minCCTValue = 0

    var maxCCTValue = 100

    private var colorEditListener: ColorEditListener2? = null

    /**
     * 普通灯效模式
     */
    var normalColorList = ArrayList<PixelEffectColor>()
        set(value) {
            // Copies the elements into the existing list instead of replacing the reference, so
            // views holding this list keep seeing it. The PixelEffectColor objects are the
            // caller's own instances, so edits here change them directly.
            field.clear()
            field.addAll(value)
            parseNormalShowColor()
        }

    /**
     * Parallel to normalColorList: one preview color int for each entry, at the same index.
     */
    private var showNormalColorList = ArrayList<Int>()
        set(value) {
            field.clear()
            field.addAll(value)
        }

    /**
     * 篝火灯效
     */
    var fireColorPair = Pair(
        PixelEffectColor(1, null, null, 30, 100),
        PixelEffectColor(2, null, null, null, null)
    )
        set(value) {
            // Assigning a new pair recomputes fireShowColor right away, so the preview matches the
            // pair even before the view exists.
            field = value
            parseFireShowColor()
        }

    /**
     * First is the foreground preview and second the background preview; it is passed to
     * onSureForFire on confirm.
     */
    private var fireShowColor = Pair(Color.RED, Color.BLACK)

    /**
     * When true, getCurrentColor returns the second (background) member of fireColorPair;
     * otherwise it returns the first.
     */
    var selectFireBackground = false

    /**
     * Index into normalColorList of the item being edited. It must be a valid index whenever
     * getCurrentColor runs for a list type.
     */
    var normalSelectItem = 0

    /**
     * The flag is set first so that getCurrentColor returns the newly chosen member before
     * updateMode loads it into the controls.
     */
    private val fireColorClickListener = View.OnClickListener {
        selectFireBackground = false
        updateFireUI()
        updateMode(getCurrentColor())
        updateColor()
    }

    private val fireBackgroundColorClickListener = View.OnClickListener {
        selectFireBackground = true
        updateFireUI()
        updateMode(getCurrentColor())
        updateColor()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Window features must be requested before the content view is added, so this runs before
        // inflation.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = PixelEffectDialogBinding.inflate(inflater, container, false)
        // initView runs before initEvent, so the initial label text and the sbCct bounds are set
        // without triggering any listener.
        initView()
        initEvent()
        return binding.root
    }


    /**
     * The layout that depends on type is applied on every resume, so properties set after creation
     * but before showing still take effect.
     */
    override fun onResume() {
        super.onResume()
        when (type) {
            PixelEffectType.Fire -> {
                binding.colorBlockView.visibility = View.INVISIBLE
                binding.fireColorLayout.visibility = View.VISIBLE
                updateFireUI()
                updateMode(getCurrentColor())
                updateColor()
            }

            else -> {
                binding.colorBlockView.visibility = View.VISIBLE
                binding.fireColorLayout.visibility = View.INVISIBLE
                // Assigns the list by reference; parseNormalShowColor later rebuilds this same
                // list in place.
                binding.colorBlockView.colorList = showNormalColorList
                binding.colorBlockView.showSelectState = true
                binding.colorBlockView.showLock = showLock
                binding.colorBlockView.lockRange = lockRange
                binding.colorBlockView.selectedItem = normalSelectItem
                updateMode(getCurrentColor())
            }
        }
    }

    private fun initEvent() {
        binding.btnCancel.setOnClickListener {
            colorEditListener?.onCancel()
            dismiss()
        }

        binding.btnSure.setOnClickListener {
            when (type) {
                PixelEffectType.Fire -> {
                    // Passes the edited pair and its preview colors; both are the live fields, not
                    // copies.
                    colorEditListener?.onSureForFire(fireColorPair, fireShowColor)
                }

                else -> {
                    colorEditListener?.onSureForNormal(normalColorList, showNormalColorList)
                }
            }
            dismiss()
        }

        // The index is stored first so that getCurrentColor refers to the tapped item when the
        // controls are reloaded.
        binding.colorBlockView.setOnItemClickListener { position ->
            normalSelectItem = position
            updateMode(getCurrentColor())
            updateColor()
        }

        binding.fireColorView.setOnClickListener(fireColorClickListener)
        binding.fireColorUnselected.setOnClickListener(fireColorClickListener)
        binding.fireColorSelected.setOnClickListener(fireColorClickListener)

        binding.fireBackgroundColorView.setOnClickListener(fireBackgroundColorClickListener)
        binding.fireBackgroundUnselected.setOnClickListener(fireBackgroundColorClickListener)
        binding.fireBackgroundSelected.setOnClickListener(fireBackgroundColorClickListener)

        // Each mode listener acts only on becoming checked. It writes the mode into the current
        // color only while isVisible is true; otherwise it just switches the panels and refreshes
        // the preview.
        binding.rbCct.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.cctLayout.visibility = View.VISIBLE
                binding.gmLayout.visibility = View.VISIBLE
                binding.hueLayout.visibility = View.GONE
                binding.saturationLayout.visibility = View.GONE
                binding.blackLayout.visibility = View.GONE
                if (isVisible) {
                    getCurrentColor().mode = 0
                }
                updateColor()
            }
        }

        binding.rbHsi.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.cctLayout.visibility = View.GONE
                binding.gmLayout.visibility = View.GONE
                binding.hueLayout.visibility = View.VISIBLE
                binding.saturationLayout.visibility = View.VISIBLE
                binding.blackLayout.visibility = View.GONE
                if (isVisible) {
                    getCurrentColor().mode = 1
                }
                updateColor()
            }
        }

        binding.rbBlack.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.cctLayout.visibility = View.GONE
                binding.gmLayout.visibility = View.GONE
                binding.hueLayout.visibility = View.GONE
                binding.saturationLayout.visibility = View.GONE
                binding.blackLayout.visibility = View.VISIBLE
                if (isVisible) {
                    getCurrentColor().mode = 2
                }
                updateColor()
            }
        }

        binding.sbCct.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The label shows progress times 100, so a progress of 35 reads 3500K.
                binding.tvCct.text = getString(
                    R.string.control_cct_ct_three,
                    (progress * 100).toString() + "K"
                )
                // Progress changes made from code (by updateMode or the plus/minus buttons) arrive
                // with fromUser false, so loading a color never writes it back here.
                if (fromUser) {
                    getCurrentColor().cct = progress
                    updateColor()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.sbGm.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // A progress of 50 is neutral and shown as 0; for example, 38 reads -12 and 63
                // reads +13.
                val value: String = if (binding.sbGm.progress < 50) {
                    "-" + (50 - binding.sbGm.progress)
                } else if (binding.sbGm.progress > 50) {
                    "+" + (binding.sbGm.progress - 50)
                } else {
                    "0"
                }
                binding.tvGm.text = getString(
                    R.string.control_gm_three,
                    value
                )
                if (fromUser) {
                    getCurrentColor().gm = progress
                    updateColor()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        binding.sbHue.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.tvHue.text = getString(
                    R.string.control_hues,
                    progress.toString()
                )
                if (fromUser) {
                    getCurrentColor().hue = progress
                    updateColor()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.sbSaturation.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.tvSaturation.text = getString(
                    R.string.control_saturation,
                    progress.toString()
                )
                if (fromUser) {
                    getCurrentColor().saturation = progress
                    updateColor()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        initOperatorButtonEvent()
    }

    /**
     * SeekBar.getMin, used by every guard below, is only available from API 26.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun initOperatorButtonEvent() {
        binding.btnCctMinus.setOnClickListener {
            // Minus only acts while progress is above min, and plus only while it is below max, so
            // presses at a bound do nothing. Setting progress from code calls onProgressChanged
            // with fromUser false, which only refreshes the label, so the new value is stored into
            // the color explicitly here.
            if (binding.sbCct.min < binding.sbCct.progress && binding.sbCct.progress <= binding.sbCct.max) {
                binding.sbCct.progress = binding.sbCct.progress - 1
                val color = getCurrentColor()
                color.cct = binding.sbCct.progress
                updateColor()
            }
        }
        binding.btnCctPlus.setOnClickListener {
            if (binding.sbCct.min <= binding.sbCct.progress && binding.sbCct.progress < binding.sbCct.max) {
                binding.sbCct.progress = binding.sbCct.progress + 1
                val color = getCurrentColor()
                color.cct = binding.sbCct.progress
                updateColor()
            }
        }
        binding.btnGmMinus.setOnClickListener {
            if (binding.sbGm.min < binding.sbGm.progress && binding.sbGm.progress <= binding.sbGm.max) {
                binding.sbGm.progress = binding.sbGm.progress - 1
                val color = getCurrentColor()
                color.gm = binding.sbGm.progress
                updateColor()
            }
        }
        binding.btnGmPlus.setOnClickListener {
            if (binding.sbGm.min <= binding.sbGm.progress && binding.sbGm.progress < binding.sbGm.max) {
                binding.sbGm.progress = binding.sbGm.progress + 1
                val color = getCurrentColor()
                color.gm = binding.sbGm.progress
                updateColor()
            }
        }
        binding.btnHueMinus.setOnClickListener {
            if (binding.sbHue.min < binding.sbHue.progress && binding.sbHue.progress <= binding.sbHue.max) {
                binding.sbHue.progress = binding.sbHue.progress - 1
                val color = getCurrentColor()
                color.hue = binding.sbHue.progress
                updateColor()
            }
        }
        binding.btnHuePlus.setOnClickListener {
            if (binding.sbHue.min <= binding.sbHue.progress && binding.sbHue.progress < binding.sbHue.max) {
                binding.sbHue.progress = binding.sbHue.progress + 1
                val color = getCurrentColor()
                color.hue = binding.sbHue.progress
                updateColor()
            }
        }
        binding.btnSaturationMinus.setOnClickListener {
            if (binding.sbSaturation.min < binding.sbSaturation.progress && binding.sbSaturation.progress <= binding.sbSaturation.max) {
                binding.sbSaturation.progress = binding.sbSaturation.progress - 1
                val color = getCurrentColor()
                color.saturation = binding.sbSaturation.progress
                updateColor()
            }
        }
        binding.btnSaturationPlus.setOnClickListener {
            if (binding.sbSaturation.min <= binding.sbSaturation.progress && binding.sbSaturation.progress < binding.sbSaturation.max) {
                binding.sbSaturation.progress = binding.sbSaturation.progress + 1
                val color = getCurrentColor()
                color.saturation = binding.sbSaturation.progress
                updateColor()
            }
        }
    }

    private fun initView() {
        // The bounds are set before the labels are built; SeekBar clamps the current progress into
        // the new range.
        binding.sbCct.min = minCCTValue
        binding.sbCct.max = maxCCTValue

        // The hue bar gets a single-layer drawable, limited to 9dp in height and centered
        // vertically, so it draws as a thin band inside the bar.
        val drawables = arrayOf<Drawable?>(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.control_hues, null
            )
        )
        val layerDrawable = LayerDrawable(drawables)
        layerDrawable.setLayerHeight(0, DensityUtils2.dp2px(9f))
        layerDrawable.setLayerGravity(0, Gravity.CENTER_VERTICAL)
        binding.sbHue.progressDrawable = layerDrawable

        binding.tvCct.text = getString(
            R.string.control_cct_ct_three,
            (binding.sbCct.progress * 100).toString() + "K"
        )
        val value: String = if (binding.sbGm.progress < 50) {
            "-" + (50 - binding.sbGm.progress)
        } else if (binding.sbGm.progress > 50) {
            "+" + (binding.sbGm.progress - 50)
        } else {
            "0"
        }
        binding.tvGm.text = getString(
            R.string.control_gm_three,
            value
        )
        binding.tvHue.text = getString(
            R.string.control_hues,
            binding.sbHue.progress.toString()
        )
        binding.tvSaturation.text = getString(
            R.string.control_saturation,
            binding.sbSaturation.progress.toString()
        )
    }

    /**
     * Mode 0 maps cct times 100 kelvin to a color (cct 56 gives 5600K), mode 1 uses hue and
     * saturation, and any other mode gives black. The same rule is used in parseNormalShowColor.
     */
    private fun parseFireShowColor() {
        val color1 = fireColorPair.first
        val mainShowColor1 = when (color1.mode) {
            0 -> ColorTemperature.CCTToColor(color1.cct * 100)
            1 -> ColorTemperature.HSVToColor(color1.hue, color1.saturation)
            else -> Color.BLACK
        }
        val color2 = fireColorPair.second
        val mainShowColor2 = when (color2.mode) {
            0 -> ColorTemperature.CCTToColor(color2.cct * 100)
            1 -> ColorTemperature.HSVToColor(color2.hue, color2.saturation)
            else -> Color.BLACK
        }
        fireShowColor = Pair(mainShowColor1, mainShowColor2)
    }

    /**
     * Rebuilds the preview list in place with one entry for each color, in the same order.
     */
    private fun parseNormalShowColor() {
        showNormalColorList.clear()
        for (color in normalColorList) {
            val mainShowColor = when (color.mode) {
                0 -> ColorTemperature.CCTToColor(color.cct * 100)
                1 -> ColorTemperature.HSVToColor(color.hue, color.saturation)
                else -> Color.BLACK
            }
            showNormalColorList.add(mainShowColor)
        }
    }

    /**
     * Rebuilds the preview after any edit. For Fire it tints both swatch views from the recomputed
     * pair. For list types it first applies the lock-range copy, then refreshes the block view.
     */
    private fun updateColor() {
        when (type) {
            PixelEffectType.Fire -> {
                parseFireShowColor()
                if (selectFireBackground) {
                    binding.fireColorView.backgroundTintList = ColorStateList.valueOf(fireShowColor.first)
                    binding.fireBackgroundColorView.backgroundTintList = ColorStateList.valueOf(fireShowColor.second)
                } else {
                    binding.fireColorView.backgroundTintList = ColorStateList.valueOf(fireShowColor.first)
                    binding.fireBackgroundColorView.backgroundTintList = ColorStateList.valueOf(fireShowColor.second)
                }
            }

            else -> {
                when (type) {
                    PixelEffectType.SingleColorMoving, PixelEffectType.TwoColorMoving, PixelEffectType.ThreeColorMoving -> {
                        // Every item in the locked range takes the edited color
                        lockRange?.let { range ->
                            if (range.contains(normalSelectItem)) {
                                // For example, with a range of 2..4 and item 3 selected, slots 2,
                                // 3 and 4 all hold the same object afterwards, so later edits
                                // through any of them change all three. If the selected item is
                                // outside the range, nothing is copied.
                                for (index in range.lower..range.upper) {
                                    val color = getCurrentColor()
                                    normalColorList[index] = color
                                }
                            }
                        }
                    }

                    else -> {}
                }

                // Runs after the range copy so the previews reflect every slot that changed.
                parseNormalShowColor()
                binding.colorBlockView.colorList = showNormalColorList
            }
        }
    }

    /**
     * Shows the selected marker on the edited swatch and the unselected marker on the other one.
     */
    private fun updateFireUI() {
        if (selectFireBackground) {
            binding.fireBackgroundSelected.visibility = View.VISIBLE
            binding.fireBackgroundUnselected.visibility = View.GONE
            binding.fireColorSelected.visibility = View.GONE
            binding.fireColorUnselected.visibility = View.VISIBLE
        } else {
            binding.fireBackgroundSelected.visibility = View.GONE
            binding.fireBackgroundUnselected.visibility = View.VISIBLE
            binding.fireColorSelected.visibility = View.VISIBLE
            binding.fireColorUnselected.visibility = View.GONE
        }
    }

    /**
     * Setting progress from code calls the seek bar listeners with fromUser false, so only the
     * labels change. A radio listener fires only if its checked state actually changes, so
     * reloading a color with the same mode leaves the panels as they are.
     */
    private fun updateMode(color: PixelEffectColor) {
        binding.sbCct.progress = color.cct
        binding.sbGm.progress = color.gm
        binding.sbHue.progress = color.hue
        binding.sbSaturation.progress = color.saturation
        when (color.mode) {
            0 -> binding.rbCct.isChecked = true
            1 -> binding.rbHsi.isChecked = true
            else -> binding.rbBlack.isChecked = true
        }
    }

    /**
     * Returns the live object, not a copy, so every listener edits the stored color directly. For
     * list types it needs normalSelectItem to be inside normalColorList.
     */
    fun getCurrentColor(): PixelEffectColor {
        return when (type) {
            PixelEffectType.Fire -> {
                if (selectFireBackground) fireColorPair.second else fireColorPair.first
            }

            else -> {
                normalColorList[normalSelectItem]
            }
        }
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    fun setOnColorEditListener(listener: ColorEditListener2) {
        colorEditListener = listener
    }
}
