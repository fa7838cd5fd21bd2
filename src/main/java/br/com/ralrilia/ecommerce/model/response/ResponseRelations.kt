/*
 * Describes a JSON response for Gson: a status code, a message and a list of Product objects under
 * "results". Every property has a default, so Kotlin emits a no-argument constructor that Gson can
 * use, and fields missing from the JSON keep their defaults.
 */
package br.com.ralrilia.ecommerce.model.response

import br.com.ralrilia.ecommerce.model.Product
import com.google.gson.annotations.SerializedName

/**
 * "results" is typed as Product rather than the nested Result, so each entry is parsed with the
 * key mapping that Product declares.
 */
data class ResponseRelations(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("message")
    var message: String = "",
    @SerializedName("results")
    var results: List<Product> = arrayListOf()
){

    /**
     * Nested record with its own key mapping. Keys such as "Assinatura" and "Desconto" must match
     * the JSON exactly, including case. "Desconto" is read as text, while "price" and "peso" are
     * read as numbers.
     */
    data class Result(@SerializedName("Assinatura")
                 var assinatura: Int = 0,
                 @SerializedName("author_name")
                 var authorName: String = "",
                 @SerializedName("brindeDescricao")
                 var brindeDescricao: String = "",
                 @SerializedName("Desconto")
                 var desconto: String = "",
                 @SerializedName("description")
                 var description: String = "",
                 @SerializedName("detail")
                 var detail: String = "",
                 @SerializedName("estoque")
                 var estoque: Int = 0,
                 @SerializedName("id")
                 var id: Int = 0,
                 @SerializedName("id_brinde_gsa")
                 var idBrindeGsa: Int = 0,
                 @SerializedName("id_brinde_item")
                 var idBrindeItem: Int = 0,
                 @SerializedName("image")
                 var image: String = "",
                 @SerializedName("ordem")
                 var ordem: Int = 0,
                 @SerializedName("pdf")
                 var pdf: Int = 0,
                 @SerializedName("peso")
                 var peso: Double = 0.0,
                 @SerializedName("price")
                 var price: Double = 0.0,
                 @SerializedName("promocional_price")
                 var promocionalPrice: Int = 0,
                 @SerializedName("temBrinde")
                 var temBrinde: Int = 0,
                 @SerializedName("temRelacao")
                 var temRelacao: Int = 0,
                 @SerializedName("title")
                 var title: String = "",
                 @SerializedName("videoID")
                 var videoID: String = "")
}
