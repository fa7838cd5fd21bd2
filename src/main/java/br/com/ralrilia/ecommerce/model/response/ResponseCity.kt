/*
 * Gson fills this reply with a status code, a message and a list of city names; any JSON key that
 * is absent keeps its default of 0, "" or an empty list.
 */
package br.com.ralrilia.ecommerce.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResponseCity(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("message")
    var message: String = "",
    @SerializedName("results")
    var results: List<Result> = listOf()
) : Serializable {
    data class Result(
        @SerializedName("city")
        var city: String = ""
    ) : Serializable
}
