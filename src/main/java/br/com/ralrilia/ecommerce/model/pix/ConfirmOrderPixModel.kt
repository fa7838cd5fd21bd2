/*
 * Mutable Pix order confirmation record; each field is a nullable String, null by default.
 */
package br.com.ralrilia.ecommerce.model.pix

data class ConfirmOrderPixModel(
    var amount: String? = null,
    var nit: String? = null,
    var order_id: String? = null,
    var qr_code: String? = null,
    var status: String? = null
)
