/*
 * Keeps the user's saved addresses, cards, coupons, order history and current order in persistent
 * settings through SettingsUtil, each under its own fixed key. Each setter first reads the stored
 * list through the matching getter, changes that copy in memory and writes the whole list back.
 * The address and card setters match entries by uuid and leave exactly one entry marked favorite.
 * The order-history getter hands back its entries newest first by dataCadastro.
 */
package br.com.ralrilia.ecommerce.model.objects

import br.com.ralrilia.ecommerce.model.Address
import br.com.ralrilia.ecommerce.model.AddressSave
import br.com.ralrilia.ecommerce.model.Card
import br.com.ralrilia.ecommerce.model.Category
import br.com.ralrilia.ecommerce.model.Cupom
import br.com.ralrilia.ecommerce.model.OrderHistory
import br.com.ralrilia.ecommerce.model.OrdersHistory
import br.com.ralrilia.ecommerce.model.Product
import br.com.ralrilia.ecommerce.model.SearchHistory
import br.com.ralrilia.ecommerce.model.response.ResponseCreateOrder
import br.com.ralrilia.ecommerce.ui.adapters.CardAdapter
import br.com.ralrilia.ecommerce.ui.adapters.address.AddressAdapter
import br.com.ralrilia.ecommerce.utils.SettingsUtil

object User {

    /**
     * Each read of these properties calls its getter again and so reloads from SettingsUtil; the
     * JvmName annotations rename the generated getters so they don't clash on the JVM with
     * getAddress, getCards and getCoupons.
     */
    @get:JvmName("addressList") val address get() = getAddress()
    @get:JvmName("cardList") val cards get() = getCards()
    @get:JvmName("couponList") val coupons get() = getCoupons()
    private var card: Card? = null

    private var historySearch: List<SearchHistory>? = null
    private var oldOrders: List<OrderHistory>? = null

    fun setOrder(orders: List<OrderHistory>){

    }

