/*
 * Runs a dialog for editing the colors of a pixel lighting effect: either a list of color blocks
 * or, for the Fire type, a foreground/background pair. The caller sets type, the color list or
 * fire pair, the selection and the lock data. onCreateView inflates and wires the controls, and
 * onResume picks the fire or block layout and loads the selected color into the controls. Every
 * control edit writes a field of currentColor, after which updateColor turns each color's mode
 * into a display ARGB (temperature, hue/saturation or black) and repaints the swatches. Confirm
 * hands both the edited colors and their display colors to the listener, while cancel only
 * notifies it.
 */
package unnamed

import android.graphics.Color
import android.content.res.ColorStateList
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
import android.widget.SeekBar.OnSeekBarChangeListener

import androidx.annotation.RequiresApi
import androidx.core.content.res.ResourcesCompat.getDrawable

import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.Pixel12EffectType
import soldafen.nginx.annularlight.entity.PixelEffectColor
import com.blankj.utilcode.util.ConvertUtils as DensityUtils2

class ColorEditDialog2(val maxCCT: Int = 1800, val minCCT: Int = 10000) : BaseDialogFragment() {

    /**
     * Assigned in onCreateView and read by every handler and by onResume, so none of them may run
     * before the view is created.
     */
    private lateinit var binding: ColorEditBinding
    /**
     * Index into normalColorList of the block being edited; currentColor falls back to index 0
     * when it is out of range.
     */
    var normalSelectItem = 0
    var haveBgColor: Boolean = false

    /**
     * 是否选择火焰背景色
     */
    var selectFireBackground: Boolean = false
    /**
     * Inclusive block indices that share one color in the moving effect types. When the selected
     * block lies inside it, updateColor writes the selected color into every index from lower to
     * upper.
     */
    var lockRange: Range<Int>? = null
    var normalColorList: ArrayList<PixelEffectColor> = ArrayList()
        set(value) {
            // The list is refilled in place rather than replaced, so the instance passed to
            // onSureForNormal is the one this dialog holds.
            field.clear()
            field.addAll(value)
            // Keeps the display colors in step with the new list, one ARGB per entry in the same
            // order.
            parseNormalShowColor()
        }

    /**
     * Display ARGB per block, parallel to normalColorList; rebuilt by parseNormalShowColor and
     * handed to colorBlockView.
     */
    private val showNormalColorList: ArrayList<Int> = ArrayList()
    /**
     * Becomes the CCT slider's min in initView, so it must be set before the view is created. The
     * label shows progress times 100 K, e.g. a max of 100 reads 10000K.
     */
    var minCCTValue: Int = 0
    var maxCCTValue: Int = 100
    var type: Pixel12EffectType = Pixel12EffectType.ColorReplacement
    /**
     * Passed to colorBlockView in onResume, for non-fire types only.
     */
    var showLock = false
    private var onColorEditListener: OnColorEditListener? = null

    /**
     * 火焰颜色对：
     * first为前景色
     * second为背景色
     */
    var fireColorPair = Pair(
        PixelEffectColor(1, null, null, 30, 100),
        PixelEffectColor(2, null, null, null, null)
    )
        set(value) {
            field = value
            // Refreshes fireShowColors so the display pair passed to onSureForFire matches these
            // colors even if no control is touched.
            parseFireShowColor()
        }

    /**
     * 火焰的全局颜色
     * first:前景色
     * second:背景色
     */
    private var fireShowColors = Pair(Color.RED, Color.BLACK)

    /**
     * Switches editing to the foreground color in a fixed order: the selection marks first, then
     * the sliders and radio buttons load its values, then the swatches repaint.
     */
    private val fireColorClickListener = View.OnClickListener {
        selectFireBackground = false
        updateFireUI()
        updateMode(currentColor)
        updateColor()
    }
    /**
     * Same sequence as the foreground listener, but it selects the background color of the pair.
     */
    private val fireBackgroundColorClickListener = View.OnClickListener {
        selectFireBackground = true
        updateFireUI()
        updateMode(currentColor)
        updateColor()
    }

