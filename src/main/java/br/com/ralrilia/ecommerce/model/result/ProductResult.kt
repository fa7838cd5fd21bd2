/*
 * Holds product-related outcomes in one mutable holder: products, signature data, a comment list,
 * a single comment, plus success and error messages; every field starts null.
 */
package br.com.ralrilia.ecommerce.model.result

import br.com.ralrilia.ecommerce.model.Product
import br.com.ralrilia.ecommerce.model.response.ResponseComment
import br.com.ralrilia.ecommerce.model.response.ResponseComments
import br.com.ralrilia.ecommerce.model.response.ResponseSignature

data class ProductResult(
    var products: List<Product>? = null,
    var signatureDateList: ResponseSignature? = null,
    var listComments: ResponseComments? = null,
    var comment: ResponseComment? = null,
    var success: String? = null,
    var error: String? = null
)
