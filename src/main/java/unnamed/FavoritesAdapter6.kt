/*
 * Binds a fixed list of Effect items into rows that show each item's collectName. Taps on the row
 * background and on the more icon are reported as the item's position through two optional
 * callbacks. The callbacks are read when the click happens, so setting them after binding still
 * takes effect.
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

class FavoritesAdapter6(private val items: List<Effect>) :
    RecyclerView.Adapter<FavoritesAdapter6.FavoritesViewHolder>() {

    /**
     * Null until set; taps are ignored while it is null.
     */
    private var onItemClickListener: ((Int) -> Unit)? = null
    private var onItemMoreClickListener: ((Int) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    fun setOnItemClickListener(onItemClickListener: (Int) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    fun setOnItemMoreClickListener(onItemMoreClickListener: (Int) -> Unit) {
        this.onItemMoreClickListener = onItemMoreClickListener
    }

    override fun onBindViewHolder(holder: FavoritesViewHolder, position: Int) {
        holder.setData(items[position])
        holder.clBackgroundLayout.setOnClickListener {
            // Uses the position captured at bind time; each rebind replaces these click lambdas
            // with ones holding the new position.
            onItemClickListener?.invoke(position)
        }

        holder.ivMore.setOnClickListener {
            onItemMoreClickListener?.invoke(position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoritesViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.recycler_item_zy_favorites, parent, false)
        return FavoritesViewHolder(view)
    }


    /**
     * Looks up its views once when the holder is created, so binding reuses them without further
     * lookups.
     */
    class FavoritesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivIcon: ImageView = itemView.findViewById(R.id.iv_icon)
        private val tvName: TextView = itemView.findViewById(R.id.tv_name)
        val ivMore: ImageView = itemView.findViewById(R.id.iv_more)
        val clBackgroundLayout: ConstraintLayout = itemView.findViewById(R.id.cl_background_layout)

        fun setData(data: Effect) {
            tvName.text = data.collectName
        }

    }
}