    /**
     * The color every control writes to. It is resolved on each access, so it follows type,
     * selectFireBackground and normalSelectItem as they change.
     */
    val currentColor: PixelEffectColor
        get() {
            return when (type) {
                Pixel12EffectType.Fire -> {
                    if (selectFireBackground) {
                        fireColorPair.second
                    } else {
                        fireColorPair.first
                    }
                }

                else -> {
                    if (normalSelectItem in normalColorList.indices) {
                        normalColorList[normalSelectItem]
                    } else {
                        // An out-of-range selection falls back to the first block. With an empty
                        // list, each call returns a new default PixelEffectColor, so edits made
                        // through it are stored nowhere.
                        val elementAtOrNull = normalColorList.elementAtOrNull(0)
                        if (elementAtOrNull == null) {
                            PixelEffectColor()
                        } else {
                            elementAtOrNull
                        }
                    }
                }
            }
        }

    fun setOnColorEditListener(listener: OnColorEditListener) {
        onColorEditListener = listener
    }

    private fun initEvent() {
        // Cancel only notifies and closes; it does not restore colors already edited in place.
        binding.btnCancel.setOnClickListener {
            onColorEditListener?.onCancel()
            dismiss()
        }
        binding.btnSure.setOnClickListener {
            when (type) {
                Pixel12EffectType.Fire -> {
                    onColorEditListener?.onSureForFire(fireColorPair, fireShowColors)
                }

                else -> {
                    // Passes the dialog's own list instances, not copies.
                    onColorEditListener?.onSureForNormal(normalColorList, showNormalColorList)
                }
            }
            dismiss()
        }
        // Selecting a block reloads the controls from that block, then repaints.
        binding.colorBlockView.setOnItemClickListener {
            normalSelectItem = it
            updateMode(currentColor)
            updateColor()
        }
        // The swatch and both selection marks for each fire color share one listener, so tapping
        // any of the three selects that color.
        binding.fireColorView.setOnClickListener(fireColorClickListener)
        binding.fireColorUnselected.setOnClickListener(fireColorClickListener)
        binding.fireColorSelected.setOnClickListener(fireColorClickListener)
        binding.fireBackgroundColorView.setOnClickListener(fireBackgroundColorClickListener)
        binding.fireBackgroundUnselected.setOnClickListener(fireBackgroundColorClickListener)
        binding.fireBackgroundSelected.setOnClickListener(fireBackgroundColorClickListener)

        // Each mode button shows only its own groups: CCT shows temperature and GM, HSI shows hue
        // and saturation, and the third button shows the black layout.
        binding.rbCct.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.cctLayout.visibility = View.VISIBLE
                binding.gmLayout.visibility = View.VISIBLE
                binding.hueLayout.visibility = View.GONE
                binding.saturationLayout.visibility = View.GONE
                binding.blackLayout.visibility = View.GONE
                // The mode is written only while the fragment is visible. Before that, a check
                // (for example from updateMode) only switches the layouts.
                if (isVisible) {
                    currentColor.mode = 0
                }
                updateColor()
            }
        }
        binding.rbHsi.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.cctLayout.visibility = View.GONE
                binding.gmLayout.visibility = View.GONE
                binding.hueLayout.visibility = View.VISIBLE
                binding.saturationLayout.visibility = View.VISIBLE
                binding.blackLayout.visibility = View.GONE
                if (isVisible) {
                    currentColor.mode = 1
                }
                updateColor()
            }
        }
        binding.rbBlack.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.cctLayout.visibility = View.GONE
                binding.gmLayout.visibility = View.GONE
                binding.hueLayout.visibility = View.GONE
                binding.saturationLayout.visibility = View.GONE
                binding.blackLayout.visibility = View.VISIBLE
                if (isVisible) {
                    currentColor.mode = 2
                }
                updateColor()
            }
        }
        binding.sbCct.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The label shows progress times 100, e.g. progress 56 reads 5600K. Only user
                // drags write cct; programmatic changes from updateMode only relabel.
                binding.tvCct.text =
                    getString(
                        R.string.control_cct_ct_three, (progress * 100).toString() + "K"
                    )
                if (fromUser) {
                    currentColor.cct = progress
                    updateColor()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.sbGm.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // GM is centred at 50: progress 30 reads -20, 70 reads +20 and 50 reads 0, while
                // the raw progress is what gets stored.
                val min: String = when {
                    binding.sbGm.progress < 50 -> {
                        "-" + (50 - binding.sbGm.progress)
                    }

                    binding.sbGm.progress > 50 -> {
                        "+" + (binding.sbGm.progress - 50)
                    }

                    else -> {
                        "0"
                    }
                }
                binding.tvGm.text =
                    getString(R.string.control_gm_three, min)
                if (fromUser) {
                    currentColor.gm = progress
                    updateColor()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // Hue and saturation are stored as raw progress and labelled in the same format that
        // initView uses.
        binding.sbHue.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.tvHue.text =
                    getString(R.string.control_hues, progress.toString())
                if (fromUser) {
                    currentColor.hue = progress
                    updateColor()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.sbSaturation.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.tvSaturation.text =
                    getString(R.string.control_saturation, progress.toString())
                if (fromUser) {
                    currentColor.saturation = progress
                    updateColor()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        initOperatorButtonEvent()
    }

    /**
     * Reads the SeekBar's min, which needs API 26. Each button steps one unit, writes the new
     * progress to currentColor and repaints.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun initOperatorButtonEvent() {
        binding.btnCctMinus.setOnClickListener {
            // Requires progress strictly above min, so at min this button does nothing; e.g. with
            // min 0 and progress 1 it steps to 0 and then stops.
            if (binding.sbCct.min < binding.sbCct.progress && binding.sbCct.progress <= binding.sbCct.max) {
                binding.sbCct.setProgress(binding.sbCct.progress - 1)
                currentColor.cct = binding.sbCct.progress
                updateColor()
            }
        }
        binding.btnCctPlus.setOnClickListener {
            // Mirror check for plus: progress must be strictly below max, so stepping stops at
            // max.
            if (binding.sbCct.min <= binding.sbCct.progress && binding.sbCct.progress < binding.sbCct.max) {
                binding.sbCct.setProgress(binding.sbCct.progress + 1)
                currentColor.cct = binding.sbCct.progress
                updateColor()
            }
        }
        binding.btnGmMinus.setOnClickListener {
            if (binding.sbGm.min < binding.sbGm.progress && binding.sbGm.progress <= binding.sbGm.max) {
                binding.sbGm.setProgress(binding.sbGm.progress - 1)
                currentColor.gm = binding.sbGm.progress
                updateColor()
            }
        }
        binding.btnGmPlus.setOnClickListener {
            if (binding.sbGm.min <= binding.sbGm.progress && binding.sbGm.progress < binding.sbGm.max) {
                binding.sbGm.setProgress(binding.sbGm.progress + 1)
                currentColor.gm = binding.sbGm.progress

                updateColor()
            }
        }
        binding.btnHueMinus.setOnClickListener {
            if (binding.sbHue.min < binding.sbHue.progress && binding.sbHue.progress <= binding.sbHue.max) {
                binding.sbHue.setProgress(binding.sbHue.progress - 1)
                currentColor.hue = binding.sbHue.progress

                updateColor()
            }
        }
        binding.btnHuePlus.setOnClickListener {
            if (binding.sbHue.min <= binding.sbHue.progress && binding.sbHue.progress < binding.sbHue.max) {
                binding.sbHue.setProgress(binding.sbHue.progress + 1)
                currentColor.hue = binding.sbHue.progress

                updateColor()
            }
        }
        binding.btnSaturationMinus.setOnClickListener {
            if (binding.sbSaturation.min < binding.sbSaturation.progress && binding.sbSaturation.progress <= binding.sbSaturation.max) {
                binding.sbSaturation.setProgress(binding.sbSaturation.progress - 1)
                currentColor.saturation = binding.sbSaturation.progress

                updateColor()
            }
        }
        binding.btnSaturationPlus.setOnClickListener {
            if (binding.sbSaturation.min <= binding.sbSaturation.progress && binding.sbSaturation.progress < binding.sbSaturation.max) {
                binding.sbSaturation.setProgress(binding.sbSaturation.progress + 1)
                currentColor.saturation = binding.sbSaturation.progress

                updateColor()
            }
        }
    }

    /**
     * Runs before initEvent, so setting the CCT range and labels here triggers no handler that
     * writes to currentColor.
     */
    private fun initView() {
        binding.sbCct.min = minCCTValue
        binding.sbCct.max = maxCCTValue
        // Wraps the hue gradient in a one-layer LayerDrawable so it can be drawn 9dp tall and
        // vertically centred inside the slider.
        val drawable =
            LayerDrawable(
                arrayOf(
                    getDrawable(
                        resources,
                        R.drawable.control_hues, null
                    )
                )
            )
        drawable.setLayerHeight(0, DensityUtils2.dp2px(9f))
        drawable.setLayerGravity(0, Gravity.CENTER_VERTICAL)
        binding.sbHue.progressDrawable = drawable
        // Labels use the same formats as the slider listeners and are filled from the sliders'
        // initial progress.
        binding.tvCct.text = getString(
            R.string.control_cct_ct_three,
            (binding.sbCct.progress * 100).toString() + "K"
        )
        val min: String = when {
            binding.sbGm.progress < 50 -> {
                "-" + (50 - binding.sbGm.progress)
            }

            binding.sbGm.progress > 50 -> {
                "+" + (binding.sbGm.progress - 50)
            }

            else -> {
                "0"
            }
        }
        binding.tvGm.text = getString(R.string.control_gm_three, min)
        binding.tvHue.text =
            getString(R.string.control_hues, binding.sbHue.progress.toString())
        binding.tvSaturation.text =
            getString(R.string.control_saturation, binding.sbSaturation.progress.toString())
    }

    /**
     * Maps each fire color to a display ARGB by mode. Mode 0 uses colour temperature at cct times
     * 100 K (cct 30 gives 3000K), mode 1 uses hue and saturation, and any other mode shows black.
     */
    private fun parseFireShowColor() {
        val foregroundColor = when (fireColorPair.first.mode) {
            0 -> {
                ColorTemperature.CCTToColor(fireColorPair.first.cct * 100)
            }

            1 -> {
                ColorTemperature.HSVToColor(
                    fireColorPair.first.hue,
                    fireColorPair.first.saturation
                )
            }

            else -> {
                Color.BLACK
            }
        }
        val backgroundColor = when (fireColorPair.second.mode) {
            0 -> {
                ColorTemperature.CCTToColor(fireColorPair.second.cct * 100)
            }

            1 -> {
                ColorTemperature.HSVToColor(
                    fireColorPair.second.hue,
                    fireColorPair.second.saturation
                )
            }

            else -> {
                Color.BLACK
            }
        }
        // Replaced as a new Pair, so a pair already handed out keeps its old values.
        fireShowColors = Pair(foregroundColor, backgroundColor)
    }

    /**
     * Applies the same mode mapping as parseFireShowColor to every block; an empty list leaves
     * showNormalColorList empty.
     */
    private fun parseNormalShowColor() {
        showNormalColorList.clear()
        val size = normalColorList.size
        for (i in 0 until size) {
            val color = normalColorList[i]
            val show = when (color.mode) {
                0 -> {
                    ColorTemperature.CCTToColor(color.cct * 100)
                }

                1 -> {
                    ColorTemperature.HSVToColor(color.hue, color.saturation)
                }

                else -> {
                    Color.BLACK
                }
            }
            showNormalColorList.add(show)
        }
    }

    private fun setShowNormalColorList(value: ArrayList<Int>) {
        showNormalColorList.clear()
        showNormalColorList.addAll(value)
    }

    /**
     * Recomputes the display colors from the color data and pushes them to the views; every
     * control handler ends here.
     */
    private fun updateColor() {
        when (type) {
            Pixel12EffectType.Fire -> {
                // The fire branch tints both swatches whichever color is selected; which one is
                // selected is shown by updateFireUI.
                parseFireShowColor()
                if (selectFireBackground) {
                    binding.fireColorView.backgroundTintList = ColorStateList
                        .valueOf(fireShowColors.first)
                    binding.fireBackgroundColorView.backgroundTintList = ColorStateList
                        .valueOf(fireShowColors.second)
                } else {
                    binding.fireColorView.backgroundTintList = ColorStateList
                        .valueOf(fireShowColors.first)
                    binding.fireBackgroundColorView.backgroundTintList = ColorStateList
                        .valueOf(fireShowColors.second)
                }
            }

            else -> {
                // Only the moving types apply lockRange; other types edit just the selected block.
                when (type) {
                    Pixel12EffectType.SingleColorMoving,
                    Pixel12EffectType.TwoColorMoving,
                    Pixel12EffectType.ThreeColorMoving -> {
                        // a locked range shares the selected color across all its blocks
                        lockRange?.let {
                            if (it.contains(normalSelectItem)) {
                                for (i in it.lower..it.upper) {
                                    // The same object is stored at each index, so later edits
                                    // through currentColor reach every block in the range. Each
                                    // index from lower to upper must exist in normalColorList.
                                    normalColorList[i] = currentColor
                                }
                            }
                        }
                    }

                    else -> {}
                }
                // Rebuilt after the lock copy so the copied blocks show the new color too.
                parseNormalShowColor()
                binding.colorBlockView.colorList = showNormalColorList
            }
        }
    }

    /**
     * Makes exactly one of the selected/unselected marks visible for each fire color, following
     * selectFireBackground.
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
     * Loads a color into the controls. Programmatic progress changes only relabel, because the
     * slider listeners write only when fromUser is true. Checking a radio button runs its
     * listener, which writes mode only while visible and then repaints.
     */
    private fun updateMode(color: PixelEffectColor) {
        binding.sbCct.progress = color.cct
        binding.sbGm.progress = color.gm
        binding.sbHue.progress = color.hue
        binding.sbSaturation.progress = color.saturation
        // Mode 0 maps to CCT, 1 to HSI and any other value to the black mode, the same split used
        // by the display mapping.
        when (color.mode) {
            0 -> binding.rbCct.isChecked = true
            1 -> binding.rbHsi.isChecked = true
            else -> binding.rbBlack.isChecked = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Title removal has to be requested before the dialog content is set, which is why this
        // comes first.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = ColorEditBinding.inflate(inflater, container, false)
        // initView runs before initEvent, so ranges and labels are set before any listener exists.
        initView()
        initEvent()
        return binding.getRoot()
    }


    /**
     * Layout and control state are applied here rather than in onCreateView, so the type and
     * colors set by the caller are shown each time the dialog resumes.
     */
    override fun onResume() {
        super.onResume()
        when (type) {
            Pixel12EffectType.Fire -> {
                binding.colorBlockView.visibility = View.INVISIBLE
                binding.fireColorLayout.visibility = View.VISIBLE
                updateFireUI()
                updateMode(currentColor)
                updateColor()
            }

            else -> {
                binding.colorBlockView.visibility = View.VISIBLE
                binding.fireColorLayout.visibility = View.INVISIBLE
                // Shows showNormalColorList as already parsed by the normalColorList setter.
                binding.colorBlockView.colorList = showNormalColorList
                binding.colorBlockView.showSelectState = true
                binding.colorBlockView.showLock = showLock
                binding.colorBlockView.lockRange = lockRange
                binding.colorBlockView.selectedItem = normalSelectItem
                // These types hide the CCT option. If CCT was checked, the control first switches
                // to HSI, whose listener sets the color's mode to 1 when visible.
                if (type == Pixel12EffectType.ColorGradient
                    || type == Pixel12EffectType.ColorTailing
                    || type == Pixel12EffectType.ColorGradient2
                ) {
                    if (binding.rbCct.isChecked) {
                        binding.rbHsi.isChecked = true
                    }
                    binding.rbCct.visibility = View.GONE
                    binding.rbHsi.setBackgroundResource(R.drawable.selector_rb_left)
                }
                // Loads the selected block into the sliders and radio buttons after the block view
                // is configured.
                updateMode(currentColor)
            }
        }
        // ColorStacking and PixelInterval set lastBlockTriple on the block view; every other type
        // clears it, including Fire, where the block view is invisible.
        when (type) {
            Pixel12EffectType.ColorStacking -> {
                binding.colorBlockView.lastBlockTriple = true
            }
            Pixel12EffectType.PixelInterval -> {
                binding.colorBlockView.lastBlockTriple = true
            }
            else -> {
                binding.colorBlockView.lastBlockTriple = false

            }
        }
    }
}
