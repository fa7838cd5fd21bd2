/*
 * Two payment process steps, each carrying a matching type string.
 */
package br.com.ralrilia.ecommerce.utils

import java.io.Serializable

enum class ProcessPayment(val type: String) : Serializable {
    CREATE("CREATE"),
    PAYMENT("PAYMENT"),
}
