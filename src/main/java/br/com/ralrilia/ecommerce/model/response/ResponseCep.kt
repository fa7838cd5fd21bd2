package br.com.ralrilia.ecommerce.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so keys missing from the JSON leave zero and empty strings.
 */
data class ResponseCep(
    @SerializedName("results")
    var results: Results = Results()
) {
    /**
     * tipoCEP 2 means the street, neighbourhood, city and UF come from the CEP and may not be
     * edited. abreviatura is the street name.
     */
    data class Results(
        @SerializedName("tipoCEP")
        var tipoCEP: Int = 0,
        @SerializedName("abreviatura")
        var abreviatura: String = "",
        @SerializedName("bairro")
        var bairro: String = "",
        @SerializedName("localidade")
        var localidade: String = "",
        @SerializedName("uf")
        var uf: String = ""
    )
}
