/*
 * Builds the JSON request bodies the app sends to its backend: order placement, card and Pix
 * payment records, login and sign-up, catalogue and church lookups, shared carts and freight. Most
 * methods open a JSONStringer object, write fixed keys from their arguments, close it, and return
 * either the text or a JSONObject parsed back from that text. The order and payment builders
 * instead read the shared Cart state, so Cart's products, sendType, paymentType and order must be
 * filled before those calls or their !! accesses throw. The helper holds no fields, so each call
 * starts from a fresh stringer or object.
 */
package br.com.ralrilia.ecommerce.model.objects

import br.com.ralrilia.ecommerce.extension.toRound
import br.com.ralrilia.ecommerce.model.Address
import br.com.ralrilia.ecommerce.model.Cart2
import br.com.ralrilia.ecommerce.model.Category
import br.com.ralrilia.ecommerce.model.Cupom
import br.com.ralrilia.ecommerce.model.OrderItens
import br.com.ralrilia.ecommerce.model.pix.ConsultTransactionModel
import br.com.ralrilia.ecommerce.model.pix.PixTransaction
import br.com.ralrilia.ecommerce.model.response.ResponsePayment
import br.com.ralrilia.ecommerce.model.result.ErrorResult
import br.com.ralrilia.ecommerce.utils.CartType
import br.com.ralrilia.ecommerce.utils.PaymentTypes
import br.com.ralrilia.ecommerce.utils.SendTypes

import com.google.gson.Gson

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONStringer

import timber.log.Timber

object JsonHelper {

