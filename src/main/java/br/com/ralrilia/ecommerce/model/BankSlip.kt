/*
 * Serializable data holder for a bank slip's four nullable string fields.
 */
package br.com.ralrilia.ecommerce.model

import java.io.Serializable

data class BankSlip(
    var digitalble_line: String?,
    var url: String?,
    var bar_code: String?,
    var createdDate: String?
):Serializable {
}
