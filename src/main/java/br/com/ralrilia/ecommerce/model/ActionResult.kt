package br.com.ralrilia.ecommerce.model

/**
 * Outcome of an action on the orders screen: success (authenticated) or error message.
 */
data class ActionResult(
    val success: Boolean? = null,
    val error: String? = null
)
