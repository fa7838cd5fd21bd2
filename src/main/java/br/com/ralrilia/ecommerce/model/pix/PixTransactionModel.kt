/*
 * Immutable Pix transaction result; every field is required and non-null, amount included as text.
 */
package br.com.ralrilia.ecommerce.model.pix

data class PixTransactionModel(
    val amount: String,
    val codigo: Int,
    val link: String,
    val mensagem: String,
    val merchant_usn: String,
    val nit: String,
    val order_id: String,
    val qr_code: String,
    val status: String
)
