/*
 * Lists GroupTypeBean entries in a RecyclerView, each row showing an icon, a mode text and a tips
 * text taken from the bean. setDeviceList copies the given list into the adapter's own list and
 * redraws every row. A row tap calls the registered listener with that row's position, if a
 * listener is set.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.GroupTypeBean

class GroupTypeAdapter : RecyclerView.Adapter<GroupTypeAdapter.GroupTypeViewHolder>() {

    private val items = ArrayList<GroupTypeBean>()
    
    override fun getItemCount(): Int {
        return items.size
    }

    fun setDeviceList(list: List<GroupTypeBean>) {
        // Because the list is copied, later changes to the caller's list do not reach the adapter
        // until setDeviceList is called again.
        items.clear()
        items.addAll(list)
        // Every row is rebound, which also refreshes the positions captured by the click lambdas
        // below.
        notifyDataSetChanged()
    }

    private var clickListener: ((Int) -> Unit)? = null

    fun setOnItemClickListener(mListener: (Int) -> Unit) {
        clickListener = mListener
    }

    override fun onBindViewHolder(holder: GroupTypeViewHolder, position: Int) {

        holder.setData(items[position])
        holder.itemView.setOnClickListener {
            // The position is fixed when the row is bound, and the listener is read at tap time.
            clickListener?.invoke(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GroupTypeViewHolder {
        // The binding is used only to inflate the row. The holder finds its views by id and does
        // not keep the binding.
        val binding: ViewDataBinding = RecyclerItemGroupTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val view = binding.root
        return GroupTypeViewHolder(view)
    }


    class GroupTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        private val icon: ImageView = itemView.findViewById(R.id.iv_group_type_icon)
        private val name: TextView = itemView.findViewById(R.id.iv_group_type_name)
        private val tips: TextView = itemView.findViewById(R.id.iv_group_type_tips)

        val iv_group_type_create: ImageView = itemView.findViewById(R.id.iv_group_type_create)

        fun setData(groupTypeBean: GroupTypeBean) {
            // The icon is passed to setImageResource, so it is treated as a drawable resource id.
            icon.setImageResource(groupTypeBean.icon)
            name.setText(groupTypeBean.groupMode)
            tips.setText(groupTypeBean.grouptips)
        }

    }
}
