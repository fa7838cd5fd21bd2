/*
 * Wraps LoginDataSource and caches results across calls. login stores the AuthResult on success,
 * and makeCPBVerificationRequest uses its token to verify with the passport service and caches the
 * VerifyResult as user. login must succeed before verification can reach the server.
 */
package br.com.ralrilia.ecommerce.repository

import br.com.ralrilia.ecommerce.data.LoginDataSource
import br.com.ralrilia.ecommerce.model.AuthResult
import br.com.ralrilia.ecommerce.model.Result
import br.com.ralrilia.ecommerce.model.result.VerifyResult

class LoginRepository(val dataSource: LoginDataSource) {
	/**
	 * Set only by a successful login, so a failed login keeps any earlier value.
	 */
	var authResult: AuthResult? = null
		private set
	var user: VerifyResult? = null
		private set

	suspend fun login(authJson: String): Result<AuthResult> {
		val result = dataSource.login(authJson)
		if (result is Result.Success) {
			authResult = result.data
		}
		return result
	}

	suspend fun makeCPBVerificationRequest(): Result<VerifyResult> {
		// A null authResult or an empty token returns Result.Error without any network call.
		return if (authResult != null && authResult?.token != "") {
			val result = dataSource.makeCPBVerificationRequest(
				"https://passport.example/sso/verify.json?token=${authResult!!.token}")
			if (result is Result.Success) {
				// If verification fails, user keeps its previous value.
				user = result.data
			}
			result
		} else {
			Result.Error(Exception("Falha de comunicação com o servidor."))
		}
	}
}
