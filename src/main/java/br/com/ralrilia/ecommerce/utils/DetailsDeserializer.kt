package br.com.ralrilia.ecommerce.utils

import br.com.ralrilia.ecommerce.model.response.ResponseCreateOrder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Deserializador customizado para o campo "details" do ResponseCreateOrder.
 * 
 * O campo "details" pode ter diferentes estruturas dependendo do método de pagamento:
 * - PIX: contém "pix"
 * - Boleto: contém "bankSlip"
 * - Cartão: contém "card"
 * 
 * Esta classe identifica qual tipo está presente na resposta
 * e faz a deserialização correspondente.
 */
class DetailsDeserializer : JsonDeserializer<ResponseCreateOrder.Details> {

    /**
     * Deserializa o campo "details" da resposta de criação de pedido.
     * 
     * @param json Elemento JSON contendo os detalhes do pagamento
     * @param typeOfT Tipo genérico (não usado)
     * @param context Contexto de deserialização do Gson
     * @return Objeto Details com a estrutura apropriada baseada no conteúdo do JSON,
     *         ou null se o JSON não for um objeto com um desses campos
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ResponseCreateOrder.Details? {
        // Stays null when json is not an object, has none of the three keys, or context is null.
        // The caller then gets null for details.
        var details: ResponseCreateOrder.Details? = null

        if (json != null && json.isJsonObject) {
            val jsonObject = json.asJsonObject

            // The keys are checked in this order, so a body with both "pix" and "card" is read as
            // Pix. Only the inner object is deserialized, not the wrapper.
            when {
                // Verifica se é pagamento PIX (contém objeto "pix")
                jsonObject.has("pix") -> {
                    details = context?.deserialize(
                        jsonObject.get("pix"),
                        ResponseCreateOrder.Details.Pix::class.java
                    )
                }
                // Verifica se é pagamento Boleto (contém objeto "bankSlip")
                jsonObject.has("bankSlip") -> {
                    details = context?.deserialize(
                        jsonObject.get("bankSlip"),
                        ResponseCreateOrder.Details.BankSlip::class.java
                    )
                }
                // Verifica se é pagamento com Cartão (contém objeto "card")
                jsonObject.has("card") -> {
                    details = context?.deserialize(
                        jsonObject.get("card"),
                        ResponseCreateOrder.Details.Card::class.java
                    )
                }
            }
        }
        return details
    }
}
