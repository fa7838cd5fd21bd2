/*
 * The model is itself a mutable ArrayList of DataFreightModelItem records, so callers add, read
 * and iterate items directly on it.
 */
package br.com.ralrilia.ecommerce.model

class DataFreightModel : ArrayList<DataFreightModel.DataFreightModelItem>() {
    /**
     * Every field defaults to null; prazoEntrega is the only Int, and the rest are Strings.
     */
    data class DataFreightModelItem(
        var coProduto: String? = null,
        var dataMaxima: String? = null,
        var entregaDomiciliar: String? = null,
        var entregaSabado: String? = null,
        var nuRequisicao: String? = null,
        var prazoEntrega: Int? = null
    )
}
