/*
 * Immutable model pairing idSistema and token with a list of nit entries.
 */
package br.com.ralrilia.ecommerce.model.pix

data class ConsultTransactionModel (val data: List<Data>, val idSistema: String, val token: String){

    data class Data(val nit: String)

}
