/*
 * Holds a JSON array of comments with only text, author, score, title and registration date,
 * filled by Gson through ArrayList.
 */
package br.com.ralrilia.ecommerce.model.response

import com.google.gson.annotations.SerializedName

class ResponseComments : ArrayList<ResponseComments.ResponseCommentsItem>(){
    /**
     * All parameters have defaults, so keys missing from the JSON stay as empty strings or zero.
     */
    data class ResponseCommentsItem(
        @SerializedName("comentario")
        var comentario: String = "",
        @SerializedName("nome_cliente")
        var nomeCliente: String = "",
        @SerializedName("pontos")
        var pontos: Int = 0,
        @SerializedName("titulo")
        var titulo: String = "",
        @SerializedName("data_cadastro")
        var dataCadastro: String = ""
    )
}
