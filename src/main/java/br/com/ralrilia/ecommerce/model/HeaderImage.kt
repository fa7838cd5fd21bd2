/*
 * Wraps one Product in a reassignable property; equality compares that product.
 */
package br.com.ralrilia.ecommerce.model

data class HeaderImage(
    var product: Product
)
