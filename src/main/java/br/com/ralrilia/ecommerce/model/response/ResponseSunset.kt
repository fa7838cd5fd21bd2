/*
 * Gson maps a reply's code, message and nested results object onto these mutable properties.
 */
package br.com.ralrilia.ecommerce.model.response

import com.google.gson.annotations.SerializedName

data class ResponseSunset(

    @SerializedName("code")
    var code: Int = 0,

    @SerializedName("message")
    var message: String = "",

    @SerializedName("results")
    var results: Results = Results()
) {
    /**
     * canPurchase defaults to false, so a missing flag reads as not allowed.
     */
    data class Results(

        @SerializedName("canPurchase")
        var canPurchase: Boolean = false,

        @SerializedName("sunset")
        var sunset: String = ""
    )
}
