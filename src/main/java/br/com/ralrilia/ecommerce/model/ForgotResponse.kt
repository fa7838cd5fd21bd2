/*
 * Carries a required message and an error code that falls back to -1 when omitted.
 */
package br.com.ralrilia.ecommerce.model

data class ForgotResponse(
    val message: String,
    val error: Int = -1
)
