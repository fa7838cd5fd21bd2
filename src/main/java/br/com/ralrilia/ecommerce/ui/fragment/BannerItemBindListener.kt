/*
 * Binds each banner slide by loading the item's banner value into the slide's ImageView with
 * Glide; a null item passes null to load.
 */
package br.com.ralrilia.ecommerce.ui.fragment

import android.widget.ImageView

import br.com.ralrilia.ecommerce.model.Banner as BannerModel

import com.bumptech.glide.Glide
import com.sunzn.banner.library.Banner

class BannerItemBindListener : Banner.OnItemBindListener<BannerModel> {
    override fun onItemBind(
        position: Int,
        item: BannerModel?,
        view: ImageView
    ) {
        Glide.with(view)
            .load(item?.banner)
            .into(view)
    }
}
