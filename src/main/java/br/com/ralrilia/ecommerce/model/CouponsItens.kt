/*
 * Holds one coupon line item as a serializable data class and turns it into a Product through
 * extractProduct. That conversion copies the shared catalog fields, drops the coupon identifiers
 * and the favorite flag, and fills the remaining Product arguments with literal zeros and a null.
 */
package br.com.ralrilia.ecommerce.model

import java.io.Serializable
import java.net.URL

/**
 * Every property type must itself be serializable for Serializable to work; URL is.
 */
data class CouponsItens (
        var id_cupom_item: Int,
        var id_cupom_config: Int,
        var id: Int,
        var title: String,
        var description: String,
        var peso: Double,
        var author_name: String,
        var price: Double,
        var promocionalPrice: Double,
        var image: URL,
        var detail : String,
        var videoID: String,
        var estoque: Int,
        var temRelacao: Int,
        var Desconto: String,
        var temBrinde:Int,

         var id_brinde_gsa: Int,

         var id_brinde_item: Int,

         var brindeDescricao: String,
        var assinatura: Int,
        var ordem: Int, // ordem do produto na lista de cupom
        var favorite: Boolean = false
) : Serializable{

    /**
     * Product is built from positional arguments, so this order must track its parameter list
     * exactly.
     */
    fun extractProduct(): Product{
        return Product(
                id,
                title,
                description,
                author_name,
                price,
                promocionalPrice,
                image,
                0,
                detail,
                videoID,
                peso,
                temRelacao,
                Desconto,
                temBrinde,
                brindeDescricao,
                id_brinde_gsa,
                id_brinde_item,
                0,
                ordem,
                estoque,
                assinatura,
                0,
                0,
                0,
                0,
                null


        )
    }

}
