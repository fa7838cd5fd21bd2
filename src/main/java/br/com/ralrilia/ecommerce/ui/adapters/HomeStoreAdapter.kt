/*
 * Shows store products in a RecyclerView. Each row's price, promotion flag, favorite icon, coupon
 * tag and stock state come from its Product, and its cart button adds the product to or removes it
 * from the shared Cart object. Row and thumbnail taps go to the OnHolderClickListener set through
 * setOnHolderClickListener. Favorite taps go to the constructor lambda with the product, its
 * position and the icon view. Cart clicks update Cart, trigger CentralCustomListener callbacks for
 * the badge, purchase continuation and SEDEX freight, save an abandoned-cart snapshot when Cart
 * reports a prepared cart, and end by saving Cart.order.
 */
package br.com.ralrilia.ecommerce.ui.adapters

import android.content.Context
import android.graphics.Paint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.extension.convertDoubleToCurrency
import br.com.ralrilia.ecommerce.model.Cupom
import br.com.ralrilia.ecommerce.model.Product
import br.com.ralrilia.ecommerce.model.objects.Cart
import br.com.ralrilia.ecommerce.model.objects.User
import br.com.ralrilia.ecommerce.ui.interfaces.OnHolderClickListener
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener
import br.com.ralrilia.ecommerce.utils.SendTypes
import com.bumptech.glide.Glide
import io.github.muddz.styleabletoast.StyleableToast

/**
 * The favorite handler defaults to a lambda that does nothing, so favorite taps have no effect
 * unless one is passed in.
 */
