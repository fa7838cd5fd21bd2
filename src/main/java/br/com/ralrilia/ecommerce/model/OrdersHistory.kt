/*
 * Describes an order-history response as nested classes that Gson fills from JSON: an envelope
 * with a status code, a message and a list of orders, each with delivery address, payment details,
 * shipping data and purchased items. Every constructor property has a default, so Kotlin gives
 * each class a no-argument constructor, and Gson leaves the default in place whenever a key is
 * absent. All classes implement Serializable, so a whole response or a single order can be written
 * with Java serialization.
 */
package br.com.ralrilia.ecommerce.model

import br.com.ralrilia.ecommerce.utils.PaymentTypes
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Envelope of the response. results starts as an empty ArrayList, so it is not null when the key
 * is missing, but Gson's reflection would still store null if the JSON holds an explicit null.
 */
data class OrdersHistory(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("message")
    var message: String = "",
    @SerializedName("results")
    var results: ArrayList<Result> = arrayListOf()
) : Serializable {
    data class Result(
        @SerializedName("bairro")
        var bairro: String = "",
        @SerializedName("boletoUrl")
        var boletoUrl: String = "",
        @SerializedName("boletoVencimento")
        var boletoVencimento: String = "",
        @SerializedName("cep")
        var cep: String = "",
        @SerializedName("cidade")
        var cidade: String = "",
        @SerializedName("cliente")
        var cliente: String = "",
        @SerializedName("cupom")
        var cupom: String = "",
        @SerializedName("data_atualizacao")
        var dataAtualizacao: String = "",
        @SerializedName("dataCadastro")
        var dataCadastro: String = "",
        @SerializedName("endereco")
        var endereco: String = "",
        @SerializedName("endereco_cliente")
        var enderecoCliente: List<EnderecoCliente> = listOf(),
        @SerializedName("formaEnvio")
        var formaEnvio: String = "",
        @SerializedName("formaPagamento")
        var formaPagamento: String = "",
        @SerializedName("frete")
        var frete: Double = 0.0,
        @SerializedName("idCliente")
        var idCliente: Int = 0,
        @SerializedName("idFormaEnvio")
        var idFormaEnvio: Int = 0,
        @SerializedName("idFormaPagamento")
        var idFormaPagamento: Int = 0,
        @SerializedName("idPedido")
        var idPedido: String = "",
        @SerializedName("idPedidoStatus")
        var idPedidoStatus: Int = 0,
        @SerializedName("itens")
        var itens: List<Iten> = listOf(),
        @SerializedName("linhaDigitavel")
        var linhaDigitavel: String = "",
        @SerializedName("numero")
        var numero: String = "",
        @SerializedName("numero_objeto")
        var numeroObjeto: String = "",
        @SerializedName("pedidoStatus")
        var pedidoStatus: String = "",
        @SerializedName("percelamento")
        var parcelamento: Int = 0,
        @SerializedName("pixQrCode")
        var pixQrCode: String = "",
        @SerializedName("pixUrl")
        var pixUrl: String = "",
        @SerializedName("situacaoDetalhada")
        var situacaoDetalhada: String? = null,
        @SerializedName("uf")
        var uf: String = "",
        @SerializedName("url")
        var url: String = "",
        @SerializedName("valorTotalItens")
        var valorTotalItens: Double = 0.0,
        @SerializedName("valorTotalPedido")
        var valorTotalPedido: Double = 0.0
    ) : Serializable {

        // These three properties are declared in the body, not the constructor, so equals,
        // hashCode, toString and copy ignore them; two orders differing only here compare equal.
        // With no @SerializedName, Gson maps each by its own field name. When where is non-null,
        // serializing the order also writes it, so its value must be serializable too.
        var where: PaymentTypes? = null
        var orderTypeStr: String = ""

        // Starts as an empty string yet is nullable, so readers must handle both empty and null.
        var idPayment : String? = ""

        // A customer address; an order holds these in enderecoCliente, apart from its own flat
        // address fields.
        data class EnderecoCliente(
            @SerializedName("bairro")
            var bairro: String = "",
            @SerializedName("caixa_postal")
            var caixaPostal: String = "",
            @SerializedName("cep")
            var cep: String = "",
            @SerializedName("cidade")
            var cidade: String = "",
            @SerializedName("cliente")
            var cliente: String = "",
            @SerializedName("complemento")
            var complemento: String = "",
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
            @SerializedName("numero")
            var numero: String = "",
            @SerializedName("padrao")
            var padrao: String = "",
            @SerializedName("pais")
            var pais: String = ""
        ) : Serializable

        // One purchased line item, written as part of the enclosing order's itens list, so it must
        // stay Serializable.
        data class Iten(
            @SerializedName("autor")
            var autor: String = "",
            @SerializedName("baseUrl")
            var baseUrl: String = "",
            @SerializedName("data_cadastro")
            var dataCadastro: String = "",
            @SerializedName("data_cancelamento")
            var dataCancelamento: String = "",
            @SerializedName("data_inicio_periodico")
            var dataInicioPeriodico: String = "",
            @SerializedName("data_vencimento_periodico")
            var dataVencimentoPeriodico: String = "",
            @SerializedName("digital")
            var digital: Int = 0,
            @SerializedName("id_brinde_item")
            var idBrindeItem: String = "",
            @SerializedName("id_codigo_promocional")
            var idCodigoPromocional: String = "",
            @SerializedName("id_pedido")
            var idPedido: String = "",
            @SerializedName("id_produto")
            var idProduto: Int = 0,
            @SerializedName("id_usuario_cancelamento")
            var idUsuarioCancelamento: Int = 0,
            @SerializedName("image")
            var image: String = "",
            @SerializedName("imageName")
            var imageName: String = "",
            @SerializedName("m_id_brinde")
            var mIdBrinde: String = "",
            @SerializedName("preco")
            var preco: Double = 0.0,
            @SerializedName("qtde")
            var qtde: Int = 0,
            @SerializedName("titulo")
            var titulo: String = "",
            @SerializedName("valorTotal")
            var valorTotal: Double = 0.0
        ): Serializable
    }
}
