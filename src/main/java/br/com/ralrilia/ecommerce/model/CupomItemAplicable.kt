/*
 * Serializable data class pairing an id with a title, both defaulted.
 */
package br.com.ralrilia.ecommerce.model

import java.io.Serializable

data class CupomItemAplicable(var id_product: Int = 0, var title: String = "Teste") : Serializable
