/*
 * Shows the shopping cart in a RecyclerView: one row per OrderItens, gift rows when a product is
 * flagged as a gift, and one summary footer after the last item. The data comes from itemList, but
 * most footer values and every edit are read from or written to the shared Cart object. Row menus
 * and the quantity dialog change Cart, then fan the change out through CentralCustomListener and
 * rebind the list. The host supplies sedex price and days, and the Mana shipping list, through the
 * public setters, which forward to a nested ShippingManaAdapter owned by the footer.
 */
package br.com.ralrilia.ecommerce.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.databinding.FragmentDialogProductBinding
import br.com.ralrilia.ecommerce.extension.convertDoubleToCurrency
import br.com.ralrilia.ecommerce.extension.toRound
import br.com.ralrilia.ecommerce.extension.weightFormat
import br.com.ralrilia.ecommerce.extension.toast
import br.com.ralrilia.ecommerce.helpers.MaskHelper
import br.com.ralrilia.ecommerce.model.Order
import br.com.ralrilia.ecommerce.model.OrderItens
import br.com.ralrilia.ecommerce.model.Product
import br.com.ralrilia.ecommerce.model.SendType
import br.com.ralrilia.ecommerce.model.objects.Cart
import br.com.ralrilia.ecommerce.model.objects.Coupons
import br.com.ralrilia.ecommerce.model.response.ResponseShippingMana
import br.com.ralrilia.ecommerce.ui.activity.address.AddressActivity
import br.com.ralrilia.ecommerce.ui.activity.address.AddressChurch
import br.com.ralrilia.ecommerce.ui.activity.coupons.CouponsCartActivity
import br.com.ralrilia.ecommerce.ui.activity.coupons.CouponsDetailActivity
import br.com.ralrilia.ecommerce.ui.interfaces.OnHolderClickListener
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener
import br.com.ralrilia.ecommerce.utils.CartType
import br.com.ralrilia.ecommerce.utils.SendTypes
import com.bumptech.glide.Glide
import io.github.muddz.styleabletoast.StyleableToast
import java.io.Serializable

/**
 * Positions 0 to itemList.size - 1 are items and position itemList.size is the footer, so with
 * three items the footer sits at position 3.
 */
class CartAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set only by the three-argument constructor; binding, dialogs and the footer init all read
     * it, so a CartAdapter built with the no-argument constructor throws
     * UninitializedPropertyAccessException on first use.
     */
    private lateinit var context: Context
    private lateinit var onItemClick: (Order) -> Unit
    /**
     * Holds the rows in display order; indexes from layoutPosition and from showPopUp must point
     * into this list, and removeProduct removes from it by position.
     */
    private lateinit var itemList: MutableList<OrderItens>

    private var mKeyboardWasOpenned = false
    /**
     * Sedex price and days shown in the footer; both stay at their defaults until the host calls
     * sedexValue and sedexDays, so the days line first reads " dias úteis." with nothing before
     * it.
     */
    private var sedexValue: Double = 0.0
    private var sedexDays: String = ""

    private var mOnHolderClickListener: OnHolderClickListener? = null
    private var mItemList: List<Product>? = null

    /**
     * Created in each FooterViewHolder init and overwritten there, so it refers to the most
     * recently created footer's nested adapter; it is null until a footer row has been inflated.
     */
    private var shippingManaAdapter: ShippingManaAdapter? = null

    /**
     * Returns the shared Cart.order, or a new Order when Cart.order is null, so values written to
     * the result while the cart is null do not reach Cart.
     */
    private fun getCartCurrent(): Order {
        return Cart.order ?: Order()
    }

    /**
     * Calls getCartCurrent only for its side effect, if any, and leaves context, itemList and
     * onItemClick unset.
     */
    constructor() {
        getCartCurrent()
        sedexDays = ""
    }

    /**
     * Delegates to the no-argument constructor first, then sets the three lateinit fields;
     * onItemClick receives the current Order when the footer's continue button is pressed.
     */
    constructor(
        context: Context,
        itemList: MutableList<OrderItens> = mutableListOf(),
        onItemClick: (Order) -> Unit
    ) : this() {
        this.context = context
        this.itemList = itemList
        this.onItemClick = onItemClick
    }

    /**
     * Stores the listener in mOnHolderClickListener; no code in this adapter calls it.
     */
    fun setOnHolderClickListener(onHolderClickListener: OnHolderClickListener) {
        this.mOnHolderClickListener = onHolderClickListener
    }

    /**
     * Maps the ids from getItemViewType to layouts: FOOTER_VIEW and GIFT_VIEW get their own cells,
     * and any other value, including the 0 used for normal rows, gets the normal product cell.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CartAdapter.FOOTER_VIEW -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_product_order_footer, parent, false)
                FooterViewHolder(v)
            }
            CartAdapter.GIFT_VIEW -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_product_order_gift_cell, parent, false)
                GiftViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_product_order_cell, parent, false)
                NormalViewHolder(view)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any exception while binding, including one from the !! calls on product, mQtde or
        // address.description, is caught here, so the row keeps whatever was set before the
        // failure.
        try {
            if (holder is NormalViewHolder) {
                // Safe to index here because getItemViewType only returns the normal type for
                // positions below itemList.size.
                val itens = itemList[position]

                holder.name.text = itens.product!!.title.trim()
                holder.author_name.text = itens.product!!.author_name?.trim()
                holder.quantity.text = "${itens.mQtde} Unidade(s)"
                holder.price.text = itens.product!!.price.convertDoubleToCurrency()

                Glide.with(context).load(itens.product!!.image).into(holder.thumbnail)

                // Starts from the list price; for 3 units at 50.0 this gives 150.0 before any
                // promotion.
                var productSubtotal = itens.mQtde!!.toDouble() * itens.product!!.price

                // A non-zero promotional price moves the list price to the struck-through view and
                // prices the row at the promotion, so 3 units at 50.0 promoted to 40.0 show 40.0,
                // a struck 50.0 and a subtotal of 120.0.
                if (itens.product!!.promocional_price != 0.0) {
                    holder.price_promocional.visibility = View.VISIBLE
                    holder.price_promocional.text = itens.product!!.price.convertDoubleToCurrency()
                    // This ORs the flag, so other paint flags on this view are kept.
                    holder.price_promocional.paintFlags =
                        holder.price_promocional.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                    holder.price.text =
                        itens.product!!.promocional_price!!.convertDoubleToCurrency()
                    productSubtotal =
                        itens.mQtde!!.toDouble() * itens.product!!.promocional_price!!
                } else holder.price_promocional.visibility = View.GONE

                // Binding also clears the shared cart when its product list exists but is empty; a
                // null list does not trigger this.
                if (getCartCurrent().products?.isEmpty() == true)
                    Cart.cleanCurrentOrder()

                // Both gift ids must be non-zero for a row to count as a gift; then both price
                // views are hidden and the subtotal reads BRINDE instead of a value.
                if (itens.product!!.id_brinde_gsa != 0 && itens.product!!.id_brinde_item != 0) {
                    holder.price.visibility = View.GONE
                    holder.price_promocional.visibility = View.GONE
                    holder.subtotal.text = "BRINDE"
                } else {
                    holder.price.visibility = View.VISIBLE
                    holder.subtotal.text = productSubtotal.convertDoubleToCurrency()
                }
            } else if (holder is FooterViewHolder) {
                // The footer applies the same empty-cart cleanup before reading totals, so the
                // totals below come from the cleaned order.
                if (getCartCurrent().products?.isEmpty() == true)
                    Cart.cleanCurrentOrder()

                // Weight is rounded to three decimals before formatting, so 1.23456 shows as 1.235
                // in whatever unit weightFormat renders.
                val weight = getCartCurrent().totalWeight.toRound(3)
                holder.weightValue.text = weight.weightFormat()
                holder.quantityValue.text = getCartCurrent().totalQuantity.toString()
                holder.freightValue.text = getCartCurrent().totalFreight.convertDoubleToCurrency()


                // Only a positive discount gets the " - " prefix; zero or negative values are
                // shown as plain currency.
                if (getCartCurrent().valuePromotionalDiscount > 0.0) {
                    val desc = " - " + getCartCurrent().valuePromotionalDiscount.convertDoubleToCurrency()
                    holder.discountValue.text = desc
                } else {
                    holder.discountValue.text =
                        getCartCurrent().valuePromotionalDiscount.convertDoubleToCurrency()
                }

                holder.subtotalValue.text = getCartCurrent().totalValueItens.convertDoubleToCurrency()
                holder.totalValue.text = getCartCurrent().totalValueOrder.convertDoubleToCurrency()

                // With an address the street becomes the title and the shipping section is shown;
                // without one the default name is shown and the subtitle, shipping section and
                // continue button are hidden.
                if (getCartCurrent().address != null) {
                    holder.send_type_section.visibility = View.VISIBLE
                    holder.txt_address_name.text = getCartCurrent().address?.street?.trim()
                    holder.txt_address_subtitle.visibility = View.VISIBLE
                    // Subtitle fallback: description, then destiny when description is empty. The
                    // name is used only when both description and destiny are empty.
                    holder.txt_address_subtitle.text = getCartCurrent().address!!.description!!.trim()
                    if (getCartCurrent().address!!.description!!.isEmpty())
                        holder.txt_address_subtitle.text = getCartCurrent().address!!.destiny
                    if (getCartCurrent().address!!.description!!.isEmpty() && getCartCurrent().address!!.destiny.isEmpty())
                        holder.txt_address_subtitle.text = getCartCurrent().address?.name

                    // For Mana carts the continue button also needs a church on the address; other
                    // cart types show it whenever an address exists.
                    holder.button_continue_shopping.visibility =
                        if (Cart.orderType?.type == CartType.MANA)
                            if (getCartCurrent().address?.church == null) View.GONE else View.VISIBLE
                        else View.VISIBLE
                } else {
                    holder.send_type_section.visibility = View.GONE
                    holder.txt_address_name.text = context.getString(R.string.default_address_name)
                    holder.txt_address_subtitle.visibility = View.GONE
                    holder.button_continue_shopping.visibility = View.GONE
                }

                // Atualiza a visibilidade com base no tipo de carrinho
                holder.updateBadgeVisibility()

                // With a coupon the info icon opens CouponsDetailActivity with Cart.cartCupom
                // under CUPOM_SAVED, and the coupon code replaces the Cupons Disponíveis label.
                if (getCartCurrent().cupom != null) {
                    holder.img_info_cupom.visibility = View.VISIBLE
                    holder.img_info_cupom.setOnClickListener {
                        context.startActivity(Intent(context, CouponsDetailActivity::class.java).putExtra("CUPOM_SAVED", Cart.cartCupom as Serializable?))
                        (context as AppCompatActivity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    }
                    holder.txt_cupom_subtitle.visibility = View.GONE
                    holder.txt_number_cupom.text = getCartCurrent().cupom?.cupom
                    holder.txt_cupom_subtitle.text = getCartCurrent().cupom?.beneficio
                } else {
                    holder.img_info_cupom.visibility = View.GONE
                    holder.txt_number_cupom.text = "Cupons Disponíveis"
                    holder.txt_cupom_subtitle.visibility = View.GONE
                }

                // These two checks only make views visible for the current send type; switching
                // the LEDs between options is done by the click handlers below.
                if (getCartCurrent().sendType.type == SendTypes.NORMAL) {
                    holder.btn_sent_type_normal.visibility = View.VISIBLE
                    holder.view_led_normal.visibility = View.VISIBLE
                    holder.send_type_left_normal_value.text = "Grátis"
                }
                if (getCartCurrent().sendType.type == SendTypes.SEDEX) {
                    holder.btn_sent_type_sedex.visibility = View.VISIBLE; holder.view_led_sedex.visibility = View.VISIBLE
                }

                // Reads the fields set by sedexDays and sedexValue, which both call
                // notifyDataSetChanged so this footer rebinds with the new values.
                holder.send_type_sedex_days.text = "$sedexDays dias úteis."
                holder.send_type_sedex_value.text = sedexValue.convertDoubleToCurrency()

                // Requires a cart with products; it sets NORMAL on Cart.order, asks for the normal
                // freight only when a freight listener is registered, and updates the LEDs locally
                // without a rebind.
                holder.btn_sent_type_normal.setOnClickListener {
                    if (Cart.existCartWithProducts()) {
                        holder.view_led_normal.visibility = View.VISIBLE
                        holder.view_led_sedex.visibility = View.GONE

                        Cart.order!!.sendType = SendType(SendTypes.NORMAL)
                        if (CentralCustomListener.onCalcFreightValueListener != null)
                            CentralCustomListener.onCalcNormalFreightValue()

                        // Cart.sendType is read after the listener call and the sedex LED is
                        // hidden again when it reports NORMAL; the !! throws if Cart.sendType is
                        // null.
                        if (Cart.sendType!!.type == SendTypes.NORMAL) {
                            holder.view_led_sedex.visibility = View.GONE
                        }
                    } else {
                        context.toast("Carrinho inválido! Selecione pelo menos 1 produto.")
                    }
                }
                holder.btn_sent_type_sedex.setOnClickListener {
                    // The weight limit is checked before the cart check and is inclusive: 30.0 kg
                    // or more is refused, 29.999 is allowed.
                    if (getCartCurrent().totalWeight >= 30.0) {
                        context.toast("Sedex indisponível para pedidos acima de 30 kg")
                        return@setOnClickListener
                    }
                    if (Cart.existCartWithProducts()) {
                        Cart.order!!.sendType = SendType(SendTypes.SEDEX)
                        holder.view_led_normal.visibility = View.GONE
                        holder.view_led_sedex.visibility = View.VISIBLE

                        if (CentralCustomListener.onCalcFreightValueListener != null)
                            CentralCustomListener.onCalcSedexFreightValue()

                        if (Cart.sendType!!.type == SendTypes.NORMAL) {
                            holder.view_led_sedex.visibility = View.GONE
                        }
                    } else {
                        context.toast("Carrinho inválido! Selecione pelo menos 1 produto.")
                    }
                }

                // Opens the church picker with Cart.clientAddress as ADDRESS_DATA_SAVED, without
                // checking cart contents.
                holder.button_select_church.setOnClickListener {
                    context.startActivity(Intent(context, AddressChurch::class.java).putExtra("ADDRESS_DATA_SAVED", Cart.clientAddress as Serializable?))
                    (context as AppCompatActivity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                }

                // Before opening AddressActivity the freight is reset to 0.0, its term to Calcular
                // Frete and the send type to NORMAL, so freight tied to the previous address is
                // not kept.
                holder.button_select_address.setOnClickListener {
                    val exist = Cart.existCartWithProducts()
                    if (exist == true) {

                        Cart.order!!.totalFreight = 0.0
                        Cart.order!!.termFreight = "Calcular Frete"
                        Cart.order!!.sendType = SendType(SendTypes.NORMAL)

                        if (Cart.sendType!!.type == SendTypes.NORMAL) {
                            holder.view_led_sedex.visibility = View.GONE
                        }
                        context.startActivity(Intent(context, AddressActivity::class.java))
                        (context as AppCompatActivity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    } else {
                        context.toast("Carrinho inválido! Selecione pelo menos 1 produto.")
                    }
                }
                // Coupon selection is opened only when the cart has products; otherwise the same
                // invalid-cart toast is shown.
                holder.button_select_cupom.setOnClickListener {
                    val exist = Cart.existCartWithProducts()
                    if (exist == true) {
                        context.startActivity(Intent(context, CouponsCartActivity::class.java))
                        (context as AppCompatActivity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    } else {
                        context.toast("Carrinho inválido! Selecione pelo menos 1 produto.")
                    }
                }
                // Passes the current Order to the lambda given to the constructor.
                holder.button_continue_shopping.setOnClickListener {
                    onItemClick(getCartCurrent())
                }
            } else if (holder is GiftViewHolder) {
                // Gift rows take their image and title from the item's product; a null product
                // leaves the recycled cell unchanged.
                val gift = itemList[position].product
                gift?.let {
                    holder.bindGifts(it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The footer check comes first because itemList[itemList.size] would be out of range; items
     * return GIFT_VIEW when isGift is true and the default type 0 otherwise.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == itemList.size) CartAdapter.FOOTER_VIEW else {
            val item = itemList[position]
            if (item.product?.isGift == true) {
                CartAdapter.GIFT_VIEW
            } else {
                super.getItemViewType(position)
            }
        }
    }

    override fun getItemCount(): Int {
        // Both branches give size + 1, so an empty cart still has one row, the footer.
        return if (itemList.size == 0) 1 else itemList.size + 1
    }

    /**
     * The menu offers changing the quantity through the dialog or removing the row; position must
     * be the item's current index in itemList.
     */
    fun showPopUp(view: View, item: OrderItens, position: Int) {
        val popup = PopupMenu(context, view)
        popup.menuInflater.inflate(R.menu.menu_cart_item, popup.menu)

        popup.show()
        // The listener returns true for every menu item, so the click is always consumed, even for
        // ids not handled here.
        popup.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.menu_cart_item_add_qtde -> {
                    showAlertDialog(item, position)
                }
                R.id.menu_cart_remove_item -> {
                    removeProduct(item, position)
                }
            }
            true
        }
    }

    /**
     * Removes from Cart first, then from itemList at position, then updates totals and listeners
     * according to the cart type before a final refresh and rebind.
     */
    private fun removeProduct(item: OrderItens, position: Int) {
        Cart.removeProduct(item.product!!)
        itemList.removeAt(position)

        // Mana carts zero the freight and order total and notify the Mana listeners, because
        // shipping is chosen again from the Mana list.
        if (Cart.orderType?.type == CartType.MANA) {
            Cart.order!!.totalFreight = 0.0
            getCartCurrent().totalValueOrder = 0.0
            CentralCustomListener.onShippingManaChange()
            CentralCustomListener.onNotifyMana()

            // Verifica se ainda há produtos do tipo "Mana" no pedido
            val products = Cart.order?.products
            if (products != null) {
                val hasManaProduct = products.any { it.product?.type == CartType.MANA }

                // While any Mana product remains, the cart is refreshed and rebound here and the
                // method returns, so the final refresh is not run twice.
                if (hasManaProduct) {
                    // Lógica para processar produtos "Mana"
                    Cart.refreshCart()
                    notifyDataSetChanged()
                    return
                } else {
                    // Sem produtos "Mana", limpa os badges
                    CentralCustomListener.onCleanAllBadges()
                }
            }
        } else {
            // Chama o listener para atualizar o badge
            CentralCustomListener.onBadgeItemListener?.let {
                // The badge decrement runs only when a badge listener is registered.
                CentralCustomListener.onDecValueOnBadge()
            }

            // Discounts are recomputed for the smaller cart before the coupon is checked, so
            // cupomAplicable reflects the remaining items.
            Coupons.processDiscount()

            // When the coupon no longer applies, both the coupon and the address are cleared from
            // the order, so the user must choose an address again.
            if (Cart.existCartCupom()) {
                if (!Cart.cartCupom!!.cupomAplicable) {
                    Cart.order!!.cupom = null
                    Cart.order!!.address = null
                }
            }

            if (getCartCurrent().sendType.type == SendTypes.SEDEX)
                CentralCustomListener.onCalcSedexFreightValue()

            // Gift state is updated with the removed product only while other rows remain.
            if (itemList.isNotEmpty())
                CentralCustomListener.onStateGift(item.product!!)

            CentralCustomListener.onSedexRemove()

            // An abandoned-cart record is saved only when Cart reports a prepared cart; the cart
            // itself is saved in every non-Mana removal.
            if (Cart.existCartPrepared())
                Cart.saveCartAbandoned(Cart.createCartAbandoned())

            Cart.saveCart(Cart.order)
        }

        // Both cart types reach this refresh unless the Mana branch returned early.
        Cart.refreshCart()
        notifyDataSetChanged()
    }

    /**
     * Lets the user type a new quantity: zero removes the item, digital products are held at 1,
     * empty text becomes 1, and other values are checked against stock.
     */
    private fun showAlertDialog(item: OrderItens, position: Int) {
        // The stock limit is only displayed here; the entered value is checked later by
        // getProductStockAvailable.
        val maxQuantity = Cart.getProductStockQtde(item.product!!)
        val binding = FragmentDialogProductBinding.inflate(LayoutInflater.from(context))

        // Pre-fills the field with the current quantity, for example 2, before the mask listener
        // is attached.
        binding.txtQuantityNew.text.insert(0, "${item.mQtde}")
        binding.txtQuantityNew.addTextChangedListener(MaskHelper.mask("####", binding.txtQuantityNew))

        if (maxQuantity > 0) {
            binding.txtQtdeStockProduct.text = "Qtde: ${maxQuantity}"
        } else {
            binding.txtQtdeStockProduct.text = "Indisponível"
        }

        val dialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .setTitle("Alterar quantidade")
            .create()
        // Asks for the keyboard to be shown with the dialog; the !! relies on create() having
        // given the dialog a window.
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        dialog.show()

        // Utilizando suas regras de validação de adição de quantidades
        binding.btnOk.setOnClickListener {
            var typedText = binding.txtQuantityNew.text?.toString()
            // Any text whose value is zero removes the item. Other input goes through the
            // quantity path.
            if (typedText?.trim()?.toIntOrNull() == 0) {
                // Any input that parses to zero, such as 0 or 00, takes this path; removeProduct
                // already notifies the adapter and saves for non-Mana carts.
                removeProduct(item, position)

                // For Mana carts the Mana listeners are notified once more after removeProduct,
                // and badges are cleared when no Mana product is left.
                if (Cart.orderType?.type == CartType.MANA) {
                    CentralCustomListener.onShippingManaChange()
                    CentralCustomListener.onNotifyMana()

                    val products = Cart.order?.products
                    if (products != null) {
                        val hasManaProduct = products.any {
                            it.product?.type == CartType.MANA
                        }

                        if (!hasManaProduct) {
                            CentralCustomListener.onCleanAllBadges()
                        }
                    }
                }

                dialog.dismiss()
            } else {
                // Digital products are limited to 1: typedText becomes 1 whatever was entered, and
                // the toast tells the user.
                if (item.product?.digital == 1) {
                    binding.txtQuantityNew.text.insert(0, "1")

                    context.toast("Permitido apenas 1 por usuário", Toast.LENGTH_SHORT)

                    typedText = "1"
                }
                // Empty input is treated as 1; insert prepends to the field, but only typedText is
                // used from here on.
                if (typedText!!.trim().isEmpty()) {
                    binding.txtQuantityNew.text.insert(0, "1")
                    typedText = "1"
                }

                // The dialog closes before the stock check, so on insufficient stock only the
                // toast remains and the quantity is not changed.
                dialog.dismiss()
                // Utilizando suas regras de validação de adição de quantidades
                if (Cart.getProductStockAvailable(item.product!!, typedText.toInt())) {
                    // The quantity is written to the item held by Cart, not to the item in
                    // itemList, which is why the list is rebound afterwards.
                    val mItem = Cart.getProduct(item.product!!)
                    mItem!!.mQtde = typedText.toInt()

                    // Verifica se o pedido é do tipo "Mana"
                    if (Cart.orderType?.type == CartType.MANA) {
                        // O dado pertence a "Mana"
                        CentralCustomListener.onNotifyMana()
                        // Mana carts refresh the cart here; non-Mana carts do not refresh in this
                        // method.
                        CentralCustomListener.onShippingManaChange()

                        Cart.refreshCart()
                    } else {
                        // O dado não pertence a "Mana"
                        if (getCartCurrent().sendType.type == SendTypes.SEDEX)
                            CentralCustomListener.onCalcSedexFreightValue()

                        // The discount is recalculated only while the existing coupon still
                        // applies; an inapplicable coupon is left unchanged by this path.
                        if (Cart.existCartCupom() && Cart.cartCupom!!.cupomAplicable)
                            Coupons.processDiscount()

                        // The sedex change and gift state notifications run for every non-Mana
                        // quantity change, whatever the send type.
                        CentralCustomListener.onSedexChange()
                        item.product?.let { CentralCustomListener.onStateGift(it) }

                        if (Cart.existCartPrepared())
                            Cart.saveCartAbandoned(Cart.createCartAbandoned())
                    }
                    // Rebinds every row, including the footer, so totals and the subtotal of the
                    // changed row update together.
                    notifyDataSetChanged()
                } else {
                    // Shown when Cart reports not enough stock for the typed quantity.
                    StyleableToast.makeText(context, "Estoque Insuficiente!", Toast.LENGTH_SHORT, R.style.sedexErrorToast).show()
                }
            }
            // Runs on every OK press, including zero, digital and insufficient-stock cases.
            Cart.saveCart(Cart.order)
        }

        // Cancel only closes the dialog; Cart and itemList are not changed.
        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

    }

    /**
     * Replaces the whole list, for example when the host reloads the cart, then saves Cart.order;
     * the saved data is Cart.order, not the new list.
     */
    fun add(list: List<OrderItens>?) {
        // The list is cleared first. A null argument leaves it empty and returns without saving.
        itemList.clear()
        if (list == null) {
            notifyDataSetChanged()
            return
        }
        itemList.addAll(list)
        notifyDataSetChanged()
        Cart.saveCart(Cart.order)
    }

    /**
     * Appends without clearing, so calling it twice with the same list shows those rows twice; a
     * null list throws at the !!.
     */
    fun addProductMana(list: List<OrderItens>?) {
        itemList.addAll(list!!)
        notifyDataSetChanged()
    }

    /**
     * Stores the sedex price and rebinds so the footer shows it; a value of 0.0 is shown as
     * formatted zero.
     */
    fun sedexValue(value: Double) {
        sedexValue = value
        notifyDataSetChanged()
    }

    /**
     * Stores the days text as given; the footer adds " dias úteis." after it.
     */
    fun sedexDays(value: String) {
        sedexDays = value
        notifyDataSetChanged()
    }

    /**
     * Row for a regular product; a tap on the row or on the options icon opens the item menu for
     * that row.
     */
    inner class NormalViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

        var name: TextView
        var author_name: TextView
        var price: TextView
        var price_promocional: TextView
        var thumbnail: ImageView
        var quantity: TextView
        var subtotal: TextView
        var options: ImageView

        init {
            name = view.findViewById(R.id.txt_name)
            author_name = view.findViewById(R.id.txt_author)
            price = view.findViewById(R.id.txt_price)
            price_promocional = view.findViewById(R.id.txt_price_promocional)
            thumbnail = view.findViewById(R.id.img_product)
            quantity = view.findViewById(R.id.edtQuantity)
            subtotal = view.findViewById(R.id.txt_subtotal)
            options = view.findViewById(R.id.img_options)

            // layoutPosition is read when the tap happens, so after removals the menu targets the
            // row's current index in itemList.
            itemView.setOnClickListener {
                showPopUp(it, itemList[layoutPosition], layoutPosition)
            }

            // The thumbnail is routed to onClick below, which is empty, so a tap on the image is
            // consumed and does not open the menu.
            thumbnail.setOnClickListener(this)

            options.setOnClickListener {
                showPopUp(it, itemList[layoutPosition], layoutPosition)
            }
        }

        override fun onClick(v: View) {}
    }

    interface OnItemClickListener {
        fun onItemClick(item: Order)
    }

    /**
     * Summary footer: totals, address, coupon and shipping choice, plus a nested grid for Mana
     * shipping options.
     */
    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var weightValue: TextView
        var quantityValue: TextView
        var subtotalValue: TextView
        var freightValue: TextView
        var discountValue: TextView
        var totalValue: TextView

        var txt_address_name: TextView
        var txt_address_subtitle: TextView

        var send_type_sedex_days: TextView
        var send_type_sedex_value: TextView
        var send_type_normal_days: TextView
        var send_type_left_normal_value: TextView

        var btn_sent_type_normal: RelativeLayout
        var btn_sent_type_sedex: RelativeLayout
        var view_led_normal: View
        var view_led_sedex: View

        var button_continue_shopping: Button
        var badgeAlert: TextView
        var button_select_church: RelativeLayout
        var button_select_address: RelativeLayout
        var button_select_cupom: RelativeLayout

        var send_type_section: LinearLayout

        var txt_number_cupom: TextView
        var txt_cupom_subtitle: TextView
        var img_info_cupom: ImageView

        var send_type: LinearLayout
        var recyclerViewMana: RecyclerView

        init {
            weightValue = itemView.findViewById(R.id.summary_order_weight_value)
            quantityValue = itemView.findViewById(R.id.summary_order_quantity_value)
            subtotalValue = itemView.findViewById(R.id.summary_order_subtotal_value)
            freightValue = itemView.findViewById(R.id.summary_order_freight_value)
            discountValue = itemView.findViewById(R.id.summary_order_discount_value)
            totalValue = itemView.findViewById(R.id.summary_order_total_value)

            txt_address_name = itemView.findViewById(R.id.txt_address_name)
            txt_address_subtitle = itemView.findViewById(R.id.txt_address_subtitle)

            send_type_sedex_days = itemView.findViewById(R.id.send_type_sedex_days)
            send_type_sedex_value = itemView.findViewById(R.id.send_type_sedex_value)
            send_type_normal_days = itemView.findViewById(R.id.send_type_normal_days)
            send_type_left_normal_value = itemView.findViewById(R.id.send_type_left_normal_value)

            btn_sent_type_normal = itemView.findViewById(R.id.btn_send_type_normal)
            btn_sent_type_sedex = itemView.findViewById(R.id.btn_send_type_sedex)
            view_led_normal = itemView.findViewById(R.id.vw_type_normal)
            view_led_sedex = itemView.findViewById(R.id.vw_type_sedex)

            button_continue_shopping = itemView.findViewById(R.id.button_continue_shopping)
            badgeAlert = itemView.findViewById(R.id.badge_text_view)
            button_select_church = itemView.findViewById(R.id.button_select_church)
            button_select_address = itemView.findViewById(R.id.button_select_address)
            button_select_cupom = itemView.findViewById(R.id.button_select_cupom)
            send_type_section = itemView.findViewById(R.id.send_type_section)

            txt_number_cupom = itemView.findViewById(R.id.txt_number_cupom)
            txt_cupom_subtitle = itemView.findViewById(R.id.txt_cupom_subtitle)
            img_info_cupom = itemView.findViewById(R.id.img_info_cupom)

            send_type = itemView.findViewById(R.id.send_type)
            recyclerViewMana = itemView.findViewById(R.id.recycler_view_send_type_mana)
            // Start with the no-address state; onBindViewHolder then shows or hides these views
            // for the current cart.
            send_type_section.visibility = View.GONE
            button_continue_shopping.visibility = View.GONE
            txt_address_name.text = context.getString(R.string.default_address_name)
            txt_address_subtitle.visibility = View.GONE

            // Inicialize o ShippingManaAdapter
            shippingManaAdapter = ShippingManaAdapter(context)
            // The Mana options are laid out two per row, so five options take three rows.
            recyclerViewMana.layoutManager = GridLayoutManager(recyclerViewMana.context, 2) // Define 2 colunas
            recyclerViewMana.adapter = shippingManaAdapter
        }

        /**
         * Runs after the address block in onBindViewHolder and so overrides it; in Mana carts it
         * always hides send_type_section, even though the address block made it visible.
         */
        fun updateBadgeVisibility() {
            // Verifica a lógica de visibilidade com base no tipo de carrinho
            if (Cart.orderType?.type == CartType.MANA) {
                // Lógica para "Mana"
                button_select_cupom.visibility = View.GONE

                // Verifica se há produtos no carrinho
                if (Cart.existCartWithProducts()) {
                    // A church on the address decides whether Mana shipping options are shown; a
                    // missing address counts the same as a missing church.
                    val mClientLogged = getCartCurrent().address

                    if (mClientLogged?.church != null) {
                        // Com igreja selecionada, mostra send_type e a lista de envios Mana
                        send_type.visibility = View.VISIBLE
                        send_type_section.visibility = View.GONE
                        recyclerViewMana.visibility = View.VISIBLE
                    } else {
                        // Sem igreja selecionada, esconde send_type e send_type_section
                        send_type.visibility = View.GONE
                        send_type_section.visibility = View.GONE
                    }
                } else {
                    // Se não há produtos no carrinho, esconde send_type e send_type_section
                    send_type.visibility = View.GONE
                    send_type_section.visibility = View.GONE
                }

                // Atualiza a visibilidade do botão de seleção de igreja
                if (getCartCurrent().address != null) {
                    // The church picker is shown only when an address exists without a church;
                    // with no address its visibility stays as before.
                    val mClientLogged = getCartCurrent().address
                    if (mClientLogged?.church == null) {
                        // Se a igreja não está selecionada, mostra button_select_church
                        button_select_church.visibility = View.VISIBLE
                    } else {
                        // Se a igreja está selecionada, esconde button_select_church
                        button_select_church.visibility = View.GONE
                    }
                }
            } else {
                // Lógica padrão para outros tipos de carrinho
                if (getCartCurrent().address == null) {
                    // Other cart types show both shipping views exactly when an address is set.
                    send_type.visibility = View.GONE
                    send_type_section.visibility = View.GONE
                } else {
                    send_type.visibility = View.VISIBLE
                    send_type_section.visibility = View.VISIBLE
                }
            }
        }
    }
    /**
     * Row for a gift product; it shows only the image and title, with no price or menu.
     */
    inner class GiftViewHolder(mView: View) :
        RecyclerView.ViewHolder(mView) {
        private var mGift: Product? = null
        private var imageGift: ImageView = mView.findViewById(R.id.image_gift_cell)
        private var titleGift: TextView = mView.findViewById(R.id.txt_title_gift_cell)

        /* Métodos responsáveis por montar critérios e campos de atualizações de Brindes */
        fun bindGifts(gift: Product) {
            mGift = gift
            fillFields(gift)
        }

        private fun fillFields(gift: Product) {
            Glide.with(context).load(gift.image).into(imageGift)
            titleGift.text = gift.title
        }
    }

    /**
     * Forwards the list to the nested Mana adapter and rebinds; before any footer exists the
     * adapter is null and the list is dropped.
     */
    fun setShippingListMana(list: List<ResponseShippingMana.Result>) {
        shippingManaAdapter?.updateShippingList(list)
        notifyDataSetChanged()
    }

    /**
     * Forwards the chosen Mana shipping value and rebinds; does nothing to the nested adapter when
     * no footer has been created.
     */
    fun updateShippingValueMana(value: Double) {
        shippingManaAdapter?.updateShippingValue(value)
        notifyDataSetChanged()
    }

    /**
     * Resets the nested Mana adapter without rebinding this adapter, so the footer totals stay as
     * they are until the next notify.
     */
    fun resetToDefaultShipping() {
        shippingManaAdapter?.resetToDefaultShipping()
    }

    /**
     * Normal rows use 0, the value RecyclerView.Adapter returns by default, so it does not clash
     * with these ids.
     */
    companion object {
        const val FOOTER_VIEW = 1      // Define the id for footer layout
        const val GIFT_VIEW = 2      // Define the id for gift layout
    }

    /**
     * Runs the same reset as resetToDefaultShipping on the single nested adapter this class holds.
     */
    fun resetToDefaultShippingAll() {
        shippingManaAdapter?.resetToDefaultShipping()
    }

}
