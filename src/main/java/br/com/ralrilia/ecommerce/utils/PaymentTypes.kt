/*
 * Payment methods, each carrying a type string whose casing varies per entry.
 */
package br.com.ralrilia.ecommerce.utils

import java.io.Serializable

enum class PaymentTypes(val type: String) : Serializable {
    BANKSLIP("BankSlip"),
    CARD("card"),
    PIX("pix"),
}
