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

    var type = PixelEffectType.ColorReplacement
        set(value) {
            field = value
        }

    var lockRange: Range<Int>? = null

    var showLock = false

    var minCCTValue = 0

    var maxCCTValue = 100

    private var colorEditListener: ColorEditListener2? = null

    /**
     * 普通灯效模式
     */
    var normalColorList = ArrayList<PixelEffectColor>()
        set(value) {
            // The list instance is kept and only its contents are swapped, so the colour objects
            // stay shared with the caller and edits made here change them in place.
            field.clear()
            field.addAll(value)
            // The swatch list has to be rebuilt whenever the source colours change, or the two
            // lists would fall out of step.
            parseNormalShowColor()
        }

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
            field = value
            // This keeps fireShowColor in step with the pair. Until a pair is assigned, the
            // swatches stay at the RED/BLACK defaults.
            parseFireShowColor()
        }

    private var fireShowColor = Pair(Color.RED, Color.BLACK)

    var selectFireBackground = false

    var normalSelectItem = 0

    /**
     * The order matters here: the flag has to change first so that getCurrentColor returns the
     * foreground colour. The sliders are then loaded from that colour before the swatches are
     * redrawn.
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
        // A window feature has to be requested before any content is set on the window, so this
        // runs ahead of inflation.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = PixelEffectDialogBinding.inflate(inflater, container, false)
        // initView sets the CCT min and max before onResume assigns progress, so a stored cct is
        // not clamped to the default slider range.
        initView()
        initEvent()
        return binding.root
    }


    override fun onResume() {
        super.onResume()
        // For every type, getCurrentColor needs a valid entry. normalColorList must hold an item
        // at normalSelectItem, or indexing throws.
        when (type) {
            PixelEffectType.Fire -> {
                binding.colorListView.visibility = View.INVISIBLE
                binding.fireColorLayout.visibility = View.VISIBLE
                updateFireUI()
                updateMode(getCurrentColor())
                updateColor()
            }

            else -> {
                binding.colorListView.visibility = View.VISIBLE
                binding.fireColorLayout.visibility = View.INVISIBLE
                binding.colorListView.setColorList(showNormalColorList)
                binding.colorListView.setShowSelectState(true)
                binding.colorListView.setShowLock(showLock)
                binding.colorListView.setLockRange(lockRange)
                binding.colorListView.setSelectedItem(normalSelectItem)
                // Only the controls are loaded here. The swatches come from showNormalColorList,
                // which the setter already built.
                updateMode(getCurrentColor())
            }
        }
    }

    private fun initEvent() {
        binding.cancelButton.setOnClickListener {
            colorEditListener?.onCancel()
            dismiss()
        }

        binding.sureButton.setOnClickListener {
            when (type) {
                PixelEffectType.Fire -> {
                    // fireShowColor is the derived pair of display colours, sent along with the
                    // raw settings.
                    colorEditListener?.onSureForFire(fireColorPair, fireShowColor)
                }

                else -> {
                    colorEditListener?.onSureForNormal(normalColorList, showNormalColorList)
                }
            }
            dismiss()
        }

        binding.colorListView.setOnItemClickListener { position ->
            normalSelectItem = position
            updateMode(getCurrentColor())
            updateColor()
        }

        binding.fireColorView.setOnClickListener(fireColorClickListener)
        binding.fireColorUnselectedView.setOnClickListener(fireColorClickListener)
        binding.fireColorSelectedView.setOnClickListener(fireColorClickListener)

        binding.backgroundColorView.setOnClickListener(fireBackgroundColorClickListener)
        binding.backgroundColorUnselectedView.setOnClickListener(fireBackgroundColorClickListener)
        binding.backgroundColorSelectedView.setOnClickListener(fireBackgroundColorClickListener)

        // Mode codes are 0 for CCT, 1 for HSI and 2 for black. updateMode treats any other value
        // as black.
        binding.cctModeButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.cctLayout.visibility = View.VISIBLE
                binding.gmLayout.visibility = View.VISIBLE
                binding.hueLayout.visibility = View.GONE
                binding.saturationLayout.visibility = View.GONE
                binding.blackModeLayout.visibility = View.GONE
                // Checks made by updateMode before the fragment is visible only switch panels. The
                // mode is written into the colour only while the fragment is visible.
                if (isVisible) {
                    getCurrentColor().mode = 0
                }
                updateColor()
            }
        }

        binding.hsiModeButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.cctLayout.visibility = View.GONE
                binding.gmLayout.visibility = View.GONE
                binding.hueLayout.visibility = View.VISIBLE
                binding.saturationLayout.visibility = View.VISIBLE
                binding.blackModeLayout.visibility = View.GONE
                if (isVisible) {
                    getCurrentColor().mode = 1
                }
                updateColor()
            }
        }

        binding.blackModeButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.cctLayout.visibility = View.GONE
                binding.gmLayout.visibility = View.GONE
                binding.hueLayout.visibility = View.GONE
                binding.saturationLayout.visibility = View.GONE
                binding.blackModeLayout.visibility = View.VISIBLE
                if (isVisible) {
                    getCurrentColor().mode = 2
                }
                updateColor()
            }
        }

        binding.cctSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The slider is in steps of 100 K. For example, progress 56 is shown as "5600K",
                // and parseNormalShowColor multiplies the same way.
                binding.cctText.text = getString(
                    R.string.control_cct_ct_three,
                    (progress * 100).toString() + "K"
                )
                // Programmatic changes from updateMode or the +/- buttons report fromUser false,
                // so they do not write back here. The buttons store the value themselves.
                if (fromUser) {
                    getCurrentColor().cct = progress
                    updateColor()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.gmSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // 50 is neutral. For example, progress 30 shows "-20" and 70 shows "+20", while gm
                // keeps the raw progress.
                val value: String = if (binding.gmSeekBar.progress < 50) {
                    "-" + (50 - binding.gmSeekBar.progress)
                } else if (binding.gmSeekBar.progress > 50) {
                    "+" + (binding.gmSeekBar.progress - 50)
                } else {
                    "0"
                }
                binding.gmText.text = getString(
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

        binding.hueSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.hueText.text = getString(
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
        binding.saturationSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.saturationText.text = getString(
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
     * SeekBar.min needs API 26.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun initOperatorButtonEvent() {
        binding.cctSubtractButton.setOnClickListener {
            // The lower bound is strict and the upper bound is inclusive, so a step down never
            // goes below min. The add buttons mirror this so a step up never passes max.
            if (binding.cctSeekBar.min < binding.cctSeekBar.progress && binding.cctSeekBar.progress <= binding.cctSeekBar.max) {
                binding.cctSeekBar.progress = binding.cctSeekBar.progress - 1
                val color = getCurrentColor()
                // The change was made in code, so onProgressChanged skips it. The value has to be
                // copied into the colour here.
                color.cct = binding.cctSeekBar.progress
                updateColor()
            }
        }
        binding.cctAddButton.setOnClickListener {
            if (binding.cctSeekBar.min <= binding.cctSeekBar.progress && binding.cctSeekBar.progress < binding.cctSeekBar.max) {
                binding.cctSeekBar.progress = binding.cctSeekBar.progress + 1
                val color = getCurrentColor()
                color.cct = binding.cctSeekBar.progress
                updateColor()
            }
        }
        binding.gmSubtractButton.setOnClickListener {
            if (binding.gmSeekBar.min < binding.gmSeekBar.progress && binding.gmSeekBar.progress <= binding.gmSeekBar.max) {
                binding.gmSeekBar.progress = binding.gmSeekBar.progress - 1
                val color = getCurrentColor()
                color.gm = binding.gmSeekBar.progress
                updateColor()
            }
        }
        binding.gmAddButton.setOnClickListener {
            if (binding.gmSeekBar.min <= binding.gmSeekBar.progress && binding.gmSeekBar.progress < binding.gmSeekBar.max) {
                binding.gmSeekBar.progress = binding.gmSeekBar.progress + 1
                val color = getCurrentColor()
                color.gm = binding.gmSeekBar.progress
                updateColor()
            }
        }
        binding.hueSubtractButton.setOnClickListener {
            if (binding.hueSeekBar.min < binding.hueSeekBar.progress && binding.hueSeekBar.progress <= binding.hueSeekBar.max) {
                binding.hueSeekBar.progress = binding.hueSeekBar.progress - 1
                val color = getCurrentColor()
                color.hue = binding.hueSeekBar.progress
                updateColor()
            }
        }
        binding.hueAddButton.setOnClickListener {
            if (binding.hueSeekBar.min <= binding.hueSeekBar.progress && binding.hueSeekBar.progress < binding.hueSeekBar.max) {
                binding.hueSeekBar.progress = binding.hueSeekBar.progress + 1
                val color = getCurrentColor()
                color.hue = binding.hueSeekBar.progress
                updateColor()
            }
        }
        binding.saturationSubtractButton.setOnClickListener {
            if (binding.saturationSeekBar.min < binding.saturationSeekBar.progress && binding.saturationSeekBar.progress <= binding.saturationSeekBar.max) {
                binding.saturationSeekBar.progress = binding.saturationSeekBar.progress - 1
                val color = getCurrentColor()
                color.saturation = binding.saturationSeekBar.progress
                updateColor()
            }
        }
        binding.saturationAddButton.setOnClickListener {
            if (binding.saturationSeekBar.min <= binding.saturationSeekBar.progress && binding.saturationSeekBar.progress < binding.saturationSeekBar.max) {
                binding.saturationSeekBar.progress = binding.saturationSeekBar.progress + 1
                val color = getCurrentColor()
                color.saturation = binding.saturationSeekBar.progress
                updateColor()
            }
        }
    }

    private fun initView() {
        binding.cctSeekBar.min = minCCTValue
        binding.cctSeekBar.max = maxCCTValue

        val drawables = arrayOf<Drawable?>(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.control_hues, null
            )
        )
        val layerDrawable = LayerDrawable(drawables)
        // The hue gradient is drawn as a 9 dp band centred vertically in the seek bar, rather than
        // stretched to the full bar height.
        layerDrawable.setLayerHeight(0, DensityUtils2.dp2px(9f))
        layerDrawable.setLayerGravity(0, Gravity.CENTER_VERTICAL)
        binding.hueSeekBar.progressDrawable = layerDrawable

        // The labels are filled in here because the change listeners are attached later, in
        // initEvent.
        binding.cctText.text = getString(
            R.string.control_cct_ct_three,
            (binding.cctSeekBar.progress * 100).toString() + "K"
        )
        val value: String = if (binding.gmSeekBar.progress < 50) {
            "-" + (50 - binding.gmSeekBar.progress)
        } else if (binding.gmSeekBar.progress > 50) {
            "+" + (binding.gmSeekBar.progress - 50)
        } else {
            "0"
        }
        binding.gmText.text = getString(
            R.string.control_gm_three,
            value
        )
        binding.hueText.text = getString(
            R.string.control_hues,
            binding.hueSeekBar.progress.toString()
        )
        binding.saturationText.text = getString(
            R.string.control_saturation,
            binding.saturationSeekBar.progress.toString()
        )
    }

    private fun parseFireShowColor() {
        val color1 = fireColorPair.first
        val mainShowColor1 = when (color1.mode) {
            // A cct of 56 gives 5600 K. Any mode other than 0 or 1 is drawn as black.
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

    private fun parseNormalShowColor() {
        // This rebuilds the list in place so it matches normalColorList one to one, by index.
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

    private fun updateColor() {
        when (type) {
            PixelEffectType.Fire -> {
                // The display pair has to be rebuilt from fireColorPair before tinting, because
                // the edits changed the colour objects in place.
                parseFireShowColor()
                if (selectFireBackground) {
                    binding.fireColorView.backgroundTintList = ColorStateList.valueOf(fireShowColor.first)
                    binding.backgroundColorView.backgroundTintList = ColorStateList.valueOf(fireShowColor.second)
                } else {
                    binding.fireColorView.backgroundTintList = ColorStateList.valueOf(fireShowColor.first)
                    binding.backgroundColorView.backgroundTintList = ColorStateList.valueOf(fireShowColor.second)
                }
            }

            else -> {
                when (type) {
                    // Only the moving types apply lockRange. For the others, each item is edited
                    // on its own.
                    PixelEffectType.SingleColorMoving, PixelEffectType.TwoColorMoving, PixelEffectType.ThreeColorMoving -> {
                        // Every item in the locked range takes the edited color
                        lockRange?.let { range ->
                            if (range.contains(normalSelectItem)) {
                                // The bounds are inclusive and must be valid indices of
                                // normalColorList. For example, with range 2..4 and item 3
                                // selected, slots 2, 3 and 4 all hold the same object, so later
                                // edits to any of them show in all three.
                                for (index in range.lower..range.upper) {
                                    val color = getCurrentColor()
                                    normalColorList[index] = color
                                }
                            }
                        }
                    }

                    else -> {}
                }

                // The swatches are rebuilt after the lock copy, so that locked items show the new
                // colour too.
                parseNormalShowColor()
                binding.colorListView.setColorList(showNormalColorList)
            }
        }
    }

    /**
     * Exactly one of the two targets shows its selected frame at a time.
     */
    private fun updateFireUI() {
        if (selectFireBackground) {
            binding.backgroundColorSelectedView.visibility = View.VISIBLE
            binding.backgroundColorUnselectedView.visibility = View.GONE
            binding.fireColorSelectedView.visibility = View.GONE
            binding.fireColorUnselectedView.visibility = View.VISIBLE
        } else {
            binding.backgroundColorSelectedView.visibility = View.GONE
            binding.backgroundColorUnselectedView.visibility = View.VISIBLE
            binding.fireColorSelectedView.visibility = View.VISIBLE
            binding.fireColorUnselectedView.visibility = View.GONE
        }
    }

    private fun updateMode(color: PixelEffectColor) {
        // These assignments do not go back into the colour, because fromUser is false. Mode is
        // applied last, so its check listener can switch panels and redraw.
        binding.cctSeekBar.progress = color.cct
        binding.gmSeekBar.progress = color.gm
        binding.hueSeekBar.progress = color.hue
        binding.saturationSeekBar.progress = color.saturation
        when (color.mode) {
            0 -> binding.cctModeButton.isChecked = true
            1 -> binding.hsiModeButton.isChecked = true
            else -> binding.blackModeButton.isChecked = true
        }
    }

    fun getCurrentColor(): PixelEffectColor {
        return when (type) {
            PixelEffectType.Fire -> {
                // The background flag decides which colour of the pair the sliders edit.
                if (selectFireBackground) fireColorPair.second else fireColorPair.first
            }

            else -> {
                // The object is returned by reference, so writing to its fields changes the stored
                // colour directly.
                normalColorList[normalSelectItem]
            }
        }
    }

    fun setOnColorEditListener(listener: ColorEditListener2) {
        colorEditListener = listener
    }
}
