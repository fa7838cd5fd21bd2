/*
 * Serializable data holder that pairs a banner URL with product, price and stock fields, all
 * mutable and nullable.
 */
package br.com.ralrilia.ecommerce.model

import java.io.Serializable
import java.net.URL

/**
 * Every property defaults to null, so Banner() builds an empty instance to fill in by assignment;
 * equals, hashCode and copy cover all of them.
 */
data class Banner(

    var id_banner_arquivo: Int? = null,
    var banner: URL? = null,
    var id_produto: Int? = null,
    var link: String? = null,
    var title: String? = null,

    var description: String? = null,
    var peso: Double? = null,
    var author_name: String? = null,
    var price: Double? = null,
    var promocional_price: Double? = null,
    var detail: String? = null,
    var image: String? = null,
    var ordem: Int? = null,
    var videoID: String? = null,
    var estoque: Int? = null,

    var temRelacao: Int? = null,
    var Desconto: String? = null,

    var temBrinde: Int? = null,
    var id_brinde_gsa: Int? = null,
    var id_brinde_item: Int? = null,
    var brindeDescricao: String? = null,
    var Assinatura: Int? = null
) : Serializable
