/*
 * Bundles an optional cart response with optional success and error text.
 */
package br.com.ralrilia.ecommerce.model.result

import br.com.ralrilia.ecommerce.model.response.ResponseCart

data class OrderResult(
    val cart: ResponseCart? = null,
    val success: String? = null,
    val error: String? = null
)
