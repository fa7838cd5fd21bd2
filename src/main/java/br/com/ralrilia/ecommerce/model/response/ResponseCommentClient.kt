/*
 * Models a JSON array of a client's product comments. Gson binds each element to a
 * ResponseCommentClientItem through the SerializedName keys, and the list adds no members of its
 * own beyond ArrayList.
 */
package br.com.ralrilia.ecommerce.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Subclassing ArrayList with a concrete element type lets Gson read the item class from the
 * generic superclass when it deserializes a top-level JSON array.
 */
class ResponseCommentClient : ArrayList<ResponseCommentClient.ResponseCommentClientItem>(){
    /**
     * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use,
     * leaving absent JSON keys at these defaults instead of null.
     */
    data class ResponseCommentClientItem(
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
        @SerializedName("image")
        var image: String = "",
        @SerializedName("nome_cliente")
        var nomeCliente: String = "",
        @SerializedName("osversao")
        var osversao: Int = 0,
        @SerializedName("pontos")
        var pontos: Int = 0,
        @SerializedName("produto")
        var produto: String = "",
        @SerializedName("titulo")
        var titulo: String = ""
    ) : Serializable
}
