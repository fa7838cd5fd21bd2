/*
 * Holds a Pix registration as strings. Each property maps to its JSON key through Gson's
 * SerializedName, and every field defaults to empty.
 */
package br.com.ralrilia.ecommerce.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys mix snake_case with camelCase keys such as linkPix and qrCodeStr.
 */
data class RequestRegisterPix(
    @SerializedName("amount")     var amount: String = "",
    @SerializedName("authorizer_usn")  var authorizerUsn: String = "",
    @SerializedName("chave_pix")var chavePix : String = "",
    @SerializedName("linkPix")  var linkPix : String = "",
    @SerializedName("nit_number")var nitNumber: String = "",
    @SerializedName("order_id")var orderId: String = "",
    @SerializedName("qrCodeStr")var qrCodeStr : String = "",
    @SerializedName("status_code")var statusCode: String = ""
)
