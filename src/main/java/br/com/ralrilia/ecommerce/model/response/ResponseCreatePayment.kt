/*
 * Holds a payment-creation response as Gson decodes it, with each property bound to its JSON key
 * by @SerializedName and the mail key read into the nested Mail object.
 */
package br.com.ralrilia.ecommerce.model.response

import com.google.gson.annotations.SerializedName

data class ResponseCreatePayment(
    @SerializedName("acronym")
    var acronym: String = "",
    @SerializedName("amount")
    var amount: Double = 0.0,
    @SerializedName("created_at")
    var createdAt: String? = "",
    @SerializedName("processed_at")
    var processedAt: String? = "",
    @SerializedName("transaction")
    var transaction: String? = "",
    @SerializedName("id")
    var id: String? = "",
    @SerializedName("status")
    var status: String? = "",
    @SerializedName("installments")
    var installments: Int = 0,
    @SerializedName("mail")
    var mail: Mail = Mail(),
    @SerializedName("orderId")
    var orderId: Int = 0,
    @SerializedName("type")
    var type: String = ""
) {
    /**
     * Recipient data under the mail key, with both fields defaulting to empty strings.
     */
    data class Mail(
        @SerializedName("name")
        var name: String = "",
        @SerializedName("to")
        var to: String = ""
    )
}
