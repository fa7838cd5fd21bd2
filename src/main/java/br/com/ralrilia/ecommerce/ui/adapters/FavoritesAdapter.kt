/*
 * Shows the user's favourite products with price, discount flag, a cart button and a favourite
 * button. save replaces the backing list. On each bind, the holder fills the prices and texts,
 * sets the cart icon from whether Cart already holds the product, and hides the cart button when
 * stock is zero. It then attaches the click listeners. Cart clicks work through the shared Cart
 * and User objects and fire CentralCustomListener callbacks for the badge, the purchase flow and
 * SEDEX freight. Tapping the row opens ProductActivity.
 */
package br.com.ralrilia.ecommerce.ui.adapters

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.extension.convertDoubleToCurrency
import br.com.ralrilia.ecommerce.model.Product
import br.com.ralrilia.ecommerce.model.objects.Cart
import br.com.ralrilia.ecommerce.model.objects.User
import br.com.ralrilia.ecommerce.ui.activity.product.ProductActivity
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener
import br.com.ralrilia.ecommerce.utils.SendTypes

import com.bumptech.glide.Glide

import io.github.muddz.styleabletoast.StyleableToast

class FavoritesAdapter(
  private val context: Context,
  private val favorites: ArrayList<Product> = arrayListOf(),
) :
    RecyclerView.Adapter<FavoritesAdapter.ViewHolder>() {

    /**
     * Set to true after any cart-button click taken while product.cart is true.
     */
    private var confirmContinue = false
    /**
     * While true, a cart click on a product with cart set only shows the removed icon and toast
     * instead of adding it.
     */
    private var disableFavorite: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_favorites_layout, parent, false))

    override fun getItemCount(): Int = favorites.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val list = favorites[position]
        holder.bind(list)
    }

    /**
     * Clears before adding, so the list is replaced and not appended; every row is redrawn.
     */
    fun save(mFavorites: ArrayList<Product>) {
        favorites.clear()
        favorites.addAll(mFavorites)
        notifyDataSetChanged()
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val imgFavorite: ImageView = view.findViewById(R.id.imgFavorite)
        private val price: TextView = view.findViewById(R.id.price)
        private val flagDiscount: TextView = view.findViewById(R.id.flagDiscount)
        private val btnAddCart: ImageView = view.findViewById(R.id.btnAddCart)
        private val btnAddFav: ImageView = view.findViewById(R.id.btnFavorite)
        private val pricePromocional: TextView = view.findViewById(R.id.pricePromocional)
        private val title: TextView = view.findViewById(R.id.title)
        private val author: TextView = view.findViewById(R.id.author)

        fun bind(product: Product) {
            with(product) {
                // A non-zero promotional price puts the promotional price in the main price view
                // and the regular price, struck through, in pricePromocional. For example, price
                // 50.0 with promocional_price 40.0 shows 40 as the price, 50 crossed out, and
                // desconto followed by a percent sign.
                if (promocional_price != 0.0) {
                    flagDiscount.visibility = View.VISIBLE
                    flagDiscount.text = "${desconto}%"
                    pricePromocional.visibility = View.VISIBLE
                    pricePromocional.paintFlags = pricePromocional.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    // this@ViewHolder is needed because inside with(product) a bare price refers
                    // to the product's field, not the view.
                    this@ViewHolder.price.text = promocional_price?.convertDoubleToCurrency()
                    pricePromocional.text = price.convertDoubleToCurrency()
                } else
                    this@ViewHolder.price.text = price.convertDoubleToCurrency()

            }

            fillFields(product)
            // The returned flag is not used here; the call only sets the icon to match the cart's
            // contents.
            viewCartListener(product, btnAddCart)
            // Runs on every bind. It hides the cart button for an out-of-stock item by reading the
            // list entry at the holder's current adapter position.
            storage()
            User.setAddView(favorites, product)

            onClick(product)
        }

        /**
         * Checks Cart for the product. If found, it shows the remove icon and returns true;
         * otherwise it shows the add icon and returns false.
         */
        private fun viewCartListener(item: Product, view: ImageView): Boolean {
            return if (Cart.existProductInCart(item)) {
                view.setImageResource(R.drawable.ic_delcart)
                true
            } else {
                view.setImageResource(R.drawable.ic_addcart)
                false
            }
        }

        /**
         * Listeners are reassigned on each bind so they capture the product currently bound to a
         * recycled holder.
         */
        private fun onClick(product: Product) {
            btnAddFav.setOnClickListener {
                CentralCustomListener.onFavoriteListener(product)
            }

            btnAddCart.setOnClickListener {
                User.setAddView(favorites, product)

                // The add or remove path is chosen by product.cart, not by what Cart currently
                // holds.
                if (product.cart) {
                    if (disableFavorite) {
                        grayCart()
                        Cart.order!!.cupom
                    } else {
                        // An assinatura of 1 or more marks a subscription. Its path raises the
                        // schedule alert before adding and, unlike the plain path, neither resets
                        // orderValided nor touches the badge.
                        if (product.assinatura >= 1) {
                            CentralCustomListener.onCronogramaAlert(product)
                            greenCart()
                            Cart.addProductToCart(product)
                            if (Cart.order?.sendType?.type == SendTypes.SEDEX) {
                                CentralCustomListener.onCalcSedexFreightValue()
                            }
                        } else {
                            greenCart()
                            Cart.addProductToCart(product)
                            // A plain add marks the order as not validated. The
                            // continue-purchasing and badge callbacks run only when they are
                            // registered.
                            Cart.orderValided = false
                            if (CentralCustomListener.onContinuePurchasing2 != null)
                                CentralCustomListener.onContinuePurchasing2()
                            if (CentralCustomListener.onBadgeItemListener != null)
                                CentralCustomListener.onAddValueOnBadge()
                            if (Cart.order?.sendType?.type == SendTypes.SEDEX) {
                                CentralCustomListener.onCalcSedexFreightValue()
                            }
                        }
                    }
                    confirmContinue = true
                } else {
                    grayCart()
                    Cart.delProductInCart(product)
                    // Removing a product also clears any coupon applied to the cart.
                    if (Cart.existCartCupom()) {
                        Cart.cleanCupom()
                    }

                    // show badge, remove product quantity
                    if (CentralCustomListener.onBadgeItemListener != null) {
                        CentralCustomListener.onDecValueOnBadge()
                    }
                    // As on the add paths, freight is recalculated only when the order's send type
                    // is SEDEX.
                    if (Cart.order?.sendType?.type == SendTypes.SEDEX) {
                        CentralCustomListener.onCalcSedexFreightValue()
                    }

                }
            }
            // The product is passed under "PRODUCT_SELECTED". The cast requires context to be an
            // AppCompatActivity for the slide transition.
            itemView.setOnClickListener {
                context.startActivity(Intent(context, ProductActivity::class.java).putExtra("PRODUCT_SELECTED", product))
                (context as AppCompatActivity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        }

        /**
         * Only changes the icon and shows the toast; the caller changes the cart itself. grayCart
         * below does the reverse.
         */
        private fun greenCart() {
            btnAddCart.setImageResource(R.drawable.ic_delcart)
            StyleableToast.makeText(context, "Produto adicionado ao carrinho", Toast.LENGTH_SHORT, R.style.cartToast).show()
        }

        private fun grayCart() {
            btnAddCart.setImageResource(R.drawable.ic_addcart)
            StyleableToast.makeText(context, "Produto removido do carrinho", Toast.LENGTH_SHORT, R.style.cartToast).show()
        }

        /**
         * Sets the button visible first so a recycled row hidden earlier is reset. Then it hides
         * the button and returns true when the item's stock is zero, or returns false otherwise.
         */
        private fun storage(): Boolean {
            btnAddCart.visibility = View.VISIBLE
            if (favorites[adapterPosition].estoque == 0) {
                btnAddCart.visibility = View.GONE
                return true
            }
            btnAddCart.visibility = View.VISIBLE
            return false
        }

        private fun fillFields(product: Product) {
            Glide.with(context).load(product.image).into(imgFavorite)
               title.text = product.title
               author.text = product.author_name
        }
    }
}
