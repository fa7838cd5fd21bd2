/*
 * Describes the coupon response body for Gson to read: a top-level code and message with a list of
 * coupons, each holding its own list of item entries. Each @SerializedName fixes the JSON key, so
 * renaming a Kotlin property leaves the wire format unchanged, while changing a key string breaks
 * the mapping. Every constructor parameter has a default, so Kotlin emits a no-argument
 * constructor Gson can use, and keys missing from the JSON keep those defaults (0, empty string,
 * empty list). The classes hold no logic; dates stay raw strings.
 */
package br.com.ralrilia.ecommerce.model.response

import com.google.gson.annotations.SerializedName

data class ResponseCoupons(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("message")
    var message: String = "",
    @SerializedName("results")
    var results: List<Result> = listOf()
) {
    /**
     * One coupon; snake_case keys such as data_final reach camelCase properties only through their
     * annotations. valor and valorMin are Int while valorMax is Double, so a fractional number
     * sent for valor fails Gson's Int parsing instead of being rounded.
     */
    data class Result(
        @SerializedName("ativo")
        var ativo: String = "",
        @SerializedName("beneficio")
        var beneficio: String = "",
        @SerializedName("configId")
        var configId: Int = 0,
        @SerializedName("couponsItens")
        var couponsItens: List<CouponsIten> = listOf(),
        @SerializedName("cupom")
        var cupom: String = "",
        @SerializedName("cupomId")
        var cupomId: Int = 0,
        @SerializedName("data_cadastro")
        var dataCadastro: String = "",
        @SerializedName("data_final")
        var dataFinal: String = "",
        @SerializedName("data_inicial")
        var dataInicial: String = "",
        @SerializedName("disponivel")
        var disponivel: Int = 0,
        @SerializedName("itensAplicaveis")
        var itensAplicaveis: String = "",
        @SerializedName("tipo_cupom")
        var tipoCupom: Int = 0,
        @SerializedName("tipo_cupomDescricao")
        var tipoCupomDescricao: String = "",
        @SerializedName("valor")
        var valor: Int = 0,
        @SerializedName("valor_max")
        var valorMax: Double = 0.0,
        @SerializedName("valor_min")
        var valorMin: Int = 0,
        @SerializedName("valor_tipo")
        var valorTipo: Int = 0,
        @SerializedName("valor_tipoDescricao")
        var valorTipoDescricao: String = ""
    ) {
        /**
         * One item under a coupon; keys mix capitalized forms such as Assinatura and Desconto with
         * lowercase ones, and each must match the JSON exactly because Gson matches keys
         * case-sensitively.
         */
        data class CouponsIten(
            @SerializedName("Assinatura")
            var assinatura: Int = 0,
            @SerializedName("author_name")
            var authorName: String = "",
            @SerializedName("brindeDescricao")
            var brindeDescricao: String = "",
            @SerializedName("Desconto")
            var desconto: String = "",
            @SerializedName("description")
            var description: String = "",
            @SerializedName("detail")
            var detail: String = "",
            @SerializedName("estoque")
            var estoque: Int = 0,
            @SerializedName("id")
            var id: Int = 0,
            @SerializedName("id_brinde_gsa")
            var idBrindeGsa: Int = 0,
            @SerializedName("id_brinde_item")
            var idBrindeItem: Int = 0,
            @SerializedName("id_cupom_config")
            var idCupomConfig: Int = 0,
            @SerializedName("id_cupom_item")
            var idCupomItem: Int = 0,
            @SerializedName("image")
            var image: String = "",
            @SerializedName("ordem")
            var ordem: Int = 0,
            @SerializedName("peso")
            var peso: Double = 0.0,
            @SerializedName("price")
            var price: Double = 0.0,
            @SerializedName("promocional_price")
            var promocionalPrice: Int = 0,
            @SerializedName("temBrinde")
            var temBrinde: Int = 0,
            @SerializedName("temRelacao")
            var temRelacao: Int = 0,
            @SerializedName("title")
            var title: String = "",
            @SerializedName("videoID")
            var videoID: String = ""
        )
    }
}
