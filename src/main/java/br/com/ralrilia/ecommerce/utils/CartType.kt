/*
 * Cart kinds; each constant's type string equals its own name.
 */
package br.com.ralrilia.ecommerce.utils

import java.io.Serializable

enum class CartType(val type: String) : Serializable {
    MANA("MANA"),
    NORMAL("NORMAL")
}
