/*
 * Gson maps one product review from snake_case JSON keys such as "id_produto" onto camelCase
 * properties, keeping each property's default when a key is absent; unlike ResponseCity, it is not
 * Serializable.
 */
package br.com.ralrilia.ecommerce.model.response

import com.google.gson.annotations.SerializedName

data class ResponseComment(
    @SerializedName("aprovado")
    var aprovado: Boolean = false,
    @SerializedName("ativo")
    var ativo: Boolean = false,
    @SerializedName("comentario")
    var comentario: String = "",
    @SerializedName("data_cadastro")
    var dataCadastro: String = "",
    @SerializedName("id_cliente")
    var idCliente: Int = 0,
    @SerializedName("id_loja")
    var idLoja: Int = 0,
    @SerializedName("id_produto")
    var idProduto: Int = 0,
    @SerializedName("id_produto_avaliacao")
    var idProdutoAvaliacao: Int = 0,
    @SerializedName("osversao")
    var osversao: Int = 0,
    @SerializedName("pontos")
    var pontos: Int = 0,
    @SerializedName("titulo")
    var titulo: String = ""
)
