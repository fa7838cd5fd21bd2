/*
 * Carries a nullable product list and a nullable error message.
 */
package br.com.ralrilia.ecommerce.model.result

import br.com.ralrilia.ecommerce.model.Product

data class ManaResult(
    var listProduct: List<Product>? = null,
    var error: String? = null
)
