/*
 * Shows store banners in a RecyclerView, loading each banner's image with Glide and sending the
 * tapped banner to CentralCustomListener. The caller passes in the list, and the adapter reads it
 * by index both when binding and on click. Two position values are tracked as rows appear.
 * posAttached holds the layout position of the holder most recently attached to the window.
 * position reports one less than the layout position of the holder most recently bound.
 */
package br.com.ralrilia.ecommerce.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.model.Banner
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener

import com.bumptech.glide.Glide

class SliderAdapter2(private val context: Context, private val banner : MutableList<Banner> = mutableListOf()):RecyclerView.Adapter<SliderAdapter2.ViewHolder>() {
    var posAttached = 0
        private set
    private var postPosition = 0
    /**
     * For example, if the last holder bound was at layout position 3, this returns 2, and before
     * any bind it returns -1.
     */
    val position: Int
        get() = postPosition - 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.layout_store_banner,parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int = banner.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val banner = banner[position]

        banner?.let { holder.bind(it) }

    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        posAttached = holder.layoutPosition
        super.onViewAttachedToWindow(holder)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.layoutManager
    }


    /**
     * The click listener covers the whole item view. It reads the banner at layoutPosition when
     * tapped, not the one captured at bind time.
     */
    inner class ViewHolder(view : View): RecyclerView.ViewHolder(view), View.OnClickListener {
        private var img : ImageView

        init {
            img = view.findViewById(R.id.imgBanner)
            itemView.setOnClickListener(this)
        }

        fun bind(banner: Banner){
            val request = Glide.with(context).load(banner.banner)
            request.into(img)
            postPosition = layoutPosition
        }

        override fun onClick(v: View?) {
            banner?.get(layoutPosition)?.let {
                CentralCustomListener.onPressedProductBanner(it)
            }

        }
    }

}
