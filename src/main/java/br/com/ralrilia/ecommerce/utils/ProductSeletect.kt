/*
 * Records whether a product was selected from the store or a search.
 */
package br.com.ralrilia.ecommerce.utils

import java.io.Serializable

enum class ProductSeletect : Serializable {
    FROM_STORE,
    FROM_SEARCHED
}
