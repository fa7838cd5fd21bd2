package br.com.ralrilia.ecommerce.model.result

import br.com.ralrilia.ecommerce.model.response.ResponseLogin

/**
 * Wraps a login response or an error text; both start as null.
 */
data class LoginAPIResult(
    var data: ResponseLogin? = null,
    var error: String? = null
)
