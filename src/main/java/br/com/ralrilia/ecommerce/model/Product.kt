/*
 * Holds one product record whose property names match JSON keys, except Desconto and Assinatura,
 * which SerializedName maps. Every constructor parameter has a default, so a product can be built
 * with no arguments.
 */
package br.com.ralrilia.ecommerce.model

import br.com.ralrilia.ecommerce.utils.CartType
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.net.URL

data class Product(
    var id: Int = 0,
    var title: String = "",
    var description: String? = null,
    var author_name: String? = null,
    var price: Double = 0.0,
    var promocional_price: Double? = 0.0,
    var image: URL? = null,
    var categoria: Int? = 0,
    var detail: String? = "",
    var videoID: String? = "",
    var peso: Double = 0.0,
    var temRelacao: Int = 0,
    @SerializedName("Desconto") var desconto: String? = "",
    var temBrinde: Int = 0,
    var brindeDescricao: String? = "",
    var id_brinde_gsa: Int = 0,
    var id_brinde_item: Int = 0,
    var brindeAutomatico: Int = 0,
    var ordem: Int = 0,
    var estoque: Int = 0,
    @SerializedName("Assinatura") var assinatura: Int = 0,
    var avaliacao: Int = 0,
    var digital: Int = 0,
    var pdf: Int = 0,
    var qtdSales: Int = 0,
    var cronograma: CalendarSubscription? = null
): Serializable {
    /**
     * Body properties like these are left out of the generated equals, hashCode, copy and
     * toString, so products differing only here still compare equal.
     */
    var quantity: Int = 0
    var titleNormalizer: String? = null
    var authorNameNormalizer: String? = null
    var cart: Boolean = false
    var like: Boolean = false
    var isGift: Boolean  = false
    var hasCoupon: Boolean  = false
    var type: CartType = CartType.NORMAL
}
