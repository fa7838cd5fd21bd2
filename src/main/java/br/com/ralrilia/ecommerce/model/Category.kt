/*
 * Serializable category record with optional subcategories; both levels carry a mutable favorite
 * flag.
 */
package br.com.ralrilia.ecommerce.model

import java.io.Serializable

data class Category(
    val categoria: String = "",
    val color: Any? = null,
    val imagem: String = "",
    val id_categoria: Int = 0,
    val ordem: Int = 0,
    val subCategorias: List<SubCategoria>? = null,
    val tipo: Int = 0,
    var favorite: Boolean = false,
) : Serializable {
    /**
     * Nested entry whose id, order and name have no defaults and must be passed explicitly.
     */
    data class SubCategoria(
        val id_subcategoria: Int,
        val ordem: Int,
        val subcategoria: String,
        var favorite: Boolean = false,
    ) : Serializable
}
