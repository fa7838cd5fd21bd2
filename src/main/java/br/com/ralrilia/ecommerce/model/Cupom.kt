/*
 * Mutable Serializable holder; every constructor property has a default, so it can be built with
 * no arguments, and body properties start false, empty or as empty lists.
 */
package br.com.ralrilia.ecommerce.model

import java.io.Serializable

class Cupom(var configId: Int = 0, var cupomId: Int = 0, var cupom: String = "", var beneficio: String = "", var valor: Double = 0.0, var data_inicial: String = "",
            var data_final: String = "", var valor_min: Double = 0.0, var disponivel: Int = 0, var valor_max: Double = 0.0,
            var valor_tipo: Int = 1, var valor_tipoDescricao: String = "Porcentagem", var tipo_cupom: Int = 1, var tipo_cupomDescricao: String = "ÚNICO",
            var itensAplicaveis:String = "", var couponsItens: ArrayList<CouponsItens>? = null
) : Serializable {
    var cupomAplicable: Boolean = false
    var favorite: Boolean = false
    /**
     * Nullable but starts empty; Java serialization also needs these elements to be serializable.
     */
    var itensAplicables: List<CupomItemAplicable>? = ArrayList<CupomItemAplicable>()
    var gifts: List<Product>? = ArrayList<Product>()
    var usedDate: String = ""
    var rangeValor: String = ""
}