    //==============================================================================================
    fun getAddress() : MutableList<Address> {
        val listAddressFav = mutableListOf<Address>()

        val address: List<Address>? = SettingsUtil.getAddress("ADDRESSES_SAVED")
        // A missing stored list becomes a new empty list, so callers never receive null.
        return address?.toMutableList() ?: listAddressFav
    }
    /**
     * Makes the given address the single favorite. Every stored favorite is cleared, then the
     * entry with the same uuid is replaced by the argument, or the argument is appended when none
     * matches. Example: stored A(fav), B; saving B gives A, B(fav).
     */
    fun setAddress(address: Address): MutableList<Address> {

        val listOnlyFav = getAddress()
        if (listOnlyFav.isEmpty()){
            address.favorite = true
            listOnlyFav.add(address)
        } else {

            for (add in listOnlyFav) {
                if (add.favorite) {
                    add.favorite = false
                }
            }

            for (i in listOnlyFav.indices) {
                if (listOnlyFav[i].uuid == address.uuid) {
                    address.favorite = true
                    listOnlyFav[i] = address
                    // Saves and returns early so the matched address is not appended a second time
                    // below.
                    SettingsUtil.setAddress("ADDRESSES_SAVED", listOnlyFav)
                    return listOnlyFav
                }
            }

            listOnlyFav.add(address)
            address.favorite = true
        }

        SettingsUtil.setAddress("ADDRESSES_SAVED", listOnlyFav)
        return listOnlyFav
    }
    /**
     * Deletes the stored address with the same uuid, clears the address on the cart's current
     * order, refreshes the adapter and persists what remains.
     */
    fun removeAddress(address: Address, adapter: AddressAdapter): MutableList<Address> {
        val listOnlyFav = getAddress()

        for (i in listOnlyFav.indices) {
            if (listOnlyFav[i].uuid == address.uuid) {
                address.favorite = false
                // Putting the argument into the matched slot first lets remove(address) find that
                // exact object, whether or not Address compares by value.
                listOnlyFav[i] = address
                listOnlyFav.remove(address)
                Cart.getOrder()?.address = null
                adapter.notifyDataSetChanged()
                // Stopping here matters: the list has just shrunk, so going on with the old
                // indices could read past its end.
                break
            }
        }
        SettingsUtil.setAddress("ADDRESSES_SAVED", listOnlyFav)
        return listOnlyFav
    }
    //==============================================================================================
    fun getCards() : MutableList<Card> {
        val listCardssFav = mutableListOf<Card>()

        val card: List<Card>? = SettingsUtil.getCards("CARDS_SAVED")
        return card?.toMutableList() ?: listCardssFav
    }
    /**
     * Applies the same single-favorite rule as setAddress, but a found flag takes the place of the
     * early return, so one save at the end covers both cases.
     */
    fun setCard(cardCurrent: Card): MutableList<Card> {

        val listCards = getCards()

        if (listCards.isEmpty()){
            cardCurrent.favorite = true
            listCards.add(cardCurrent)
        } else {

            for (card in listCards) {
                if (card.favorite)
                    card.favorite = false
            }

            var found = false
            for (i in listCards.indices) {
                if (listCards[i].uuid == cardCurrent.uuid) {
                    cardCurrent.favorite = true
                    listCards[i] = cardCurrent
                    found = true
                    break
                }
            }

            if (!found) {
                listCards.add(cardCurrent)
                cardCurrent.favorite = true
            }
        }

        SettingsUtil.setCards("CARDS_SAVED", listCards)
        return listCards
    }
    fun removeCard(card: Card, adapter: CardAdapter): MutableList<Card> {
        // Works like removeAddress, except that the cart's order is left untouched.
        val listOnlyFav = getCards()

        for (i in listOnlyFav.indices) {
            if (listOnlyFav[i].uuid == card.uuid) {
                card.favorite = false
                listOnlyFav[i] = card
                listOnlyFav.remove(card)
                adapter.notifyDataSetChanged()
                break
            }
        }
        SettingsUtil.setCards("CARDS_SAVED", listOnlyFav)
        return listOnlyFav
    }
    //==============================================================================================
    fun getOrdersHistory() : MutableList<OrdersHistory.Result> {
        var listOrd = mutableListOf<OrdersHistory.Result>()

        val ors: MutableList<OrdersHistory.Result>? = SettingsUtil.getOrdersHistory2("ORDERS_HISTORY_SAVED")?.toMutableList()
        if (ors != null) {
            if (ors.size > 1)
                // sortBy orders ascending by dataCadastro's natural ordering, and asReversed then
                // gives newest first; for example, dates 1, 3, 2 come back as 3, 2, 1.
                ors.sortBy { it.dataCadastro }

            listOrd = ors.asReversed().toMutableList()
        }
        return listOrd
    }
    /**
     * Inserts or updates by idPedido: a matching entry is replaced in place, otherwise the order
     * is appended. The list is stored in the newest-first order the getter returned, with any new
     * entry at the end until the next read sorts it again.
     */
    fun setOrderHistory(order: OrdersHistory.Result){
        val listOrder = getOrdersHistory()
        if (listOrder.isEmpty()) {
            listOrder.add(order)
        } else {
            var found = false
            for (i in listOrder.indices) {
                if (listOrder[i].idPedido == order.idPedido) {
                    listOrder[i] = order
                    found = true
                    break
                }
            }
            if (!found)
                listOrder.add(order)
        }
        SettingsUtil.setOrdersHistory2("ORDERS_HISTORY_SAVED", listOrder)
    }
    //==============================================================================================
    fun getOrders(): ResponseCreateOrder? = SettingsUtil.getOrders("ORDER")
    /**
     * Stores a single current order under one key, so each call overwrites the previous one;
     * getOrders reads it back as a nullable value.
     */
    fun setOrder(order: ResponseCreateOrder){
        SettingsUtil.setOrders("ORDER", order)
    }
    //==============================================================================================
    fun getCoupons(): MutableList<Cupom>{
        val listCoupon = mutableListOf<Cupom>()

        val cup: List<Cupom>? = SettingsUtil.getCoupons("CUPOM_SAVED")
        return cup?.toMutableList() ?: listCoupon
    }
    /**
     * Both branches do the same thing: the coupon is marked favorite and appended without any uuid
     * check. Saving the same coupon twice stores it twice, and earlier favorites keep their flag.
     */
    fun setCoupons(cupomCurrent: Cupom): MutableList<Cupom>{

        val listCoupon = getCoupons()
        if (listCoupon.isNotEmpty()) {
            cupomCurrent.favorite = true
            listCoupon.add(cupomCurrent)
        } else if (listCoupon.isEmpty()) {
            cupomCurrent.favorite = true
            listCoupon.add(cupomCurrent)
        }

        SettingsUtil.setCoupons("CUPOM_SAVED", listCoupon)
        return listCoupon
    }
    //==============================================================================================
    fun getHistories(): SearchHistory?{
        return null
    }
    fun setHistories(histories: List<SearchHistory>){

    }
    fun setHistory(history: SearchHistory){

    }
    //==============================================================================================
    fun setCategory(category: Category, categories: MutableList<Category>): MutableList<Category> {
        // Clears the favorite flag on every category in the list, then sets it on the argument
        // only when some entry has the same id_categoria. The argument is never inserted into the
        // list, and the list is returned after these in-place changes.
        for (cCat in categories){
            if (cCat.favorite)
                cCat.favorite = false
        }
        for (i in categories.indices) {
            if (categories[i].id_categoria == category.id_categoria) {
                category.favorite = true
                break
            }
        }
        return categories
    }
    //==============================================================================================
    fun setAddView(product: List<Product>?, mProduct: Product) {

        // A null or empty list returns with nothing changed. Otherwise every listed product's cart
        // flag is cleared, and mProduct's flag is set only when Cart reports that it is not
        // already in the cart.
        if (product?.isNullOrEmpty() == true)
            return

        if (product == null)
            return

        if (product.isEmpty())
            mProduct.cart = true
        else {
            for (p in product) {
                if (p.cart)
                    p.cart = false
            }

            if (Cart.existProductInCart(mProduct))
                mProduct.cart = false
            else
                mProduct.cart = true
        }
    }
    //==============================================================================================
    fun setAddress1(address1: AddressSave, address: MutableList<AddressSave> ): MutableList<AddressSave> {

        // Applies setAddress's single-favorite rule to a caller-supplied AddressSave list rather
        // than to stored settings. Nothing is persisted, and the same list is returned after the
        // in-place changes.
        if (address.isNotEmpty()) {

            for (add in address) {
                if (add.favorite)
                    add.favorite = false
            }

            for (i in address.indices) {
                if (address[i].uuid == address1.uuid) {
                    address1.favorite = true
                    address[i] = address1
                    return address
                }
            }

            address.add(address1)
            address1.favorite = true
        } else {
            address1.favorite = true
            address.add(address1)
        }

        return address
    }
}
