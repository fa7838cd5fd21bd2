/*
 * Shows a fixed list of gift products, each row with an image loaded by Glide and the product
 * title. onBindViewHolder hands the item at each position to bind, which stores it in the holder
 * and fills the two views. The list is set once at construction and the adapter never changes it.
 */
package br.com.ralrilia.ecommerce.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.model.Product

import com.bumptech.glide.Glide

class GiftAdapter(private val context: Context, private val gift: List<Product>) :
        RecyclerView.Adapter<GiftAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val  view = LayoutInflater.from(parent.context).inflate(R.layout.item_product_order_gift_cell, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(gift[position])
    }

    override fun getItemCount(): Int = gift.size

    inner class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        private var imageGift: ImageView = view.findViewById(R.id.image_gift_cell)
        private var titleGift: TextView = view.findViewById(R.id.txt_title_gift_cell)
        /**
         * Holds the product last bound to this holder and is replaced on every bind.
         */
        private var mGift: Product? = null

        fun bind(gift: Product) {
            mGift = gift
            fillFields(gift)
        }

        private fun fillFields(gift: Product) {
            Glide.with(context).load(gift.image).into(imageGift)
            titleGift.text = gift.title
        }

    }
}
