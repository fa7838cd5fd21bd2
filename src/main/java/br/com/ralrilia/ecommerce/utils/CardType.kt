/*
 * Card tiers, each tied to a colour name; a serializable enum.
 */
package br.com.ralrilia.ecommerce.utils

import java.io.Serializable

enum class CardType(val color: String) : Serializable {
    SILVER("gray"), GOLD("yellow"), PLATINUM("black")
}
