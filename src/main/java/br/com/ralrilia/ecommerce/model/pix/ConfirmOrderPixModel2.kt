/*
 * Mutable Pix order confirmation record with amount, QR code, Pix link and authorization fields;
 * every property is a nullable String defaulting to null, so any may be absent.
 */
package br.com.ralrilia.ecommerce.model.pix

data class ConfirmOrderPixModel2(
    var order_id: String? = null,
    var status_code: String? = null,
    var amount: String? = null,
    var qrCodeStr: String? = null,
    var nit_number: String? = null,
    var linkPix: String? = null,
    var authorizer_date: String? = null,
    var authorization_number: String? = null,
    var host_usn: String? = null,
    var esitef_usn: String? = null,
    var chave_pix: String? = null,
    var authorizer_usn: String? = null,
)
