/*
 * Holds one search query string, empty by default.
 */
package br.com.ralrilia.ecommerce.model

data class SearchItem(
    var query: String = ""
)
