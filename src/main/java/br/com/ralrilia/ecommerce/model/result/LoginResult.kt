package br.com.ralrilia.ecommerce.model.result

import br.com.ralrilia.ecommerce.model.LoggedInUserView

/**
 * Authentication result : success (user details) or error message.
 */
data class LoginResult(
    val success: LoggedInUserView? = null,
    val error: String? = null
)
