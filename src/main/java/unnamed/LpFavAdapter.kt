package unnamed

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.Lp40SInfoFav

/**
 * LP40S favourites grid: each cell shows the favourite's picture and name, with a "more" button.
 * The picture, the name and the more button are child click targets.
 */
class LpFavAdapter : BaseQuickAdapter<Lp40SInfoFav, BaseViewHolder>(R.layout.item_lp40s_fav) {

    init {
        addChildClickViewIds(R.id.item_lp40s_fav_img, R.id.item_lp40s_fav_tv, R.id.item_lp40s_more_img)
    }

    override fun convert(holder: BaseViewHolder, item: Lp40SInfoFav) {
        holder.getView<ImageView>(R.id.item_lp40s_fav_img).setImageResource(item.image)
        holder.getView<TextView>(R.id.item_lp40s_fav_tv).text = item.name
    }
}
