package br.com.ralrilia.ecommerce.model.result

import br.com.ralrilia.ecommerce.model.Product
import br.com.ralrilia.ecommerce.model.response.ResponseRestrict

/**
 * Holds optional gift products, restricted-product results or an error; only the two lists can be
 * reassigned.
 */
data class GiftResult(
    var gift: List<Product>? = null,
    var restrictProducts: List<ResponseRestrict.Result>? = null,
    val error: String? = null
)
