package br.com.ralrilia.ecommerce.model.result

import br.com.ralrilia.ecommerce.model.Product

/**
 * Bundles two optional product lists, an error text and a nullable like flag; every field is
 * mutable and starts null.
 */
data class FavoriteResult (
    var listProduct: List<Product>? = null,
    var setListProduct: List<Product>? = null,
    var error: String? = null,
    var like: Boolean? = null
)
