/*
 * Maps a JSON reply with code, message and untyped results, which Gson yields as maps, lists,
 * strings, doubles or booleans.
 */
package br.com.ralrilia.ecommerce.model.response

import com.google.gson.annotations.SerializedName

data class ResponseConfirmPix(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("message")
    var message: String = "",
    @SerializedName("results")
    var results: List<Any> = listOf()
)
