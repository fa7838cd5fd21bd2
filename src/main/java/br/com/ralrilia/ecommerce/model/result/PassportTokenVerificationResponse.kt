/*
 * Identity fields default to empty strings; password is set outside the constructor.
 */
package br.com.ralrilia.ecommerce.model.result

class PassportTokenVerificationResponse(
    var id: String = "",
    var email: String = "",
    var nome: String = "",
    var sobrenome: String = ""
) {
    var password: String = ""
}
