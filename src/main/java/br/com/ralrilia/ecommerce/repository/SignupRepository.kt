/*
 * Sends the signup JSON through SignupDataSource and returns its Result unchanged. On
 * Result.Success it also keeps the SignUpResponse, which callers can read but only this class can
 * replace.
 */
package br.com.ralrilia.ecommerce.repository

import br.com.ralrilia.ecommerce.data.SignupDataSource
import br.com.ralrilia.ecommerce.model.Result
import br.com.ralrilia.ecommerce.model.SignUpResponse

class SignupRepository(val dataSource: SignupDataSource) {

    /**
     * Null until a signup succeeds. A later failure leaves the earlier value in place.
     */
    var signUpResponse: SignUpResponse? = null
        private set

    suspend fun signup(json: String): Result<SignUpResponse> {
        val result = dataSource.signup(json)
        if (result is Result.Success) {
            setSignUpResponse(result.data)
        }
        return result
    }

    private fun setSignUpResponse(signUpResponse: SignUpResponse) {
        this.signUpResponse = signUpResponse
    }
}
