/*
 * Holds the shopper's current order as one process-wide singleton and routes every cart change
 * through it. Add, remove and gift operations change the in-memory `order`. They then call
 * `calculateAll` so totals stay in step, and `moveGiftLast` keeps gift items after the regular
 * ones. Cart snapshots and gift lists are written to and read from `SettingsUtil` under fixed
 * keys, separate from the in-memory order. `createOrder`, `createOrder1` and
 * `createOrderAbandoned` replace the current order wholesale and mark it validated.
 */
package br.com.ralrilia.ecommerce.model.objects

import android.util.Log
import br.com.ralrilia.ecommerce.extension.toCurrentDate
import br.com.ralrilia.ecommerce.extension.toTwoDecimals
import br.com.ralrilia.ecommerce.model.Address
import br.com.ralrilia.ecommerce.model.Cart2
import br.com.ralrilia.ecommerce.model.Cupom
import br.com.ralrilia.ecommerce.model.Order
import br.com.ralrilia.ecommerce.model.OrderItens
import br.com.ralrilia.ecommerce.model.OrderType
import br.com.ralrilia.ecommerce.model.OrdersHistory
import br.com.ralrilia.ecommerce.model.PaymentType
import br.com.ralrilia.ecommerce.model.Product
import br.com.ralrilia.ecommerce.model.SendType
import br.com.ralrilia.ecommerce.model.response.ResponseCart
import br.com.ralrilia.ecommerce.model.response.ResponseRestrict
import br.com.ralrilia.ecommerce.utils.CartType
import br.com.ralrilia.ecommerce.utils.Constants
import br.com.ralrilia.ecommerce.utils.PaymentTypes
import br.com.ralrilia.ecommerce.utils.SettingsUtil
import java.io.Serializable
import java.util.Date

/**
 * Every screen reads and writes the same instance, so a change to `order` anywhere is seen
 * everywhere.
 */
object Cart : Serializable  {

    /**
     * A null value means there is no cart. Most checks below also expect `products` to be non-null
     * whenever `order` is set, because they apply `!!` to its size.
     */
    var order: Order? = null
    /**
     * The JVM name is changed because the `order` property already produces a `getOrder()`
     * accessor, and two members with one signature would clash.
     */
    @JvmName("currentOrder") fun getOrder() = order
    var orderPrecessing = false
    /**
     * Within this object it is only ever set to true, by the create and add methods.
     */
    var orderValided = false
    private val listProduct: MutableList<Cart2.Product> = mutableListOf()
    var restrictedProducts: List<Int> = mutableListOf()
    var canPurchase: Boolean = true

    fun existCartWithProducts(): Boolean {
        // True only when an order exists and holds at least one item.
        return order != null && order?.products?.size!! > 0
    }

    fun existPaymentCreated(): Boolean {
        // An `id` on the order is taken as the sign that payment was already created.
        return order != null && order?.id != null
    }

    fun existCartWithAssinatura(): Boolean {
        // Stops at the first item whose product's `assinatura` is 1 or more. A null order or
        // product list gives false.
        order?.products?.forEach {
            if (it.product?.assinatura!! >= 1) {
                return true
            }
        }

        return false
    }

    fun existCartWithDigital(): Boolean {
        // Matches only a `digital` value of exactly 1, unlike the `>= 1` test above.
        order?.products?.forEach {
            if (it.product?.digital!! == 1) {
                return true
            }
        }

        return false
    }

    /**
     * The `cart` argument is persisted under the key "cart2" only while an in-memory order exists,
     * and the return value says whether it was saved.
     */
    fun saveCartAbandoned(cart: Cart2): Boolean {
        if (order == null) {
            Log.d("Cart", "Not saving cart because order is null")
            return false
        }

        SettingsUtil.setCartAbandoned("cart2", cart)
        return true
    }

    /**
     * Stores the given order under the key "cart", which the `cart` getter below reads back.
     */
    fun saveCart(cartData: Order?): Boolean {
        if(cartData == null) return false
        SettingsUtil.setCart("cart", cartData)
        return true
    }

