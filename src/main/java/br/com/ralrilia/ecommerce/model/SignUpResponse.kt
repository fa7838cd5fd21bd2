/*
 * Carries sign-up reply tokens, an error code (default -1) and a message.
 */
package br.com.ralrilia.ecommerce.model

class SignUpResponse(
    val token: String = "",
    val jwt: String = "",
    val error: Int = -1,
    val message: String = ""
)
