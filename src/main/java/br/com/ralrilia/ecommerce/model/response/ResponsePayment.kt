package br.com.ralrilia.ecommerce.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Answer of the payment status call. PaymentDeserializer picks the subtype from the "type" field
 * ("PIX", "CARD", anything else or none gives Error). Every field has a default, so Gson keeps
 * these values for missing keys.
 */
sealed class ResponsePayment : Serializable {

    /**
     * status is PENDING, PAID or EXPIRED. The authorization fields come with PAID.
     */
    data class Pix(
        @SerializedName("orderId")
        val orderId: Int? = null,
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("amount")
        val amount: Double? = null,
        @SerializedName("qrCode")
        val qrCode: String? = null,
        @SerializedName("transaction")
        val transaction: String? = null,
        @SerializedName("usnMerchant")
        val usnMerchant: String? = null,
        @SerializedName("usnHost")
        val usnHost: String? = null,
        @SerializedName("usnSitef")
        val usnSitef: String? = null,
        @SerializedName("authorizationDate")
        val authorizationDate: String? = null,
        @SerializedName("authorizationCode")
        val authorizationCode: String? = null
    ) : ResponsePayment()

    data class Card(
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("authorizationCode")
        val authorizationCode: String? = null,
        @SerializedName("usnHost")
        val usnHost: String? = null,
        @SerializedName("usnSitef")
        val usnSitef: String? = null,
        @SerializedName("transaction")
        val transaction: String? = null
    ) : ResponsePayment()

    data class Error(
        @SerializedName("code")
        val code: String? = null,
        @SerializedName("message")
        val message: String? = null
    ) : ResponsePayment()
}