    /**
     * This reads storage on every access and is independent of the in-memory `order`.
     */
    val cart: Order? get() {
        return SettingsUtil.getCart("cart")
    }

    /**
     * The key must match the one in `restrictsGifts`, or saved data will not be found.
     */
    fun saveRestrictsGifts(restricts: List<ResponseRestrict.Result>?): Boolean {
        if(restricts == null) return false
        SettingsUtil.setRestrictGifts("LIST_RESTRICTS", restricts)
        return true
    }

    val restrictsGifts: List<ResponseRestrict.Result>? get() {
        return SettingsUtil.getRestrictGifts("LIST_RESTRICTS")
    }

    fun saveGiftsPerValue(gifts: List<Product>?): Boolean {
        if(gifts == null) return false
        // The key "LIST_COMMENT" is shared with `giftsPerValue`, so both must change together.
        SettingsUtil.setGiftsPerValue("LIST_COMMENT", gifts)
        return true
    }

    val giftsPerValue: List<Product>? get() {
        return SettingsUtil.getGiftsPerValue("LIST_COMMENT")
    }

    /**
     * Builds a `Cart2` snapshot for `saveCartAbandoned`. Each item's quantity and promotional
     * price must be non-null or the `!!` throws.
     */
    fun createCartAbandoned(): Cart2 {
        val items = mutableListOf<Cart2.Product>()
        items.clear()
        order?.products?.onEach {
            // The item total is rounded with `toTwoDecimals`, while the discount and weight are
            // passed unchanged.
            items.add(Cart2.Product(it.product!!.id, it.mQtde!!, it.product!!.price, it.product!!.promocional_price!!, it.valorTotal.toTwoDecimals(), it.valorDesconto, it.pesoProducts))
        }

        // Both the address and client parts come from the order's address. With no address, every
        // field is null.
        val address = Cart2.Address(
            getClientAddress()?.city,
            getClientAddress()?.complement,
            getClientAddress()?.UF,
            "",
            getClientAddress()?.bairro,
            getClientAddress()?.number,
            getClientAddress()?.street,
            getClientAddress()?.cep
        )

        val client = Cart2.Client(getClientAddress()?.cpf,
            getClientAddress()?.email,
            getClientAddress()?.name,
            getClientAddress()?.phone
        )

        // With no order, every total is null and the item list is empty. Only the item, order and
        // weight totals are rounded.
        return Cart2(address, client, items, order?.termFreight, order?.totalFreight, order?.totalQuantity, order?.totalValueDiscounts, order?.totalValueItens?.toTwoDecimals(), order?.totalValueOrder?.toTwoDecimals(), order?.totalWeight?.toTwoDecimals(), order?.uuid, order?.valuePromotionalDiscount)
    }

    fun existCartPrepared(): Boolean {
        // A cart counts as prepared only once an address is attached.
        return order != null && order?.products?.size!!> 0 && order?.address != null
    }

    fun existCronogramaInCart(product: Product?): Boolean {
        if(order != null && order?.products?.size!!> 0) {
            // True when `product` is non-null and some item carries the same product id.
            order?.products!!.filter { product != null && it.product!!.id == product.id }.let {
                if (it.isNotEmpty()) return true
            }
        }

        return false
    }

    private fun existCartFinished(): Boolean {
        // It also needs `finished` to be non-null and true.
        return order != null && order?.products?.size!!> 0 && order?.address != null && order?.finished!!
    }

    /**
     * A null or empty list leaves everything unchanged. Otherwise every flag in the list is
     * cleared, and `mProduct` is flagged only when it is not already in the order.
     */
    fun setAddCart(product: List<Product>?, mProduct: Product) {
        if(product != null && product?.isEmpty()!!) return
        if(product == null) return
        if(product.isEmpty()) {
            mProduct.cart = true
        } else  {
            for (i in product) {
                if (i.cart) {
                    i.cart = false
                }
            }
            if (existProductInCart(mProduct)) {
                mProduct.cart = false
            } else {
                mProduct.cart = true
            }
        }
    }


