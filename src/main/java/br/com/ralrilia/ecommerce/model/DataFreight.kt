/*
 * Pairs an idLote with an optional list of nested ParametrosPrazo records, all held in mutable
 * properties.
 */
package br.com.ralrilia.ecommerce.model

data class DataFreight(
    var idLote: String? = null,
    var parametrosPrazo: List<ParametrosPrazo>? = null
) {
    /**
     * Every property is a nullable String that defaults to null, so ParametrosPrazo() builds an
     * empty record to fill in later.
     */
    data class ParametrosPrazo(
        var cepDestino: String? = null,
        var cepOrigem: String? = null,
        var coProduto: String? = null,
        var dataPostagem: String? = null,
        var dtEvento: String? = null,
        var nuRequisicao: String? = null
    )
}
