package br.com.ralrilia.ecommerce.repository

import br.com.ralrilia.ecommerce.retrofit.callback.APIListener
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The JSON body that OrderRepository, ProductRepository and SupportRepository post. */
internal fun requestBody(json: String): RequestBody =
    json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

/**
 * The reply handling of OrderRepository, ProductRepository and SupportRepository: any 2xx reply with
 * a body goes to onSuccess with its status code, so callers can test the code they need (e.g. 201).
 */
internal fun <T> callback(listener: APIListener<T>) = object : Callback<T & Any> {
    override fun onResponse(call: Call<T & Any>, response: Response<T & Any>) {
        if (response.isSuccessful) {
            // A 2xx reply without a body calls neither listener method.
            response.body()?.let { listener.onSuccess(it, response.code()) }
        } else {
            listener.onFailure(response.message())
        }
    }

    override fun onFailure(call: Call<T & Any>, t: Throwable) {
        // Transport or conversion errors pass an empty message.
        listener.onFailure("")
    }
}
