package br.com.ralrilia.ecommerce.model

/**
 * User details post authentication that is exposed to the UI
 */
data class LoggedInUserView(
    val displayName: String,
    val email: String
)
