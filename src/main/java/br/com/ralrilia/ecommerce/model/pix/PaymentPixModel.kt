/*
 * Holds a Pix payment result: a code and a message, plus an optional nested Payment with the
 * transaction details. All three outer fields are nullable and default to null.
 */
package br.com.ralrilia.ecommerce.model.pix

data class PaymentPixModel(
    var code: String? = null,
    var message: String? = null,
    var payment: Payment? = null
) {
    /**
     * Every Payment field is a non-null val with no default, so each value must be supplied when
     * one is built.
     */
    data class Payment(
        val status: String,
        val esitef_usn: Long,
        val mensagem: String,
        val codigo: Int,
        val host_usn: Int,
        val nsu_autorizadora: Int,
        val numero_autorizacao: String,
        val adquirente: String,
        val data_pagto: String,
        val amount: Int
    )
}
