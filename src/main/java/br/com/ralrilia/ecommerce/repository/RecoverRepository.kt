/*
 * Passes the recovery JSON to RecoverDataSource and returns its Result unchanged. Only a
 * Result.Success replaces the stored ForgotResponse, so a failed call keeps whatever an earlier
 * success stored.
 */
package br.com.ralrilia.ecommerce.repository

import br.com.ralrilia.ecommerce.data.RecoverDataSource
import br.com.ralrilia.ecommerce.model.ForgotResponse
import br.com.ralrilia.ecommerce.model.Result

class RecoverRepository(private val dataSource: RecoverDataSource) {

    /**
     * Private and never read here; stays null until the first successful request.
     */
    private var forgotResponse: ForgotResponse? = null

    suspend fun recoverRequest(json: String): Result<ForgotResponse> {
        val result = dataSource.recoverRequest(json)
        if (result is Result.Success) {
            setForgotResponse(result.data)
        }
        return result
    }

    private fun setForgotResponse(forgotResponse: ForgotResponse) {
        this.forgotResponse = forgotResponse
    }
}
