/*
 * Shop cart screen: it supplies its layout and, once data is initialized, makes the status bar
 * translucent and offsets the toolbar by 15f against the status bar through StatusBarInsets.
 */
package soldafen.nginx.annularlight.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.viewmodel.ShopCartViewModel

import unnamed.FragmentShopCartBinding
import unnamed.StatusBarInsets

class ShopCartFragment : PortraitBaseFragment<FragmentShopCartBinding, ShopCartViewModel>() {
    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): Int {
        return R.layout.fragment_shop_cart
    }

    override fun initVariableId(): Int {
        return 23
    }

    override fun initData() {
        super.initData()
        activity?.also { StatusBarInsets.setStatusBarTranslucent(it) }
        // The toolbar is given the status-bar offset after translucency is set.
        StatusBarInsets.setStatusBarMarginAndHeight(binding.toolbar, 15f, App.getInstance().mApplication)
    }
}
