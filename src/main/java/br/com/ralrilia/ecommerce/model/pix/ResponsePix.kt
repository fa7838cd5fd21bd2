/*
 * Models a PIX payment response that Gson reads from JSON, where each @SerializedName key maps to
 * a nullable property, including snake_case keys such as qr_code and order_id.
 */
package br.com.ralrilia.ecommerce.model.pix

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property defaults to null, so any key missing from the JSON stays null.
 */
data class ResponsePix(

    @SerializedName("amount")
    var amount : String? = null,

    @SerializedName("codigo")
    var codigo : Int? = null,

    @SerializedName("link")
    var link : String? = null,

    @SerializedName("mensagem")
    var mensagem : String? = null,

    @SerializedName("merchant_usn")
    var merchantUsn : String? = null,

    @SerializedName("nit")
    var nit : String? = null,

    @SerializedName("order_id")
    var orderId : String? = null,

    @SerializedName("qr_code")
    var qrCode : String? = null,

    @SerializedName("status")
    var status : String? = null
) : Serializable
