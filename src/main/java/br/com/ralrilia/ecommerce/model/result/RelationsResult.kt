/*
 * Holds related products in success, or error text; both default to null.
 */
package br.com.ralrilia.ecommerce.model.result

import br.com.ralrilia.ecommerce.model.Product

data class RelationsResult(
    var success: List<Product>? = null,
    var error: String? = null
)
