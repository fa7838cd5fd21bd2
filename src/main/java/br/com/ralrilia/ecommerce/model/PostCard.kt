/*
 * Single-field value holding a card number as a string.
 */
package br.com.ralrilia.ecommerce.model

data class PostCard(
	val numero: String
)
