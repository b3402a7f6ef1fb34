/*
 * Shows a list as a horizontal ViewPager that loops by holding three back-to-back copies of the
 * data, so a list of n items becomes 3n pages. setDataList inflates every page view up front, and
 * the adapter only attaches them by index, so it must run before any page can show. Whenever the
 * pager settles in the first or last copy, setCurrentItem and the page listener jump it without
 * animation to the same item in the middle copy. A touch that barely moves counts as a tap:
 * dispatchTouchEvent scrolls to the tapped page, or the click listener reports a tap on the
 * current page. Callbacks always receive the real index, which is the page index mod n.
 */
package com.zenratro.horizontalchooseviewpage

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs
import unnamed.ItemData

/**
 * 横向切换的ViewPage
 */
class HorizontalChooseViewPage : ViewPager {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViewPager()
    }

    // 数据集合
    private var dataList = ArrayList<ItemData>()
    /**
     * One view per page, in page order, so a page index is also an index here.
     */
    private val itemViews = ArrayList<View>()

    private var onItemClick: ((Int) -> Unit)? = null
    private var onScrollChange: ((Int) -> Unit)? = null
    /**
     * The largest page distance a tap may jump; 0 or less means no limit.
     */
    var clickLimit = 0
    /**
     * Equals 3n after setDataList.
     */
    private var itemCount = 0
    private var downX = 0f
    private var downY = 0f
    /**
     * Page that was current at ACTION_DOWN, read later by the click listener.
     */
    private var downItem = 0
    /**
     * Changes only when the real index changes, so jumps between copies of the same item are
     * ignored.
     */
    private var lastPosition = 0 //用于记录切换前的position

    private var clickedIndex = 0

    fun setDataList(list: ArrayList<ItemData>) {
        // 复制三份用于循环
        dataList = list
        itemViews.clear()
        val len = dataList.size * 3
        for (i in 0 until len) {
            val realPosition = getRealPosition(i)
            val itemData = dataList[realPosition]
            val itemView = View.inflate(context, R.layout.view_pager_item_choose, null)
            // The absolute page index, read back when hit-testing taps.
            itemView.tag = i
            itemView.setOnClickListener(itemClickListener)
            itemView.findViewById<TextView>(R.id.tv_title).setText(itemData.titleResId)
            itemView.findViewById<ImageView>(R.id.iv_icon).setImageResource(itemData.selectorResId)
            itemViews.add(itemView)
        }
        itemCount = itemViews.size
        // 刷新PagerAdapter
        adapter?.notifyDataSetChanged()
        // Keeps up to n pages on each side attached.
        setOffscreenPageLimit(dataList.size)
    }

    /**
     * 当切换到第一套或最后一套数据时，实际改变的时位置
     * 这样便能保证所触发的onSelected事件对应的是正常的数据
     */
    private fun initViewPager() {
        // 监听位置变化，更新选中状态
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Reaching rest in an outer copy redirects, through innerSetCurrentItem, to the
                // middle copy. Otherwise only the page at position is marked selected.
                if (positionOffset == 0f && needChangeInnerItem(position)) {
                    setCurrentItem(position, false)
                } else {
                    for (i in 0 until itemViews.size) {
                        itemViews[i].isSelected = i == position
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                // 切换到了不同的位置才真的切换
                if (getRealPosition(lastPosition) != getRealPosition(position)) {
                    onScrollChange?.invoke(getRealPosition(position))
                    lastPosition = position
                }
                for (i in 0 until itemViews.size) {
                    itemViews[i].isSelected = i == position
                }
            }
        })
        adapter = object : PagerAdapter() {
            override fun isViewFromObject(view: View, obj: Any): Boolean {
                return view == obj
            }

            override fun getCount(): Int {
                return dataList.size * 3
            }

            override fun getItemPosition(obj: Any): Int {
                // Forces every page to be rebuilt on notifyDataSetChanged, since the views are
                // replaced.
                return PagerAdapter.POSITION_NONE
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View?)
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view = itemViews[position]
                // 将 view 添加到 ViewPager
                if (view.parent == null) {
                    container.addView(view)
                }
                return view
            }
        }
        pageMargin = 0
        clipChildren = false
    }

    private fun innerSetCurrentItem(item : Int) {
        // With n = 4, item 10 has real index 2 and is sent to page 6. That nested call lands in
        // the middle copy, so it falls through to marking page 6 selected.
        if (needChangeInnerItem(item)) {
            setCurrentItem(dataList.size + getRealPosition(item), false)
            return
        }

        if (item in 0 until itemViews.size) {
            itemViews[item].isSelected = true
        }
    }

    private fun needChangeInnerItem(item: Int): Boolean {
        // True for the first copy (below n) and the third copy (2n and above).
        return item < dataList.size || item >= dataList.size * 2
    }

    // 可触发切换的范围
    private fun allowChange(index: Int): Boolean {
        // 如果限制次数大于0则包含在限制范围内
        return if (clickLimit > 0) {
            // With currentItem 6 and clickLimit 1, a tap on page 8 is refused.
            abs(currentItem - index) <= clickLimit
        } else {
            true
        }
    }

    private fun getRealPosition(position: Int): Int {
        // Guards against division by zero when the list is empty. With n = 4, page 9 maps to 1.
        return if (dataList.size == 0) 0 else position % dataList.size
    }

    private val itemClickListener = OnClickListener { v ->
        v?.let { view ->
            val indexOf = itemViews.indexOf(view)
            if (indexOf in 0 until itemViews.size) {
                // Reports only a tap on the page that was current at touch-down. A tap on any
                // other page scrolls to it instead of reporting it.
                if (getRealPosition(indexOf) == getRealPosition(downItem)) {
                    onItemClick?.invoke(getRealPosition(indexOf))
                }
            }
        }
    }

    /**
     * 获取点击所在的View
     */
    private fun viewOfClickOnScreen(ev: MotionEvent): View? {
        val location = IntArray(2)
        val childCount = childCount
        val selectedPosition = currentItem
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            // Expects every child to be an item view tagged in setDataList.
            val position = child.tag as Int
            child.getLocationOnScreen(location)
            var rect_child_left = location[0]
            val rect_child_top = location[1]
            var rect_child_right = child.width + location[0]
            val rect_child_bottom = location[1] + child.height
            val dis = 0.39999998f
            // Pages left of the current one get their hit rectangle moved left by a fixed fraction
            // of their width before testing.
            if (position < selectedPosition) {
                // 更靠左侧的位置
                rect_child_right -= (child.width * dis * 0.5 + child.width * Math.abs(0f) * 0.5).toInt()
                rect_child_left -= (child.width * dis * 0.5 + child.width * Math.abs(0f) * 0.5).toInt()
            } else if (position == selectedPosition) {
                // 选中的位置，无需位移
                rect_child_left += (child.width * Math.abs(0f)).toInt()
            } else if (position > selectedPosition) {
                // 更靠右侧的位置
                rect_child_right -= (child.width * Math.abs(0f) * 0.5).toInt()
                rect_child_left -= (child.width * Math.abs(0f) * 0.5).toInt()
            }

            val rawX = ev.rawX
            val rawY = ev.rawY

            // Compares raw screen coordinates against the child's on-screen rectangle and returns
            // the first child that contains them.
            if (rawX > rect_child_left && rawX < rect_child_right && rawY > rect_child_top && rawY < rect_child_bottom) {
                // 表示点到了该child
                return child
            }
        }
        return null
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            downX = ev.x
            downY = ev.y
            downItem = currentItem
        } else if (ev.action == MotionEvent.ACTION_UP) {
            val upX = ev.x
            val upY = ev.y
            // A tap is a release within 10 px of the down point on both axes; anything larger is
            // left to normal swipe handling.
            val isClick = abs(upX - downX) <= 10 && abs(upY - downY) <= 10 //是视为点击事件。不是滑动事件
            // 偏移不超过规定值
            if (!isClick) {
                return super.dispatchTouchEvent(ev)
            } else {
                // 判断点到的view
                val clickView = viewOfClickOnScreen(ev)
                if (clickView != null) {
                    clickedIndex = clickView.tag as Int
                    // 跳转点击的View
                    if (currentItem != clickedIndex) {
                        // 判断能否切换
                        if (allowChange(clickedIndex)) {
                            // Smooth-scrolls to the tapped page. The overridden setCurrentItem
                            // then recentres it if it lies in an outer copy.
                            setCurrentItem(clickedIndex)
                        }
                    } else {
                        if (clickedIndex < 0 || clickedIndex > itemCount) {
                            if (clickedIndex == itemCount) {
                                setCurrentItem(1)
                            }
                        }
                    }
                } else {
                    clickedIndex = currentItem
                    // 跳转点击的View
                    if (currentItem != clickedIndex) {
                        // 判断能否切换
                        if (allowChange(clickedIndex)) {
                            setCurrentItem(clickedIndex)
                        }
                    } else {
                        if (clickedIndex < 0 || clickedIndex > itemCount) {
                            if (clickedIndex == itemCount) {
                                setCurrentItem(1)
                            }
                        }
                    }
                }
            }
        }
        // Always passes the event on, so child views still get it and the click listener can run
        // after the page change above.
        return super.dispatchTouchEvent(ev)
    }

    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item)

        // Runs after the pager has moved, so outer-copy targets are redirected to the middle copy
        // and the selection is refreshed.
        innerSetCurrentItem(item)
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(item, smoothScroll)

        // Same redirect as the single-argument version, keeping the caller's animation choice for
        // the first move only.
        innerSetCurrentItem(item)
    }

    fun setOnItemClickListener(function: (Int) -> Unit) {
        onItemClick = function
    }

    fun setOnScrollChangeListener(function: (Int) -> Unit) {
        onScrollChange = function
    }
}