    /**
     * Assembles the whole checkout body from Cart: root flags, optional coupon and church data,
     * client, address, non-gift products, payment, shipping and gifts, in that order.
     * Cart.products and Cart.sendType are dereferenced with !!, so a null either way throws before
     * anything is returned. JSONStringer only accepts keys inside an open object and needs every
     * object() and array() closed in reverse order, otherwise it throws JSONException. The
     * finished text is parsed back into a JSONObject.
     */
    fun getOrderParams2(): JSONObject {
        val products = Cart.products!!
        val gifts = Cart.gifts
        val stringer = JSONStringer()
        stringer.`object`()
        stringer.key("os").value(2)
        stringer.key("version").value("3.1.15")
        // JSONStringer.value(null) writes a JSON null, so a missing clientAddress still produces
        // every client and address key with null values rather than dropping them.
        stringer.key("receiver").value(Cart.clientAddress?.destiny)

        // The !! on cartCupom relies on existCartCupom() returning true only when a coupon is set;
        // with no coupon the "cupom" key is absent rather than null.
        if (Cart.existCartCupom()) {
            stringer.key("cupom").value(Cart.cartCupom!!.cupom)
        }

        // Church fields are written only for MANA orders. Each ?. chain gives null when a link is
        // null, but a non-null empty results list makes get(0) throw IndexOutOfBoundsException
        // instead.
        if(Cart.orderType?.type == CartType.MANA){
            stringer.key("store_id").value(8)
            stringer.key("church").value(Cart.clientAddress?.church?.churchName?.results?.get(0)?.descricao)
            stringer.key("church_id").value(Cart.clientAddress?.church?.churchName?.results?.get(0)?.id)
            stringer.key("district").value(Cart.clientAddress?.church?.district?.results?.get(0)?.descricao)
            stringer.key("pastor").value(Cart.clientAddress?.church?.shepherd?.results?.get(0)?.descricao)
        }

        stringer.key("client").`object`()
        stringer.key("email").value(Cart.clientAddress?.email)
        stringer.key("name").value(Cart.clientAddress?.name)
        stringer.key("cpf").value(Cart.clientAddress?.cpf)
        stringer.key("phone").value(Cart.clientAddress?.phone)
        stringer.endObject()
        stringer.key("address").`object`()
        stringer.key("street").value(Cart.clientAddress?.street)
        stringer.key("complement").value(Cart.clientAddress?.complement)
        stringer.key("number").value(Cart.clientAddress?.number)
        stringer.key("neighborhood").value(Cart.clientAddress?.bairro)
        stringer.key("city").value(Cart.clientAddress?.city)
        stringer.key("federativeUnit").value(Cart.clientAddress?.UF)
        stringer.key("zipCode").value(Cart.clientAddress?.cep)
        stringer.key("mailbox").value("")
        stringer.endObject()
        stringer.key("products").array()

        // Items with a null product and gift products are skipped here; gifts go in the separate
        // "gifts" array below. Id and quantity are sent as strings, for example a product with id
        // 42 and mQtde 3 becomes {"id":"42","quantity":"3"}.
        for (itens in products) {
            if(itens.product!=null) {
                if (!itens.product!!.isGift) {
                    stringer.`object`()
                    stringer.key("id").value(itens.product!!.id.toString())
                    stringer.key("quantity").value(itens.mQtde.toString())
                    // id_cronograma is added only when the product has a cronograma, so products
                    // without one carry just id and quantity.
                    if (itens.product!!.cronograma != null) {
                        stringer.key("id_cronograma")
                            .value(itens.product!!.cronograma!!.id_cronograma.toString())
                    }
                    stringer.endObject()
                }
            }
        }

        stringer.endArray()
        stringer.key("payment").`object`()
        // Chooses the payment form code: BANKSLIP writes 3 with no details, CARD writes 1 with
        // card details, and every other value writes 10 with a Pix amount. That includes a null
        // paymentType, since a null tipo also falls to the else branch.
        when (Cart.paymentType?.tipo) {
            PaymentTypes.BANKSLIP -> {
                stringer.key("form").value(3)
            }
            PaymentTypes.CARD -> {
                stringer.key("form").value(1)
                stringer.key("details").`object`()
                stringer.key("card").`object`()
                stringer.key("companyId").value(Cart.companyId)
                // Spaces are stripped from the card number, so "1234 5678" is sent as "12345678".
                stringer.key("number").value(Cart.paymentType?.card?.number?.replace(" ", ""))
                stringer.key("holder").value(Cart.paymentType?.card?.clientName)
                stringer.key("expiry").value(Cart.paymentType?.card?.expiryDateFormatted())
                // installments goes through toString() after a safe call, so a null paymentType
                // sends the text "null" instead of a JSON null.
                stringer.key("installments").value(Cart.paymentType?.installments.toString())
                stringer.key("cvc").value(Cart.paymentType?.cvv)
                stringer.endObject() //card
                stringer.endObject()//details
            }
            else -> {
                stringer.key("form").value(10)
                stringer.key("details").`object`()
                stringer.key("pix").`object`()
                stringer.key("amount").value(Cart.order?.totalValueOrder)
                stringer.endObject() //pix
                stringer.endObject()//details
            }
        }
        stringer.endObject()//payment
        stringer.key("sendtype").`object`()
        val sendType = Cart.sendType!!
        // NORMAL always sends a value of 0.0 whatever Cart.cartTotalFreight holds, while the other
        // four types send the cart freight. A type outside these five branches leaves the sendtype
        // object empty.
        when (sendType.type) {
            SendTypes.NORMAL -> {
                stringer.key("type").value(5)
                stringer.key("value").value(0.0)
            }
            SendTypes.SEDEX -> {
                stringer.key("type").value(2)
                stringer.key("value").value(Cart.cartTotalFreight)
            }
            SendTypes.PAC -> {
                stringer.key("type").value(18)
                stringer.key("value").value(Cart.cartTotalFreight)
            }
            SendTypes.REGISTERED -> {
                stringer.key("type").value(12)
                stringer.key("value").value(Cart.cartTotalFreight)
            }
            SendTypes.NORMALPRINT -> {
                stringer.key("type").value(40)
                stringer.key("value").value(Cart.cartTotalFreight)
            }
        }
        stringer.endObject()

        // The gifts array is written only when Cart.gifts is non-null, and an empty list yields
        // "gifts": []. Each gift's quantity is fixed at 1 and its id is sent as a string.
        if (gifts!=null) {
            stringer.key("gifts").array()
            for (product in gifts) {
                stringer.`object`()
                stringer.key("id").value(product.id.toString())
                stringer.key("quantity").value(1)
                stringer.key("id_brinde_item").value(product.id_brinde_item)
                stringer.key("m_id_brinde").value(product.id_brinde_gsa)
                stringer.endObject()
            }
            stringer.endArray()
        }

        // Closes the root object; every object() and array() opened above must already be closed,
        // or toString() returns incomplete text and the JSONObject parse fails.
        stringer.endObject()
        return JSONObject(stringer.toString())
    }

    /**
     * Returns ErrorResult with the body's integer "code" when present, otherwise the default
     * ErrorResult(). For example {"code":401} gives ErrorResult(401), and a null or code-less body
     * gives the default. Text that is not valid JSON makes the JSONObject constructor throw
     * JSONException, and getInt throws when "code" cannot be read as an int.
     */
    fun getErrorResponse(json: String?): ErrorResult {
        val jsonObject = if(json !=null) JSONObject(json) else null
        if (jsonObject!=null && jsonObject.has("code"))
            return ErrorResult(jsonObject.getInt ("code"))
        return ErrorResult()
    }

