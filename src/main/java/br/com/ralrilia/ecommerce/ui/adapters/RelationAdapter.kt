/*
 * Shows related products in a RecyclerView through the StoreItemRow3 binding, filling each row
 * with image, title, author, price, promotion flag, favorite icon and cart icon. Taps on the cart
 * button, the favorite button or the whole row go to one callback passed to the constructor. A tap
 * on the thumbnail opens ProductActivity directly. The adapter-level helpers set up each part of a
 * row and are called in order from the holder's fillFields. notifyUpdateList swaps in a new list
 * and refreshes one row.
 */
package br.com.ralrilia.ecommerce.ui.adapters

import android.content.Intent
import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.databinding.StoreItemRow3Binding
import br.com.ralrilia.ecommerce.extension.convertDoubleToCurrency
import br.com.ralrilia.ecommerce.model.Product
import br.com.ralrilia.ecommerce.model.objects.Cart
import br.com.ralrilia.ecommerce.ui.activity.product.ProductActivity
import com.bumptech.glide.Glide
import java.io.Serializable

/**
 * The callback gets the product, its position and three views, of which exactly one is non-null:
 * the cart button, the favorite button or the tapped row. The default callback does nothing.
 */
class RelationAdapter(
        private var products: List<Product> = mutableListOf(),
        private val onItemClickListener: (
                product: Product, position: Int, btn: ImageView?, fav: ImageView?, item: View?
        ) -> Unit = { _, _, _, _, _ -> }
) : RecyclerView.Adapter<RelationAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = StoreItemRow3Binding.inflate(
                LayoutInflater.from(parent.context), parent, false
        )

        return ViewHolder(binding, onItemClickListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(products[position])
    }

    override fun getItemCount(): Int {
        return products.size
    }

    inner class ViewHolder(
            private val binding: StoreItemRow3Binding,
            private val onItemClickListener: (
                    product: Product, position: Int, btn: ImageView?, fav: ImageView?, item: View?
            ) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        private var product: Product? = null

        fun bind(product: Product) {
            this.product = product
            fillFields(product)
            // Listeners are set again on every bind so that their lambdas capture the product this
            // recycled holder now shows.
            onClick(product)
        }

        /**
         * The regular price is written first because promotionalPrice may overwrite it with the
         * promotional price. cart runs after storage and changes only the button's image, not its
         * visibility.
         */
        private fun fillFields(product: Product) {
            // carregando imagem
            Glide.with(itemView.context).load(product.image).into(binding.thumbnail)

            // nome produto
            binding.title.text = product.title

            // autor
            binding.author.text = product.author_name

            // preco
            binding.price.text = product.price.convertDoubleToCurrency()

            // preco
            promotionalPrice(binding, product)

            // favorito
            favorite(binding, product)

            // estoque
            storage(binding, product)

            // carrinho
            cart(binding, product)
        }

        private fun onClick(product: Product) {
            //listeners
            binding.addProductCell.setOnClickListener {
                onItemClickListener.invoke(product, layoutPosition, binding.addProductCell, null, null)
            }

            binding.addFavoriteCell.setOnClickListener {
                onItemClickListener.invoke(product, layoutPosition, null, binding.addFavoriteCell, null)
            }

            binding.root.setOnClickListener {
                onItemClickListener.invoke(product, layoutPosition, null, null, this.binding.root)
            }

            binding.thumbnail.setOnClickListener {
                Intent(itemView.context, ProductActivity::class.java).apply {
                    // The product is passed under the "PRODUCT_SELECTED" key; the cast throws
                    // unless Product is Serializable.
                    putExtra("PRODUCT_SELECTED", product as Serializable)
                }.also { itemView.context.startActivity(it) }
            }
        }
    }

    // ====================== INDEPENDENT FUNCTIONS ======================
    private fun promotionalPrice(binding: StoreItemRow3Binding, product: Product) {
        // A null or zero promotional price counts as no promotion, and both of those branches hide
        // the promotion views so a recycled row does not keep them from an earlier product. For
        // example, price 100.0, promocional_price 80.0 and desconto 20 show the flag "20%", the
        // 100.0 price struck through, and 80.0 as the main price.
        if (product.promocional_price != null) {
            if (product.promocional_price != 0.0) {
                binding.pricePromotional.visibility = VISIBLE
                binding.flagPromotional.text = product.desconto.toString() + "%"
                binding.flagPromotional.visibility = VISIBLE
                binding.pricePromotional.text = product.price.convertDoubleToCurrency()
                binding.pricePromotional.paintFlags = binding.pricePromotional.paintFlags or STRIKE_THRU_TEXT_FLAG
                binding.price.text = product.promocional_price!!.convertDoubleToCurrency()
            } else {
                binding.pricePromotional.visibility = GONE
                binding.flagPromotional.visibility = GONE
            }
        } else {
            binding.pricePromotional.visibility = GONE
            binding.flagPromotional.visibility = GONE
        }
    }

    private fun favorite(binding: StoreItemRow3Binding, product: Product) {
        if (!product.like) {
            binding.addFavoriteCell.setImageResource(R.drawable.ic_fav)
        } else {
            binding.addFavoriteCell.setImageResource(R.drawable.ic_fav2)
        }
    }

    private fun storage(binding: StoreItemRow3Binding, product: Product): Boolean {
        binding.addProductCell.visibility = VISIBLE
        // Returns true and hides the add-to-cart button when estoque is 0; any other stock count,
        // negatives included, shows the button.
        return if (product.estoque == 0) {
            binding.addProductCell.visibility = GONE
            true
        } else {
            binding.addProductCell.visibility = VISIBLE
            false
        }
    }

    private fun cart(binding: StoreItemRow3Binding, product: Product) {
        // carrinho
        val existProductInCart = Cart.existProductInCart(product)
        // Cart.existProductInCart picks between the add and remove icons, so the icon follows
        // whether the product is in the cart.
        if (!existProductInCart) binding.addProductCell.setImageResource(R.drawable.ic_addcart)
        else binding.addProductCell.setImageResource(R.drawable.ic_delcart)
    }

    // Only the given position is redrawn, so callers must pass the index that changed; other rows
    // keep showing old data until they are rebound.
    fun notifyUpdateList(newListProduct: List<Product>, position: Int) {
        products = newListProduct
        notifyItemChanged(position)
    }
}
