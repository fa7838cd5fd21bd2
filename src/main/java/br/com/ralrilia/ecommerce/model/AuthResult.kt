/*
 * Carries an authentication response: tokens, user names, message and error code.
 */
package br.com.ralrilia.ecommerce.model

data class AuthResult(
    val token: String = "",
    val jwt: String = "",
    val email: String = "",
    val name: String = "",
    val lastName: String = "",
    val error: Int = -1,
    val message: String = ""
) {
    /**
     * Only an error of exactly 0 means success, so the default of -1 counts as an error.
     */
    fun hasError() = error != 0

}
