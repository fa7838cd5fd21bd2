/*
 * Sends sign-in and verification calls on Dispatchers.IO. A body that is exactly "error" becomes
 * Result.Error, and any other body is parsed by Gson into Result.Success. login matches
 * DeleteDataSource.login.
 */
package br.com.ralrilia.ecommerce.data

import br.com.ralrilia.ecommerce.model.AuthResult
import br.com.ralrilia.ecommerce.model.Result
import br.com.ralrilia.ecommerce.model.result.VerifyResult
import br.com.ralrilia.ecommerce.retrofit.HttpClient
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Class that handles authentication w/ login credentials and verification requests.
 */
class LoginDataSource {

    suspend fun login(authJson: String): Result<AuthResult> {
        return withContext(Dispatchers.IO) {
            val authURL = "https://accounts-beta.shop.example//v2/signin.json"
            val body: String = HttpClient.getInstance.post(authURL, authJson)

            if (body == "error") {
                val ex = Exception("Não foi possível estabelecer uma conexão.")
                return@withContext Result.Error(ex)
            } else {
                val authResultObject: AuthResult = Gson().fromJson(body, AuthResult::class.java)
                return@withContext Result.Success(authResultObject)
            }
        }
    }

    /**
     * The URL is fetched as given, so any query values must already be encoded into it by the
     * caller.
     */
    suspend fun makeCPBVerificationRequest(url: String): Result<VerifyResult> {
        return withContext(Dispatchers.IO) {
            val body: String = HttpClient.getInstance.get(url)

            // Only this exact sentinel is treated as a failure. A malformed body instead throws
            // from Gson to the caller.
            if (body == "error") {
                val ex = Exception("Falha de comunicação com o servidor.")
                return@withContext Result.Error(ex)
            } else {
                val verifyObj: VerifyResult = Gson().fromJson(body, VerifyResult::class.java)
                return@withContext Result.Success(verifyObj)
            }
        }
    }

}