    /**
     * Card authorization body built from Cart plus the given token. Cart.paymentType and
     * Cart.order are required through !!. The amount is sent as text, so a totalValueOrder of 59.9
     * becomes "59.9". authorizerInternalId is looked up from Cart.companyId.
     */
    fun getCardParams(mToken: String): String {
        val stringer = JSONStringer()
        stringer.`object`()
        stringer.key("orderId").value(Cart.order?.id)
        stringer.key("installments").value(Cart.paymentType!!.installments.toString())
        stringer.key("authorizerId").value(Cart.companyId)
        stringer.key("authorizerInternalId").value(Cart.getCompanyInternalId(Cart.companyId))
        stringer.key("amount").value(Cart.order!!.totalValueOrder.toString())
        stringer.key("expiryDate").value(Cart.paymentType?.card?.expiryDateFormatted())
        stringer.key("number").value(Cart.paymentType?.card?.number?.replace(" ", ""))
        stringer.key("securityCode").value(Cart.paymentType?.cvv)
        stringer.key("cardholder").value(Cart.paymentType?.card?.clientName)
        stringer.key("id_cliente").value(Cart.order?.id_cliente)
        stringer.key("token").value(mToken)
        stringer.key("os").value(2)
        stringer.endObject()

        return stringer.toString()
    }

    /**
     * Unlike the JSONStringer builders, JSONObject.put with a null value removes that key. A null
     * token, card or cvv therefore leaves the key out of the object instead of writing a JSON
     * null.
     */
    fun paymentParams(token: String? = null): JSONObject{

        return JSONObject().apply {
            put("authorizerId",Cart.companyId)
            put("token",token)
            put("number",Cart.paymentType?.card?.number?.replace(" ", ""))
            put("securityCode",Cart.paymentType?.cvv)
            put("expiryDate",Cart.paymentType?.card?.expiryDateFormatted())
            put("cardHolder",Cart.paymentType?.card?.clientName)
        }
    }

    /**
     * clientId and systemId are added only when type.type equals "card". The order amount uses
     * Cart.order!!, so this throws when no order exists. The nested "mail" object takes the
     * recipient name and email from the order's address.
     */
    fun createPaymentParams(installment: String?, type: PaymentTypes): JSONObject{

        return JSONObject().apply {
            put("acronym", "E")
            if(type.type == "card") {
                put("clientId",Cart.order?.id_cliente)
                put("systemId",3)
            }
            // A null installment falls back to "1", and any non-null value is passed through
            // unchanged, for example "3" stays "3".
            put("installments", installment?.let { installment } ?: "1")
            put("merchantId","YOUR_MERCHANT_ID")
            put("orderId",Cart.order?.id)
            put("amount",Cart.order!!.totalValueOrder)
            put("mail",
                JSONObject().apply {
                    put("name",Cart.order?.address?.name)
                    put("to",Cart.order?.address?.email)
                }
            )
            put("type", type.type)
        }
    }

    /**
     * Login body with the email and password passed in exactly as given.
     */
    fun getAuthPassaporte(username: String, password: String): String {
        val stringer = JSONStringer()
        stringer.`object`()
        stringer.key("email").value(username)
        stringer.key("password").value(password)
        stringer.endObject()

        return stringer.toString()
    }

    /**
     * Wraps a single Pix transaction in a "data" object. The list builders further down
     * (toJsonParams, getCreateTransaction) send "data" as an array instead.
     */
    fun getTransaction(idSistema: String, token: String, data: PixTransaction.Data): String {
        val stringer = JSONStringer()
        stringer.`object`()
        stringer.key("idSistema").value(idSistema)
        stringer.key("token").value(token)

        stringer.key("data").`object`()
        stringer.key("valor").value(data.valor)
        stringer.key("id_pedido").value(data.id_pedido)
        stringer.key("id_loja").value(data.id_loja)
        stringer.key("chave_pix").value(data.chave_pix)
        stringer.endObject()
        stringer.endObject()

        return stringer.toString()
    }

    fun getToken(token: String): String {
        val stringer = JSONStringer()
        stringer.`object`()

        stringer.key("token").value(token)

        stringer.endObject()

        return stringer.toString()
    }

