/*
 * Shipping options, each carrying a type string, some with spaces such as Carta Registrada.
 */
package br.com.ralrilia.ecommerce.utils

import java.io.Serializable

enum class SendTypes(val type: String) : Serializable {
    NORMAL("Normal"),
    SEDEX("Sedex"),
    REGISTERED("Carta Registrada"),
    PAC("Pac"),
    NORMALPRINT("Impresso Normal"),
}
