/*
 * Carries the same ten nullable fields as Cep2; as a data class, its equality and copy cover all
 * ten.
 */
package br.com.ralrilia.ecommerce.model

data class CepModel (
    var bairro: String? = null,
    var cep: String? = null,
    var complemento: String? = null,
    var ddd: String? = null,
    var gia: String? = null,
    var ibge: String? = null,
    var localidade: String? = null,
    var logradouro: String? = null,
    var siafi: String? = null,
    var uf: String? = null,
)
