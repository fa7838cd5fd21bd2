/*
 * Gson adapter that picks the ResponsePayment subtype from the JSON type field. PIX maps to Pix
 * and CARD to Card; any other value, a missing field or a non-string value maps to Error. A null
 * or non-object element yields null, as does a missing context.
 */
package br.com.ralrilia.ecommerce.utils

import br.com.ralrilia.ecommerce.model.response.ResponsePayment

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import org.json.JSONException

class PaymentDeserializer : JsonDeserializer<ResponsePayment> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ResponsePayment? {
        if (json == null || !json.isJsonObject) return null

        val jsonObject = json.asJsonObject
        return try {
            if (jsonObject.has("type")) {
                // asString throws on a JSON null, object or array; runCatching turns that into a
                // null type, which lands in the Error branch. Matching is case-sensitive, so pix
                // also yields Error.
                val type = runCatching { jsonObject.get("type").asString }.getOrNull()

                when (type) {
                    "PIX" -> context?.deserialize(jsonObject, ResponsePayment.Pix::class.java)
                    "CARD" -> context?.deserialize(jsonObject, ResponsePayment.Card::class.java)

                    else -> context?.deserialize(jsonObject, ResponsePayment.Error::class.java)
                }
            } else {
                // Se não tem o campo type, tenta deserializar como erro
                context?.deserialize(jsonObject, ResponsePayment.Error::class.java)
            }
        } catch (e: JSONException) {
            // Se falhar, tenta deserializar como erro
            context?.deserialize(jsonObject, ResponsePayment.Error::class.java)
        }
    }
}
