/*
 * Represents a search outcome as exactly one of three sealed cases, so a when over them can be
 * exhaustive.
 */
package br.com.ralrilia.ecommerce.model.result

import br.com.ralrilia.ecommerce.model.Product

sealed class SearchResult {
    data class Success(val products: List<Product>) : SearchResult()
    data class Error(val message: String) : SearchResult()
    /**
     * Keeps the query text that matched nothing.
     */
    data class NoResults(val query: String) : SearchResult()
}
