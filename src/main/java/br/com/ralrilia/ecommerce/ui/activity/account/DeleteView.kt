package br.com.ralrilia.ecommerce.ui.activity.account

/**
 * Account deletion that succeeded, with the message shown to the user.
 */
data class DeleteView(
    val success: String
)