    /**
     * Serializes the given Cart2, not the shared Cart, together with the link stored under
     * "dynamicLink". cart.products is required through !!, while a null address or client only
     * turns their fields into JSON nulls. createCartJsonString writes the same keys, so changes
     * here must be repeated there to keep both bodies matching.
     */
    fun createCartJson(cart: Cart2, link: String): JSONObject {
        val stringer = JSONStringer()
        stringer.`object`()
        stringer.key("address").`object`()
        stringer.key("city").value(cart.address?.city)
        stringer.key("complement").value(cart.address?.complement)
        stringer.key("federativeUnit").value(cart.address?.federativeUnit)
        stringer.key("mailbox").value(cart.address?.mailbox)
        stringer.key("neighborhood").value(cart.address?.neighborhood)
        stringer.key("number").value(cart.address?.number)
        stringer.key("street").value(cart.address?.street)
        stringer.key("zipCode").value(cart.address?.zipCode)
        stringer.endObject()

        stringer.key("client").`object`()
        stringer.key("cpf").value(cart.client?.cpf)
        stringer.key("email").value(cart.client?.email)
        stringer.key("name").value(cart.client?.name)
        stringer.key("phone").value(cart.client?.phone)
        stringer.endObject()

        // Every product is written with its price and discount fields as stored on the product; no
        // totals are recomputed here, and they come from the Cart2 fields below.
        stringer.key("products").array()
        cart.products!!.forEach { product ->
            stringer.`object`()
            stringer.key("id").value(product.id)
            stringer.key("mQtde").value(product.mQtde)
            stringer.key("pesoProducts").value(product.pesoProducts)
            stringer.key("valorDesconto").value(product.valorDesconto)
            stringer.key("valorTotal").value(product.valorTotal)
            stringer.key("price").value(product.price)
            stringer.key("promocional_price").value(product.promocional_price)
            stringer.endObject()
        }
        stringer.endArray()


        stringer.key("termFreight").value(cart.termFreight)
        stringer.key("totalFreight").value(cart.totalFreight)
        stringer.key("totalQuantity").value(cart.totalQuantity)
        stringer.key("totalValueDiscounts").value(cart.totalValueDiscounts)
        stringer.key("totalValueItens").value(cart.totalValueItens)
        stringer.key("totalValueOrder").value(cart.totalValueOrder)
        stringer.key("totalWeight").value(cart.totalWeight)
        stringer.key("dynamicLink").value(link)
        stringer.key("uuid").value(cart.uuid)
        stringer.key("valuePromotionalDiscount").value(cart.valuePromotionalDiscount)
        stringer.endObject()

        return JSONObject(stringer.toString())
    }

    /**
     * Same body as createCartJson, returned as text instead of a parsed JSONObject.
     */
    fun createCartJsonString(cart: Cart2, link: String): String {
        val stringer = JSONStringer()
        stringer.`object`()
        stringer.key("address").`object`()
        stringer.key("city").value(cart.address?.city)
        stringer.key("complement").value(cart.address?.complement)
        stringer.key("federativeUnit").value(cart.address?.federativeUnit)
        stringer.key("mailbox").value(cart.address?.mailbox)
        stringer.key("neighborhood").value(cart.address?.neighborhood)
        stringer.key("number").value(cart.address?.number)
        stringer.key("street").value(cart.address?.street)
        stringer.key("zipCode").value(cart.address?.zipCode)
        stringer.endObject()

        stringer.key("client").`object`()
        stringer.key("cpf").value(cart.client?.cpf)
        stringer.key("email").value(cart.client?.email)
        stringer.key("name").value(cart.client?.name)
        stringer.key("phone").value(cart.client?.phone)
        stringer.endObject()

        stringer.key("products").array()
        cart.products!!.forEach { product ->
            stringer.`object`()
            stringer.key("id").value(product.id)
            stringer.key("mQtde").value(product.mQtde)
            stringer.key("pesoProducts").value(product.pesoProducts)
            stringer.key("valorDesconto").value(product.valorDesconto)
            stringer.key("valorTotal").value(product.valorTotal)
            stringer.key("price").value(product.price)
            stringer.key("promocional_price").value(product.promocional_price)
            stringer.endObject()
        }
        stringer.endArray()


        stringer.key("termFreight").value(cart.termFreight)
        stringer.key("totalFreight").value(cart.totalFreight)
        stringer.key("totalQuantity").value(cart.totalQuantity)
        stringer.key("totalValueDiscounts").value(cart.totalValueDiscounts)
        stringer.key("totalValueItens").value(cart.totalValueItens)
        stringer.key("totalValueOrder").value(cart.totalValueOrder)
        stringer.key("totalWeight").value(cart.totalWeight)
        stringer.key("dynamicLink").value(link)
        stringer.key("uuid").value(cart.uuid)
        stringer.key("valuePromotionalDiscount").value(cart.valuePromotionalDiscount)
        stringer.endObject()

        return stringer.toString()
    }

    /**
     * Single-key body {"email": ...}; getEmail builds the same text and getEmail2 the same content
     * as a JSONObject.
     */
    fun getForgot(email: String): String {
        val stringer = JSONStringer()
        stringer.`object`()
        stringer.key("email").value(email)
        stringer.endObject()

        return stringer.toString()
    }

