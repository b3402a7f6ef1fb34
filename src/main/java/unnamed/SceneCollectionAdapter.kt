/*
 * Drives a RecyclerView list of UserLightFavorites with an optional multi-select mode. dataList
 * supplies the rows, and checkIdArray records each row's checked state by item id, so a selection
 * outlives rebinding and view recycling. selectionIdList reads that state back in dataList order.
 * Setting choiceMode, checkAll and uncheckAll change the state and then rebind every row. Each
 * bind hands the holder callbacks that write checkIdArray and forward clicks to the listeners
 * registered through the setters.
 */
package unnamed

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import soldafen.nginx.annularlight.R

class SceneCollectionAdapter : RecyclerView.Adapter<SceneCollectionAdapter.SceneCollectionViewHolder>() {

    /**
     * Fired with no arguments after any row's checked state changes; a caller reads
     * selectionIdList to get the new selection.
     */
    private var onCheckedChangeListener: (() -> Unit)? = null
    private var onItemClickListener: ((position: Int) -> Unit)? = null
    private var onItemMoreClickListener: ((position: Int) -> Unit)? = null

    /**
     * The setter rebinds every row so each holder shows or hides its check icon and shifts its
     * margin.
     */
    var choiceMode = false
        set(value) {
            field = value
            notifyItemRangeChanged(0, dataList.size)
        }
    /**
     * Keyed by item id, not by position; an id never stored reads as false.
     */
    var checkIdArray = SparseBooleanArray()
    /**
     * Keeps, in dataList order, the ids marked true; ids set in checkIdArray that are no longer in
     * dataList are left out. For example, dataList ids 3, 5, 7 with 5 and 9 marked true yield [5].
     */
    val selectionIdList: List<Int>
        get() {
            if (dataList.isEmpty()) return ArrayList()
            val idList = mutableListOf<Int>()
            dataList.forEach {
                if (checkIdArray.get(it.id)) {
                    idList.add(it.id)
                }
            }
            return idList
        }
    /**
     * Replacing or editing this list sends no notification, so the caller must notify the adapter
     * itself.
     */
    var dataList = ArrayList<UserLightFavorites>()

    /**
     * Marks every current id as true and redraws all rows; uncheckAll does the same with false.
     */
    fun checkAll() {
        dataList.forEach {
            checkIdArray.put(it.id, true)
        }
        notifyItemRangeChanged(0, dataList.size)
    }

    fun uncheckAll() {
        dataList.forEach {
            checkIdArray.put(it.id, false)
        }
        notifyItemRangeChanged(0, dataList.size)
    }

    fun setOnCheckedChangeListener(listener: () -> Unit) {
        this.onCheckedChangeListener = listener
    }

    fun setOnItemClickListener(listener: (position: Int) -> Unit) {
        this.onItemClickListener = listener
    }

    fun setOnItemMoreClickListener(listener: (position: Int) -> Unit) {
        this.onItemMoreClickListener = listener
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * The checked state is read from checkIdArray on each bind, so a recycled holder shows its new
     * item's state.
     */
    override fun onBindViewHolder(holder: SceneCollectionViewHolder, position: Int) {
        val collection = dataList[position]
        holder.setData(
            collection,
            choiceMode,
            checkIdArray.get(collection.id),
            { isChecked ->
                checkIdArray.put(collection.id, isChecked)
                onCheckedChangeListener?.invoke()
            },
            {
                // Passes the position captured when this row was bound.
                onItemClickListener?.invoke(position)
            },
            {
                onItemMoreClickListener?.invoke(position)
            }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SceneCollectionViewHolder {
        val mBinding =
            RecyclerItemSceneCollectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SceneCollectionViewHolder(mBinding.root)
    }

    class SceneCollectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val container: ConstraintLayout = itemView.findViewById(R.id.cl_container)
        private val checkIcon: ImageView = itemView.findViewById(R.id.iv_checked)
        private val nameText: TextView = itemView.findViewById(R.id.tv_scene_collection_name)
        private val moreIcon: ImageView = itemView.findViewById(R.id.iv_more)

        fun setData(
            data: UserLightFavorites,
            choiceMode: Boolean,
            checked: Boolean,
            onCheckedChange: (isChecked: Boolean) -> Unit,
            onItemClick: () -> Unit,
            onItemMoreClick: () -> Unit
        ) {
            // The margin is edited on the existing params object and then assigned back, so the
            // container lays out again.
            val layoutParams = container.layoutParams as ConstraintLayout.LayoutParams
            if (choiceMode) {
                layoutParams.marginStart = com.blankj.utilcode.util.SizeUtils.dp2px(8.0f)
                checkIcon.visibility = View.VISIBLE
            } else {
                layoutParams.marginStart = com.blankj.utilcode.util.SizeUtils.dp2px(0.0f)
                checkIcon.visibility = View.GONE
            }
            container.layoutParams = layoutParams

            // The icon's activated flag serves as the checked flag; this flips it and then reports
            // the new value.
            val toChecked: () -> Unit = {
                checkIcon.isActivated = !checkIcon.isActivated
                onCheckedChange.invoke(checkIcon.isActivated)
            }

            // Setting isActivated does not run the click listeners, so binding fires no change
            // callback.
            checkIcon.isActivated = checked

            checkIcon.setOnClickListener {
                toChecked.invoke()
            }

            // In choice mode a row tap toggles the check; otherwise the row is highlighted and
            // reported as an item click.
            container.setOnClickListener {
                if (choiceMode) {
                    toChecked.invoke()
                } else {
                    // Briefly highlight the item for one second
                    container.isActivated = true
                    container.postDelayed({ container.isActivated = false }, 1000)
                    onItemClick.invoke()
                }
            }

            nameText.text = data.collectName

            // Taps on the more icon are ignored while choice mode is on.
            moreIcon.setOnClickListener {
                if (!choiceMode) {
                    onItemMoreClick.invoke()
                }
            }
        }
    }

}
