/*
 * UI state: Loading, or Error or Success, each carrying a message string.
 */
package br.com.ralrilia.ecommerce.model

sealed class ViewState{
    data class Error(val message: String): ViewState()
    data object Loading:ViewState()
    data class Success(val message: String): ViewState()
}