    fun getSignUp(email: String, password: String, name: String, lastname: String): String {
        val stringer = JSONStringer()
        stringer.`object`()
        stringer.key("email").value(email)
        stringer.key("password").value(password)
        stringer.key("firstname").value(name)
        stringer.key("lastname").value(lastname)
        stringer.endObject()

        return stringer.toString()
    }

    fun getEmail(email: String): String {
        val stringer = JSONStringer()
        stringer.`object`()
        stringer.key("email").value(email)
        stringer.endObject()

        return stringer.toString()
    }

    fun getEmail2(email: String): JSONObject {
        val stringer = JSONStringer()
        stringer.`object`()
        stringer.key("email").value(email)
        stringer.endObject()

        return JSONObject(stringer.toString())
    }

    fun cityByUf(uf: String): JSONObject {
        val stringer = JSONStringer()
        stringer.`object`()
        stringer.key("estado").value(uf)
        stringer.endObject()

        return JSONObject(stringer.toString())
    }

    /**
     * igrejaPorCidade is the inverse of isChurch: true sends 0, and false, the default, sends 1.
     * For example churchs(uf, city) writes 1 with empty distritoId and igrejaId unless they are
     * passed.
     */
    fun churchs(
        uf: String,
        city: String,
        distritoId: String = "",
        igrejaId: String = "",
        isChurch: Boolean = false
    ): JSONObject {
        val stringer = JSONStringer()

        stringer.`object`()
        stringer.key("cidade").value(city)
        stringer.key("estado").value(uf)
        stringer.key("busca").value("")
        stringer.key("distritoId").value(distritoId)
        stringer.key("igrejaId").value(igrejaId)
        stringer.key("igrejaPorCidade").value(if (isChurch) 0 else 1)
        stringer.endObject()

        return JSONObject(stringer.toString())
    }

    /**
     * The store id is a fixed literal, not taken from Cart; getBanner and getSubcategoryParams
     * write the same value.
     */
    fun getCategoryParams(): JSONObject {
        val stringer = JSONStringer()
        stringer.`object`()
        stringer.key("id_loja").value(17)
        stringer.endObject()

        return JSONObject(stringer.toString())
    }

    fun getBanner(): JSONObject {
        val stringer = JSONStringer()
        stringer.`object`()
        stringer.key("id_loja").value(17)
        stringer.endObject()

        return JSONObject(stringer.toString())
    }

    fun getSunset(): JSONObject {
        val stringer = JSONStringer()
        stringer.`object`()
        stringer.key("gmtOffset").value(-3)
        stringer.endObject()

        return JSONObject(stringer.toString())
    }

    /**
     * Gson turns the list into JSON text, and JSONArray parses it back so the coupons nest as a
     * real array rather than an escaped string. An empty list gives {"identificador":[]}.
     */
    fun getValidCoupons(coupons: List<Cupom>): String {
        val stringer = JSONStringer()
        stringer.`object`()
        stringer.key("identificador").value(JSONArray(Gson().toJson(coupons)))
        stringer.endObject()
        return stringer.toString()
    }

    /**
     * Sends the id under the generic key "value"; getSignature writes the same shape as a
     * JSONObject.
     */
    fun getSubscriptions(id: Int): String {
        val stringer = JSONStringer()
        stringer.`object`()
        stringer.key("value").value(id)
        stringer.endObject()

        return stringer.toString()
    }

    fun getSubcategoryParams(
        subcategory: Category.SubCategoria,
        category: Category
    ): String {
        val stringer = JSONStringer()
        stringer.`object`()
        stringer.key("id_categoria").value(category.id_categoria)
        stringer.key("id_subcategoria").value(subcategory.id_subcategoria)
        stringer.key("id_loja").value(17)
        stringer.key("slug").value("")
        stringer.endObject()

        return stringer.toString()
    }

    /**
     * id_produto is sent as a string and id_categoria as a number. getProduct sends both as
     * numbers, and getSearchProduct2 takes the product id already as a String.
     */
    fun getSearchProduct(
        idCategoria: Int,
        idProduto: Int
    ): JSONObject {
        val stringer = JSONStringer()
        stringer.`object`()
        stringer.key("id_produto").value(idProduto.toString())
        stringer.key("id_categoria").value(idCategoria)
        stringer.endObject()

        return JSONObject(stringer.toString())
    }

    /**
     * Back-in-stock request body; the phone is written under "telefone" and the name under "nome".
     */
    fun getWarnMe(email: String, nome: String, idProduto: Int,phone: String): JSONObject {
        val stringer = JSONStringer()
        stringer.`object`()
        stringer.key("id_produto").value(idProduto)
        stringer.key("email").value(email)
        stringer.key("nome").value(nome)
        stringer.key("telefone").value(phone)
        stringer.endObject()

        return JSONObject(stringer.toString())
    }

