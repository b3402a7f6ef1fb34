/*
 * RecyclerView adapter that lists timelapse parameters by name and reports clicks by position. A
 * null list counts as empty. Each bind installs two click handlers, one on the row background and
 * one on the "more" icon. Each handler forwards the bound position to its listener, if one is set.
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
import soldafen.nginx.annularlight.entity.TimelapseParam

class TimelapseParamAdapter(private val timelapseParams: List<TimelapseParam>?) : RecyclerView.Adapter<TimelapseParamAdapter.ViewHolder>() {
    /**
     * Both listeners receive the adapter position of the clicked row.
     */
    private var onItemClickListener: ((Int) -> Unit)? = null
    private var onItemMoreClickListener: ((Int) -> Unit)? = null

    fun setOnItemClickListener(onItemClickListener: (Int) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    fun setOnItemMoreClickListener(onItemMoreClickListener: (Int) -> Unit) {
        this.onItemMoreClickListener = onItemMoreClickListener
    }

    /**
     * the view for every view item in recyclerView
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val holder: ViewHolder = ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.recycler_item_er_favorites, parent, false)
        )
        return holder
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // getItemCount is 0 for a null list, so no bind happens and the !! never sees null.
        holder.setData(timelapseParams!![position])
        // The handler captures the position at bind time, and each rebind replaces the previous
        // handler.
        holder.clBackgroundLayout.setOnClickListener { view: View? ->
            if (onItemClickListener != null) {
                onItemClickListener!!.invoke(
                    position
                )
            }
        }
        holder.ivMore.setOnClickListener { view: View? ->
            if (onItemMoreClickListener != null) {
                onItemMoreClickListener!!.invoke(
                    position
                )
            }
        }
    }

    /**
     * @return number of items
     */
    override fun getItemCount(): Int =
        if (timelapseParams != null) timelapseParams.size else 0

    /**
     * Looks up the row's views once and keeps them for reuse.
     */
    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val clBackgroundLayout: ConstraintLayout
        private val ivIcon: ImageView
        private val tvName: TextView
        val ivMore: ImageView

        /**
         * Only the name is bound; the icon keeps whatever the layout defines.
         */
        fun setData(data: TimelapseParam) {
            tvName.text = data.name
        }

        /**
         * All four lookups expect these IDs in recycler_item_er_favorites, which
         * onCreateViewHolder inflates.
         */
        init {
            clBackgroundLayout = itemView.findViewById(R.id.cl_background_layout)
            ivIcon = itemView.findViewById(R.id.iv_icon)
            tvName = itemView.findViewById(R.id.tv_name)
            ivMore = itemView.findViewById(R.id.iv_more)
        }
    }
}
