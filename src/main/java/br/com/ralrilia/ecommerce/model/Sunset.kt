/*
 * Pairs a purchase permission flag, false by default, with a sunset string.
 */
package br.com.ralrilia.ecommerce.model

data class Sunset(
    val canPurchase: Boolean = false,
    val sunset: String = ""
)
