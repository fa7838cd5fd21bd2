/*
 * Holds the signed-up user view on success, or error text; both start null.
 */
package br.com.ralrilia.ecommerce.model.result

import br.com.ralrilia.ecommerce.model.SignedUpUserView

data class SignupResult(
    val success: SignedUpUserView? = null,
    val error: String? = null
)
