/*
 * Holds a shopping cart as plain data that Gson maps to and from JSON, using the names in each
 * @field:SerializedName, and that Java serialization can also write out. The cart nests an
 * address, a client and a list of products, plus cart-level totals that are stored, not computed
 * here. Because every constructor parameter has a default, Kotlin adds a no-argument constructor,
 * so JSON keys that are absent keep these defaults.
 */
package br.com.ralrilia.ecommerce.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Cart2(

    @field:SerializedName("address")
    var address: Address? = null,

    @field:SerializedName("client")
    var client: Client? = null,

    @field:SerializedName("products")
    var products: List<Product>? = mutableListOf(),

    @field:SerializedName("termFreight")
    var termFreight: String? = null,

    @field:SerializedName("totalFreight")
    var totalFreight: Double? = null,

    @field:SerializedName("totalQuantity")
    var totalQuantity: Int? = null,

    @field:SerializedName("totalValueDiscounts")
    var totalValueDiscounts: Double? = null,

    @field:SerializedName("totalValueItens")
    var totalValueItens: Double? = null,

    @field:SerializedName("totalValueOrder")
    var totalValueOrder: Double? = null,

    @field:SerializedName("totalWeight")
    var totalWeight: Double? = null,

    @field:SerializedName("uuid")
    var uuid: String? = null,

    @field:SerializedName("valuePromotionalDiscount")
    var valuePromotionalDiscount: Double? = null
    ): Serializable {


    /**
     * Nested types must also be Serializable, or writing a Cart2 that holds one throws
     * NotSerializableException.
     */
    data class Address(

        @field:SerializedName("city")
        var city: String? = null,

        @field:SerializedName("complement")
        var complement: String? = null,

        @field:SerializedName("federativeUnit")
        var federativeUnit: String? = null,

        @field:SerializedName("mailbox")
        var mailbox: String? = null,

        @field:SerializedName("neighborhood")
        var neighborhood: String? = null,

        @field:SerializedName("number")
        var number: String? = null,

        @field:SerializedName("street")
        var street: String? = null,

        @field:SerializedName("zipCode")
        var zipCode: String? = null
    ): Serializable

    data class Client(

        @field:SerializedName("cpf")
        var cpf: String? = null,

        @field:SerializedName("email")
        var email: String? = null,

        @field:SerializedName("name")
        var name: String? = null,

        @field:SerializedName("phone")
        var phone: String? = null
    ): Serializable

    /**
     * Unlike the cart fields, these are non-null, so a missing key reads as 0 or 0.0 rather than
     * null.
     */
    data class Product(

        @field:SerializedName("id")
        var id: Int = 0,

        @field:SerializedName("mQtde")
        var mQtde: Int = 0,

        @field:SerializedName("price")
        var price: Double = 0.0,

        @field:SerializedName("promocional_price")
        var promocional_price: Double = 0.0,

        @field:SerializedName("valorTotal")
        var valorTotal: Double = 0.0,

        @field:SerializedName("valorDesconto")
        var valorDesconto: Double = 0.0,

        @field:SerializedName("pesoProducts")
        var pesoProducts: Double = 0.0

    ):Serializable

}
