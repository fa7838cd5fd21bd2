package br.com.ralrilia.ecommerce.ui.activity.account

/**
 * Account deletion result : success view or error message.
 */
data class DeleteResult2(
    val success: DeleteView? = null,
    val error: String? = null
)
