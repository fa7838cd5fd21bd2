/*
 * Shows the items of a coupon in a RecyclerView and lets each row add or remove its product in the
 * shared Cart singleton. On bind, each row fills its texts, loads the image with Glide and sets
 * its cart icon by whether the product is already in Cart.order. Products already in the cart also
 * clear Cart.orderValided and fire the continue-purchase and badge callbacks held in
 * CentralCustomListener. Tapping the cart icon first runs checkCart, which rewrites the favorite
 * flags, and that flag then picks between adding and removing. Tapping the rest of the card opens
 * ProductActivity with the product.
 */
package br.com.ralrilia.ecommerce.ui.adapters.coupons

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.extension.convertDoubleToCurrency
import br.com.ralrilia.ecommerce.extension.toast
import br.com.ralrilia.ecommerce.model.CouponsItens
import br.com.ralrilia.ecommerce.model.Order
import br.com.ralrilia.ecommerce.model.OrderItens
import br.com.ralrilia.ecommerce.model.Product
import br.com.ralrilia.ecommerce.model.objects.Cart
import br.com.ralrilia.ecommerce.ui.activity.product.ProductActivity
import br.com.ralrilia.ecommerce.ui.interfaces.OnHolderClickListener
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener

import com.bumptech.glide.Glide

class CoupomDetailAdapter() : RecyclerView.Adapter<CoupomDetailAdapter.ViewHolder>() {

    private var confirmContinue: Boolean = false
    private var disableFavorite: Boolean = false
    private var mOnHolderClickListener: OnHolderClickListener? = null

    /**
     * Items shown in the list. The secondary constructor replaces this list, and checkCart flips
     * the favorite flags on these objects in place.
     */
    private var products: MutableList<CouponsItens> = ArrayList()
    /**
     * Set only by the secondary constructor. Using the no-argument constructor leaves it
     * uninitialized, so loading an image or showing a toast would throw.
     */
    private lateinit var context: Context

    constructor(product: MutableList<CouponsItens>, context: Context) : this() {
        this.products = product
        this.context = context
    }

    fun setOnHolderClickListener(onHolderClickListener: OnHolderClickListener) {
        mOnHolderClickListener = onHolderClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemCell = LayoutInflater.from(parent.context).inflate(R.layout.item_product_cell2, parent, false)
        return ViewHolder(itemCell)
    }

    /**
     * Binds the text and cart state through the holder, then loads the item's image into the
     * holder's image view using the adapter context.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product: CouponsItens = products[position]

        holder.binds(product)

        Glide.with(context).load(products[position].image).into(holder.image)
    }

    override fun getItemCount() = products.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        private lateinit var mProduct: CouponsItens
        val image: ImageView = view.findViewById(R.id.img_product)
        private val name: TextView = view.findViewById(R.id.txt_name)
        private val author: TextView = view.findViewById(R.id.txt_author)
        private val price: TextView = view.findViewById(R.id.txt_price)
        val add: ImageView = view.findViewById(R.id.add_product)
        private val clickCell: CardView = view.findViewById(R.id.product_cell)

        init {
            clickCell.setOnClickListener(this)
        }

        /**
         * mProduct must be set before fillFields, because addProductInCart reads it and it is
         * lateinit.
         */
        fun binds(product: CouponsItens) {
            this.mProduct = product

            fillFields(product)
        }

        private fun fillFields(product: CouponsItens) {
            name.setText(product.title)
            author.setText(product.author_name)
            price.setText(product.price.convertDoubleToCurrency())

            addProductInCart(product)
        }

