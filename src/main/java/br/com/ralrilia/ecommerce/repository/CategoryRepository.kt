/*
 * Posts a JSON object as a UTF-8 JSON body to the category endpoint through a Retrofit Service
 * created when the repository is built. The outcome reaches the APIListener asynchronously, and
 * only HTTP 200 with a non-null body reaches onSuccess.
 */
package br.com.ralrilia.ecommerce.repository

import br.com.ralrilia.ecommerce.model.response.ResponseCategory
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

class CategoryRepository {

	val data: Service =
		HttpClient.getInstance.createService(
			Service::class.java,
			"https://ecommerce-api.example/v1/"
		)

	fun category(mJson: JSONObject, listener: APIListener<ResponseCategory>) {
		val mRequestBody: RequestBody =
			mJson.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

		data.category(mRequestBody).enqueue(object : Callback<ResponseCategory> {
			override fun onResponse(call: Call<ResponseCategory>, response: Response<ResponseCategory>) {
				// Any code other than 200 goes to onFailure with the HTTP reason phrase, including
				// other 2xx codes such as 201.
				if (response.code() != 200) {
					listener.onFailure(response.message())
				} else {
					if (response.isSuccessful) {
						// A 200 response with a null body calls neither listener method.
						response.body()?.let { listener.onSuccess(it, response.code()) }
					}
				}
			}

			// Network or conversion failures reach the listener without the throwable's details.
			override fun onFailure(call: Call<ResponseCategory>, t: Throwable) {
				listener.onFailure("")
			}
		})
	}
}
