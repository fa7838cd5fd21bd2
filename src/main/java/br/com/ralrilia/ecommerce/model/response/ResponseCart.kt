/*
 * Holds the Gson mapping for a cart response: a top-level object with three lists of nested
 * records (client, item and address) plus cart totals and freight fields. Each property is bound
 * to its JSON key by @SerializedName, so a Kotlin name can differ from the wire key, as
 * id_aband_prod does from idAbandProd. Amounts, prices and weights stay strings, while only ids
 * and quantities are Ints.
 */
package br.com.ralrilia.ecommerce.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use. A
 * key absent from the JSON then keeps its default, such as an empty list or 0. Properties are var,
 * so an instance can be changed after parsing.
 */
data class ResponseCart(@SerializedName("CarrinhoAppAbandClient") var carrinhoAppAbandClient: List<CarrinhoAppAbandClient> = emptyList(),
    @SerializedName("CarrinhoAppAbandItens") var carrinhoAppAbandItens: List<CarrinhoAppAbandIten> = emptyList(),
    @SerializedName("CarrinhoAppAbandaddress") var carrinhoAppAbandaddress: List<CarrinhoAppAbandaddres> = emptyList(),
    @SerializedName("termFreight") var termFreight: String = "",
    @SerializedName("totalFreight") var totalFreight: String = "",
    @SerializedName("totalQuantity") var totalQuantity: Int = 0,
    @SerializedName("totalValueDiscounts") var totalValueDiscounts: String = "",
    @SerializedName("totalValueItens") var totalValueItens: String = "",
    @SerializedName("totalValueOrder") var totalValueOrder: String = "",
    @SerializedName("totalWeight") var totalWeight: String = "",
    @SerializedName("uuid") var uuid: String = "",
    @SerializedName("valuePromotionalDiscount") var valuePromotionalDiscount: String = "") {
    /**
     * One entry of the CarrinhoAppAbandClient array; its uuid is a separate field from the
     * cart-level uuid.
     */
    data class CarrinhoAppAbandClient(
        @SerializedName("cpf") var cpf: String = "",
        @SerializedName("email") var email: String = "",
        @SerializedName("id") var id: Int = 0,
        @SerializedName("name") var name: String = "",
        @SerializedName("phone") var phone: String = "",
        @SerializedName("uuid") var uuid: String = "")

    /**
     * One item row; mQtde keeps its JSON key as the property name, while id_aband_prod and
     * promocional_price are renamed to camel case.
     */
    data class CarrinhoAppAbandIten(
        @SerializedName("id") var id: Int = 0,
        @SerializedName("id_aband_prod") var idAbandProd: Int = 0,
        @SerializedName("mQtde") var mQtde: Int = 0,
        @SerializedName("pesoProducts") var pesoProducts: String = "",
        @SerializedName("price") var price: String = "",
        @SerializedName("promocional_price") var promocionalPrice: String = "",
        @SerializedName("uuid") var uuid: String = "",
        @SerializedName("valorDesconto") var valorDesconto: String = "",
        @SerializedName("valorTotal") var valorTotal: String = "")

    /**
     * One address entry; zipCode and number are strings, so leading zeros or letters are kept as
     * received.
     */
    data class CarrinhoAppAbandaddres(
        @SerializedName("city") var city: String = "",
        @SerializedName("complement") var complement: String = "",
        @SerializedName("federativeUnit") var federativeUnit: String = "",
        @SerializedName("id") var id: Int = 0,
        @SerializedName("mailbox") var mailbox: String = "",
        @SerializedName("neighborhood") var neighborhood: String = "",
        @SerializedName("number") var number: String = "",
        @SerializedName("street") var street: String = "",
        @SerializedName("uuid") var uuid: String = "",
        @SerializedName("zipCode") var zipCode: String = "")
}
