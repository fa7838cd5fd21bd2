/*
 * Mutable address record for a postal code, with defaults so it can be built empty.
 */
package br.com.ralrilia.ecommerce.model

data class Cep(
    var id_logradouro: Int = 0,
    var tipologradouro: String = "",
    var bairro: String = "",
    var logradouro: String = "",
    var Cep: String = "",
    var localidade: String = "",
    var uf: String = "",
    var cepGeral: Int = 0
)
