/*
 * Pairs idSistema and token with a list of Data entries whose chave_pix, id_loja, id_pedido and
 * valor fields are nullable strings.
 */
package br.com.ralrilia.ecommerce.model.pix

data class PixTransaction(
    val data: List<Data>,
    val idSistema: String,
    val token: String
) {
    data class Data(
        var chave_pix: String? = null,
        var id_loja: String? = null,
        var id_pedido: String? = null,
        var valor: String? = null
    )
}
