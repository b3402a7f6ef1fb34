/*
 * Shows a list of FlashUnitsInfo in a RecyclerView, inflating each row through data binding and
 * binding the item as a variable. The host supplies the data with setDataList and may register two
 * callbacks, one for a row tap and one for the select text view; each receives the row position.
 * onCreateViewHolder attaches the binding to the holder. onBindViewHolder wires both click
 * handlers and pushes the item into that binding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.FlashUnitsInfo

class FlashUnitsAdapter2 : RecyclerView.Adapter<FlashUnitsAdapter2.FlashUnitViewHolder>() {

    private var items: List<FlashUnitsInfo> = listOf()


    override fun getItemCount(): Int {
        return items.size
    }

    fun setDataList(list: List<FlashUnitsInfo>) {
        // This only swaps the list reference and makes no notify call, so visible rows change only
        // when the adapter is notified or rebinds.
        items = list
    }

    private var itemClickListener: ((Int) -> Unit)? = null
    private var selectClickListener: ((Int) -> Unit)? = null


    /**
     * Passing null clears the row-tap callback, and later taps then do nothing.
     */
    fun setOnItemClickListener(function: ((Int) -> Unit)?) {
        itemClickListener = function
    }

    fun setOnSelectTextViewClickListener(function: (Int) -> Unit) {
        selectClickListener = function
    }


    override fun onBindViewHolder(holder: FlashUnitViewHolder, position: Int) {

        // The lambda captures the position at bind time and looks up selectClickListener when
        // tapped, so a listener set after binding still fires.
        holder.setData(items[position]) {
            selectClickListener?.invoke(position)
        }
        holder.itemView.setOnClickListener {
            itemClickListener?.invoke(position)
        }
        // 8 is the generated data binding variable id for the item
        holder.binding?.setVariable(8, items[position])
        // Applies the new variable now, rather than on the next frame, so a recycled row does not
        // briefly show its previous item.
        holder.binding?.executePendingBindings()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FlashUnitViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.recycler_item_flash_units, parent, false)
        val view = binding.root
        val flashUnitViewHolder = FlashUnitViewHolder(view)
        // The holder's binding stays null until it is set here. onBindViewHolder reaches it only
        // through safe calls.
        flashUnitViewHolder.binding = binding
        return flashUnitViewHolder
    }


    class FlashUnitViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ViewDataBinding? = null

        /**
         * Looked up once per holder, when the holder is constructed, and then reused on every
         * rebind.
         */
        val tvDeviceSelect: TextView = itemView.findViewById(R.id.tv_device_select)

        init {
            setEvents()
        }

        fun setData(data: FlashUnitsInfo, mOnSelectTextViewClickListener: () -> Unit) {
            tvDeviceSelect.setOnClickListener { mOnSelectTextViewClickListener.invoke() }
        }


        fun setEvents() {
        }
    }
}
