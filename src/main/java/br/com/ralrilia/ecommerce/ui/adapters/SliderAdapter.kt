/*
 * Feeds banner images into an auto image slider. The banners live in a list held by the companion
 * object, so every adapter instance reads the same list. setBannerList must run before the slider
 * calls getCount or binds a page. onCreateViewHolder inflates a page, and onBindViewHolder loads
 * the banner image at that position with Glide and stores the Banner in the holder. The holder's
 * click listener then forwards the stored banner to CentralCustomListener.
 */
package br.com.ralrilia.ecommerce.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.model.Banner
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener

import com.bumptech.glide.Glide
import com.smarteist.autoimageslider.SliderViewAdapter

class SliderAdapter(context : Context) : SliderViewAdapter<SliderAdapter.SliderAdapterVH>() {
    private var mLayoutInflater: LayoutInflater? = null
    private var mCount: Int = 0

    fun setCount(count: Int) {
        mCount = count
    }

    companion object {
        /**
         * Shared by every SliderAdapter instance, and reading it before setBannerList has run
         * throws UninitializedPropertyAccessException.
         */
        private lateinit var bannerList: List<Banner>

        fun setBannerList(bannerList: List<Banner>){
            this.bannerList = bannerList
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?): SliderAdapterVH {
        val inflate: View =
            LayoutInflater.from(parent!!.context).inflate(R.layout.image_slider_layout_item, parent, false)

        return SliderAdapterVH(inflate)
    }

    override fun onBindViewHolder(viewHolder: SliderAdapterVH?, position: Int) {
        viewHolder?.let {
            Glide.with(viewHolder.item)
                .load(bannerList.get(position).banner)
                .into(viewHolder.imageViewBackground)

            // The holder keeps the bound banner because its click listener is set only once, in
            // init. A tap therefore reports whichever banner was bound last to this recycled page.
            viewHolder.setBannerItem(bannerList.get(position))
        }
    }

    override fun getCount(): Int {
        return bannerList.size
    }

    inner class SliderAdapterVH(var item: View) : SliderViewAdapter.ViewHolder(item) {
        var imageViewBackground: ImageView
        var textViewDescription: TextView
        var itemBanner : Banner? = null

        init {
            imageViewBackground = item.findViewById(R.id.iv_auto_image_slider)
            // itemBanner stays null until the first bind, so a tap before then shows the toast
            // instead of opening products.
            imageViewBackground.setOnClickListener{
                itemBanner?.let {
                    CentralCustomListener.onPressedProductBanner(it)
                } ?: run {
                    CentralCustomListener.onToast("Não existe produtos para esse banner")
                }

            }
            textViewDescription = item.findViewById(R.id.tv_auto_image_slider)

        }

        fun setBannerItem(itemBanner: Banner){
            this.itemBanner = itemBanner
        }
    }
}
