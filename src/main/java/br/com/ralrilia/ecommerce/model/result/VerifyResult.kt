/*
 * Bundles a passport token verification response with a message and status code.
 */
package br.com.ralrilia.ecommerce.model.result

data class VerifyResult (
    val results: PassportTokenVerificationResponse,
    val message: String,
    val status: Int
)
