/*
 * Posts a signup JSON body to a fixed signup endpoint on the IO dispatcher and wraps the outcome
 * in Result. A reply equal to the literal "error" becomes Result.Error; any other body is parsed
 * by Gson into SignUpResponse.
 */
package br.com.ralrilia.ecommerce.data

import br.com.ralrilia.ecommerce.model.Result
import br.com.ralrilia.ecommerce.model.SignUpResponse
import br.com.ralrilia.ecommerce.retrofit.HttpClient
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SignupDataSource {
    suspend fun signup(json: String): Result<SignUpResponse> = withContext(Dispatchers.IO) {

        val endpointExtension = "/v2/signup.json"

        val response = HttpClient.getInstance.post(
            "https://passaporte-beta.example/" + endpointExtension,
            json
        )

        // Only this exact string counts as failure, so any other body, even an error payload, goes
        // to the Gson parse.
        if (response == "error") {
            Result.Error(Exception("Falha de comunicação com o servidor."))
        } else {
            Result.Success(Gson().fromJson(response, SignUpResponse::class.java))
        }
    }
}
