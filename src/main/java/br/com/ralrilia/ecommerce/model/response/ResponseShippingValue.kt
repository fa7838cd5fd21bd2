/*
 * Models a Gson-parsed reply whose results is an object wrapping a shippingValue list, not a bare
 * list. Every figure, idFormaEnvio included, arrives as a String.
 */
package br.com.ralrilia.ecommerce.model.response

import com.google.gson.annotations.SerializedName

data class ResponseShippingValue(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("message")
    var message: String = "",
    @SerializedName("results")
    var results: Results = Results()
) {
    /**
     * The nesting follows the JSON, so shippingValue sits one level below results.
     */
    data class Results(
        @SerializedName("shippingValue")
        var shippingValue: List<ShippingValue> = listOf()
    ) {
        /**
         * The weights and valorFrete stay Strings, so they must be parsed before any arithmetic.
         */
        data class ShippingValue(
            @SerializedName("id_forma_envio")
            var idFormaEnvio: String = "",
            @SerializedName("name")
            var name: String = "",
            @SerializedName("pesoAssinatura")
            var pesoAssinatura: String = "",
            @SerializedName("pesoLivros")
            var pesoLivros: String = "",
            @SerializedName("peso_maximo")
            var pesoMaximo: String = "",
            @SerializedName("valor_frete")
            var valorFrete: String = ""
        )
    }
}