class HomeStoreAdapter(private val context: Context, private val itemList: MutableList<Product>,
                       private val onItemClickListerner : (Product, Int, ImageView) -> Unit = { _,_,_ -> }) :
    RecyclerView.Adapter<HomeStoreAdapter.MyViewHolder>() {

    private var confirmContinue :Boolean = false
    // When true, tapping add on a product whose cart flag is set only shows the removed state and
    // saves an abandoned-cart snapshot; nothing is added to Cart.
    private var disableFavorite :Boolean = false

    // onClick does nothing while this is null, that is, until setOnHolderClickListener is called.
    private var mOnHolderClickListener: OnHolderClickListener? = null
    private var coupons :MutableList<Cupom> = mutableListOf()

    fun setOnHolderClickListener(r: OnHolderClickListener) {
        this.mOnHolderClickListener = r
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return try {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.store_item_row2, parent, false)
            MyViewHolder(itemView, onItemClickListerner)
        }catch (e :IndexOutOfBoundsException){
            Log.e("HomeStoreAdapter","Error creating ViewHolder: ${e.message}")
            MyViewHolder(TextView(parent.context), onItemClickListerner)
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val product = itemList[position]
        holder.bind(product)

    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    // Clears and refills the same list instance given to the constructor, so the caller's list
    // changes too. notifyDataSetChanged then rebinds every visible row.
    fun save(mProduct: ArrayList<Product>) {
        itemList.clear()
        itemList.addAll(mProduct)
        notifyDataSetChanged()
    }

    inner class MyViewHolder(view: View, private val onItemClickListerner: (Product, Int, ImageView) -> Unit) :
        RecyclerView.ViewHolder(view),View.OnClickListener {
        var flagPricePromotion: TextView = view.findViewById(R.id.flag_promocional)
        var name: TextView = view.findViewById(R.id.title)
        var price: TextView = view.findViewById(R.id.price)
        var pricePromotion: TextView = view.findViewById(R.id.price_promocional)
        var thumbnail: ImageView = view.findViewById(R.id.thumbnail)
        var author: TextView = view.findViewById(R.id.author)
        var add: ImageView = view.findViewById(R.id.add_product_cell)
        var addFavorite: ImageView = view.findViewById(R.id.add_favorite_cell)
        var coupon :TextView = view.findViewById(R.id.tagCouponView)

        /**
         * Both the whole row and the thumbnail send taps to onClick, which passes the tapped view
         * and layoutPosition to the holder listener.
         */
        init {
            itemView.setOnClickListener(this)
            thumbnail.setOnClickListener(this)
        }

        fun bind(product: Product) {
            name.text = product.title.trimEnd().toString()
            author.text = product.author_name
            price.text = convertDoubleToCurrency(product.price)
            // A promotion is shown only when promocional_price is non-null and nonzero. Example:
            // price 50.0, promocional_price 40.0 and desconto 20 show a "20%" flag, 50.0 struck
            // through and 40.0 as the main price. With a null or zero promotion, both extra views
            // are hidden and price keeps the full value set above.
            if(product.promocional_price!=null) {
                if(product.promocional_price!!.toDouble()!=0.toDouble()) {
                    pricePromotion.visibility = View.VISIBLE
                    flagPricePromotion.text = "${product.desconto}%"
                    flagPricePromotion.visibility = View.VISIBLE
                    pricePromotion.text = convertDoubleToCurrency(product.price)
                    pricePromotion.paintFlags = pricePromotion.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    price.text = convertDoubleToCurrency(product.promocional_price!!)
                }else {
                    pricePromotion.visibility = View.GONE
                    flagPricePromotion.visibility = View.GONE
                }
            } else {
                pricePromotion.visibility = View.GONE
                flagPricePromotion.visibility = View.GONE
            }

            // The favorite icon and coupon tag are set both ways on every bind, because a recycled
            // holder would otherwise keep the state of its previous product.
            product.let {
                val like = it.like
                if (!like) {
                    addFavorite.setImageResource(R.drawable.ic_fav)
                } else {
                    addFavorite.setImageResource(R.drawable.ic_fav2)
                }

                if (it.hasCoupon) {
                    coupon.visibility = View.VISIBLE
                } else {
                    coupon.visibility = View.GONE
                }

            }
            Glide.with(context).load(product.image).into(thumbnail)

            add.visibility = View.VISIBLE
            // Picks the cart icon from whether Cart already holds the product; the returned
            // Boolean is not used here.
            this.viewCartListener(product, add)

            // Runs after the add button is made visible, so a product with zero stock ends up with
            // the button hidden.
            this.storage()

            User.setAddView(itemList, product)

            // Click listeners are set again on each bind so they capture the product now shown in
            // this holder.
            addFavorite.setOnClickListener {
                onItemClickListerner.invoke(product, layoutPosition, addFavorite)
            }

            add.setOnClickListener {
                User.setAddView(itemList, product)
                // The product's cart flag chooses the add path when true and the remove path when
                // false. The add path then splits on disableFavorite and on the subscription
                // count.
                if (product.cart) {

                    if (disableFavorite==true) {
                        this.grayCart()
                        Cart.order!!.cupom
                        if(Cart.existCartPrepared()){
                            Cart.saveCartAbandoned(Cart.createCartAbandoned())
                        }
                    }else {

                        // A product with assinatura of 1 or more first raises the schedule alert,
                        // then is added. With assinatura 0 the plain add path runs, which also
                        // sets Cart.orderValided to false.
                        if (product.assinatura >= 1) {
                            CentralCustomListener.onCronogramaAlert(product)
                            this.greenCart()
                            Cart.addProductToCart(product)
                            val sendTypes =
                                Cart.order?.sendType?.type
                            // Freight is recalculated only when the order's send type is SEDEX. A
                            // null order or send type skips the recalculation.
                            if (sendTypes == SendTypes.SEDEX) {
                                CentralCustomListener.onCalcSedexFreightValue()
                            }
                            if(Cart.existCartPrepared()){
                                Cart.saveCartAbandoned(Cart.createCartAbandoned())
                            }
                            // Each optional CentralCustomListener callback is invoked only after a
                            // null check. The badge increment is guarded by onBadgeItemListener.
                            if(CentralCustomListener.onContinuePurchasing2!=null) {
                                CentralCustomListener.onContinuePurchasing2()
                            }
                            if (CentralCustomListener.onBadgeItemListener != null) {
                                CentralCustomListener.onAddValueOnBadge()
                            }
                        } else {

                            this.greenCart()
                            Cart.addProductToCart(product)
                            if(Cart.existCartPrepared()){
                                Cart.saveCartAbandoned(Cart.createCartAbandoned())
                            }
                            Cart.orderValided = false
                            if(CentralCustomListener.onContinuePurchasing2!=null) {
                                CentralCustomListener.onContinuePurchasing2()
                            }
                            if (CentralCustomListener.onBadgeItemListener != null) {
                                CentralCustomListener.onAddValueOnBadge()
                            }
                            val sendTypes = Cart.order?.sendType?.type
                            if (sendTypes == SendTypes.SEDEX) {
                                CentralCustomListener.onCalcSedexFreightValue()
                            }
                        }
                    }
                            confirmContinue = true
                } else {
                    // Remove path: swaps the icon back and removes the product. It clears any
                    // coupon Cart reports, decrements the badge, recalculates SEDEX freight and
                    // refreshes the abandoned-cart snapshot.
                    this.grayCart()
                    Cart.delProductInCart(product)
                    if(Cart.existCartCupom()){
                        Cart.cleanCupom()
                    }
                    if (CentralCustomListener.onBadgeItemListener != null) {
                        CentralCustomListener.onDecValueOnBadge()
                    }
                    val sendTypes =
                        Cart.order?.sendType?.type
                    if (sendTypes == SendTypes.SEDEX) {
                        CentralCustomListener.onCalcSedexFreightValue()

                    }
                    if(Cart.existCartPrepared()){
                        Cart.saveCartAbandoned(Cart.createCartAbandoned())
                    }
                }

                // Runs after either path, so the current order is saved on every cart tap.
                val order = Cart.order
                Cart.saveCart(order)
            }
        }


        private fun viewCartListener(product: Product, view: ImageView): Boolean {
            // A product already in Cart gets the remove icon (ic_delcart) and returns true.
            // Otherwise it gets the add icon (ic_addcart) and returns false.
            return if (Cart.existProductInCart(product)) {
                view.setImageResource(R.drawable.ic_delcart)
                true
            } else {
                view.setImageResource(R.drawable.ic_addcart)
                false
            }
        }

        private fun storage(): Boolean {
            add.visibility = View.VISIBLE
            // Stock is read through adapterPosition rather than the bound product. It returns true
            // and hides the button when estoque is exactly 0.
            return if (itemList[adapterPosition].estoque == 0) {
                add.visibility = View.GONE
                true
            } else {
                add.visibility = View.VISIBLE
                false
            }
        }

        /**
         * greenCart and grayCart only change the icon and show a short styled toast; the Cart
         * changes happen in the click handler.
         */
        private fun greenCart() {
            add.setImageResource(R.drawable.ic_delcart)
            StyleableToast.makeText(
                context,
                "Produto adicionado ao carrinho",
                Toast.LENGTH_SHORT,
                R.style.cartToast
            ).show()
        }

        private fun grayCart() {
            add.setImageResource(R.drawable.ic_addcart)
            StyleableToast.makeText(
                context,
                "Produto removido do carrinho",
                Toast.LENGTH_SHORT,
                R.style.cartToast
            ).show()
        }

        fun clear() {
            name.text = ""
            author.text = ""
            price.text = null
        }

        override fun onClick(v: View?) {
            // The framework passes the clicked view, so v is non-null here. layoutPosition is the
            // position as currently laid out.
            mOnHolderClickListener?.onClickListener(v!!, layoutPosition)
        }
    }

}
