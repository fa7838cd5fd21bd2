/*
 * Binds a list of Product items to rows that show a Glide-loaded thumbnail, title, author and
 * price, plus an optional discount, a cart button that depends on stock, and favorite and cart
 * icon states. Each ViewHolder gets the listener the adapter was given, and bind fills the views
 * first and then attaches the click handlers. Taps on the cart button, the favorite button or the
 * row all go to that one listener, which tells them apart by which of its three view arguments is
 * non-null. A thumbnail tap opens ProductActivity directly instead. The cart icon reads Cart at
 * bind time, so it reflects the cart contents only as of the last bind.
 */
package br.com.ralrilia.ecommerce.ui.adapters

import android.content.Intent
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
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
 * Both constructor arguments have defaults, so an instance built with no arguments shows an empty
 * list and ignores clicks.
 */
class BestSellersAdapter(
    private var products: MutableList<Product> = mutableListOf(),
    private val onItemClickListener: (product: Product, pos: Int, imgCart: ImageView?, imgFavorite: ImageView?, mProductCell: View?) -> Unit = { _, _, _, _, _ -> }
) : RecyclerView.Adapter<BestSellersAdapter.ViewHolder>() {

    // ViewHolder baseado no ViewBinding do item
    inner class ViewHolder(
        private val binding: StoreItemRow3Binding,
        private val onItemClickListener: (Product, Int, ImageView?, ImageView?, View?) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        private var product: Product? = null

        fun bind(item: Product) {
            product = item
            fillFields(item)
            onClick(item)
        }

        // Preenchendo os campos do layout com os dados do produto
        private fun fillFields(item: Product) = with(binding) {
            Glide.with(itemView.context).load(item.image).into(thumbnail)
            title.text = item.title
            author.text = item.author_name
            // Sets the regular price first. promotionalPrice below may overwrite price.text, so
            // this line must run before that call.
            price.text = convertDoubleToCurrency(item.price)

            // With price 50.0 and promocional_price 40.0, the row shows 40.0 as the main price and
            // 50.0 struck through beside it, and the flag shows desconto followed by %. A null or
            // 0.0 promotional price hides both extra views.
            promotionalPrice(binding, item)
            favorite(binding, item)
            // storage runs before cart. An out-of-stock row hides the cart button, while cart
            // still sets its icon.
            storage(binding, item)
            cart(binding, item)
        }

        // Definindo os listeners de clique para produto, favorito e carrinho
        private fun onClick(item: Product) = with(binding) {
            addProductCell.setOnClickListener {
                // layoutPosition is read when the tap happens, not captured at bind time, so it
                // follows later moves of the row.
                onItemClickListener(item, layoutPosition, binding.addProductCell, null, null)
            }
            addFavoriteCell.setOnClickListener {
                onItemClickListener(item, layoutPosition, null, binding.addFavoriteCell, null)
            }
            root.setOnClickListener {
                onItemClickListener(item, layoutPosition, null, null, binding.root)
            }

            thumbnail.setOnClickListener {
                val intent = Intent(itemView.context, ProductActivity::class.java)
                // The cast relies on Product being Serializable. ProductActivity receives the
                // product under the PRODUCT_SELECTED key.
                intent.putExtra("PRODUCT_SELECTED", item as Serializable?)
                itemView.context.startActivity(intent)
            }
        }
    }

    // Inflando o layout usando ViewBinding
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = StoreItemRow3Binding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding, onItemClickListener)
    }

    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(products[position])
    }

    // Atualizando ícones de favorito e carrinho
    private fun favorite(binding: StoreItemRow3Binding, product: Product) {
        if (!product.like) {
            binding.addFavoriteCell.setImageResource(R.drawable.ic_fav)
        } else {
            binding.addFavoriteCell.setImageResource(R.drawable.ic_fav2)
        }
    }

    private fun cart(binding: StoreItemRow3Binding, product: Product) {
        // Shows the remove-from-cart icon when Cart already holds this product, and the
        // add-to-cart icon otherwise.
        val getCart = Cart.existProductInCart(product)
        if (!getCart) {
            binding.addProductCell.setImageResource(R.drawable.ic_addcart)
        } else {
            binding.addProductCell.setImageResource(R.drawable.ic_delcart)
        }
    }

    // Returns true only when estoque is exactly 0, in which case the cart button is gone. Any
    // other value, negative included, leaves the button visible and returns false.
    private fun storage(binding: StoreItemRow3Binding, product: Product): Boolean {
        binding.addProductCell.visibility = View.VISIBLE
        if (product.estoque == 0) {
            binding.addProductCell.visibility = View.GONE
            return true
        } else {
            binding.addProductCell.visibility = View.VISIBLE
            return false
        }
    }

    private fun promotionalPrice(binding: StoreItemRow3Binding, product: Product) {
        val promotionalPrice = product.promocional_price
        if (promotionalPrice == null) {
            binding.pricePromotional.visibility = View.GONE
            binding.flagPromotional.visibility = View.GONE
        } else {
            if (promotionalPrice != 0.0) {
                binding.pricePromotional.visibility = View.VISIBLE
                binding.flagPromotional.text = "${product.desconto}%"
                binding.flagPromotional.visibility = View.VISIBLE
                binding.pricePromotional.text = convertDoubleToCurrency(product.price)
                binding.pricePromotional.paintFlags = binding.pricePromotional.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.price.text = convertDoubleToCurrency(promotionalPrice)
            } else {
                binding.pricePromotional.visibility = View.GONE
                binding.flagPromotional.visibility = View.GONE
            }
        }
    }
}