        /**
         * Runs on every bind, not only on a tap: it sets the icon and wires this row's click
         * handler.
         */
        private fun addProductInCart(product: CouponsItens) {
            // A product already in the cart makes this bind mark the order as not validated and
            // notify the continue and badge listeners. Those callbacks therefore fire each time
            // such a row is bound.
            if (Cart.existProductInCart(product.extractProduct())) {
                greenCart()
                Cart.orderValided = false

                if (CentralCustomListener.onContinuePurchasing2 != null) {
                    CentralCustomListener.onContinuePurchasing2()
                }

                if (CentralCustomListener.onBadgeItemListener != null) {
                    CentralCustomListener.onAddValueOnBadge()
                }
            }

            // Repeats the check on mProduct, which binds set to the same item. The icon ends as
            // the delete drawable when the product is in the cart and as the add drawable
            // otherwise.
            if (Cart.existProductInCart(mProduct.extractProduct())) greenCart()
            else add.setImageResource(R.drawable.ic_add_shopping_cart)

            // checkCart runs first and rewrites favorite on the item at this row's position,
            // normally the same object as product. A product not in the cart then takes the add
            // branch, and one already in it takes the remove branch.
            add.setOnClickListener {
                this@ViewHolder.checkCart()

                if (product.favorite) {
                    if (disableFavorite) {
                        this@ViewHolder.orangeCart()

                        Cart.order!!.cupom

                    } else {
                        // addProduct sets Cart.orderValided to true, and the next line leaves it
                        // false before the listeners and the toast run.
                        this@ViewHolder.addProductToCart(product.extractProduct())
                        Cart.orderValided = false

                        if (CentralCustomListener.onContinuePurchasing2 != null) {
                            CentralCustomListener.onContinuePurchasing2()
                        }

                        if (CentralCustomListener.onBadgeItemListener != null) {
                            CentralCustomListener.onAddValueOnBadge()
                        }

                        context.toast("Produto adicionado ao carrinho")
                    }
                    confirmContinue = true

                } else {
                    // Shows the add icon with a removal toast, removes the product's order line
                    // and decrements the badge.
                    this@ViewHolder.orangeCart()
                    this@ViewHolder.delProductInCart(product.extractProduct())

                    if (CentralCustomListener.onBadgeItemListener != null) {
                        CentralCustomListener.onDecValueOnBadge()
                    }
                }
            }
        }

        /**
         * Example with items A and B where only B is in the cart: tapping A clears every flag,
         * then sets A.favorite to true. Tapping B clears both flags, and B stays false because it
         * is in the cart, so the click removes B.
         */
        private fun checkCart() {
            val itens = products[layoutPosition]

            if (products.isEmpty()) {
                itens.favorite = true
                products.add(itens)

            } else {
                for (item in products) {
                    if (item.favorite) {
                        item.favorite = false
                    }
                }

                if (Cart.existProductInCart(itens.extractProduct())) {
                    greenCart()
                    itens.favorite = false

                } else {
                    itens.favorite = true
                }
            }
        }

        /**
         * Creates Cart.order when it is null. The product is added only when the order has no
         * lines or does not already hold it, so this method never adds a second line for the same
         * product, and each add turns the icon green.
         */
        private fun addProductToCart(product: Product) {

            if (Cart.order == null) {
                Cart.order = Order()
                addProduct(product)
                greenCart()

            } else {
                if (Cart.order!!.products!!.isEmpty()) {
                    addProduct(product)
                    greenCart()

                } else if (!Cart.existProductInCart(product)) {
                    addProduct(product)
                    greenCart()
                }
            }
        }

        /**
         * Adds a line with quantity 1, calls calculateAll on the order and marks the order as
         * validated.
         */
        private fun addProduct(product: Product) {
            val itens = OrderItens()
            itens.product = product
            itens.mQtde = 1
            Cart.order!!.products!!.add(itens)
            Cart.order!!.calculateAll()
            Cart.orderValided = true
        }

        /**
         * Removes the matching line only when an order with lines exists. The delete-coupon-items
         * listener is notified in either case.
         */
        private fun delProductInCart(productSelected: Product) {
            if (Cart.order != null && !Cart.order!!.products!!.isEmpty()) {
                val itemSelected = getProductInCart(productSelected)

                Cart.order!!.products!!.remove(itemSelected)
            }

            if (CentralCustomListener.onDeleteCouponsItemsInCartListener != null) {
               CentralCustomListener.onDeleteCouponsItemsInCart()
            }
        }

        /**
         * Returns the first line whose product id matches, or null when there is no order or no
         * lines. first throws NoSuchElementException when lines exist but none match.
         */
        private fun getProductInCart(product: Product): OrderItens? {
            if (Cart.order != null) {
                if (Cart.order!!.products!!.size > 0) {
                    return Cart.order!!.products!!.first { it.product!!.id == product.id }
                }
            }

            return null
        }

        private fun greenCart() {
            add.setImageResource(R.drawable.ic_del_shopping_cart_coupon)
        }

        /**
         * Resets the icon to the add drawable and shows the removal toast on every call.
         */
        private fun orangeCart() {
            add.setImageResource(R.drawable.ic_add_shopping_cart)
            context.toast("Produto removido do carrinho")
        }

        /**
         * Opens the product screen for the item at the current layout position, passing it under
         * PRODUCT_SELECTED.
         */
        override fun onClick(v: View?) {
            //Intent
            context.startActivity(
                Intent(context, ProductActivity::class.java)
                    .putExtra("PRODUCT_SELECTED", products[layoutPosition].extractProduct())
            )
        }
    }
}
