/*
 * Forwards a tapped banner to the shared listener's product-banner handler; the !! makes a null
 * item throw NullPointerException.
 */
package br.com.ralrilia.ecommerce.ui.fragment

import br.com.ralrilia.ecommerce.model.Banner as BannerModel
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener

import com.sunzn.banner.library.Banner

class BannerItemClickListener : Banner.OnItemClickListener<BannerModel> {
    override fun onItemClick(
        position: Int,
        item: BannerModel?
    ) {
        CentralCustomListener.onPressedProductBanner(item!!)
    }
}