    fun getSignature(idProduct: Int): JSONObject {
        val stringer = JSONStringer()
        stringer.`object`()
        stringer.key("value").value(idProduct)
        stringer.endObject()

        return JSONObject(stringer.toString())
    }

    fun getProduct(
        id: Int,
        idCategoria: Int
    ): String {
        val stringer = JSONStringer()
        stringer.`object`()
        stringer.key("id_produto").value(id)
        stringer.key("id_categoria").value(idCategoria)
        stringer.endObject()

        return stringer.toString()
    }

    fun relations(idProduct: Int): JSONObject {
        val stringer = JSONStringer()
        stringer.`object`()
        stringer.key("id_produto").value(idProduct)
        stringer.endObject()

        return JSONObject(stringer.toString())
    }

    /**
     * Both values are fixed literals; the store id here differs from the 17 used by
     * getCategoryParams, getBanner and getSubcategoryParams, so they are edited independently.
     */
    fun bestSellers(): JSONObject {
        val stringer = JSONStringer()
        stringer.`object`()
        stringer.key("top").value(10)
        stringer.key("id_loja").value(1)
        stringer.endObject()

        return  JSONObject(stringer.toString())
    }

    /**
     * The rating goes under "pontos" and the message under "comentario"; the title is always blank
     * and osversao is fixed.
     */
    fun comment(idProduct: Int, idClient: Int, message: String, rating: Int): JSONObject {
        val stringer = JSONStringer()
        stringer.`object`()
        stringer.key("id_produto").value(idProduct)
        stringer.key("id_cliente").value(idClient)
        stringer.key("osversao").value(2)
        stringer.key("titulo").value("")
        stringer.key("comentario").value(message)
        stringer.key("pontos").value(rating)
        stringer.endObject()
        return JSONObject(stringer.toString())
    }

    /**
     * The key is spelled "id_product", as in setFavorite, while most builders use "id_produto".
     * Keys are written literally, so the spelling must stay as is.
     */
    fun lastPurchasesProducts(idProduct: Int): JSONObject {
        val stringer = JSONStringer()
        stringer.`object`()
        stringer.key("top").value(10)
        stringer.key("id_product").value(idProduct)
        stringer.endObject()
        return JSONObject(stringer.toString())
    }

    fun coupons(): JSONObject{
        val stringer = JSONStringer()
        stringer.`object`()
        stringer.key("identificador").value("")
        stringer.endObject()

        return JSONObject(stringer.toString())
    }

    /**
     * Writes each Pix entry as an object in the "data" array with valor in its own type. An empty
     * list gives "data": [].
     */
    fun toJsonParams(
        idSistema: String,
        token: String,
        data: ArrayList<PixTransaction.Data>
    ): JSONObject {
        val stringer = JSONStringer()
        stringer.`object`()
        stringer.key("idSistema").value(idSistema)
        stringer.key("token").value(token)

        stringer.key("data").array()

        for (datas in data) {
            stringer.`object`()
            stringer.key("valor").value(datas.valor)
            stringer.key("id_pedido").value(datas.id_pedido)
            stringer.key("id_loja").value(datas.id_loja)
            stringer.key("chave_pix").value(datas.chave_pix)
            stringer.endObject()
        }
        stringer.endArray()


        stringer.endObject()

        return JSONObject(stringer.toString())
    }

    /**
     * Unlike toJsonParams, valor is converted to text with spaces removed, so a valor of 10.5 is
     * sent as the string "10.5" rather than a number. getCreateTransaction2 builds the same body
     * as a JSONObject.
     */
    fun getCreateTransaction(
        idSistema: String,
        token: String,
        data: ArrayList<PixTransaction.Data>
    ): String {
        val stringer = JSONStringer()
        stringer.`object`()
        stringer.key("idSistema").value(idSistema)
        stringer.key("token").value(token)

        stringer.key("data").array()

        for (datas in data) {
            stringer.`object`()
            stringer.key("valor").value(datas.valor.toString().replace(" ",""))
            stringer.key("id_pedido").value(datas.id_pedido)
            stringer.key("id_loja").value(datas.id_loja)
            stringer.key("chave_pix").value(datas.chave_pix)
            stringer.endObject()
        }
        stringer.endArray()


        stringer.endObject()

        return stringer.toString()
    }

