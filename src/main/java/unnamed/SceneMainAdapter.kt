/*
 * Feeds a RecyclerView with one row for each SoldafenScene and then a single add row.
 * getItemViewType splits the positions at dataList.size, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder wires in the lambdas given through the setters. Scene taps report
 * bindingAdapterPosition as read at tap time, not the position from bind time. The list is held by
 * reference, so callers change or replace it and then notify the adapter.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene

/**
 * The scene list: one row per scene (name, device count, group count, a demo mark), then an
 * "add scene" row at the end.
 */
class SceneMainAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list starts empty, so until setDataList is called only the add row shows.
     */
    private var dataList: List<SoldafenScene> = ArrayList()
    private var onAddClickListener: (() -> Unit)? = null
    private var onItemClickListener: ((position: Int) -> Unit)? = null
    private var onItemMoreClickListener: ((position: Int) -> Unit)? = null

    /**
     * Keeps the caller's list, so a later notifyDataSetChanged shows its current content.
     */
    fun setDataList(list: List<SoldafenScene>) {
        dataList = list
    }

    fun setOnAddClickListener(listener: () -> Unit) {
        onAddClickListener = listener
    }

    fun setOnItemClickListener(listener: (position: Int) -> Unit) {
        onItemClickListener = listener
    }

    fun setOnItemMoreClickListener(listener: (position: Int) -> Unit) {
        onItemMoreClickListener = listener
    }

    /**
     * The extra 1 is the add row. For example, 3 scenes give 4 items: positions 0 to 2 are scenes
     * and 3 is the add row. An empty list gives 1.
     */
    override fun getItemCount(): Int = dataList.size + 1

    override fun getItemViewType(position: Int): Int =
        if (position < dataList.size) TYPE_SCENE else TYPE_ADD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_SCENE) {
            SceneViewHolder(inflater.inflate(R.layout.recycler_item_scene, parent, false))
        } else {
            AddViewHolder(inflater.inflate(R.layout.recycler_item_scene_add, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This check follows getItemViewType: only positions below dataList.size get a
        // SceneViewHolder, so dataList[position] is always in range.
        if (holder is SceneViewHolder) {
            // The listener fields are read at tap time, so listeners set after binding still fire,
            // and a null listener makes the tap do nothing.
            holder.setData(dataList[position],
                { onItemClickListener?.invoke(holder.bindingAdapterPosition) },
                { onItemMoreClickListener?.invoke(holder.bindingAdapterPosition) })
        } else {
            holder.itemView.setOnClickListener { onAddClickListener?.invoke() }
        }
    }

    class SceneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each !! requires the row layout to have that id; if one is missing, creating the holder
         * throws NullPointerException.
         */
        private val root: View = itemView.findViewById<View>(R.id.clRoot)!!
        private val moreIcon: ImageView = itemView.findViewById<ImageView>(R.id.ivIcon)!!
        private val nameText: TextView = itemView.findViewById<TextView>(R.id.tvNameOne)!!
        private val deviceNumText: TextView = itemView.findViewById<TextView>(R.id.tvNameTwo)!!
        private val groupNumText: TextView = itemView.findViewById<TextView>(R.id.tvNameThree)!!
        private val demoText: TextView = itemView.findViewById<TextView>(R.id.tvNameFour)!!

        fun setData(scene: SoldafenScene, onItemClick: () -> Unit, onMoreClick: () -> Unit) {
            nameText.text = scene.sceneName
            deviceNumText.text = scene.deviceNum.toString()
            groupNumText.text = scene.groupNum.toString()
            // The mark is hidden explicitly for non-demo scenes because a recycled holder may
            // still show it from an earlier demo scene.
            if (scene.isDemoScene()) {
                demoText.setText(R.string.scene_demo)
                demoText.visibility = View.VISIBLE
            } else {
                demoText.visibility = View.GONE
            }
            // Both the whole row and clRoot run onItemClick, while the icon runs onMoreClick
            // instead.
            itemView.setOnClickListener { onItemClick() }
            root.setOnClickListener { onItemClick() }
            moreIcon.setOnClickListener { onMoreClick() }
        }
    }

    class AddViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        private const val TYPE_SCENE = 0
        private const val TYPE_ADD = 1
    }
}
