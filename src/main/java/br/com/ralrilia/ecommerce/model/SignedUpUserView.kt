package br.com.ralrilia.ecommerce.model

/**
 * Display name and e-mail of a signed-up user.
 */
data class SignedUpUserView(
    val displayName: String,
    val email: String
)