    fun getCreateTransaction2(
        idSistema: String,
        token: String,
        data: ArrayList<PixTransaction.Data>
    ): JSONObject {
        val stringer = JSONStringer()
        stringer.`object`()
        stringer.key("idSistema").value(idSistema)
        stringer.key("token").value(token)

        stringer.key("data").array()

        for (datas in data) {
            stringer.`object`()
            stringer.key("valor").value(datas.valor.toString().replace(" ",""))
            stringer.key("id_pedido").value(datas.id_pedido)
            stringer.key("id_loja").value(datas.id_loja)
            stringer.key("chave_pix").value(datas.chave_pix)
            stringer.endObject()
        }
        stringer.endArray()


        stringer.endObject()

        return JSONObject(stringer.toString())
    }

    /**
     * Each entry contributes only its nit field to the "data" array; an empty list gives an empty
     * array.
     */
    fun getConsultTransaction(
        idSistema: String,
        token: String,
        data: ArrayList<ConsultTransactionModel.Data>
    ): JSONObject {
        val stringer = JSONStringer()
        stringer.`object`()
        stringer.key("idSistema").value(idSistema)
        stringer.key("token").value(token)
        stringer.key("data").array()
        for (datas in data) {
            stringer.`object`()
            stringer.key("nit").value(datas.nit)
            stringer.endObject()
        }
        stringer.endArray()


        stringer.endObject()

        return JSONObject(stringer.toString())
    }


    fun getSearchProduct2(
        idCategoria: Int,
        idProduto: String
    ): String {
        val stringer = JSONStringer()
        stringer.`object`()
        stringer.key("id_produto").value(idProduto)
        stringer.key("id_categoria").value(idCategoria)
        stringer.endObject()

        return stringer.toString()
    }

    /**
     * Same body as getValidCoupons: the coupons as a JSON array.
     */
    fun getCoupons(coupons: List<Cupom>): String {
        val stringer = JSONStringer()
        stringer.`object`()
        stringer.key("identificador").value(JSONArray(Gson().toJson(coupons)))
        stringer.endObject()
        return stringer.toString()
    }

    /**
     * like is written as a JSON boolean, true or false, not as a number.
     */
    fun setFavorite(idClient: Int, idProduct: String, like: Boolean): JSONObject {
        val stringer = JSONStringer()
        stringer.`object`()
        stringer.key("id_cliente").value(idClient)
        stringer.key("id_product").value(idProduct)
        stringer.key("like").value(like)
        stringer.endObject()

        return JSONObject(stringer.toString())
    }

    /**
     * The product id is fixed at 0, so only the value decides which gifts apply.
     */
    fun verifyGiftsPerValue(value: Double): JSONObject {
        val stringer = JSONStringer()
        stringer.`object`()
        stringer.key("id_produto").value(0)
        stringer.key("valor").value(value)
        stringer.endObject()
        return JSONObject(stringer.toString())
    }

    /**
     * Builds the Pix registration record from the payment response. A null responsePix still
     * writes every key, with JSON nulls for its fields. The amount goes through toString() after a
     * safe call, so a null Cart.order sends the text "null".
     */
    fun registerPixParams(
        responsePix: ResponsePayment.Pix?,
        pixQrCode: String? = null
    ): JSONObject {
        val stringer = JSONStringer()
        stringer.`object`()
        stringer.key("order_id")
            .value(responsePix?.orderId)
        stringer.key("status_code").value(responsePix?.status)
        stringer.key("amount").value(Cart.order?.totalValueOrder.toString())

        // pixQrCode wins only when it is neither null nor empty. With null or "", the QR code from
        // responsePix is used instead.
        if (pixQrCode.isNullOrEmpty()) stringer.key("qrCodeStr").value(responsePix?.qrCode)
        else stringer.key("qrCodeStr").value(pixQrCode)

        stringer.key("nit_number").value(responsePix?.transaction)
        stringer.key("linkPix").value("ab")
        stringer.key("chave_pix").value("pix-key@store.example")
        stringer.key("authorizer_usn").value(responsePix?.usnMerchant)
        stringer.endObject()
        return JSONObject(stringer.toString())
    }

