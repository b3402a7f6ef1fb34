package unnamed

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import soldafen.nginx.annularlight.R

/**
 * Gel (color paper) cards: a swatch of the gel's color, its number and its name. The list is read
 * live, so the screen refills it and calls notifyDataSetChanged; the listener gets the position.
 */
class ColorPaperAdapter : RecyclerView.Adapter<ColorPaperAdapter.ViewHolder>() {

    private var dataList: List<ColorPaper> = emptyList()
    private var onItemClickListener: ((Int) -> Unit)? = null

    fun setDataList(list: List<ColorPaper>) {
        dataList = list
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_color_paper, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val paper = dataList[position]
        holder.vColor.setBackgroundColor(parseColor(paper.hexColor))
        holder.tvNumber.text = paper.number
        holder.tvName.text = paper.name
        holder.itemView.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                onItemClickListener?.invoke(pos)
            }
        }
    }

    /** "#RRGGBB" or "RRGGBB"; gray when the text is no color. */
    private fun parseColor(hex: String?): Int {
        if (hex.isNullOrBlank()) return Color.GRAY
        return try {
            Color.parseColor(if (hex.startsWith("#")) hex else "#$hex")
        } catch (e: IllegalArgumentException) {
            Color.GRAY
        }
    }

    override fun getItemCount(): Int = dataList.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val vColor: View = itemView.findViewById<View>(R.id.v_color)
        val tvNumber: TextView = itemView.findViewById<TextView>(R.id.tv_number)
        val tvName: TextView = itemView.findViewById<TextView>(R.id.tv_name)
    }
}
