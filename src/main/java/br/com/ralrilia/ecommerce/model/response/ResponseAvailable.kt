/*
 * Maps a JSON reply with a status code, a message and a list of payment method entries onto Kotlin
 * objects through Gson.
 */
package br.com.ralrilia.ecommerce.model.response

import com.google.gson.annotations.SerializedName

data class ResponseAvailable(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("message")
    var message: String = "",
    @SerializedName("results")
    var results: List<Result> = listOf()
) {
    /**
     * ativo is kept as a raw Int, and a missing key leaves it at 0.
     */
    data class Result(
        @SerializedName("ativo")
        var ativo: Int = 0,
        @SerializedName("descricao")
        var descricao: String = "",
        @SerializedName("id_forma_pagamento")
        var idFormaPagamento: Int = 0
    )
}
