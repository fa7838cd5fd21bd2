/*
 * Holds a Gson-parsed reply: a status code, a message and a list of results, each with a
 * descricao, an idFormaEnvio and a pesoMaximo kept as text.
 */
package br.com.ralrilia.ecommerce.model.response

import com.google.gson.annotations.SerializedName

data class ResponseShippingMana(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("message")
    var message: String = "",
    @SerializedName("results")
    var results: List<Result> = listOf()
) {
    /**
     * Every field has a default, so JSON keys that are absent leave empty strings or zero.
     */
    data class Result(
        @SerializedName("descricao")
        var descricao: String = "",
        @SerializedName("id_forma_envio")
        var idFormaEnvio: Int = 0,
        @SerializedName("peso_maximo")
        var pesoMaximo: String = ""
    )
}