    fun existProductInCart(product: Product): Boolean {
        var existProdInCart = false

        // Compares by product id, so a different `Product` instance with the same id counts as
        // present.
        if (order != null && order?.products?.size!!> 0) {
            for (products in order?.products!!) {
                if (products.product!!.id == product.id) {
                    existProdInCart = true
                    break
                }
            }
        }
        return existProdInCart
    }

    fun existCartCupom(): Boolean {
        return order?.cupom != null
    }

    fun existCartGift(): Boolean {
        if (order != null) {
            // Any item whose `id_brinde_gsa` is non-zero is treated as a gift.
            order?.products!!.forEach { products ->
                if(products.product!!.id_brinde_gsa != 0) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Renamed on the JVM because `getCartCupom()` already takes the getter name.
     */
    @get:JvmName("cartCupomValue") val cartCupom get() = getCartCupom()

    fun getCartCupom(): Cupom? {
        if ( order?.cupom != null) {
            return order?.cupom!!
        }

        return null
    }

    /**
     * Renamed for the same reason as `cartCupom`, since `getProducts()` exists.
     */
    @get:JvmName("productsValue") val products get() = getProducts()

    fun getProducts(): MutableList<OrderItens>? {
        // An empty list gives null, not an empty list.
        if (order != null && order?.products?.size!! > 0) {
            return order?.products!!
        }

        return null
    }

    val gifts: List<Product>? get() {
        // Returns null when the list is empty, so callers cannot tell empty apart from absent.
        return if (order != null && order?.giftsCart?.size!! > 0) {
            order?.giftsCart!!
        } else null
    }

    fun addGiftsInOrder(giftItems: List<Product>?) {
        if (giftItems != null) {
            // Appends `giftItems` to each item's own gift list. An item whose `gifts` is null
            // stays null, because `plus` is reached by a safe call.
            order!!.products!!.forEach {
               it.gifts = it.gifts?.plus(giftItems)
            }
        }
    }

    fun addGiftsInCart(giftItems: List<Product>?) {
        if (giftItems != null) {
            // Clearing before adding turns this into a replace, not a merge.
            order?.giftsCart?.clear()
            order?.giftsCart?.addAll(giftItems)
        }
    }

    fun removeGiftsInCart(giftItems: List<Product>?) {
        if (giftItems != null) {
            // The argument only gates the call. The whole `giftsCart` is emptied whatever it
            // contains.
            order?.giftsCart?.clear()
        }
    }

    fun addGiftInCart(gift: Product?) {
        if (gift != null) {
            // Leaves exactly one gift in `giftsCart`.
            order?.giftsCart?.clear()
            order?.giftsCart?.add(gift)
        }
    }

    fun getProducts2(): List<Product>? {
        if (order != null && order?.products?.size!! > 0) {
            // Reads only the first item's `getmProduct()` result.
            return order?.products!![0].getmProduct()
        }

        return null
    }

    fun cleanCurrentOrder() {
        // Only runs when the order has items. An order with an empty list stays in place.
        if (order != null && order?.products?.size!! > 0) {
            order?.products = null
            order?.cupom = null
            // Emptied in place, so any other holder of the same list instance also sees it empty.
            order?.giftsCart?.clear()
            order = null
        }
    }

    fun cleanCupom() {
        if (order != null && order?.products?.size!! > 0) {
            if (order?.cupom != null) {
                order?.cupom = null
                // The promotional discount is zeroed before `refreshCart` recomputes the totals
                // without the coupon.
                order?.valuePromotionalDiscount = 0.0
                refreshCart()
            }
        }
    }

    fun getProduct(product: Product): OrderItens? {
        return if (order != null && order?.products?.isNotEmpty()!!) {
            // Finds the item by product id. A missing product gives null.
            order?.products?.firstOrNull { it.product!!.id == product.id }
        } else {
            null
        }
    }

    fun getProductStockAvailable(product: Product, qtde: Int): Boolean {
        if (order != null && order?.products?.size!! > 0) {
            // `first` throws `NoSuchElementException` when the product is not in the cart, so
            // callers must pass a product already added.
            val productSelect = order?.products?.first { it.product!!.id == product.id }
            // The comparison is strict. With `estoque` 5, a `qtde` of 4 gives true and a `qtde` of
            // 5 gives false.
            if (qtde < productSelect?.product?.estoque!!) {
                return true
            }
        }

        return false
    }

    fun getProductStockQtde(product: Product): Int {
        if (order != null && order?.products?.size!! > 0) {
            val productSelect = order?.products?.firstOrNull() { it.product!!.id == product.id }
            // A product absent from the cart, or with null `estoque`, gives 0.
            return productSelect?.product?.estoque ?: 0
        }

        return 0
    }

    fun removeProduct(product: Product): Boolean {
        // Returns false when the cart is empty or the product is absent. It removes without
        // recalculating totals.
        val cartProducts = getProduct(product) ?: return false
        order!!.products!!.remove(cartProducts)

        return true
    }

    fun refreshCart() {
        // Runs `calculateAll` whenever the order and its product list exist, including an empty
        // list.
        if (order != null && order?.products?.size!! >= 0) {
            order?.calculateAll()
        }
    }

    /**
     * Renamed on the JVM because `getClientAddress()` exists.
     */
    @get:JvmName("clientAddressValue") val clientAddress get() = getClientAddress()

    fun getClientAddress(): Address? {
        if (order?.address != null) {
            return order?.address
        }

        return null
    }

    val paymentType: PaymentType? get() {
        return order?.paymentType
    }

    val sendType: SendType? get() {
        return order?.sendType
    }

    /**
     * Renamed on the JVM because `getOrderType()` exists.
     */
    @get:JvmName("orderTypeValue") val orderType get() = getOrderType()

    fun getOrderType(): OrderType? {
        return order?.orderType
    }

    val cartTotalFreight: Double get() {
       // Falls back to 0.0 when there is no order or no freight value.
       return order?.totalFreight ?: 0.0
    }

    val companyId: String get() {
        val bandeiraSelected = LinkedHashMap<Int, String>()
        // Collects every key whose value equals the selected card's `idFlag`.
        Constants.bandeiras.forEach { (key, value) ->
            if (value == paymentType?.card?.idFlag) {
                bandeiraSelected[key] = value
            }
        }

        // The brackets are stripped from the key list text. Keys [5] give "5", keys [3, 7] give
        // "3, 7" and no match gives "". An empty result later makes `getCompanyInternalId` return
        // "".
        return bandeiraSelected.keys.toString().replace("[", "").replace("]", "")

    }

    // Maps the card brand id to the internal brand id
    fun getCompanyInternalId(companyId: String): String {
        // An empty string gives "". Otherwise the text must parse as an Int or `toInt` throws
        // `NumberFormatException`. For example "33" gives "3", and any code not listed gives "2".
        return if (companyId.isNotEmpty()) {
            when (companyId.toInt()) {
                1 -> "1"
                33 -> "3"
                3 -> "4"
                5 -> "5"
                41 -> "6"
                12 -> "7"
                29 -> "8"
                285 -> "14"
                46 -> "11"
                43 -> "10"
                else -> "2"
            }
        } else {
            ""
        }
    }

    /**
     * Copies the current order into a history record. Any exception, including a null send type,
     * order type or payment type hit by `!!`, is caught and gives null.
     */
    fun prepareOrderHistory(): OrdersHistory.Result? {
        val mOrderHistory = OrdersHistory.Result()

        try {
            // Set before the null check, so with no order it holds the text "null" before null is
            // returned.
            mOrderHistory.idPedido = order?.id.toString()
            order?.let { order ->
                mOrderHistory.valorTotalPedido = order.totalValueOrder
                mOrderHistory.valorTotalItens = order.totalValueItens
                mOrderHistory.dataCadastro = Date().toCurrentDate()
                // `toString()` on a null field gives the text "null", not an empty string, here
                // and in the address fields below.
                mOrderHistory.cliente = order.address?.name.toString()
                mOrderHistory.formaEnvio = order.sendType?.type!!.type
                mOrderHistory.orderTypeStr = order.orderType?.type!!.type
                mOrderHistory.where = order.paymentType?.tipo
                mOrderHistory.endereco = order.address?.street.toString()
                mOrderHistory.cidade = order.address?.city.toString()
                mOrderHistory.uf = order.address?.UF.toString()
                mOrderHistory.bairro = order.address?.bairro.toString()
                mOrderHistory.numero = order.address?.number.toString()

                mOrderHistory.enderecoCliente = listOf(
                    OrdersHistory.Result.EnderecoCliente(
                        order.address?.bairro.toString(),
                        order.address?.postalCode.toString(),
                        order.address?.cep.toString(),
                        order.address?.city.toString(),
                        order.address?.name.toString(),
                        order.address?.complement.toString(),
                        0,
                        0,
                        0,
                        order.address?.UF.toString(),
                        order.address?.street.toString(),
                        "",
                        order.address?.number.toString(),
                        "",
                        ""
                    )
                )

                mOrderHistory.idPayment = order.paymentType?.idPayment
                mOrderHistory.linhaDigitavel = order.paymentType!!.bankSlip?.digitalble_line.toString()

                // Only bank slip and Pix are matched by name, and every other type is filled in as
                // a credit card with installments.
                when (order.paymentType?.tipo) {
                    PaymentTypes.BANKSLIP -> {
                        mOrderHistory.formaPagamento = "Boleto Bancário"
                        mOrderHistory.boletoUrl = order.paymentType!!.bankSlip?.url.toString()
                    }
                    PaymentTypes.PIX -> {
                        mOrderHistory.formaPagamento = "Pix"
                        mOrderHistory.pixQrCode = order.paymentType!!.pix?.qrCode.toString()
                    }
                    else -> {
                        mOrderHistory.formaPagamento = "Cartão de Credito"
                        mOrderHistory.parcelamento = order.paymentType!!.installments
                    }
                }

                // Pix is not listed here, so it falls to the `else` value of 10.
                mOrderHistory.idFormaPagamento = when (order.paymentType?.tipo) {
                    PaymentTypes.BANKSLIP -> 3
                    PaymentTypes.CARD -> 1
                    else -> 10
                }

                // Items with a null product are skipped. A null product list gives an empty item
                // list.
                mOrderHistory.itens = order.products?.mapNotNull { item ->
                    item.product?.let {
                        OrdersHistory.Result.Iten(
                            it.author_name.toString(),
                            "",
                            "",
                            "",
                            "",
                            "",
                            0,
                            "",
                            "",
                            "",
                            it.id,
                            0,
                            it.image?.toString()!!,
                            "",
                            "",
                            it.price,
                            item.mQtde!!,
                            it.title,
                            item.valorTotal
                        )
                    }
                } ?: emptyList()

                return mOrderHistory
            }

            // Reached only when `order` is null.
            return null

        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Rebuilds an order from a saved server response and makes it current.
     */
    fun createOrderAbandoned(cart2: ResponseCart) {
        // Builds a fresh `Order`. The saved client and address are written over the favourite
        // address `Order()` starts with, or over an empty one when there is none.
        val order = Order()
        if (order.address == null) order.address = Address()

        order.uuid = cart2?.uuid

        order.totalValueOrder = cart2.totalValueOrder.toDouble()
        order.totalValueItens = cart2.totalValueItens.toDouble()
        order.totalWeight = cart2.totalWeight.toDouble()
        order.totalValueDiscounts = cart2.totalValueDiscounts.toDouble()
        order.totalQuantity = cart2.totalQuantity
        order.totalFreight = cart2.totalFreight.toDouble()
        order.termFreight = cart2.termFreight
        order.valuePromotionalDiscount = cart2.valuePromotionalDiscount.toDouble()

        // Only the first client entry is used. An empty list makes `first()` throw, while a null
        // list leaves the field null.
        order?.address?.name = cart2?.carrinhoAppAbandClient?.first()?.name
        order?.address?.email = cart2?.carrinhoAppAbandClient?.first()?.email
        order?.address?.phone = cart2?.carrinhoAppAbandClient?.first()?.phone
        order?.address?.cpf = cart2?.carrinhoAppAbandClient?.first()?.cpf

        // Only the first address entry is used, with the same empty-list rule as for the client.
        order?.address?.city = cart2?.carrinhoAppAbandaddress?.first()?.city
        order?.address?.complement = cart2?.carrinhoAppAbandaddress?.first()?.complement
        order?.address?.UF = cart2?.carrinhoAppAbandaddress?.first()?.federativeUnit
        order?.address?.bairro = cart2?.carrinhoAppAbandaddress?.first()?.neighborhood
        order?.address?.number = cart2?.carrinhoAppAbandaddress?.first()?.number
        order?.address?.cep = cart2?.carrinhoAppAbandaddress?.first()?.zipCode
        order?.address?.street = cart2?.carrinhoAppAbandaddress?.first()?.street


        // Replaces any current order entirely. Nothing from the previous cart is kept.
        Cart.order = order

        // Totals are recomputed after the restored values are written.
        Cart.order?.calculateAll()

        orderValided = true


    }

    fun createOrder(mOrder: Order?) {
        if(mOrder == null) return
        // With a null argument the current order is kept. Otherwise it is replaced by
        // `mOrder.copy()` and recalculated.
        order = mOrder?.copy()
        order?.calculateAll()
        orderValided = true
    }

    fun createOrder1(mOrder: Order?) {
        if(mOrder == null) return

        order = mOrder?.let {
            // Fields not passed, such as `totalQuantity`, `totalFreight`, `orderType` and
            // `valuePromotionalDiscount`, take whatever `Order`'s constructor supplies.
            Order(
                uuid = it.uuid,
                id = it.id,
                products = it.products,
                giftsCart = it.giftsCart,
                totalValueOrder = it.totalValueOrder,
                totalValueItens = it.totalValueItens,
                totalValueDiscounts = it.totalValueDiscounts,
                totalWeight = it.totalWeight,
                finished = it.finished,
                address = it.address,
                paymentType = it.paymentType,
                sendType = it.sendType,
                cupom = it.cupom,
                termFreight = it.termFreight
            )
        }
        order?.calculateAll()
        orderValided = true
    }

    /**
     * Adds a gift only to a non-empty cart.
     */
    fun setGifts(gift: Product) {
        if (order != null && order?.products?.size!! > 0) {

            gift.isGift = true

            // Mutates the caller's `Product`, so the same object shows price 0 elsewhere. Totals
            // are not recalculated here.
            gift.price = 0.0
            val itens = OrderItens()
            itens.product = gift
            itens.mQtde = 1
            itens.valorTotal = 0.0
            itens.valorDesconto = 0.0
            order?.products!!.add(itens)

        }
    }

    fun removeGiftsCart() {
        if (order != null && order?.products?.size!! > 0) {
            // Gifts are collected into a separate list first so that removal does not modify the
            // list being iterated.
            val gifts = order?.products!!.filter { it.product!!.id_brinde_gsa != 0 }

            gifts.forEach { itenGift ->
                Cart.order!!.products!!.remove(itenGift)
            }
        }
    }

    fun getAllGiftsCart(): MutableList<OrderItens>? {
        if (order != null && order?.products?.size!! > 0) {
            // The result is a new list, so changing it does not touch the order.
            return order?.products!!.filter { it.product!!.id_brinde_gsa != 0 }.toMutableList()
        }

        return null
    }

    fun getExistGiftsCurrentPromocional(giftList: List<Product>): Boolean {
        var existInCart = false

        if (order != null && order?.products?.size!! > 0) {
            for (product in giftList) {
                // True as soon as any gift shares an `id_brinde_gsa` with a cart item. With an
                // empty cart, `existInCart` stays false.
                val gift = order?.products!!.firstOrNull { it.product!!.id_brinde_gsa == product.id_brinde_gsa }
                if (gift != null) {
                    return true
                }
            }
        }

        return existInCart
    }

    fun getGiftsAvailable(giftList: List<Product>): Boolean {
        var existInCart = false

        if (!order?.products.isNullOrEmpty()) {
            for (product in giftList) {
                // True when at least one gift in `giftList` has no matching cart item. An empty
                // cart gives false.
                if (order?.products!!.none { it.product!!.id_brinde_gsa == product.id_brinde_gsa }) {
                    return true
                }
            }
        }

        return existInCart
    }

    /**
     * Starts a new order when none exists. A product already in the cart is ignored, and its
     * quantity is left unchanged.
     */
    fun addProductToCart(product: Product, mQtde: Int = 1) {
        if (order == null) {
            order = Order()
            addProduct(product, mQtde)
        } else if (order?.products?.isEmpty()!!) {
            addProduct(product, mQtde)
        } else {
            if (!existProductInCart(product)) {
                addProduct(product, mQtde)
            }
        }
    }

    private fun addProduct(product: Product, mQtde: Int) {
        val itens = OrderItens()
        itens.product = product
        itens.mQtde = mQtde
        order?.products?.add(itens)
        // Gifts are moved back to the end after each append, then totals are recomputed.
        moveGiftLast(order?.products!!)
        order?.calculateAll()
        orderValided = true
    }

    /**
     * Replaces the whole item list with one item per product. An empty input leaves the cart
     * untouched.
     */
    fun addProductsList(products: List<Product>) {
        if (products.isEmpty()) return

        if (order == null) {
            order = Order()
            order?.products = mutableListOf()
        }

        order!!.products?.clear()

        products.forEach {
            val itens = OrderItens()
            itens.product = it
            // `mQtde` is not set, so each item keeps the `OrderItens` default quantity.
            order?.products?.add(itens)
        }

        moveGiftLast(order?.products!!)
        order?.calculateAll()
        orderValided = true
        // Only applied when the order already has an `orderType`. The safe call skips it
        // otherwise.
        order?.orderType?.type = CartType.MANA
    }

    /**
     * Keeps the relative order of both groups. For example [A, G1, B, G2] becomes [A, B, G1, G2].
     */
    private fun moveGiftLast(list: MutableList<OrderItens>) {
        val filteredGifts : MutableList<OrderItens> = mutableListOf()

        list.filter { it.product?.isGift ?: false }.forEach { orderItems ->
            filteredGifts.add(orderItems)
        }

        if (filteredGifts.isNotEmpty()) {
            list.removeAll(filteredGifts)
            list.addAll(filteredGifts)
        }
    }

    fun delProductInCart(productSelected: Product) {
        if (order != null && order?.products?.isNotEmpty()!!) {
            // The lookup uses `first`, so a product not in the cart throws
            // `NoSuchElementException` instead of being ignored.
            val itenSelected = getProductInCart(productSelected)
            order?.products?.remove(itenSelected)
        }
    }

    private fun getProductInCart(product: Product) : OrderItens? {
        return if (order != null && order?.products?.size!! > 0) {
            // Matches by product id with a safe call, so items with a null product never match.
            order?.products?.first { it.product?.id == product.id }
        } else {
            null
        }
    }

    fun getCaptureFreight() {}

    fun getGiftsPerItem() {

    }

    fun getGiftsWithDiscounts() {

    }

    fun getGiftsPerValue(completion: (Boolean) -> Unit) {

    }

    fun paymentOrder() {

    }

}
