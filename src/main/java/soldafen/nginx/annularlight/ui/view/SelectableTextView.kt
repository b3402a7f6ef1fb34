/*
 * Implements a text view that switches between two looks, selected and unselected. Each look has
 * its own background, top drawable and text color, all read from styled attributes. init reads
 * those attributes, applies fallback text size and color, and then renders the current look.
 * select and unSelect flip the private flag and call initView again, and they also update the
 * View's own isSelected state so both agree.
 */
package soldafen.nginx.annularlight.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import soldafen.nginx.annularlight.R

class SelectableTextView : AppCompatTextView {

    /**
     * 未选中时的背景
     */
    private var unselectedBackground: Drawable? = null

    /**
     * 选中时的背景
     */
    private var selectedBackground: Drawable? = null

    /**
     * 未选中时的字体颜色
     */
    private var unselectedTextColor: Int? = null

    /**
     * 选中时的字体颜色
     */
    private var selectedTextColor: Int? = null

    /**
     * 未选中时顶部图片
     */
    private var unselectedDrawableTop: Drawable? = null

    /**
     * 选中时顶部图片
     */
    private var selectedDrawableTop: Drawable? = null

    /**
     * 是否选中
     */
    private var selected = false

    constructor(context: Context?) : super(context!!) {
        init(context, null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        init(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context?, attrs: AttributeSet?) {
        // initParams must run first because initView needs the colors and drawables it stores.
        initParams(attrs)
        initDefault(attrs)
        initView()
    }

    /**
     * 配置默认值
     */
    private fun initDefault(attrs: AttributeSet?) {
        // Detection looks only at attribute names present in the AttributeSet. A size or color
        // applied any other way does not count as set.
        var hasSetTextSize = false
        var hasSetTextColor = false
        val attrCount = attrs?.attributeCount ?: 0
        for (i in 0 until attrCount) {
            val value = attrs?.getAttributeName(i)
            if ("textColor".contentEquals(value)) {
                hasSetTextColor = true
            }
        }
        for (i in 0 until attrCount) {
            val value = attrs?.getAttributeName(i)
            if ("textSize".contentEquals(value)) {
                hasSetTextSize = true
            }
        }
        if (!hasSetTextSize) {
            // TextView.setTextSize with a plain float uses sp units.
            textSize = 12f
        }
        if (!hasSetTextColor) {
            setTextColor(ContextCompat.getColor(context, android.R.color.white))
        }
    }

    /**
     * 初始化自定义属性
     */
    private fun initParams(attrs: AttributeSet?) {
        val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.SelectableTextView)
        unselectedBackground = typedArray?.getDrawable(R.styleable.SelectableTextView_stv_unselected_background)
        selectedBackground = typedArray?.getDrawable(R.styleable.SelectableTextView_stv_selected_background)
        unselectedDrawableTop = typedArray?.getDrawable(R.styleable.SelectableTextView_stv_unselected_drawableTop)
        selectedDrawableTop = typedArray?.getDrawable(R.styleable.SelectableTextView_stv_selected_drawableTop)
        // Both text colors fall back to color resources when the attributes are absent, so they
        // are non-null after this, which the !! in initView relies on.
        unselectedTextColor =
                typedArray?.getColor(R.styleable.SelectableTextView_stv_unselected_text_color, ContextCompat.getColor(context, R.color.color_white_30))
        selectedTextColor = typedArray?.getColor(R.styleable.SelectableTextView_stv_selected_text_color, ContextCompat.getColor(context, R.color.white))
        selected = typedArray?.getBoolean(R.styleable.SelectableTextView_stv_is_selected, false)!!
        typedArray?.recycle()
    }

    /**
     * 初始化 view
     */
    private fun initView() {
        gravity = Gravity.CENTER
        if (selected) {
            background = selectedBackground
            // setCompoundDrawables draws with the drawable's existing bounds, so bounds are set
            // first. Without them the top image would have empty bounds.
            selectedDrawableTop?.setBounds(0, 15, selectedDrawableTop!!.intrinsicWidth, selectedDrawableTop!!.minimumHeight)
            setCompoundDrawables(null, selectedDrawableTop, null, null)
        } else {
            background = unselectedBackground
            unselectedDrawableTop?.setBounds(0, 15, unselectedDrawableTop!!.intrinsicWidth, unselectedDrawableTop!!.minimumHeight)
            setCompoundDrawables(null, unselectedDrawableTop, null, null)
        }
        val color = if (selected) selectedTextColor else unselectedTextColor
        setTextColor(color!!)
    }

    /**
     * 选中
     */
    fun select() {
        selected = true
        initView()
        // Keeps the View's own selected state matching the look that initView just applied.
        isSelected = true
    }

    /**
     * 不选中
     */
    fun unSelect() {
        selected = false
        initView()
        isSelected = false
    }
}
