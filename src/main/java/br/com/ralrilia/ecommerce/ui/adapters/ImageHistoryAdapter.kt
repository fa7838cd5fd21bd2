/*
 * Shows thumbnails of the items in an order history entry, limited by getItemCount to at most
 * five. Each holder loads its item's image with Glide into imgHistory, using the Context passed to
 * the constructor.
 */
package br.com.ralrilia.ecommerce.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.model.OrdersHistory
import com.bumptech.glide.Glide

/**
 * products defaults to an empty list, which gives zero rows.
 */
class ImageHistoryAdapter(val products: ArrayList<OrdersHistory.Result.Iten> = arrayListOf(), val context: Context) :
    RecyclerView.Adapter<ImageHistoryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.image_history_layout, parent, false)

        return ViewHolder(view)
    }

    // Only the first five item images are shown
    override fun getItemCount(): Int {
        return products.size.coerceAtMost(5)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cap keeps position below both 5 and products.size, so this index is always in range.
        val product = this.products[position]
        holder.binds(product)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image = view.findViewById<ImageView>(R.id.imgHistory)
        fun binds(product: OrdersHistory.Result.Iten) {
            fillFields(product)
        }

        private fun fillFields(product: OrdersHistory.Result.Iten) {


            Glide.with(context).load(product.image).into(image)

        }
    }

}
