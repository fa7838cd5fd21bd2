/*
 * Immutable record whose idCliente, so and Int type are all required and non-null.
 */
package br.com.ralrilia.ecommerce.model

data class FirestoreUser(
    val idCliente: String,
    val so: String,
    val type: Int
)
