package soldafen.nginx.annularlight.entity

import androidx.fragment.app.Fragment

// 控制页面相关类
// 前面是显示的Title 后面是对应的fragment
data class ControlPageInfo(
    var modeType: Int = 0,
    var showTitle: String? = null,
    var showFragment: Fragment? = null
)
