/*
 * Shows InfinityResetGuide entries in a RecyclerView and reports taps as adapter positions. Each
 * row gets a project name and an image, both looked up from the entry's type. The caller supplies
 * the list and the click callback from outside. Rows are inflated in onCreateViewHolder and filled
 * in onBindViewHolder.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils

import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.InfinityResetGuide

class InfinityResetGuideAdapter : RecyclerView.Adapter<InfinityResetGuideAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvProjectName: TextView = itemView.findViewById(R.id.tv_project_name)
        private val ivProjectImg: ImageView = itemView.findViewById(R.id.iv_project_img)

        fun setData(item: InfinityResetGuide) {
            val lightType = item.type
            LogUtils.e("lightType---->", lightType)
            tvProjectName.text = LightModelCatalog.getProjectName(lightType)
            ivProjectImg.setImageResource(DeviceConfigHelper.getDeviceLightImageId(lightType))
        }
    }

    internal var dataList = listOf<InfinityResetGuide>()
    internal var onItemClickListener: ((Int) -> Unit)? = null

    /**
     * Only swaps the list reference. The RecyclerView shows the new items once the adapter is
     * notified of a change.
     */
    fun setDataList(dataList: List<InfinityResetGuide>) {
        this.dataList = dataList
    }

    fun setOnItemClickListener(onItemClickListener: ((Int) -> Unit)?) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutAdapter = LayoutInflater.from(parent.context)
        return ViewHolder(layoutAdapter.inflate(R.layout.recycler_item_infinity_reset_guide, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataList[position]
        // The listener is read at tap time, so one set after binding still gets the click, with
        // the position captured at this bind.
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(position)
        }
        holder.setData(data)
    }

    override fun getItemCount(): Int = dataList.size
}
