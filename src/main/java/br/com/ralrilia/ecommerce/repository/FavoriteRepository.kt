/*
 * Sends favorite writes and reads as JSON POST bodies through one Retrofit Service created per
 * repository instance. Both methods share the same callback logic, and results arrive
 * asynchronously on the listener. onSuccess runs only for HTTP 200 with a body, and onFailure runs
 * for other status codes and for transport errors.
 */
package br.com.ralrilia.ecommerce.repository

import br.com.ralrilia.ecommerce.model.response.ResponseWrapper
import br.com.ralrilia.ecommerce.retrofit.HttpClient
import br.com.ralrilia.ecommerce.retrofit.callback.APIListener
import br.com.ralrilia.ecommerce.service.Service
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FavoriteRepository {

	val data: Service =
		HttpClient.getInstance.createService(
			Service::class.java,
			"https://ecommerce-api.example/v1/"
		)

	fun setFavorite(mJson: JSONObject, listener: APIListener<ResponseWrapper>) {
		// The body is the compact text from JSONObject.toString, sent as a UTF-8 JSON body.
		val mRequestBody: RequestBody =
			mJson.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

		data.setFavorite(mRequestBody).enqueue(object : Callback<ResponseWrapper> {
			override fun onResponse(call: Call<ResponseWrapper>, response: Response<ResponseWrapper>) {
				// For example, a 204 response is reported as a failure with its reason phrase,
				// even though Retrofit counts it as successful.
				if (response.code() != 200) {
					listener.onFailure(response.message())
				} else {
					if (response.isSuccessful) {
						// With code 200, isSuccessful is always true, so this check always passes,
						// and a null body produces no callback.
						response.body()?.let { listener.onSuccess(it, response.code()) }
					}
				}
			}

			// Transport failures pass no message text and do not forward the throwable.
			override fun onFailure(call: Call<ResponseWrapper>, t: Throwable) {
				listener.onFailure("")
			}
		})
	}

	/**
	 * Follows the same flow as setFavorite but calls the getFavorite endpoint, and it also yields
	 * a ResponseWrapper.
	 */
	fun getFavorite(mJson: JSONObject, listener: APIListener<ResponseWrapper>) {
		val mRequestBody: RequestBody =
			mJson.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

		data.getFavorite(mRequestBody).enqueue(object : Callback<ResponseWrapper> {
			override fun onResponse(call: Call<ResponseWrapper>, response: Response<ResponseWrapper>) {
				if (response.code() != 200) {
					listener.onFailure(response.message())
				} else {
					if (response.isSuccessful) {
						response.body()?.let { listener.onSuccess(it, response.code()) }
					}
				}
			}

			override fun onFailure(call: Call<ResponseWrapper>, t: Throwable) {
				listener.onFailure("")
			}
		})
	}
}
