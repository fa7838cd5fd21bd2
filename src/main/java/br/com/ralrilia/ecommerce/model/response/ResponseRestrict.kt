/*
 * Maps a restriction response for Gson: code, message and a list of pairs linking an id_brinde_gsa
 * to an id_produto, each zero when absent.
 */
package br.com.ralrilia.ecommerce.model.response

import com.google.gson.annotations.SerializedName

data class ResponseRestrict(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("message")
    var message: String = "",
    @SerializedName("results")
    var results: List<Result> = listOf()
){
    data class Result (
        @SerializedName("id_brinde_gsa")
        var idBrindeGsa: Int = 0,
        @SerializedName("id_produto")
        var idProduto: Int = 0
    )
}
