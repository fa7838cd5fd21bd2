/*
 * Holds ten nullable address strings, each defaulting to null, so an instance can be created empty
 * and filled field by field.
 */
package br.com.ralrilia.ecommerce.model

data class Cep2 (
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
