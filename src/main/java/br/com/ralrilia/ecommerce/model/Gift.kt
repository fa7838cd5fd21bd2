/*
 * Holds one item's read-only values, set once through the constructor, with no logic of its own.
 */
package br.com.ralrilia.ecommerce.model

/**
 * Not a data class, so equals compares references; only peso and authorName may be omitted.
 */
class Gift(
    val id: Long,
    val title: String,
    val description: String,
    val peso: Double = 0.0,
    val authorName: Any? = null,
    val price: Double,
    val promocionalPrice: Double,
    val detail: String,
    val image: String,
    val ordem: Int,
    val videoID: String,
    val estoque: Int,
    val temRelacao: Int,
    val desconto: String,
    val temBrinde: Int,
    val idBrindeGsa: Int,
    val idBrindeItem: Int,
    val brindeDescricao: String,
    val assinatura: Int,
    val brindeAutomatico: Int,
)
