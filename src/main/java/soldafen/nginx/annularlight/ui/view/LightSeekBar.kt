/*
 * Shows a stepped progress bar built from a row of image blocks stacked in this FrameLayout, each
 * shifted right by a multiple of blockSpacing. initBlock builds the views and fills blockViews in
 * the same order as the children. setProgress resets every block, then fills and tints the first
 * N. Changing the block count rebuilds every view, so progress must be set again afterwards.
 */
package soldafen.nginx.annularlight.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import soldafen.nginx.annularlight.R

import unnamed.DensityUtils
import androidx.core.widget.ImageViewCompat as ImageTintUtils

class LightSeekBar : FrameLayout {

    /**
     * 总进度块数
     */
    private var blockCount = 20

    /**
     * 每一块之间的间隔
     */
    private var blockSpacing = 0

    /**
     * Entry i is the block drawn at offset i * blockSpacing. setProgress indexes it directly, so
     * initBlock clears it together with the children.
     */
    private var blockViews: ArrayList<ImageView> = ArrayList()

    constructor (context: Context) : super(context) {
        init(context, null)
    }

    constructor (context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    /**
     * 校正传入的 progress 参数
     */
    private fun fixProgress(progress: Int): Int {
        val correct: Int
        if (progress < 0) {
            correct = 0
        } else {
            correct = if (progress > blockCount) blockCount else progress
        }
        return correct
    }

    /**
     * 初始化
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        blockSpacing = DensityUtils.dip2px(context, 15f)
        initBlock()
    }

    /**
     * 初始化进度块
     */
    private fun initBlock() {
        blockViews.clear()
        removeAllViews()
        for (i in 0 until blockCount) {
            val imageView = ImageView(context)

            imageView.setImageResource(R.drawable.ic_gxsq_icon_jindu3)
            // LayoutParams here resolves to FrameLayout.LayoutParams, so the cast below holds. The
            // margin is then changed on that same object before addView, so it takes effect.
            imageView.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val params: FrameLayout.LayoutParams = imageView.layoutParams as FrameLayout.LayoutParams
            // Blocks share the frame and are spread only by this margin. With spacing s, block 3
            // starts at 3s.
            params.marginStart = i * blockSpacing
            addView(imageView)
            blockViews.add(imageView)
        }
    }

    /**
     * 重置进度条
     */
    private fun resetImageBlock() {
        for (imageView in blockViews) {
            imageView.setImageResource(R.drawable.ic_gxsq_icon_jindu3)
            imageView.imageTintList = null
        }
    }

    /**
     * 设置总块数
     *
     * @param blockCount 总块数
     */
    fun setBlockCount(blockCount: Int) {
        this.blockCount = blockCount
        initBlock()
    }

    /**
     * 设置进度
     *
     * @param progress 进度
     */
    fun setProgress(progress: Int, @ColorInt color: Int) {
        // Resetting first makes blocks beyond a smaller new progress lose their fill. For example,
        // going from 8 to 5 returns blocks 5 to 7 to the empty drawable.
        resetImageBlock()
        val progressFixed = fixProgress(progress)
        if (progressFixed > 0) {
            for (i in 0 until progressFixed) {
                blockViews[i].setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_gxsq_icon_jindu2))
                ImageTintUtils.setImageTintList(blockViews[i], ColorStateList.valueOf(color))
            }
        }
    }
}
