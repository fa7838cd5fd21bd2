/*
 * Wraps a JSONObject as a JSON request body, sends it through a Retrofit Service client and
 * reports the result asynchronously to an APIListener. Successful responses with a body go to
 * onSuccess with the HTTP code; error responses and transport errors go to onFailure.
 */
package br.com.ralrilia.ecommerce.repository

import br.com.ralrilia.ecommerce.model.response.ResponseMana
import br.com.ralrilia.ecommerce.retrofit.HttpClient
import br.com.ralrilia.ecommerce.retrofit.callback.APIListener
import br.com.ralrilia.ecommerce.service.Service
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ManaRepository {

    /**
     * Built once for each repository instance, and every getProducts call reuses it.
     */
    val service = HttpClient.getInstance
        .createService(
            Service::class.java, "https://store-beta.example/v1/"
        )

    fun getProducts(json: JSONObject, apiListener: APIListener<ResponseMana>) {

        val body = json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        service.mana(body)
            .enqueue(object : Callback<ResponseMana> {
                override fun onResponse(
                    call: Call<ResponseMana>,
                    response: Response<ResponseMana>
                ) {
                    if (response.isSuccessful) {
                        // A successful response with a null body calls neither listener method, so
                        // the caller gets no callback at all.
                        response.body()?.let {
                            apiListener.onSuccess(it, response.code())
                        }
                    } else {
                        apiListener.onFailure(response.message())
                    }
                }

                override fun onFailure(call: Call<ResponseMana>, t: Throwable) {
                    // Network and conversion errors end here, and the Throwable itself is not
                    // passed on to the listener.
                    apiListener.onFailure("")
                }
            })
    }
}
