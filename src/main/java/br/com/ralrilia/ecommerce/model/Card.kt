/*
 * Serializable, mutable record of a payment card with a favorite flag.
 */
package br.com.ralrilia.ecommerce.model

import java.io.Serializable
import java.util.UUID

data class Card(
    var number: String? = "",
    var idFlag: String? = "",
    var clientName: String? = "",
    var expiryDate: String? = "",
    var date: String? = "",
    var favorite: Boolean = false,
) : Serializable {
    /**
     * Outside the constructor, so equals and copy ignore it; each instance draws a new random id.
     */
    var uuid: String = UUID.randomUUID().toString().uppercase()

    fun expiryDateFormatted(): String {
        return expiryDate?.replace("/", "").toString();
    }
}
