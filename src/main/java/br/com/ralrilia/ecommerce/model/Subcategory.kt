/*
 * Serializable subcategory record with id, order, name and a mutable favorite flag.
 */
package br.com.ralrilia.ecommerce.model

import java.io.Serializable

class Subcategory (
    val id_subcategoria: Int,
    val ordem: Int,
    val subcategoria: String,
    var favorite: Boolean = false):Serializable
