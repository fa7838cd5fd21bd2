package br.com.ralrilia.ecommerce.model

/**
 * Password recovery that succeeded, with the server's message, exposed to the UI.
 */
data class Recover(
    val message: String
)
