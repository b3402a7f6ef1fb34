/*
 * Provides a compound view that pairs top, left and right icons and labels with a
 * CustomRadioGroup. Check changes from the group go to the listener and then to changViewState.
 * That method shows chosen pairs at full alpha and dims the rest to 0.5. setLightTv and
 * setFavLightTv write brightness, and for favourites also temperature, into each position's value
 * object and update the percentage labels. LOW has no label of its own.
 */
package soldafen.nginx.annularlight.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.Lp40SInfoFav
import soldafen.nginx.annularlight.ui.CustomRadioGroup.Position

class Lp40sLightSelectorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val topIcon: AppCompatImageView
    private val leftIcon: AppCompatImageView
    private val rightIcon: AppCompatImageView
    private val topTv: AppCompatTextView
    private val leftTv: AppCompatTextView
    private val rightTv: AppCompatTextView
    private val radioGroup: CustomRadioGroup
    private var listener: OnSelectorViewListener? = null
    /**
     * Dims all three pairs to 0.5, then restores full alpha for each listed position. With [LEFT],
     * only the left pair is at 1.0; an empty list leaves all three dimmed. LOW has no pair and
     * raises the top pair.
     */
    fun changViewState(position: List<Position>) {
        topIcon.setAlpha(0.5f)
        topTv.setAlpha(0.5f)
        leftIcon.setAlpha(0.5f)
        leftTv.setAlpha(0.5f)
        rightIcon.setAlpha(0.5f)
        rightTv.setAlpha(0.5f)
        for (item in position) {
            when (item) {
                Position.TOP -> {
                    topIcon.setAlpha(1f)
                    topTv.setAlpha(1f)
                }

                Position.LOW -> {
                    topIcon.setAlpha(1f)
                    topTv.setAlpha(1f)
                }

                Position.LEFT -> {
                    leftIcon.setAlpha(1f)
                    leftTv.setAlpha(1f)
                }

                Position.RIGHT -> {
                    rightIcon.setAlpha(1f)
                    rightTv.setAlpha(1f)
                }
            }
        }
    }

    /**
     * Both this and selectedPositions delegate straight to the radio group.
     */
    val allSelectedPositions: List<Position>
        get() = radioGroup.getAllSelectedPositions()

    val boxFav: Lp40SInfoFav
        get() = radioGroup.getFav()
    val selectedPositions: List<Position>
        get() = radioGroup.getSelectedPositions()

    /**
     * selectRadioAll runs first so the loop covers every position, and each position then takes
     * its light and temperature from the favourite. A topLight of 80 shows "80%" in the top label;
     * LOW updates values only.
     */
    fun setFavLightTv(lp40SInfoFav: Lp40SInfoFav) {
        radioGroup.selectRadioAll()
        for (item in radioGroup.getAllSelectedPositions()) {
            when (item) {
                Position.TOP -> {
                    topTv.setText(lp40SInfoFav.topLight.toString() + "%")
                    item.value.light = lp40SInfoFav.topLight
                    item.value.temp = lp40SInfoFav.topTemp
                }

                Position.LOW -> {
                    item.value.light = lp40SInfoFav.lowLight
                    item.value.temp = lp40SInfoFav.lowTemp
                }

                Position.LEFT -> {
                    leftTv.setText(lp40SInfoFav.leftLight.toString() + "%")
                    item.value.light = lp40SInfoFav.leftLight
                    item.value.temp = lp40SInfoFav.leftTemp
                }

                Position.RIGHT -> {
                    rightTv.setText(lp40SInfoFav.rightLight.toString() + "%")
                    item.value.light = lp40SInfoFav.rightLight
                    item.value.temp = lp40SInfoFav.rightTemp
                }
            }
        }
    }

    /**
     * Only the positions currently selected change brightness; temperatures are left as they were.
     */
    fun setLightTv(light: Int) {
        for (item in radioGroup.getSelectedPositions()) {
            when (item) {
                Position.TOP -> {
                    topTv.setText("$light%")
                    item.value.light = light
                }

                Position.LOW -> {
                    item.value.light = light
                }

                Position.LEFT -> {
                    leftTv.setText("$light%")
                    item.value.light = light
                }

                Position.RIGHT -> {
                    rightTv.setText("$light%")
                    item.value.light = light
                }
            }
        }
    }

    fun setOnLp40sSelectorViewListener(listener: OnSelectorViewListener?) {
        this.listener = listener
    }


    interface OnSelectorViewListener {
        /**
         * 选择框选中
         *
         * @param data 选中的位置
         */
        fun onCheckedChanged(data: List<Position?>?)
    }

    /**
     * Inflates the layout into this view and binds the view fields. The IDs must exist in
     * view_lp40s_light_selector.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_lp40s_light_selector, this, true)
        topIcon = findViewById<AppCompatImageView>(R.id.topIcon)
        leftIcon = findViewById<AppCompatImageView>(R.id.leftIcon)
        rightIcon = findViewById<AppCompatImageView>(R.id.rightIcon)
        topTv = findViewById<AppCompatTextView>(R.id.topTv)
        leftTv = findViewById<AppCompatTextView>(R.id.leftTv)
        rightTv = findViewById<AppCompatTextView>(R.id.rightTv)
        radioGroup = findViewById<CustomRadioGroup>(R.id.customRadioGroup)
        // The external listener is called before the dim state is redrawn, and nothing is
        // forwarded until setOnLp40sSelectorViewListener has been called.
        radioGroup.setOnCheckChangedListener(object : CustomRadioGroup.CheckChangedListener {
            override fun onCheckedChanged(position: List<Position>) {
                //改变选后的选择情况
                listener?.onCheckedChanged(position)
                changViewState(position)
            }
        })
    }
}
