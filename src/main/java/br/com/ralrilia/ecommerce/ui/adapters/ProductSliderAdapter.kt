/*
 * Shows a list of banners as pages of an auto image slider, loading each banner's image with Glide
 * into a zoomable PhotoView. The list lives in the companion object, so every instance shares it.
 * It must be set through setBannerList before the slider asks for its count or binds a page,
 * because the lateinit list throws until then.
 */
package br.com.ralrilia.ecommerce.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.model.Banner
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.smarteist.autoimageslider.SliderViewAdapter

class ProductSliderAdapter(context: Context) :
    SliderViewAdapter<ProductSliderAdapter.SliderAdapterVH>() {

    private var mLayoutInflater: LayoutInflater? = null

    private var mCount: Int = 0

    /**
     * The page count comes from the shared banner list, not from mCount.
     */
    override fun getCount(): Int {
        return bannerList.size
    }

    fun setCount(count: Int) {
        mCount = count
    }

    override fun onCreateViewHolder(parent: ViewGroup): SliderAdapterVH {
        val inflate = LayoutInflater.from(parent.context).inflate(
            R.layout.item_product_slider_layout,
            parent,
            false
        )
        return SliderAdapterVH(inflate)
    }

    override fun onBindViewHolder(viewHolder: SliderAdapterVH?, position: Int) {
        viewHolder?.let {
            Glide.with(viewHolder.item)
                .load(bannerList[position].banner)
                .into(viewHolder.imageViewBackground)

            // Stored so the holder's click listener can tell whether this page has a banner.
            viewHolder.setBannerItem(bannerList[position])
        }
    }

    inner class SliderAdapterVH(var item: View) :
        ViewHolder(item) {

        var itemBanner: Banner? = null
        var imageViewBackground: PhotoView = item.findViewById(R.id.iv_auto_image_slider2)

        init {

            imageViewBackground.setOnClickListener {
                // The toast shows only while no banner has been bound to this holder.
                if (itemBanner == null) {
                    CentralCustomListener.onToast("Não existe produtos para esse banner")
                }
            }
        }

        fun setBannerItem(itemBanner: Banner) {
            this.itemBanner = itemBanner
        }

    }

    companion object {
        private lateinit var bannerList: List<Banner>

        fun setBannerList(bannerList: List<Banner>) {
            this@Companion.bannerList = bannerList
        }
    }

}
