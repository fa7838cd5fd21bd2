/*
 * Holds two optional purchase flags, both null until set.
 */
package br.com.ralrilia.ecommerce.model.result

data class SunsetResult (
    val canPurchase: Boolean? = null,
    val notPurchase: Boolean? = null
)
