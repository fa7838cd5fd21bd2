/*
 * Gson maps a reply's code, message and product list here; each field stays null unless the JSON
 * supplies it.
 */
package br.com.ralrilia.ecommerce.model.response

import br.com.ralrilia.ecommerce.model.Product

import com.google.gson.annotations.SerializedName

data class ResponseWrapper(
    @SerializedName("code")
    var code: Int? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("results")
    var results: List<Product>? = null
)
