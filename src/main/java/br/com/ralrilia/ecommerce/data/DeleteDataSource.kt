/*
 * Sends sign-in, password-recovery and deletion calls, each on Dispatchers.IO through a blocking
 * HttpClient call. If the body is exactly the string "error", the call returns Result.Error with a
 * Portuguese message. Any other body is parsed by Gson into the model and wrapped in
 * Result.Success. No exception is caught, so a Gson parse failure propagates to the suspending
 * caller.
 */
package br.com.ralrilia.ecommerce.data

import br.com.ralrilia.ecommerce.model.AuthResult
import br.com.ralrilia.ecommerce.model.ForgotResponse
import br.com.ralrilia.ecommerce.model.Result
import br.com.ralrilia.ecommerce.model.result.DeleteResult
import br.com.ralrilia.ecommerce.retrofit.HttpClient
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Class that handles sign-in, password recovery and account deletion requests.
 */
class DeleteDataSource {

    /**
     * Posts authJson unchanged to the fixed sign-in URL and returns the parsed AuthResult.
     */
    suspend fun login(authJson: String): Result<AuthResult> {
        return withContext(Dispatchers.IO) {
            val authURL = "https://accounts-beta.shop.example//v2/signin.json"
            val body: String = HttpClient.getInstance.post(authURL, authJson)

            // The match is exact, so only the literal "error" counts as a failed connection. Every
            // other body, including an empty one, goes to Gson.
            if (body == "error") {
                val ex = Exception("Não foi possível estabelecer uma conexão.")
                return@withContext Result.Error(ex)
            } else {
                val authResultObject: AuthResult = Gson().fromJson(body, AuthResult::class.java)
                return@withContext Result.Success(authResultObject)
            }
        }
    }

    suspend fun recoverRequest(json: String): Result<ForgotResponse> {
        return withContext(Dispatchers.IO) {
            val url = "https://accounts-beta.shop.example//v2/recover.json"
            var body: String = HttpClient.getInstance.post(url, json)

            if (body == "error") {
                val ex = Exception("Falha de comunicação com o servidor.")
                return@withContext Result.Error(ex)
            } else {
                // Only the text before the first "}" is kept, with the brace added back. For
                // example, {"a":1}{"b":2} becomes {"a":1}.
                body = body.split("}")[0] + "}"
                val forgotObject: ForgotResponse = Gson().fromJson(body, ForgotResponse::class.java)
                return@withContext Result.Success(forgotObject)
            }
        }
    }

    /**
     * The URL is fetched with GET exactly as given, so the caller must build the complete address
     * with its parameters.
     */
    suspend fun deleteRequest(url: String): Result<DeleteResult> {
        return withContext(Dispatchers.IO) {
            val body: String = HttpClient.getInstance.get(url)

            if (body == "error") {
                val ex = Exception("Falha de comunicação com o servidor.")
                return@withContext Result.Error(ex)
            } else {
                val deleteObj: DeleteResult = Gson().fromJson(body, DeleteResult::class.java)
                return@withContext Result.Success(deleteObj)
            }
        }
    }

}
