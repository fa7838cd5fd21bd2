/*
 * An outer code and message wrap one Results object, whose fields keep the JSON's Portuguese keys.
 */
package br.com.ralrilia.ecommerce.model.response

import com.google.gson.annotations.SerializedName

data class ResponseFreight(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("message")
    var message: String = "",
    @SerializedName("results")
    var results: Results = Results()
) {
    /**
     * Single results entry, where valor is a Double and prazo an Int, both zero by default.
     */
    data class Results(
        @SerializedName("coProduto")
        var coProduto: Int = 0,
        @SerializedName("erro")
        var erro: String = "",
        @SerializedName("msg")
        var msg: String = "",
        @SerializedName("prazo")
        var prazo: Int = 0,
        @SerializedName("tipo")
        var tipo: String = "",
        @SerializedName("valor")
        var valor: Double = 0.0
    )
}
