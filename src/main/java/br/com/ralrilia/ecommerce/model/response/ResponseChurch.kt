package br.com.ralrilia.ecommerce.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Churches, districts or shepherds, one per result. Serializable because Church keeps the chosen
 * ones inside a saved Address. Every parameter has a default, so Gson and AddressChurch can build
 * it empty.
 */
data class ResponseChurch(
    @SerializedName("results")
    var results: List<Result> = listOf()
) : Serializable {
    data class Result(
        @SerializedName("id")
        var id: String = "",
        @SerializedName("descricao")
        var descricao: String = ""
    ) : Serializable
}
