/*
 * Holds a Gson-parsed reply whose results list is typed to allow null CalendarSubscription
 * entries, so each entry needs a null check.
 */
package br.com.ralrilia.ecommerce.model.response

import br.com.ralrilia.ecommerce.model.CalendarSubscription
import com.google.gson.annotations.SerializedName

data class ResponseSignature (
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("message")
    var message: String = "",
    @SerializedName("results")
    var results: List<CalendarSubscription?> = listOf()
)
