/*
 * Holds one past order as Gson reads it from JSON. Each @SerializedName annotation binds a
 * Portuguese JSON key to an English-named property, covering payment, status, boleto, shipping,
 * totals, delivery address, nested customer addresses and items.
 */
package br.com.ralrilia.ecommerce.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so Gson leaves absent keys as null and callers
 * must null-check. As a data class, its equals, hashCode and copy cover every constructor
 * property, nested lists included. Java serialization also writes the non-null customerAddress and
 * items lists, so CustomerAddress and Item must be Serializable or writing fails with
 * NotSerializableException. The var properties can change after parsing, while the val ones stay
 * fixed once built.
 */
data class HistoryOrder(
        @SerializedName("idPedido")
        var idOrder: String? = null,

        @SerializedName("dataCadastro")
        var registerDate: String? = null,

        @SerializedName("idFormaPagamento")
        var idPaymentMethod: Int? = null,

        @SerializedName("formaPagamento")
        val paymentMethod: String? = null,

        @SerializedName("percelamento")
        val installment: Int? = null,

        @SerializedName("cupom")
        val coupon: String? = null,

        @SerializedName("idPedidoStatus")
        val idOrderStatus: Int? = null,

        @SerializedName("pedidoStatus")
        val orderStatus: String? = null,

        @SerializedName("situacaoDetalhada")
        val detailedSituation: String? = null,

        @SerializedName("linhaDigitavel")
        var digitableLine: String? = null,

        @SerializedName("boletoVencimento")
        val expirationSlip: String? = null,

        @SerializedName("idFormaEnvio")
        val idShippingMethod: Int? = null,

        @SerializedName("formaEnvio")
        var shippingMethod: String? = null,

        @SerializedName("frete")
        val freight: Double? = null,

        @SerializedName("valorTotalItens")
        val itemsTotalValue: Double? = null,

        @SerializedName("valorTotalPedido")
        var orderTotalValue: Double? = null,

        @SerializedName("endereco")
        var address: String? = null,

        @SerializedName("numero")
        var number: String? = null,

        @SerializedName("bairro")
        var neighborhood: String? = null,

        @SerializedName("cidade")
        var city: String? = null,

        @SerializedName("uf")
        var uf: String? = null,

        @SerializedName("cep")
        val zipCode: String? = null,

        @SerializedName("numero_objeto")
        val objectNumber: String? = null,

        @SerializedName("url")
        var url: String? = null,

        @SerializedName("data_atualizacao")
        val updateDate: String? = null,

        @SerializedName("endereco_cliente")
        val customerAddress: List<CustomerAddress>? = null,

        @SerializedName("itens")
        var items: List<Item>? = null

) : Serializable
