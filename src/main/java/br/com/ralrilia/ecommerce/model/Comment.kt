/*
 * Holds one review whose four fields are required and non-null; rating accepts any Int.
 */
package br.com.ralrilia.ecommerce.model

data class Comment (
    var name: String,
    var message: String,
    var rating: Int,
    var date: String
)
