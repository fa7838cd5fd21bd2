/*
 * Mutable reply of a transaction query: code and message, plus an optional nested Payment with the
 * transaction details.
 */
package br.com.ralrilia.ecommerce.model.pix

/**
 * All properties default to null, so a no-argument instance is possible and absent fields stay
 * null.
 */
data class ResponseConsultTransaction(
    var code: String? = null,
    var message: String? = null,
    var payment: Payment? = null
) {
    /**
     * Amount and dates are kept as nullable strings; callers parse and null-check them.
     */
    data class Payment(
        var acquirer_id: String? = null,
        var acquirer_name: String? = null,
        var amount: String? = null,
        var authorization_number: String? = null,
        var authorizer_code: String? = null,
        var authorizer_date: String? = null,
        var authorizer_id: String? = null,
        var authorizer_merchant_id: String? = null,
        var esitef_usn: String? = null,
        var host_usn: String? = null,
        var merchant_usn: String? = null,
        var nit: String? = null,
        var order_id: String? = null,
        var payment_date: String? = null,
        var payment_type: String? = null,
        var qr_code: String? = null,
        var sitef_usn: String? = null,
        var status: String? = null,
        var terminal_id: String? = null
    )
}
