/*
 * Posts password-recovery JSON on Dispatchers.IO and maps the literal body "error" to
 * Result.Error; anything else is trimmed and parsed by Gson into Result.Success.
 */
package br.com.ralrilia.ecommerce.data

import br.com.ralrilia.ecommerce.model.ForgotResponse
import br.com.ralrilia.ecommerce.model.Result
import br.com.ralrilia.ecommerce.retrofit.HttpClient
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Class that handles password recovery requests.
 */
class RecoverDataSource {

    suspend fun recoverRequest(json: String): Result<ForgotResponse> {
        return withContext(Dispatchers.IO) {
            val url = "https://accounts-beta.shop.example//v2/recover.json"
            var body: String = HttpClient.getInstance.post(url, json)

            if (body == "error") {
                val ex = Exception("Falha de comunicação com o servidor.")
                return@withContext Result.Error(ex)
            } else {
                // Text after the first "}" is dropped. For example, {"ok":true}extra becomes
                // {"ok":true}.
                body = body.split("}")[0] + "}"
                val forgotObject: ForgotResponse = Gson().fromJson(body, ForgotResponse::class.java)
                return@withContext Result.Success(forgotObject)
            }
        }
    }

}