    /**
     * Records a card payment outcome; pass card for success or error for failure, and whichever is
     * null writes JSON nulls for its keys. Cart.order is required through !!. Installments are
     * written in their own type here, while getCardParams sends them as text.
     */
    fun registerPaymentParams(
        card: ResponsePayment.Card? = null,
        error: ResponsePayment.Error? = null
    ): JSONObject {
        val stringer = JSONStringer()
        stringer.`object`()
        stringer.key("orderId").value(Cart.order?.id)
        stringer.key("installments").value(Cart.paymentType?.installments)
        stringer.key("authorizerInternalId").value(Cart.getCompanyInternalId(Cart.companyId))
        stringer.key("amount").value(Cart.order!!.totalValueOrder.toString())
        stringer.key("expiryDate").value(Cart.paymentType?.card?.expiryDateFormatted())
        // Only the last four digits are kept, so "1234 5678 9012 3456" becomes "3456". takeLast
        // returns the whole string when it is shorter than four characters.
        stringer.key("number").value(Cart.paymentType?.card?.number?.replace(" ", "")?.takeLast(4))
        // The security code is deliberately written as a JSON null rather than omitted.
        stringer.key("securityCode").value(null)
        stringer.key("cardholder").value(Cart.paymentType?.card?.clientName)
        stringer.key("authorizationCode").value(card?.authorizationCode)
        stringer.key("host_usn").value(card?.usnHost)
        stringer.key("esitef_usn").value(card?.usnSitef)
        stringer.key("transaction").value(card?.transaction)
        stringer.key("status").value(card?.status)
        stringer.key("code").value(error?.code)
        stringer.key("message").value(error?.message)

        stringer.endObject()
        return JSONObject(stringer.toString())
    }

    /**
     * Builds the Pix status update from a status response and logs the status first. order_id uses
     * ?.toString(), so a null data gives a JSON null, while amount uses toString() after a safe
     * call and gives the text "null".
     */
    fun registerStatusPixParams(
        data: ResponsePayment.Pix?
    ): JSONObject {
        Timber.d("Iniciando registro de status PIX: ${data?.status}")
        val stringer = JSONStringer()
        stringer.`object`()
        stringer.key("order_id").value(data?.orderId?.toString())
        stringer.key("status_code").value(data?.status)
        stringer.key("amount").value(data?.amount.toString())
        stringer.key("qrCodeStr").value(data?.qrCode)
        stringer.key("nit_number").value(data?.transaction)
        stringer.key("linkPix").value("ab")
        stringer.key("chave_pix").value("pix-key@store.example")

        // Authorization fields are added only when the status equals "PAID" exactly, compared
        // case-sensitively; any other status, or a null data, omits them.
        if (data?.status == "PAID") {
            stringer.key("host_usn").value(data?.usnHost)
            stringer.key("authorizer_date").value(data?.authorizationDate)
            stringer.key("authorization_number").value(data?.authorizationCode)
            stringer.key("esitef_usn").value(data?.usnSitef)
            stringer.key("authorizer_usn").value(data?.usnMerchant)
        }

        stringer.endObject()
        return JSONObject(stringer.toString())
    }

    fun getFavorite(idClient: Int): JSONObject {
        val stringer = JSONStringer()
        stringer.`object`()
        stringer.key("id_cliente").value(idClient)
        stringer.endObject()

        return JSONObject(stringer.toString())
    }

    /**
     * Category and subcategory ids are fixed literals, with an empty slug, so this always requests
     * the same listing.
     */
    fun productsMana(): JSONObject {
        val stringer = JSONStringer()
        stringer.`object`()
        stringer.key("id_categoria").value(74)
        stringer.key("id_subcategoria").value(281)
        stringer.key("slug").value("")
        stringer.endObject()

        return JSONObject(stringer.toString())
    }

    /**
     * The shipping method id is fixed; the weight goes through toRound(3) before being written,
     * and the state goes under "estado".
     */
    fun calcFreight(peso: Double, state: String): JSONObject {
        val stringer = JSONStringer()
        stringer.`object`()
        stringer.key("formaEnvioId").value(2)
        stringer.key("peso").value(peso.toRound(3))
        stringer.key("estado").value(state)
        stringer.endObject()

        return JSONObject(stringer.toString())
    }

    /**
     * Freight quote body for MANA delivery. A null productList still writes "products": [], and a
     * null product id becomes a JSON null.
     */
    fun shippingValueMana(
        address: Address,
        productList: List<OrderItens>?,
        type: Int
    ): JSONObject {
        val stringer = JSONStringer()
        stringer.`object`()
        stringer.key("shippingWay").value(type)

        stringer.key("products").array()
        productList?.let { products ->
            for (itens in products) {
                stringer.`object`()
                stringer.key("id").value(itens.product?.id)
                stringer.key("quantity").value(itens.mQtde)
                //TODO alterar para coupon
                stringer.key("cupom").value("teste")
                stringer.endObject()
            }
        }
        stringer.endArray()

        // City and federativeUnit fall back to an empty string when any link in the chain is null.
        // A non-null empty results list or uf still makes get(0) throw.
        stringer.key("city").value(address.church?.city?.results?.get(0)?.city ?: "")
        stringer.key("federativeUnit").value(address.church?.uf?.get(0) ?: "")
        stringer.endObject()
        return JSONObject(stringer.toString())
    }
}
