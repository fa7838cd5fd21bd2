/*
 * Immutable bundle of a cep string, a Double valor and days, which is kept as a String.
 */
package br.com.ralrilia.ecommerce.model

data class FreightArgs(
    val cep: String,
    val valor: Double,
    val days: String
)
