/*
 * Maps a JSON reply holding a status code, a message and a list of customer address records onto
 * Kotlin objects through Gson. Each property is bound to the JSON key named in its SerializedName
 * annotation, so the Kotlin names can differ from the keys.
 */
package br.com.ralrilia.ecommerce.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin generates a no-argument constructor. Gson
 * can then build the object, and any key absent from the JSON keeps its default, such as an empty
 * results list.
 */
data class ResponseAddressCustomer(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("message")
    var message: String = "",
    @SerializedName("results")
    var results: List<Result> = listOf()
) {
    /**
     * One record joins customer fields with address fields. id_uf is typed as String, while the
     * other id_ keys are Int.
     */
    data class Result(
        @SerializedName("bairro")
        var bairro: String = "",
        @SerializedName("caixa_postal")
        var caixaPostal: String = "",
        @SerializedName("cep")
        var cep: String = "",
        @SerializedName("cidade")
        var cidade: String = "",
        @SerializedName("complemento")
        var complemento: String = "",
        @SerializedName("cpf")
        var cpf: String = "",
        @SerializedName("email")
        var email: String = "",
        @SerializedName("id_cliente")
        var idCliente: Int = 0,
        @SerializedName("id_endereco")
        var idEndereco: Int = 0,
        @SerializedName("id_pais")
        var idPais: Int = 0,
        @SerializedName("id_uf")
        var idUf: String = "",
        @SerializedName("logradouro")
        var logradouro: String = "",
        @SerializedName("nome")
        var nome: String = "",
        @SerializedName("nome_completo")
        var nomeCompleto: String = "",
        @SerializedName("numero")
        var numero: String = "",
        @SerializedName("padrao")
        var padrao: String = "",
        @SerializedName("pais")
        var pais: String = "",
        @SerializedName("telefone")
        var telefone: String = ""
    )
}
