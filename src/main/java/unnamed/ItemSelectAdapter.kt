/*
 * Shows a list of ItemData rows, each with an icon and a title, and marks the row whose position
 * equals chooseItem as selected. Binding hands each row a click callback that passes that row's
 * position to the listener set through setOnItemClickListener. The adapter never changes
 * chooseItem itself, so the caller must set it and rebind rows.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import soldafen.nginx.annularlight.R

class ItemSelectAdapter : RecyclerView.Adapter<ItemSelectAdapter.ItemViewHolder>() {

    /**
     * Position of the highlighted row; it is compared only in onBindViewHolder, so rows already on
     * screen keep their old state until rebound.
     */
    var chooseItem = 0

    private var itemClickListener: ((Int) -> Unit)? = null

    var dataList: ArrayList<ItemData> = ArrayList()

    fun setOnItemClickListener(function: (Int) -> Unit) {
        itemClickListener = function
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.setData(dataList[position], position == chooseItem) {
            // The listener field is read at click time, so a listener set after binding still
            // receives clicks from rows bound earlier.
            itemClickListener?.invoke(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding.root)
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val container: ConstraintLayout = itemView.findViewById(R.id.cl_container)
        private val icon: ImageView = itemView.findViewById(R.id.iv_icon)
        private val title: TextView = itemView.findViewById(R.id.tv_title)

        fun setData(data: ItemData, isSelected: Boolean, function: () -> Unit) {
            icon.setImageResource(data.selectorResId)
            title.setText(data.titleResId)
            // Setting selected on the container also marks its children as selected, so the icon's
            // drawable can switch state together with the row.
            container.isSelected = isSelected
            container.setOnClickListener {
                function.invoke()
            }

        }
    }

}
