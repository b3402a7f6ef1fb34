/*
 * RecyclerView adapter that shows RealtimeParam names and reports row taps by position. Each row
 * is inflated from the favorites item layout. Binding fills in the name and sets two click
 * handlers: one on the background layout and one on the more icon. Both callbacks start as no-ops
 * until replaced, and a null list shows no rows.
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
import soldafen.nginx.annularlight.entity.RealtimeParam

class RealtimeParamAdapter2(mRealtimeParamList: List<RealtimeParam>?) :
    RecyclerView.Adapter<RealtimeParamAdapter2.RealtimeParamViewHolder>() {

    private val realtimeParams = mRealtimeParamList

    private var itemClickListener: (position: Int) -> Unit = {}
    private var itemMoreClickListener: (position: Int) -> Unit = {}

    fun setOnItemClickListener(onItemClickListener: (position: Int) -> Unit) {
        itemClickListener = onItemClickListener
    }

    fun setOnItemMoreClickListener(onItemMoreClickListener: (position: Int) -> Unit) {
        itemMoreClickListener = onItemMoreClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RealtimeParamViewHolder {
        val v =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.recycler_item_er_favorites, parent, false)
        return RealtimeParamViewHolder(v)
    }

    /**
     * The position is captured when the row is bound and passed unchanged to the callbacks. The !!
     * is reached only when getItemCount returned more than zero, and that requires a non-null
     * list.
     */
    override fun onBindViewHolder(holder: RealtimeParamViewHolder, position: Int) {
        holder.setData(realtimeParams!![position])
        holder.clBackgroundLayout.setOnClickListener {
            itemClickListener(position)
        }
        holder.ivMore.setOnClickListener {
            itemMoreClickListener(position)
        }
    }

    /**
     * A null list gives 0, so onBindViewHolder is never called and the !! in it never runs.
     */
    override fun getItemCount(): Int {
        return realtimeParams?.size ?: 0
    }

    class RealtimeParamViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val clBackgroundLayout: ConstraintLayout = itemView.findViewById(R.id.cl_background_layout)
        private var ivIcon: ImageView = itemView.findViewById(R.id.iv_icon)
        private var tvName: TextView = itemView.findViewById(R.id.tv_name)
        val ivMore: ImageView = itemView.findViewById(R.id.iv_more)
        /**
         * Only the name text is set from the data; the views are looked up once, when the holder
         * is created.
         */
        fun setData(data: RealtimeParam) {
            tvName.text = data.name
        }
    }
}
