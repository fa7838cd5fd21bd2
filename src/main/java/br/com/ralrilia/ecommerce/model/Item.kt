/*
 * Holds one order line item as parsed from JSON by Gson, with each `@SerializedName` mapping a
 * Portuguese or mixed-case JSON key onto an English Kotlin property. Every property is nullable
 * and defaults to null, so a key absent from the payload leaves that property null. Implementing
 * `Serializable` lets a parsed item be written out as a Java-serialized object.
 */
package br.com.ralrilia.ecommerce.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * `idCancellationUser` is typed `Any?`, so Gson picks the runtime type from the JSON value. For
 * example, a number arrives as a `Double`, a string as a `String`, and an object as a map, so
 * callers must check the type before using it.
 */
data class Item(
    @SerializedName("id_pedido") val idOrder: String? = null,
    @SerializedName("id_produto") val idProduct: Int? = null,
    @SerializedName("titulo") val title: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("baseURL") val baseUrl: String? = null,
    @SerializedName("imageName") val imageName: String? = null,
    @SerializedName("digital") val digital: Int? = null,
    @SerializedName("autor") val author: String? = null,
    @SerializedName("qtde") val quantity: Int? = null,
    @SerializedName("preco") val price: Double? = null,
    @SerializedName("totalValue") val totalValue: Double? = null,
    @SerializedName("data_inicio_periodico") val periodicStartDate: String? = null,
    @SerializedName("id_brinde_item") val idGiftItem: String? = null,
    @SerializedName("data_cadastro") val registerDate: String? = null,
    @SerializedName("m_id_brinde") val idGift: String? = null,
    @SerializedName("data_vencimento_periodico") val periodicDueDate: String? = null,
    @SerializedName("id_usuario_cancelamento") val idCancellationUser: Any? = null,
    @SerializedName("data_cancelamento") val cancellationDate: String? = null,
    @SerializedName("id_codigo_promocional") val idPromotionalCode: String? = null
) : Serializable
